// Stand-in for the 2D shape set element of the simulation runtime's view: numberOfElements shapes,
// each property a double[] (one value a shape) or one value for all. With enabledPosition, a shape
// pressed with the mouse follows drags, written back through the bound x and y arrays.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.Set;

public class ControlShapeSet2D extends ControlElement {
  private final Set set = new Set();
  private boolean enabledPosition;
  private int picked;

  public Object getObject() { return set; }

  protected void apply(String property, Object value) {
    if ("numberOfElements".equals(property)) {
      int number = (int) toDouble(value);
      if (number == set.shapes.size()) return;
      while (set.shapes.size() > number) set.shapes.remove(number);
      while (set.shapes.size() < number) set.shapes.add(new ElementShape());
      refresh(true);
    }
    else if ("enabledPosition".equals(property)) enabledPosition = toBoolean(value);
    for (int i = 0; i < set.shapes.size(); i++) {
      Object one = value instanceof double[] ? (Object) (i < ((double[]) value).length ? ((double[]) value)[i] : null) : value;
      if (one == null || !ControlShape2D.applyTo(set.shapes.get(i), property, one)) return;
    }
  }

  /** Picks the topmost shape at the world point, if positions may be moved, and runs the press action. */
  public boolean press(double x, double y) {
    for (picked = set.shapes.size() - 1; enabledPosition && picked >= 0; picked--) {
      if (set.shapes.get(picked).contains(x, y)) {
        runAction("pressAction");
        return true;
      }
    }
    return false;
  }

  /** Puts the picked shape's centre at the world point and writes the positions back. */
  public void drag(double x, double y) {
    ElementShape shape = set.shapes.get(picked);
    shape.x = x;
    shape.y = y;
    double[] xs = new double[set.shapes.size()], ys = new double[xs.length];
    for (int i = 0; i < xs.length; i++) {
      xs[i] = set.shapes.get(i).x;
      ys[i] = set.shapes.get(i).y;
    }
    changed("x", xs);
    changed("y", ys);
    runAction("dragAction");
  }

  public void release() { runAction("releaseAction"); }
}
