/*
 * With capacity 3, asking for five values returns only those held; after five inserts the oldest
 * two are gone, and getData(2) yields the newest two, oldest first.
 */
package org.velririo.rtcharts.swing;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class GraphBufferTest {

	@Test(timeout = 5000)
	public void keepsTheLastValuesInOrder() {
		GraphBuffer buffer = new GraphBuffer(3);
		buffer.insertData(1);
		buffer.insertData(2);
		assertArrayEquals(new int[] { 1, 2 }, buffer.getData(5));
		buffer.insertData(3);
		buffer.insertData(4);
		buffer.insertData(5);
		assertArrayEquals(new int[] { 3, 4, 5 }, buffer.getData(5));
		assertArrayEquals(new int[] { 4, 5 }, buffer.getData(2));
	}
}
