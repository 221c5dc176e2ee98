/*
 * Exercises the model's runtime API. It switches evolution pages off, picks the ODE solver of
 * "Evol Page" by short name, and looks up HTML description pages by locale. Two helpers step a
 * friction-free head-on collision and a cushion rebound on the event thread. A setting's effect
 * then shows in the velocities that result.
 */
package melveRio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ModelApiTest {
  private final ejsBilliardPhysics model = new ejsBilliardPhysics(new String[0]);

  @AfterEach
  void close() throws Exception {
    SwingUtilities.invokeAndWait(() -> ((JFrame) model._view.plottingFrame).dispose());
  }

  /** Sends the cue ball at 300 against ball 1 coming at -300, with no friction, for 0.3 time units. */
  private void headOn() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      model.f = 0;
      model.x[1] = -100;
      model.y[1] = 0;
      model.vx[1] = -300;
      model.vx[15] = 300;
      for (int i = 0; i < 30; i++) {
        model._stepModel();
        model._updateModel();
      }
    });
  }

  /** Sends ball 0 at 500 to the right cushion, with no friction, and gives its velocity after. */
  private double rebound() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      model.f = 0;
      model.x[0] = 350;
      model.y[0] = -100;
      model.vx[0] = 500;
      for (int i = 0; i < 20; i++) {
        model._stepModel();
        model._updateModel();
      }
    });
    // Read after invokeAndWait returns, so the value includes all twenty steps.
    return model.vx[0];
  }

  @Test
  void pageSwitches() throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // An unknown page name is only reported on System.out, not thrown, so the output is captured.
    // System.out is put back in finally even if the call fails.
    System.setOut(new PrintStream(printed, true));
    try {
      model._setPageEnabled("no such page", false);
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("Page not found: no such page"));
    // With the "collision" page off, the balls pass through each other and keep 300 and -300. Over
    // 0.3 time units the cue goes from -200 to -110 and ball 1 from -100 to -190, so the cue ends
    // to the right of ball 1.
    model._setPageEnabled("collision", false);
    headOn();
    assertEquals(300, model.vx[15], 1e-9);
    assertEquals(-300, model.vx[1], 1e-9);
    assertTrue(model.x[15] > model.x[1]);
  }

  @Test
  void solverChoice() throws Exception {
    // Only "Evol Page" has an ODE; any other page name gives null. The event solver that the model
    // hands out is the ODE's own event solver.
    assertNotNull(model._getODE("Evol Page"));
    assertSame(model._getODE("Evol Page").getEventSolver(), model._getEventSolver("Evol Page"));
    assertNull(model._getODE("Other Page"));
    // _setSolverClass returns the full class name chosen for a short name, or null for a name it
    // does not know. The rebound must come out at -400 under both RK4 and Radau5, so the cushion
    // event holds whichever solver is chosen.
    assertEquals("org.opensourcephysics.numerics.ode_solvers.rk.RK4", model._setSolverClass("Evol Page", "rk4"));
    assertEquals(-400, rebound(), 1e-6);
    assertEquals("org.opensourcephysics.numerics.ode_solvers.rk.Radau5", model._setSolverClass("Evol Page", "radau"));
    assertEquals(-400, rebound(), 1e-6);
    assertNull(model._setSolverClass("Evol Page", "nonsense"));
  }

  @Test
  void descriptionPageLookup() {
    // There is a Spanish entry and a _default_ entry for the same page. They are added through a
    // static method before any lookup.
    ejsBilliardPhysics._addHtmlPageInfo("Intro", "es", "intro_es.html", "html");
    ejsBilliardPhysics._addHtmlPageInfo("Intro", "_default_", "intro.html", "html");
    LocaleItem es = LocaleItem.getLocaleItem("es");
    assertEquals(es, model._getHtmlPageInfo("Intro", es).getLocaleItem());
    // French has no entry of its own, so the lookup falls back to _default_. A page name that was
    // never added gives null.
    assertTrue(model._getHtmlPageInfo("Intro", LocaleItem.getLocaleItem("fr")).getLocaleItem().isDefaultItem());
    assertNull(model._getHtmlPageInfo("Other", es));
  }
}
