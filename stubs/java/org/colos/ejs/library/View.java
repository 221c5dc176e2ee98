// Stand-in for the view interface of the simulation runtime: what a simulation asks of its view.
package org.colos.ejs.library;

import java.awt.Component;

public interface View {
  Component getComponent(String name);
  void read();
  void read(String variable);
  void propagateValues();
  void blockVariable(String variable);
  void reset();
  void update();
}
