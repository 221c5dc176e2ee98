// Stand-in for the slider element of the simulation runtime's view: a JSliderDouble bound to a
// variable, its value shown with a DecimalFormat in a titled border.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private double minimum = 0, maximum = 1, value;
  private DecimalFormat format = new DecimalFormat("0.##");
  private boolean setting;

  public ControlSlider() {
    slider.addChangeListener(event -> {
      showValue();
      if (setting) return;
      value = slider.getDoubleValue();
      changed("variable", value);
      runAction(null);
    });
  }

  public Object getObject() { return slider; }

  protected void apply(String property, Object newValue) {
    if ("minimum".equals(property)) minimum = toDouble(newValue);
    else if ("maximum".equals(property)) maximum = toDouble(newValue);
    else if ("variable".equals(property)) {
      if (toDouble(newValue) == value) return;
      value = toDouble(newValue);
    }
    else if ("format".equals(property)) format = new DecimalFormat(newValue.toString());
    else return;
    setting = true;
    slider.setRange(minimum, maximum);
    slider.setDoubleValue(value);
    setting = false;
    showValue();
  }

  private void showValue() { slider.setBorder(BorderFactory.createTitledBorder(format.format(slider.getDoubleValue()))); }
}
