/*
 * Checks the JavaFX chart that ValidationTestPlot draws. Each test writes CSV rows, headed by a
 * "sep=," line, to a temporary file. plot() then starts the plot on the JavaFX application thread
 * and reads its private vBox there. The test asserts on the labels, the y axis or the PNG file
 * that the plot writes. All reading of chart nodes stays inside the look function, because JavaFX
 * nodes belong to the application thread.
 */
package sync.safetytest.validation;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.scene.Node;
import javafx.scene.chart.LineChart;
import javafx.scene.chart.NumberAxis;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs with a display (Xvfb in CI). */
public class ValidationTestPlotTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Plots the rows on the JavaFX thread and hands its chart stack to look there. */
	private <T> T plot(String rows, String outputFile, Function<VBox, T> look) throws Exception {
		File csv = tmp.newFile();
		Files.write(csv.toPath(), ("sep=,\n" + rows).getBytes());
		// Creating a JFXPanel starts the JavaFX toolkit; without it Platform.runLater throws
		// IllegalStateException.
		new JFXPanel();
		CompletableFuture<T> result = new CompletableFuture<>();
		Platform.runLater(() -> {
			try {
				ValidationTestPlot plot = new ValidationTestPlot();
				plot.setPath(csv.getPath());
				plot.setOutputFile(outputFile);
				plot.setPlotName("levels");
				plot.start(new Stage());
				// vBox is private, so reflection reads it; renaming that field makes every test
				// here fail with NoSuchFieldException.
				Field box = ValidationTestPlot.class.getDeclaredField("vBox");
				box.setAccessible(true);
				result.complete(look.apply((VBox) box.get(plot)));
			} catch (Throwable e) {
				result.completeExceptionally(e);
			}
		});
		// get() rethrows any Throwable from the FX thread wrapped in ExecutionException, so an
		// assertion error inside look still fails the test.
		return result.get();
	}

	@Test(timeout = 20000)
	public void labelsAboveTheMidpointSitBelowTheirPoint() throws Exception {
		// The values 100, 110, 104 and 106 have a midpoint of 105. The labels of 110 and 106 lie
		// above it and move down by 13, since JavaFX y grows downwards. The labels of 100 and 104
		// move up by 13.
		Map<String, Double> byText = plot("Index,level\n1,100\n2,110\n3,104\n4,106\n", tmp.getRoot().getPath() + "/levels", box -> {
			Map<String, Double> shifts = new TreeMap<>();
			for (Node node : box.lookupAll(".label"))
				shifts.put(((Label) node).getText(), node.getTranslateY());
			return shifts;
		});
		assertEquals(-13, byText.get("1:100"), 0);
		assertEquals(13, byText.get("2:110"), 0);
		assertEquals(-13, byText.get("3:104"), 0);
		assertEquals(13, byText.get("4:106"), 0);
		// The output path ends in "levels" and the plot adds the .png extension itself.
		assertEquals(true, new File(tmp.getRoot(), "levels.png").isFile());
	}

	@Test(timeout = 20000)
	public void aStepOfOneUnitAwayFromZeroLiesInsideItsAxis() throws Exception {
		// The values 5 and 6 span one unit. The axis is expected to reach 0.2 past each of them,
		// from 4.8 to 6.2, so neither point sits on the axis edge.
		NumberAxis axis = plot("Index,gear\n1,5\n2,6\n", tmp.getRoot().getPath() + "/gear",
				box -> (NumberAxis) ((LineChart<?, ?>) box.lookup(".chart")).getYAxis());
		assertEquals(4.8, axis.getLowerBound(), 1e-9);
		assertEquals(6.2, axis.getUpperBound(), 1e-9);
	}

	@Test(timeout = 20000)
	public void writesAPngNamedWithoutAFolder() throws Exception {
		// A bare name resolves against the working directory, so the finally block deletes the
		// file to leave nothing there.
		File png = new File("ValidationTestPlotTest.png");
		try {
			plot("Index,level\n1,100\n", "ValidationTestPlotTest", box -> box);
			assertEquals(true, png.isFile());
		} finally {
			png.delete();
		}
	}
}
