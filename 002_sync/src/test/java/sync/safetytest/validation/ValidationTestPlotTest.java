package sync.safetytest.validation;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.scene.Node;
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

	@Test(timeout = 20000)
	public void labelsAboveTheMidpointSitBelowTheirPoint() throws Exception {
		File csv = tmp.newFile("levels.csv");
		Files.write(csv.toPath(), "sep=,\nIndex,level\n1,100\n2,110\n3,104\n4,106\n".getBytes());
		new JFXPanel();
		CompletableFuture<Map<String, Double>> shifts = new CompletableFuture<>();
		Platform.runLater(() -> {
			try {
				ValidationTestPlot plot = new ValidationTestPlot();
				plot.setPath(csv.getPath());
				plot.setOutputFile(tmp.getRoot().getPath() + "/levels");
				plot.setPlotName("levels");
				plot.start(new Stage());
				Field box = ValidationTestPlot.class.getDeclaredField("vBox");
				box.setAccessible(true);
				Map<String, Double> byText = new TreeMap<>();
				for (Node node : ((VBox) box.get(plot)).lookupAll(".label"))
					byText.put(((Label) node).getText(), node.getTranslateY());
				shifts.complete(byText);
			} catch (Throwable e) {
				shifts.completeExceptionally(e);
			}
		});
		Map<String, Double> byText = shifts.get();
		assertEquals(-13, byText.get("1:100"), 0);
		assertEquals(13, byText.get("2:110"), 0);
		assertEquals(-13, byText.get("3:104"), 0);
		assertEquals(13, byText.get("4:106"), 0);
		assertEquals(true, new File(tmp.getRoot(), "levels.png").isFile());
	}
}
