// Stand-in for the panel element of the simulation runtime's view: a JPanel with a layout and a border.
package org.colos.ejs.library.control.swing;

import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class ControlPanel extends ControlContainer {
  private final JPanel panel = new JPanel();

  public Object getObject() { return panel; }

  protected Container getContainer() { return panel; }

  protected void apply(String property, Object value) {
    if ("borderType".equals(property)) {
      String type = value.toString().toUpperCase();
      int etch = type.startsWith("LOWERED") ? EtchedBorder.LOWERED : EtchedBorder.RAISED;
      panel.setBorder(type.endsWith("ETCHED") ? BorderFactory.createEtchedBorder(etch) : BorderFactory.createEmptyBorder());
    }
    else super.apply(property, value);
  }
}
