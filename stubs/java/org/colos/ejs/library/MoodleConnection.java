// Stand-in for the link to a Moodle server, which can't be had here: it only keeps its two arguments.
package org.colos.ejs.library;

public class MoodleConnection {
  public final LauncherApplet applet;
  public final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}
