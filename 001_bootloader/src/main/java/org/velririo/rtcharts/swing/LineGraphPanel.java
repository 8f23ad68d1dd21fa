/*
 * Line chart of the buffer's last window values, drawn as segments between neighbouring points.
 */
package org.velririo.rtcharts.swing;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Draws the window as one line; the newest value is at the right edge.
 */
public class LineGraphPanel extends GraphPanel {
	private Color color;

	public LineGraphPanel(GraphBuffer buffer, String title, int yMin, int yMax, int window, Color color) {
		super(buffer, title, yMin, yMax, window);
		this.color = color;
	}

	@Override
	protected void drawGraph(Graphics g, int[] values) {
		g.setColor(color);
		int width = getWidth() - 50;
		// Fewer values than window shift the start right so the newest stays rightmost: window
		// 100, 50 values and width 990 give x0 = 545.
		int x0 = 45 + width * (window - values.length) / Math.max(1, window - 1);
		for (int i = 1; i < values.length; i++) {
			g.drawLine(x0 + width * (i - 1) / Math.max(1, window - 1), toY(values[i - 1]),
					x0 + width * i / Math.max(1, window - 1), toY(values[i]));
		}
	}
}
