package melveRio;

import org.colos.ejs.library.LauncherApplet;

/**
 * Starts the billiard model inside an applet, which captures the model's window, and opens the
 * Moodle connection when the applet's parameters ask for one.
 */
public class ejsBilliardPhysicsApplet extends LauncherApplet {
  ejsBilliardPhysics _model;

  public void init() {
    // Passing this applet as the fourth argument puts the model's window into the applet.
    _model = new ejsBilliardPhysics(null, null, getCodeBase(), this, null, true);
    _model._simulation.initMoodle();
  }
}
