/*
 * Checks the rack right after construction. There are sixteen ball shapes at the model's
 * positions, with ball 0 at (200, 0), neighbouring balls 22 apart and the cue ball at x = -200.
 * The score field shows 0 and the frame is titled "Frame".
 */
package melveRio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.ElementShape;

class StartTest {

  @Test
  void startShowsTheRackedTable() {
    ejsBilliardPhysics model = new ejsBilliardPhysics(new String[0]);
    try {
      List<ElementShape> balls = model._view.ballSet.shapes;
      assertEquals(16, balls.size());
      for (int i = 0; i < 16; i++) {
        assertEquals(model.x[i], balls.get(i).x, 1e-9);
        assertEquals(model.y[i], balls.get(i).y, 1e-9);
      }
      assertEquals(200, balls.get(0).x, 1e-9);
      assertEquals(0, balls.get(0).y, 1e-9);
      // Ball 2 is 22 from ball 0 and 22 above ball 1 in y, so balls 1 and 2 form a column next to
      // ball 0.
      assertEquals(22, Math.hypot(balls.get(2).x - balls.get(0).x, balls.get(2).y - balls.get(0).y), 1e-9);
      assertEquals(22, balls.get(2).y - balls.get(1).y, 1e-9);
      assertEquals(-200, balls.get(15).x, 1e-9);
      assertEquals("0", model._view.aField.getText());
      assertEquals("Frame", ((JFrame) model._view.plottingFrame).getTitle());
    } finally {
      ((JFrame) model._view.plottingFrame).dispose();
    }
  }
}
