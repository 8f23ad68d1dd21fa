/*
 * End-to-end check of the updater window: it stores a public bundle with a unique description and
 * starts the GUI. It then polls the visible window until a list shows that bundle and an upload
 * button appears, whose exact text is checked. Skipped without a display; windows and the sync
 * manager are shut down afterwards.
 */
package bootloader.gui;

import static org.junit.Assert.assertEquals;

import bootloader.hexfile.HexfileBundle;
import bootloader.util.TestDatabase;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import treeviewer.AutomaticSyncDataManager;

/**
 * Opens the updater window (needs a display, e.g. Xvfb) against the database and device stand-ins.
 */
public class BootloaderGuiTest {

	/**
	 * Depth-first search returning the first component that matches, testing each child before
	 * descending into it; null when nothing matches.
	 */
	private static Component find(Container container, Predicate<Component> match) {
		for (Component component : container.getComponents()) {
			if (match.test(component)) {
				return component;
			}
			if (component instanceof Container) {
				Component found = find((Container) component, match);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static boolean listsBundle(Component component, String id) {
		if (!(component instanceof JList)) {
			return false;
		}
		ListModel<?> model = ((JList<?>) component).getModel();
		for (int i = 0; i < model.getSize(); i++) {
			if (model.getElementAt(i) instanceof HexfileBundle && id.equals(((HexfileBundle) model.getElementAt(i)).getId())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Scans the component tree on the event thread every 200 ms; it never gives up itself, so the
	 * test's 60 s timeout ends a failed wait.
	 */
	private static Component waitFor(Predicate<Component> match) throws Exception {
		while (true) {
			Component[] found = new Component[1];
			SwingUtilities.invokeAndWait(() -> {
				for (Frame frame : Frame.getFrames()) {
					if (frame.isVisible() && frame.getTitle().startsWith("Module Software Updater")) {
						found[0] = find(frame, match);
					}
				}
			});
			if (found[0] != null) {
				return found[0];
			}
			Thread.sleep(200);
		}
	}

	@Test(timeout = 60000)
	public void windowListsTheServerBundlesAndFindsTheAdapter() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		TestDatabase.start();
		String id = TestDatabase.pushBundle("window bundle " + System.nanoTime());
		TestDatabase.setAccess(id, "public");

		BootloaderGui.main(new String[] { "noExitOnClose" });
		try {
			waitFor(component -> listsBundle(component, id));
			AbstractButton upload = (AbstractButton) waitFor(
					component -> component instanceof AbstractButton && ((AbstractButton) component).getText().startsWith("Upload firmware"));
			// The expected label ends with two spaces.
			assertEquals("Upload firmware  ", upload.getText());
		} finally {
			// Disposing every frame and dialog stops this window from being found by later tests
			// in the same JVM.
			AutomaticSyncDataManager.getInstance().kill();
			SwingUtilities.invokeAndWait(() -> {
				for (Window window : Window.getWindows()) {
					if (window instanceof Dialog || window instanceof Frame) {
						window.dispose();
					}
				}
			});
		}
	}
}
