/*
 * Checks the ways of starting the model other than the plain constructor. getModelPane puts the
 * model's pane into a frame the caller supplies. The -_lookAndFeel option of
 * _common_initialization switches Swing's look and feel. In launcher mode, closing the window
 * frees the model's arrays and hides the window.
 */
package melveRio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

class EmbeddingTest {

  @Test
  void modelPaneGoesIntoTheGivenFrame() {
    JFrame frame = new JFrame();
    try {
      JComponent pane = ejsBilliardPhysics.getModelPane(new String[0], frame);
      assertSame(frame.getContentPane(), pane.getParent());
      assertTrue(pane.getComponent(0) instanceof PlottingPanel2D);
      // The plotting panel is the pane's first component, and the pane holds exactly two.
      assertEquals(2, pane.getComponentCount());
    } finally {
      frame.dispose();
    }
  }

  @Test
  void lookAndFeelOptionSetsNimbus() throws Exception {
    LookAndFeel before = UIManager.getLookAndFeel();
    try {
      ejsBilliardPhysics._common_initialization(new String[] {"-_lookAndFeel", "NIMBUS"});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    } finally {
      // The look and feel is global, so it is put back for later tests in the same JVM.
      UIManager.setLookAndFeel(before);
    }
  }

  @Test
  void closingTheWindowInLauncherModeFreesTheModelOnly() throws Exception {
    // The property is set before _common_initialization so that launcher mode is in force when the
    // model is built. Both the property and the mode are JVM-wide, so both are undone in finally.
    System.setProperty("org.osp.launcher", "true");
    try {
      ejsBilliardPhysics._common_initialization(new String[0]);
      ejsBilliardPhysics model = new ejsBilliardPhysics(new String[0]);
      JFrame frame = (JFrame) model._view.plottingFrame;
      // Sends WINDOW_CLOSING on the event thread, the same event a click on the window's close box
      // produces.
      SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
      // A null position array shows that the model's memory was freed.
      assertNull(model.x);
      assertFalse(frame.isVisible());
    } finally {
      System.clearProperty("org.osp.launcher");
      OSPRuntime.setLauncherMode(false);
    }
  }
}
