// Stand-in for the plotting panel element of the simulation runtime's view: a PlottingPanel2D that
// draws its child elements and passes mouse presses, drags and releases to the topmost shape set
// that takes them.
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();
  private final List<ControlElement> children = new ArrayList<>();
  private ControlShapeSet2D grabbed;

  public ControlPlottingPanel() {
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent event) {
        for (int i = children.size() - 1; i >= 0 && grabbed == null; i--) {
          if (children.get(i) instanceof ControlShapeSet2D && ((ControlShapeSet2D) children.get(i)).press(panel.pixToX(event.getX()), panel.pixToY(event.getY()))) {
            grabbed = (ControlShapeSet2D) children.get(i);
          }
        }
      }

      public void mouseDragged(MouseEvent event) {
        if (grabbed != null) grabbed.drag(panel.pixToX(event.getX()), panel.pixToY(event.getY()));
      }

      public void mouseReleased(MouseEvent event) {
        if (grabbed != null) grabbed.release();
        grabbed = null;
      }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
  }

  public Object getObject() { return panel; }

  protected void addChild(ControlElement child) {
    children.add(child);
    panel.addElement((Element) child.getObject());
  }

  protected void refresh(boolean all) {
    super.refresh(all);
    panel.repaint();
  }

  protected void apply(String property, Object value) {
    if ("minimumX".equals(property)) panel.minimumX = toDouble(value);
    else if ("maximumX".equals(property)) panel.maximumX = toDouble(value);
    else if ("minimumY".equals(property)) panel.minimumY = toDouble(value);
    else if ("maximumY".equals(property)) panel.maximumY = toDouble(value);
    else if ("square".equals(property)) panel.square = toBoolean(value);
    else if ("title".equals(property)) panel.title = value.toString();
    panel.repaint();
  }
}
