// Stand-in for the number field element of the simulation runtime's view: shows its variable with a
// DecimalFormat; Enter sets the variable from a number, and marks the field red for text that is none.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.text.DecimalFormat;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField(5);
  private final Color background = field.getBackground();
  private DecimalFormat format = new DecimalFormat("0.###");
  private Object shown;

  public ControlParsedNumberField() {
    field.addActionListener(event -> {
      double number;
      try {
        number = Double.parseDouble(field.getText().trim());
      } catch (NumberFormatException exc) {
        field.setBackground(Color.RED);
        return;
      }
      field.setBackground(background);
      changed("variable", number);
      runAction(null);
    });
  }

  public Object getObject() { return field; }

  protected void apply(String property, Object value) {
    if ("format".equals(property)) format = new DecimalFormat(value.toString());
    else if ("variable".equals(property)) {
      if (value.equals(shown)) return;
      shown = value;
    }
    else return;
    if (shown != null) field.setText(format.format(toDouble(shown)));
  }
}
