// Stand-in for the simulation base class of the simulation runtime: the run loop that steps the
// model on a Swing timer and keeps its view up to date.
package org.colos.ejs.library;

import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

public abstract class Simulation {
  private static final ResourceBundle RESOURCES = ResourceBundle.getBundle("org.colos.ejs.library.resources.ejs_res");
  private static String pathToLibrary;

  protected VideoUtil videoUtil;
  public MoodleConnection moodle;

  private Model model;
  private View view;
  private Timer timer;
  private int fps = 25, stepsPerDisplay = 1;
  private boolean autoplay, underEjs, ended;
  private URL codebase;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public static String getEjsString(String key) { return RESOURCES.getString(key); }

  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public void setFPS(int fps) { this.fps = fps; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void processArguments(String[] args) { }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    model._updateModel();
    view.update();
    if (autoplay) play();
  }

  public void play() {
    if (ended || isPlaying()) return;
    timer = new Timer(1000 / fps, e -> {
      for (int i = 0; i < stepsPerDisplay && timer != null; i++) {
        model._stepModel();
        model._updateModel();
      }
      if (timer != null) view.update();
    });
    timer.start();
  }

  public void pause() {
    if (timer != null) timer.stop();
    timer = null;
  }

  public boolean isPlaying() { return timer != null; }
  public boolean isPaused() { return timer == null; }

  public void updateAfterModelAction() {
    if (ended) return;
    model._updateModel();
    view.update();
  }

  public void setEnded() {
    pause();
    ended = true;
  }

  protected void setViewLocale() { view.update(); }

  public void setLocaleItem(LocaleItem item, boolean notUsed) {
    localeItem = item != null ? item : LocaleItem.getLocaleItem("_default_");
    setViewLocale();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void recreateDescriptionPanel() { }

  public LauncherApplet initMoodle() { return model._getApplet(); }
}
