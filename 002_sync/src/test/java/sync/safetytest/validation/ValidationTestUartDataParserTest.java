/*
 * Feeds UART lines to ValidationTestUartDataParser and checks the values it keeps per column. A
 * line without the leading form feed, such as "boot text", adds no row. The "\f0," row names the
 * columns, and later "\f" rows give the values for their index.
 */
package sync.safetytest.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidationTestUartDataParserTest {

	private ValidationTestUartDataParser parse(int indexStep, String... lines) {
		ValidationTestUartDataParser parser = new ValidationTestUartDataParser();
		// With throwing off, a failed check returns false instead of failing the test.
		parser.setOutputRawData(false);
		parser.setThrowOnFailure(false);
		parser.setIndexStep(indexStep);
		for (String line : lines)
			parser.onRawDataReceived(line);
		return parser;
	}

	@Test(timeout = 5000)
	public void checksRecordedUartRows() {
		ValidationTestUartDataParser parser = parse(1, "boot text", "\f0, in1, out1", "\f1, 0, 0", "\f2, 1, 0", "\f3, 1, 1");
		assertTrue(parser.checkValue(2, 3, "in1", 1));
		// out1 is 0 at indexes 1 and 2 but 1 at index 3, so the range 1..3 fails.
		assertFalse(parser.checkValue(1, 3, "out1", 0));
		assertEquals(1, parser.getValue(3, "out1"));
		assertEquals(3, parser.getData().get("in1").size());
	}

	@Test(timeout = 5000)
	public void averageStepAndPaddedCells() {
		// the last stored row counts in the average: (0 + 9) / 2
		ValidationTestUartDataParser parser = parse(1, "\f0,a", "\f1,0", "\f2,9");
		assertTrue(parser.checkAvgValue(1, 2, "a", 4, 4));
		// a padded cell keeps its value
		parser = parse(1, "\f0,a,b", "\f1, 7,  12");
		assertEquals(7, parser.getValue(1, "a"));
		assertEquals(12, parser.getValue(1, "b"));
		// with index step 3 every row fills three values and later rows are still taken
		parser = parse(3, "\f0,a", "\f1,4", "\f2,5", "\f3,6");
		// Three rows with step 3 give 9 values: indexes 1 to 3 hold 4, 4 to 6 hold 5, and 7 to 9
		// hold 6.
		assertEquals(9, parser.getData().get("a").size());
		assertTrue(parser.checkValue(1, 3, "a", 4));
		assertTrue(parser.checkValue(7, 9, "a", 6));
	}
}
