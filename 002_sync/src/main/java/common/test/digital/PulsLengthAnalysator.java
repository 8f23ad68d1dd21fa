/*
 * Times how long a source holds a value before it drops to 0. sample() first waits for any change,
 * then times each following change and keeps only intervals that end on a 0 reading, adding them
 * to sum and values. The mean and median getters summarise those intervals.
 */
package common.test.digital;

import common.test.BlockingSampler;

import java.util.ArrayList;
import java.util.Arrays;

import sync.common.IntField;
import sync.common.TestableObject;

/**
 * Object that analysis puls lengths
 */
public class PulsLengthAnalysator implements BlockingSampler {
	TestableObject source;
	/**
	 * Requested number of intervals; numberOfSamples counts those actually recorded.
	 */
	int numberOffSamples;
	int maxSampleTime;
	long sum;
	int numberOfSamples;
	ArrayList<Integer> values = new ArrayList<Integer>();

	public PulsLengthAnalysator(IntField source, int numberOffSamples, int maxSampleTime){
		this.source = source;
		this.numberOffSamples = numberOffSamples;
		this.maxSampleTime = maxSampleTime;
	}

	@Override
	public void sample() {
		sum = 0;
		values.clear();
		Integer currentValue = (Integer)source.getValue();
		int timeout = maxSampleTime;
		int samplesToGo = numberOffSamples;
		numberOfSamples = 0;
		// Skips the interval already running, so each timing starts on a change.
		while (currentValue.equals(source.getValue()) && timeout-- > 0) {
			pause();
		}
		currentValue = (Integer)source.getValue();
		while (samplesToGo-- > 0 && timeout > 0) {
			long currentTime = System.currentTimeMillis();
			while (currentValue.equals(source.getValue()) && timeout-- > 0) {
				pause();
			}
			currentValue = (Integer) source.getValue();
			// Every measured interval uses at least one timeout unit, even when the value changed
			// at once.
			timeout--;
			long timeDiff = System.currentTimeMillis() - currentTime;
			// Only falls to 0 are kept, e.g. 1 held for 40 ms then 0 records 40.
			if (currentValue == 0) {
				sum += timeDiff;
				numberOfSamples++;
				values.add((int)timeDiff);
			}
		}
	}

	private void pause() {
		try {
			Thread.sleep(1);
		} catch (InterruptedException e) {
		}
	}

	public int getMeanOnTime() {
		if (numberOfSamples == 0)
			return 0;
		return (int) (sum/numberOfSamples);
	}

	public int getMedianOnTime() {
		Integer[] numArray = values.toArray(new Integer[]{});
		if (numArray.length == 0)
			return 0;
		Arrays.sort(numArray);
		// An even count averages the two middle values: [10,20,30,40] gives (20+30)/2 = 25.
		if (numArray.length%2 == 0) 
			return (int) (((double)numArray[numArray.length/2] + (double)numArray[(numArray.length/2)-1])/2);
		else
			return numArray[numArray.length/2];
	}
}
