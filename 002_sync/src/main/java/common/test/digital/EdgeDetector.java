/*
 * Counts level changes on a digital source during a timed, blocking sample. sample() treats a
 * reading at or above threshold as high, polls about once per millisecond until sampleTime ms have
 * passed and increments edgeCounter on each change; the getters read that count afterwards.
 */
package common.test.digital;

import common.test.BlockingSampler;

import sync.common.TestableObject;

/**
 * Wrapper for detecting edges on digital signals
 *
 */
public class EdgeDetector implements BlockingSampler {
	private TestableObject source;
	Integer edgeCounter;
	int sampleTime;
	private int threshold;
	
	/**
	 * @param source The source to detect edges on
	 * @param sampleTime The time it will detect the edges
	 */
	public EdgeDetector(TestableObject source, int sampleTime) {
		 this.source = source;
		 this.sampleTime = sampleTime;
		 // Default threshold 1: readings of 1 or more are high, anything lower is low.
		 threshold = 1;
	}
	
	public EdgeDetector(TestableObject source, int sampleTime, int threshold) {
		 this.source = source;
		 this.sampleTime = sampleTime;
		 this.threshold = threshold;
	}
	
	/* (non-Javadoc)
	 * @see common.test.BlockingSampler#sample()
	 */
	@Override
	public void sample() {
		boolean currentState = ((Integer)source.getValue()) >= threshold;
		long endTime = System.currentTimeMillis() + sampleTime;
		// Reset on each call so earlier counts are not carried over; the do-while polls at least
		// once even with sampleTime 0.
		edgeCounter = 0;
		do {
			boolean newState = ((Integer)source.getValue()) >= threshold;
			if (newState != currentState) {
				synchronized (this) {
					edgeCounter++;
					currentState = newState;
				}
			}
			pause(1);
		} while (System.currentTimeMillis() < endTime);
	}

	private void pause(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
		}
	}
	
	public boolean isEdgeDetected() {
		return edgeCounter != 0;
	}
	
	public int getEdgeCounter() {
		synchronized (this) {
			return edgeCounter;
		}
	}
	
	public TestableObject getSource() {
		return source;
	}
}
