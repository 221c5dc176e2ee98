// Stand-in for the runtime's double-valued slider: a JSlider of 1000 ticks between two doubles.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  private static final int TICKS = 1000;
  private double minimum = 0, maximum = 1;

  public JSliderDouble() { super(0, TICKS, 0); }

  void setRange(double minimum, double maximum) {
    this.minimum = minimum;
    this.maximum = maximum;
  }

  double getDoubleValue() { return minimum + (maximum - minimum) * getValue() / TICKS; }

  void setDoubleValue(double value) { setValue((int) Math.round((value - minimum) / (maximum - minimum) * TICKS)); }
}
