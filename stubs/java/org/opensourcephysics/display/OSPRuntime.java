// Stand-in for the physics library's runtime settings: the Swing look and feel and launcher mode.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  private static boolean launcherMode;

  public static void setLauncherMode(boolean mode) { launcherMode = mode; }
  public static boolean isLauncherMode() { return launcherMode; }

  /** METAL or CROSS_PLATFORM, NIMBUS, SYSTEM or NATIVE, DEFAULT (kept), or a class name. */
  public static void setLookAndFeel(boolean decorate, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorate);
    JDialog.setDefaultLookAndFeelDecorated(decorate);
    String upper = name.toUpperCase();
    String className = upper.equals("METAL") || upper.equals("CROSS_PLATFORM") ? UIManager.getCrossPlatformLookAndFeelClassName()
      : upper.equals("NIMBUS") ? "javax.swing.plaf.nimbus.NimbusLookAndFeel"
      : upper.equals("SYSTEM") || upper.equals("NATIVE") ? UIManager.getSystemLookAndFeelClassName()
      : upper.equals("DEFAULT") ? null : name;
    try {
      if (className != null) UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Look and feel not set: " + name);
    }
  }
}
