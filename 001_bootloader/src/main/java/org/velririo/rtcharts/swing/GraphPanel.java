package org.velririo.rtcharts.swing;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Shows the last window values of a buffer; while started it repaints about 25 times a second.
 */
public abstract class GraphPanel extends JComponent {
	protected GraphBuffer buffer;
	protected String title;
	protected int yMin;
	protected int yMax;
	protected int window;
	private boolean autoScale;
	private Timer timer = new Timer(40, new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			repaint();
		}
	});

	public GraphPanel(GraphBuffer buffer, String title, int yMin, int yMax, int window) {
		this.buffer = buffer;
		this.title = title;
		this.yMin = yMin;
		this.yMax = yMax;
		this.window = window;
	}

	public void setAutoScale(boolean autoScale) {
		this.autoScale = autoScale;
	}

	public void start() {
		timer.start();
	}

	public void stop() {
		timer.stop();
	}

	/**
	 * With auto-scale on, the y axis is set to the lowest and highest value in the window.
	 */
	public void fitToContent() {
		int[] values = buffer.getData(window);
		if (!autoScale || values.length == 0) {
			return;
		}
		int min = values[0];
		int max = values[0];
		for (int value : values) {
			min = Math.min(min, value);
			max = Math.max(max, value);
		}
		yMin = min;
		yMax = max;
	}

	/**
	 * Screen y of a value; a flat range is drawn in the middle.
	 */
	protected int toY(int value) {
		int h = getHeight() - 40;
		if (yMax == yMin) {
			return 20 + h / 2;
		}
		return 20 + (int) ((long) (yMax - value) * h / (yMax - yMin));
	}

	protected abstract void drawGraph(Graphics g, int[] values);

	@Override
	protected void paintComponent(Graphics g) {
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(Color.BLACK);
		g.drawString(title, 50, 15);
		g.drawString("" + yMax, 2, 25);
		g.drawString("" + yMin, 2, getHeight() - 20);
		g.drawLine(45, 20, 45, getHeight() - 20);
		drawGraph(g, buffer.getData(window));
	}
}
