/*
 * Checks two motion rules of the model: the friction term that getFriction gives for one velocity
 * component, and the way _constraints1 stops tiny velocities.
 */
package melveRio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class MotionRulesTest {

  @Test
  void frictionAlongAnAxisAndTinyVelocitiesStopped() {
    ejsBilliardPhysics model = new ejsBilliardPhysics(new String[0]);
    try {
      // The term is -40 times the component's share of the speed. For (3, 4) the speed is 5, so x
      // gets -40·3/5 = -24 and y gets -40·4/5 = -32. For (500, 0) the y part is 0.
      assertEquals(-40, model.getFriction(500, 0, 0, true), 1e-9);
      assertEquals(0, model.getFriction(500, 0, 0, false), 1e-9);
      assertEquals(-24, model.getFriction(3, 4, 0, true), 1e-9);
      assertEquals(-32, model.getFriction(3, 4, 0, false), 1e-9);
      // Components of 0.0005 must be set to exactly zero by _constraints1.
      model.vx[3] = 0;
      model.vy[3] = 0.0005;
      model.vx[4] = 0.0005;
      model.vy[4] = 0;
      model._constraints1();
      assertEquals(0, model.vy[3]);
      assertEquals(0, model.vx[4]);
    } finally {
      ((JFrame) model._view.plottingFrame).dispose();
    }
  }
}
