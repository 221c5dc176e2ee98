/*
 * Plays the game through the model's fields and methods. A mouse drag on the plotting panel shoots
 * the cue ball. Calling _stepModel and _updateModel in turn, as the run loop does, makes balls
 * rebound, collide and drop into pockets. The play/pause button toggles both the run state and its
 * icon. After each test the model is paused and its frame disposed on the event thread, so no
 * timer keeps stepping a model that is no longer used.
 */
package melveRio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

class GameTest {
  private final ejsBilliardPhysics model = new ejsBilliardPhysics(new String[0]);

  @AfterEach
  void close() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      model._pause();
      ((JFrame) model._view.plottingFrame).dispose();
    });
  }

  /**
   * Turns world coordinates into pixels with the panel's own scale, so the events land on the
   * intended table points whatever size the panel has.
   */
  private static void mouse(PlottingPanel2D panel, int id, double x, double y) {
    int px = (int) Math.round(panel.xToPix(x)), py = (int) Math.round(panel.yToPix(y));
    panel.dispatchEvent(new MouseEvent(panel, id, 0, InputEvent.BUTTON1_DOWN_MASK, px, py, 1, false, MouseEvent.BUTTON1));
  }

  @Test
  void draggingTheCueBallBackShootsIt() throws Exception {
    // The results are copied out inside the event-thread task, so the assertions read values that
    // are already settled.
    double[] shot = new double[3];
    SwingUtilities.invokeAndWait(() -> {
      PlottingPanel2D panel = model._view.plottingPanel;
      mouse(panel, MouseEvent.MOUSE_PRESSED, -200, 0);
      mouse(panel, MouseEvent.MOUSE_DRAGGED, -225, 0);
      mouse(panel, MouseEvent.MOUSE_DRAGGED, -250, 0);
      mouse(panel, MouseEvent.MOUSE_RELEASED, -250, 0);
      shot[0] = model.vx[15];
      shot[1] = model.vy[15];
      shot[2] = model._isPlaying() ? 1 : 0;
    });
    assertEquals(1000, shot[0], 30);
    assertEquals(0, shot[1], 30);
    assertEquals(1, shot[2]);
  }

  /** Steps the model as the run loop does, f = 0: a cushion rebound, a head-on collision, a pocketed ball. */
  @Test
  void ballsReboundCollideAndFallIntoPockets() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      model.f = 0;
      // Ball 0 heads for the right cushion at 500. It must come back at -400, which is 0.8 of its
      // speed, reversed.
      model.x[0] = 350;
      model.y[0] = -100;
      model.vx[0] = 500;
      // Ball 1 and the cue ball approach head-on at -300 and 300, with no friction. They must swap
      // velocities, so the cue ends at -300 and ball 1 at 300, with no vy.
      model.x[1] = -100;
      model.y[1] = 0;
      model.vx[1] = -300;
      model.vx[15] = 300;
      // Ball 2 starts near the corner at (395, 195). It must end pocketed: parked at (-220, 250),
      // not moving, and counted as the first ball scored.
      model.x[2] = 395;
      model.y[2] = 195;
      // Each pass calls the same pair of methods as the run loop's timer, without a timer, so the
      // result does not depend on timing.
      for (int i = 0; i < 30; i++) {
        model._stepModel();
        model._updateModel();
      }
    });
    assertEquals(-400, model.vx[0], 1e-6);
    assertEquals(-300, model.vx[15], 1e-6);
    assertEquals(300, model.vx[1], 1e-6);
    assertEquals(0, model.vy[1], 1e-6);
    assertEquals(-300 + 40 * 2, model.x[2], 1e-9);
    assertEquals(250, model.y[2], 1e-9);
    assertEquals(0, model.vx[2] + model.vy[2], 1e-9);
    assertEquals(1, model.noBallScored);
  }

  @Test
  void playPauseButtonSwitches() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      // doClick runs the button's action on the calling thread, so the play state and the icon can
      // be checked straight after the click.
      model._view.playPauseButton.doClick();
      assertTrue(model._isPlaying());
      assertTrue(((ImageIcon) model._view.playPauseButton.getIcon()).getDescription().endsWith("pause.gif"));
      model._view.playPauseButton.doClick();
      assertFalse(model._isPlaying());
      assertTrue(((ImageIcon) model._view.playPauseButton.getIcon()).getDescription().endsWith("play.gif"));
    });
  }
}
