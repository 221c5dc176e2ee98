// Stand-in for the 2D shape element of the simulation runtime's view: an ElementShape with its
// centre, size, style (ELLIPSE or RECTANGLE) and fill colour.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement {
  private final ElementShape shape = new ElementShape();

  public Object getObject() { return shape; }

  protected void apply(String property, Object value) { applyTo(shape, property, value); }

  /** Sets one shape's property; false if the property is none of a shape's. */
  static boolean applyTo(ElementShape shape, String property, Object value) {
    switch (property) {
      case "x": shape.x = toDouble(value); break;
      case "y": shape.y = toDouble(value); break;
      case "sizeX": shape.sizeX = toDouble(value); break;
      case "sizeY": shape.sizeY = toDouble(value); break;
      case "style": shape.rectangle = "RECTANGLE".equalsIgnoreCase(value.toString().trim()); break;
      case "fillColor": shape.fillColor = toColor(value); break;
      default: return false;
    }
    return true;
  }
}
