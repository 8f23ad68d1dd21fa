/*
 * Shows a window whose AnimationCanvas draws a set of named images over a background, along with
 * progress bars placed at fixed positions. The constructor loads every image, blocking until
 * loading ends, and then sizes the frame to the canvas. After that, callers add progress bars,
 * call start() to show the frame, and drive the display through setImageEnabled() and setValue().
 * Image on/off flags live in imageStates, the same map object handed to the canvas. Progress bars
 * are looked up by name in componentMap.
 */
package treeGui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class ImageDisplay extends JFrame {
	private static final long serialVersionUID = 1L;
	AnimationCanvas canvas;
	/**
	 * Keyed by image name plus the fixed key "background"; every entry starts out false.
	 */
	Map<String, Boolean> imageStates = new HashMap<String, Boolean>();
	private Map<String, Component> componentMap = new HashMap<String, Component>();
	
	private String path;
	private String fileExtension;
	private String backgroundImageName;

	public ImageDisplay(String path, String fileExtension, String background,
			String[] imageNames) {
		this.path = path;
		this.fileExtension = fileExtension;
		backgroundImageName = background;
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (ClassNotFoundException | InstantiationException
				| IllegalAccessException | UnsupportedLookAndFeelException e) {
			e.printStackTrace();
		}

		// Must run before setSize() below and before any addProgressBar() call, because this is
		// where canvas is created.
		loadImages(imageNames);

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});

		setSize(canvas.getPreferredSize());
	}

	public void loadImages(String[] names) {
		Map<String, Image> images = new HashMap<String, Image>();
		MediaTracker tracker = new MediaTracker(this);
		int i;
		for (i = 0; i < names.length; i++) {
			Image image = getToolkit().getImage(getFileName(names[i]));
			// Each image's tracker id is its index in names.
			tracker.addImage(image, i);
			images.put(names[i], image);
			imageStates.put(names[i], new Boolean(false));
		}
		Image image = getToolkit().getImage(getFileName(backgroundImageName));
		// When the loop ends, i equals names.length, so the background's tracker id is
		// names.length + 1.
		tracker.addImage(image, i + 1);
		// The background is stored under the fixed key "background", whatever its file is called.
		images.put("background", image);
		imageStates.put("background", new Boolean(false));
		try {
			// Blocks until every image has finished loading or failed. An interrupt only prints a
			// message, and the check below still runs.
			tracker.waitForAll();
		} catch (Exception e) {
			System.out.println("Exception while loading image.");
		}
		// A width of -1 means the background never loaded, so the program exits.
		if ((images.get("background")).getWidth(this) == -1) {
			System.out.println("No gif file");
			System.exit(0);
		}
		Container container = getContentPane();
		container.setLayout(null);
		canvas = new AnimationCanvas(images, imageStates);
		container.add(canvas);
	}

	private String getFileName(String name) {
		// For example, path "res/", name "LA1" and extension "png" give "res/LA1.png".
		return "" + this.path + name + "." + this.fileExtension;
	}

	public void start() {
		this.setVisible(true);
		canvas.start();
	}

	public static void main(String arg[]) {
		String[] imageNames = { "LA1", "LD1" };
		ImageDisplay imframe = new ImageDisplay("res/", "png", "bg", imageNames);
		imframe.addProgressBar("v1", 0, 5, 50,100,100);
		imframe.addProgressBar("v2", 0, 100, 50,100,150);
		imframe.start();
		imframe.setImageEnabled("LA1", true);
		imframe.setValue("v1", 2.5);
		imframe.setValue("v2", 50);
	}

	public boolean setValue(String componentName, double value) {
		if (null == componentMap.get(componentName)){
			System.err.println("ImageDisplay.setValue() key missing for " + componentName);
		}
		// An unknown name leaves the lookup null, which fails instanceof, so the method returns
		// false after the error message. Bars hold hundredths: with max 5 the bar runs from 0 to
		// 500, and a value of 2.5 sets it to 250 with the text "2.50".
		if (componentMap.get(componentName) instanceof JProgressBar){
			((JProgressBar)componentMap.get(componentName)).setValue((int)(value*100.0));
			((JProgressBar)componentMap.get(componentName)).setString(String.format("%.2f", value));
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Scales max by 100 to match setValue(). Needs the canvas, so call it only after construction.
	 */
	public void addProgressBar(String name, int min, double max, int width, int posX, int posY){
		JProgressBar progressBar = new JProgressBar(min,(int)(max*100));
		progressBar.setStringPainted(true);
		componentMap.put(name,progressBar);
		canvas.addComponent(progressBar, posX, posY);
	}

	public boolean setImageEnabled(String imageName, boolean enabled) {
		// An unknown name prints every known key and returns false without adding the name.
		if (imageStates.get(imageName) == null) {
			for (Map.Entry<String, Boolean> entry : imageStates.entrySet()) {
				System.out.println("key " + entry.getKey());
			}
			return false;
		} else {
			// The stored Boolean is unboxed here, so this compares values, not object identity.
			if (imageStates.get(imageName) != enabled) {
				imageStates.put(imageName, enabled);
			}
			return true;
		}
	}
}
