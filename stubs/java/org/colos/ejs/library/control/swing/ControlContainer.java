// Stand-in for the container element base of the simulation runtime's view: lays out the elements
// whose "parent" names it, at their "position" where the layout is a border layout.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.LayoutManager;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlContainer extends ControlElement {

  protected abstract Container getContainer();

  protected void addChild(ControlElement child) {
    String position = child.getProperty("position");
    boolean border = getContainer().getLayout() instanceof BorderLayout;
    getContainer().add((Component) child.getObject(), border && position != null ? position.substring(0, 1).toUpperCase() + position.substring(1).toLowerCase() : null);
    getContainer().revalidate();
  }

  protected void apply(String property, Object value) {
    if ("layout".equals(property)) getContainer().setLayout(toLayout(value.toString()));
    else if ("background".equals(property)) getContainer().setBackground(toColor(value));
  }

  /** "border", or "FLOW:alignment,hgap,vgap". */
  private static LayoutManager toLayout(String text) {
    if (!text.toLowerCase().startsWith("flow")) return new BorderLayout();
    String[] parts = text.indexOf(':') < 0 ? new String[0] : text.substring(text.indexOf(':') + 1).split(",");
    int align = parts.length == 0 ? FlowLayout.CENTER : "left".equalsIgnoreCase(parts[0]) ? FlowLayout.LEFT : "right".equalsIgnoreCase(parts[0]) ? FlowLayout.RIGHT : FlowLayout.CENTER;
    return parts.length < 3 ? new FlowLayout(align) : new FlowLayout(align, Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
  }
}
