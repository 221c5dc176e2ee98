/*
 * Drives three controls on the Swing event thread and checks the model variables they change: the
 * reset button, the friction slider and the score field. Each test uses a model built with no
 * arguments, and its frame is disposed afterwards.
 */
package melveRio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ControlsTest {
  /**
   * JUnit makes a new instance for each test method, so every test gets its own model and frame.
   */
  private final ejsBilliardPhysics model = new ejsBilliardPhysics(new String[0]);

  @AfterEach
  void close() throws Exception {
    SwingUtilities.invokeAndWait(() -> ((JFrame) model._view.plottingFrame).dispose());
  }

  @Test
  void resetButtonRestoresTheRack() throws Exception {
    // The model is set playing before the reset, so the test also shows that reset pauses it. The
    // moved ball, the velocity, the score and the time all have to return to their starting
    // values.
    SwingUtilities.invokeAndWait(() -> {
      model._play();
      model.x[0] = 0;
      model.vx[3] = 50;
      model.noBallScored = 4;
      model.t = 3;
      model._view.resetButton.doClick();
    });
    assertEquals(200, model.x[0], 1e-9);
    assertEquals(-200, model.x[15], 1e-9);
    assertEquals(0, model.vx[3]);
    assertEquals(0, model.noBallScored);
    assertEquals(0, model.t);
    assertFalse(model._isPlaying());
    // The drawn shape and the score field show the reset values, which proves the view was
    // refreshed as well as the variables.
    assertEquals(200, model._view.ballSet.shapes.get(0).x, 1e-9);
    assertEquals("0", model._view.aField.getText());
  }

  @Test
  void sliderSetsFriction() throws Exception {
    SwingUtilities.invokeAndWait(() -> model._view.slider.setValue(200));
    // A slider value of 200 sets the friction f to -80.
    assertEquals(-80, model.f, 1e-9);
  }

  @Test
  void fieldSetsTheScoreFromNumbersOnly() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      model._view.aField.setText("7");
      model._view.aField.postActionEvent();
    });
    assertEquals(7, model.noBallScored);
    // The background after valid input is saved. Invalid text must then change the background
    // while the score stays at 7.
    Color good = model._view.aField.getBackground();
    SwingUtilities.invokeAndWait(() -> {
      model._view.aField.setText("abc");
      model._view.aField.postActionEvent();
    });
    assertEquals(7, model.noBallScored);
    assertNotEquals(good, model._view.aField.getBackground());
  }
}
