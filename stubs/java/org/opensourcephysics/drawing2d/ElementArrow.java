// Stand-in for the physics library's 2D arrow: from its tail (x, y) along (sizeX, sizeY), with a head.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

public class ElementArrow extends Element {
  public double x, y, sizeX, sizeY;

  void draw(Graphics2D g, PlottingPanel2D panel) {
    if (sizeX == 0 && sizeY == 0) return;
    double x0 = panel.xToPix(x), y0 = panel.yToPix(y), x1 = panel.xToPix(x + sizeX), y1 = panel.yToPix(y + sizeY);
    double angle = Math.atan2(y1 - y0, x1 - x0), head = Math.min(10, Math.hypot(x1 - x0, y1 - y0) / 2);
    g.setColor(Color.BLACK);
    g.draw(new Line2D.Double(x0, y0, x1, y1));
    for (int side = -1; side <= 1; side += 2) {
      double a = angle + Math.PI + side * Math.PI / 7;
      g.draw(new Line2D.Double(x1, y1, x1 + head * Math.cos(a), y1 + head * Math.sin(a)));
    }
  }
}
