// Stand-in for the physics library's 2D plotting panel: draws its elements, in the order added, in
// world units between its limits; "square" keeps one scale on both axes and centres the extra room.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class PlottingPanel2D extends JPanel {
  private static final int MARGIN = 10, TITLE = 20;
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean square;
  public String title = "";
  private final List<Element> elements = new ArrayList<>();
  private double scaleX, scaleY, left, top;

  public PlottingPanel2D() { setBackground(Color.WHITE); }

  public void addElement(Element element) { elements.add(element); }

  private void transform() {
    double width = getWidth() - 2 * MARGIN, height = getHeight() - 2 * MARGIN - TITLE;
    scaleX = width / (maximumX - minimumX);
    scaleY = height / (maximumY - minimumY);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    left = MARGIN + (width - scaleX * (maximumX - minimumX)) / 2;
    top = MARGIN + TITLE + (height - scaleY * (maximumY - minimumY)) / 2;
  }

  public double xToPix(double x) { transform(); return left + (x - minimumX) * scaleX; }
  public double yToPix(double y) { transform(); return top + (maximumY - y) * scaleY; }
  public double pixToX(int px) { transform(); return minimumX + (px - left) / scaleX; }
  public double pixToY(int py) { transform(); return maximumY - (py - top) / scaleY; }

  /**
   * This stub paints only its elements and the title, with no axes or tick labels, unlike the
   * library's plotting panel, which draws axes around its plot area.
   */
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) element.draw(g, this);
    g.setColor(Color.BLACK);
    g.drawString(title, (getWidth() - g.getFontMetrics().stringWidth(title)) / 2, MARGIN + TITLE / 2 + 4);
  }
}
