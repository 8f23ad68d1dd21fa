/*
 * Writes a white background and two overlay PNGs to a temporary folder. It paints ImageDisplay's
 * canvas into an offscreen image and compares pixels before and after one overlay is enabled by
 * name.
 */
package treeGui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;

public class ImageDisplayTest {

	/**
	 * Draws a 20x20 square of the colour at x on a transparent 100x50 image, so only that square
	 * covers the background.
	 */
	private static void write(File dir, String name, Color color, int x) throws Exception {
		BufferedImage image = new BufferedImage(100, 50, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setColor(color);
		g.fillRect(x, 0, 20, 20);
		g.dispose();
		ImageIO.write(image, "png", new File(dir, name + ".png"));
	}

	private static BufferedImage draw(ImageDisplay display) {
		BufferedImage shot = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = shot.createGraphics();
		display.canvas.paint(g);
		g.dispose();
		return shot;
	}

	@Test(timeout = 20000)
	public void enablingAnImageByNameDrawsItOverTheBackground() throws Exception {
		File dir = Files.createTempDirectory("images").toFile();
		BufferedImage background = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = background.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 100, 50);
		g.dispose();
		ImageIO.write(background, "png", new File(dir, "bg.png"));
		write(dir, "A", Color.RED, 0);
		write(dir, "B", Color.BLUE, 50);

		// The folder ends in "/", and the extension and image names come without dots. The
		// overlays start disabled, so both probe points show white.
		ImageDisplay display = new ImageDisplay(dir.getPath() + "/", "png", "bg", new String[] { "A", "B" });
		BufferedImage before = draw(display);
		assertEquals(Color.WHITE.getRGB(), before.getRGB(10, 10));
		assertEquals(Color.WHITE.getRGB(), before.getRGB(60, 10));

		assertTrue(display.setImageEnabled("A", true));
		BufferedImage after = draw(display);
		// Point (10,10) lies in A's red square. Point (60,10) lies in B's square at x 50, which
		// stays white while B is disabled.
		assertEquals(Color.RED.getRGB(), after.getRGB(10, 10));
		assertEquals(Color.WHITE.getRGB(), after.getRGB(60, 10));
		display.dispose();
	}
}
