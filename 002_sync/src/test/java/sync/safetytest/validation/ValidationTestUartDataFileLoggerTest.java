package sync.safetytest.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Writes its plot through JavaFX, so it runs with a display (Xvfb in CI). */
public class ValidationTestUartDataFileLoggerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ValidationTestUartDataFileLogger record(String header, String... rows) {
		ValidationTestUartDataFileLogger logger = new ValidationTestUartDataFileLogger(tmp.getRoot().getPath() + "/");
		logger.onRawDataReceived("noise before the header");
		logger.onRawDataReceived("\f0," + header);
		for (String row : rows)
			logger.onRawDataReceived("\f" + row);
		return logger;
	}

	private List<String> read(String name) throws Exception {
		return Files.readAllLines(new File(tmp.getRoot(), "null" + name + ".csv").toPath());
	}

	@Test(timeout = 20000)
	public void savesRowsAroundTriggerChangesAndPlotsThem() throws Exception {
		ValidationTestUartDataFileLogger logger = record("in, out, other", "1,0,0,9", "2,0,0,9", "3,1,0,9", "4,1,0,9", "5,1,1,9",
				"6,1,1,9", "7,1,1,9", "8,0,1,9");
		logger.setTrigger("in");
		logger.setOutputFilter("out");
		// a change at the last saved row keeps no row past it
		logger.saveFilteredData(3);
		assertEquals(Arrays.asList("sep=,", "Index,out", "2,0", "3,0"), read("filtered_columns"));
		logger.saveFilteredData(8);
		// the index column is put in front once, however often the data is saved
		assertEquals(Arrays.asList("sep=,", "Index,out", "1,0", "2,0", "3,0", "4,0", "5,1", "6,1", "7,1", "8,1"),
				read("raw_filtered_columns"));
		assertEquals(Arrays.asList("sep=,", "Index,out", "2,0", "3,0", "4,0", "7,1", "8,1"), read("filtered_columns"));
		assertEquals("Index,in,out,other", read("all_columns").get(1));
		assertEquals(10, read("raw").size());
		File image = new File(tmp.getRoot(), "images/nullraw_filtered_columns.csv.png");
		assertEquals(image.getAbsolutePath(), logger.filename);
		assertTrue(ImageIO.read(image).getHeight() > 100);
	}

	@Test(timeout = 20000)
	public void returnsWhenThePlotFails() throws Exception {
		// the plot splits "a;b" into two names and then misses a column
		ValidationTestUartDataFileLogger logger = record("a;b,c", "1,1,2", "2,1,3");
		logger.setOutputFilter("a;b", "c");
		logger.saveFilteredData(2);
		assertEquals(Arrays.asList("sep=,", "Index,a;b,c", "1,1,2", "2,1,3"), read("raw_filtered_columns"));
	}

	@Test(timeout = 20000)
	public void savesPaddedCells() throws Exception {
		// cells padded as the UART data parser takes them
		ValidationTestUartDataFileLogger logger = record("a, b", "1, 5,  6");
		logger.saveData();
		assertEquals(Arrays.asList("sep=,", "Index,a,b", "1,5,6"), read("_raw"));
	}
}
