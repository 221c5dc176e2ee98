/*
 * Checks how the applet starts under a host that answers getParameter from a map. The model's
 * plotting panel ends up in the applet's content pane, the plotting frame stays hidden and the
 * locale comes from the "locale" parameter. A Moodle connection is made only once "username" joins
 * the five other Moodle parameters, and it keeps the applet that started it.
 */
package melveRio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;


import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.Test;

class AppletTest {

  /**
   * setStub has to come before init, because init calls getCodeBase, which reads through the stub.
   * Both bases and the context are null here, and any parameter not in the map gives null.
   */
  private static ejsBilliardPhysicsApplet start(Map<String, String> parameters) {
    ejsBilliardPhysicsApplet applet = new ejsBilliardPhysicsApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return null; }
      public URL getCodeBase() { return null; }
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    applet.init();
    return applet;
  }

  @Test
  void appletCapturesTheWindowAndConnectsWithSixParameters() {
    Map<String, String> parameters = new HashMap<>();
    parameters.put("locale", "es");
    // These five, plus the locale, are not enough on their own: this first applet starts with no
    // Moodle connection.
    for (String name : new String[] {"moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language"}) parameters.put(name, "1");
    ejsBilliardPhysicsApplet applet = start(parameters);
    assertSame(applet.getContentPane(), applet._model._view.plottingPanel.getParent());
    assertFalse(applet._model._view.plottingFrame.isVisible());
    assertEquals(LocaleItem.getLocaleItem("es"), applet._model._simulation.getLocaleItem());
    assertNull(applet._model._simulation.moodle);

    // The same map is used again, but a new applet is started so that its init sees all six Moodle
    // parameters.
    parameters.put("username", "ana");
    ejsBilliardPhysicsApplet connected = start(parameters);
    assertNotNull(connected._model._simulation.moodle);
    assertSame(connected, connected._model._simulation.moodle.applet);
  }
}
