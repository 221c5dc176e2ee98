// Stand-in for the physics library's 2D shape: an ellipse or rectangle centred at (x, y), filled,
// with a black edge.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

public class ElementShape extends Element {
  public double x, y, sizeX, sizeY;
  public boolean rectangle;
  public Color fillColor = Color.BLUE;

  /** Whether the world point lies inside the shape. */
  public boolean contains(double px, double py) {
    double dx = (px - x) / (sizeX / 2), dy = (py - y) / (sizeY / 2);
    return rectangle ? Math.abs(dx) <= 1 && Math.abs(dy) <= 1 : dx * dx + dy * dy <= 1;
  }

  void draw(Graphics2D g, PlottingPanel2D panel) {
    double left = panel.xToPix(x - sizeX / 2), top = panel.yToPix(y + sizeY / 2);
    double width = panel.xToPix(x + sizeX / 2) - left, height = panel.yToPix(y - sizeY / 2) - top;
    Shape shape = rectangle ? new Rectangle2D.Double(left, top, width, height) : new Ellipse2D.Double(left, top, width, height);
    g.setColor(fillColor);
    g.fill(shape);
    g.setColor(Color.BLACK);
    g.draw(shape);
  }
}
