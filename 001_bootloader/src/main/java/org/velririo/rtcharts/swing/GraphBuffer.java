package org.velririo.rtcharts.swing;

/**
 * Ring buffer of the last capacity values; the oldest is dropped when it is full.
 */
public class GraphBuffer {
	private final int[] data;
	private int next;
	private int count;

	public GraphBuffer(int capacity) {
		data = new int[capacity];
	}

	public synchronized void insertData(int value) {
		data[next] = value;
		next = (next + 1) % data.length;
		if (count < data.length) {
			count++;
		}
	}

	/**
	 * The last n values (fewer while the buffer holds fewer), oldest first.
	 */
	public synchronized int[] getData(int n) {
		int[] last = new int[Math.min(n, count)];
		for (int i = 0; i < last.length; i++) {
			last[i] = data[(next - last.length + i + data.length) % data.length];
		}
		return last;
	}
}
