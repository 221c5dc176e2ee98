// Stand-in for the runtime's applet base class: an applet that can take in the content of one of
// the view's windows, which then stays hidden.
package org.colos.ejs.library;

import javax.swing.JApplet;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlFrame;

public class LauncherApplet extends JApplet {

  public void captureWindow(Model model, String name) {
    ((ControlFrame) ((EjsControl) model._getView()).getElement(name)).capture(this);
    validate();
  }
}
