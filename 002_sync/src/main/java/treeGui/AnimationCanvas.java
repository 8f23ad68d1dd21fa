/*
 * Layers images on a Swing panel: the image under the key background is drawn first, then each
 * other image whose state is Boolean.TRUE, all at the origin. The two maps are stored as given, so
 * callers change states in place, and a 50 ms Swing timer started by start repaints the panel so
 * those changes show.
 */
package treeGui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Draws the "background" image and over it every image whose state is true. It takes the
 * background's size and places its components by absolute position.
 */
public class AnimationCanvas extends JPanel {
	private static final long serialVersionUID = 1L;
	private Map<String, Image> images;
	private Map<String, Boolean> imageStates;
	private Timer timer = new Timer(50, new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			repaint();
		}
	});

	public AnimationCanvas(Map<String, Image> images, Map<String, Boolean> imageStates) {
		this.images = images;
		this.imageStates = imageStates;
		// With no layout manager, children keep the bounds that addComponent gives them.
		setLayout(null);
		Image background = images.get("background");
		// The background must be present and loaded: a missing key throws NullPointerException
		// here, and getWidth and getHeight return -1 while an image's size is not yet known.
		setPreferredSize(new Dimension(background.getWidth(this), background.getHeight(this)));
		setBounds(0, 0, background.getWidth(this), background.getHeight(this));
	}

	public void addComponent(Component component, int x, int y) {
		// Uses the preferred size at the moment of adding; with the null layout nothing resizes
		// the component later.
		component.setBounds(x, y, component.getPreferredSize().width, component.getPreferredSize().height);
		add(component);
	}

	public void start() {
		timer.start();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(images.get("background"), 0, 0, this);
		for (Map.Entry<String, Image> entry : images.entrySet()) {
			// A missing or false state hides the image, and the background is skipped here because
			// it was already drawn; overlays stack in the map's iteration order.
			if (!entry.getKey().equals("background") && Boolean.TRUE.equals(imageStates.get(entry.getKey()))) {
				g.drawImage(entry.getValue(), 0, 0, this);
			}
		}
	}
}
