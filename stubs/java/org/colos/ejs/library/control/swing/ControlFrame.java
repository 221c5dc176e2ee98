// Stand-in for the frame element of the simulation runtime's view: a JFrame, or, when it is the
// element to replace and an owner frame was given, a panel inside that frame's content pane.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlWindow {
  private JFrame frame;
  private Container container;
  private boolean exit, captured;

  protected void attached(String name) {
    Frame owner = control.getReplacingFrame(name);
    if (owner != null) {
      container = new JPanel(new BorderLayout());
      (owner instanceof JFrame ? ((JFrame) owner).getContentPane() : owner).add(container, BorderLayout.CENTER);
      return;
    }
    frame = new JFrame();
    container = frame.getContentPane();
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        if (!exit) return;
        Simulation simulation = control.getSimulation();
        simulation.pause();
        simulation.getModel()._freeMemory();
        if (!OSPRuntime.isLauncherMode()) System.exit(0);
      }
    });
  }

  public Object getObject() { return frame != null ? frame : container; }

  protected Container getContainer() { return container; }

  /** Moves the frame's content into the given container (an applet), and keeps the frame hidden. */
  public void capture(RootPaneContainer target) {
    captured = true;
    show(frame, false);
    target.setContentPane(container);
    frame.setContentPane(new JPanel());
  }

  protected void apply(String property, Object value) {
    String text = value.toString();
    if ("size".equals(property)) {
      String[] wh = text.split(",");
      Dimension size = new Dimension(Integer.parseInt(wh[0].trim()), Integer.parseInt(wh[1].trim()));
      if (frame != null) frame.setSize(size);
      else container.setPreferredSize(size);
    }
    else if (frame == null) super.apply(property, value);
    else if ("title".equals(property)) frame.setTitle(text);
    else if ("exit".equals(property)) exit = toBoolean(value);
    else if ("visible".equals(property)) show(frame, toBoolean(value) && !captured);
    else if ("location".equals(property)) {
      String[] xy = text.split(",");
      int x = Integer.parseInt(xy[0].trim()), y = Integer.parseInt(xy[1].trim());
      GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
      int screen = EjsControl.getDefaultScreen();
      if (screen >= 0 && screen < screens.length) {
        Rectangle bounds = screens[screen].getDefaultConfiguration().getBounds();
        x += bounds.x;
        y += bounds.y;
      }
      frame.setLocation(x, y);
    }
    else super.apply(property, value);
  }
}
