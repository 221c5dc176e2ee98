// Stand-in for the physics library's set of 2D shapes, drawn in index order.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class Set extends Element {
  public final List<ElementShape> shapes = new ArrayList<>();

  void draw(Graphics2D g, PlottingPanel2D panel) {
    for (ElementShape shape : shapes) shape.draw(g, panel);
  }
}
