// Stand-in for the 2D arrow element of the simulation runtime's view: an ElementArrow from (x, y)
// with components (sizeX, sizeY).
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementArrow;

public class ControlArrow2D extends ControlElement {
  private final ElementArrow arrow = new ElementArrow();

  public Object getObject() { return arrow; }

  protected void apply(String property, Object value) {
    if ("x".equals(property)) arrow.x = toDouble(value);
    else if ("y".equals(property)) arrow.y = toDouble(value);
    else if ("sizeX".equals(property)) arrow.sizeX = toDouble(value);
    else if ("sizeY".equals(property)) arrow.sizeY = toDouble(value);
  }
}
