// Stand-in for the physics library's 2D drawable element: something a plotting panel draws in
// world units.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

public abstract class Element {
  abstract void draw(Graphics2D g, PlottingPanel2D panel);
}
