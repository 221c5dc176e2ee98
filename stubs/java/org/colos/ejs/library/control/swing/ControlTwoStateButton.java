// Stand-in for the two-state button element of the simulation runtime's view: bound to a boolean,
// it shows imageOn and runs actionOn while true, and imageOff and actionOff while false.
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private Icon iconOn, iconOff;
  private boolean state;

  public ControlTwoStateButton() {
    button.addActionListener(event -> {
      boolean wasOn = state;
      changed("variable", !wasOn);
      runAction(wasOn ? "actionOn" : "actionOff");
    });
  }

  public Object getObject() { return button; }

  protected void apply(String property, Object value) {
    if ("variable".equals(property)) state = toBoolean(value);
    else if ("imageOn".equals(property)) iconOn = ResourceLoader.getIcon(value.toString());
    else if ("imageOff".equals(property)) iconOff = ResourceLoader.getIcon(value.toString());
    else return;
    button.setIcon(state ? iconOn : iconOff);
  }
}
