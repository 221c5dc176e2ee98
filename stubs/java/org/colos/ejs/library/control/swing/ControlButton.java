// Stand-in for the button element of the simulation runtime's view: a JButton with an image that
// runs its action when clicked.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(event -> runAction("action")); }

  public Object getObject() { return button; }

  protected void apply(String property, Object value) {
    if ("image".equals(property)) button.setIcon(ResourceLoader.getIcon(value.toString()));
  }
}
