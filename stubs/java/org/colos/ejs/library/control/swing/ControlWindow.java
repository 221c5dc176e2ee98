// Stand-in for the window element base of the simulation runtime's view: while windows are kept
// hidden, those asked to show wait, and show when that ends.
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

public abstract class ControlWindow extends ControlContainer {
  private static boolean keepHidden;
  private static final List<Window> waiting = new ArrayList<>();

  public static void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (hidden) return;
    for (Window window : waiting) window.setVisible(true);
    waiting.clear();
  }

  protected static void show(Window window, boolean visible) {
    waiting.remove(window);
    if (visible && keepHidden) waiting.add(window);
    else window.setVisible(visible);
  }
}
