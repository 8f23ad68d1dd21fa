package common.test.digital;

import common.test.BlockingSampler;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import sync.common.TestableObject;

/**
 * Class to calculate the frequency of a digital signal.
 *
 */
public class FrequencyEvaluatorWrapper implements TestableObject, BlockingSampler {
	private List<Long[]> stateList;
	private TestableObject source;
	private int sampleTime;
	private Supplier<Long> valueSupplier;
	
	/**
	 * @param source	The source to measure frequency on
	 * @param sampleTime = The sampling time
	 */
	public FrequencyEvaluatorWrapper(TestableObject source, int sampleTime) {
		this.source = source;
		this.sampleTime = sampleTime;
	}
	
	public FrequencyEvaluatorWrapper(Supplier<Long> valueSupplier, int sampleTime) {
		this.valueSupplier = valueSupplier;
		this.sampleTime = sampleTime;
	}
	
	/* (non-Javadoc)
	 * @see common.test.BlockingSampler#sample()
	 */
	@Override
	public void sample() {
		Long currentState = readValue();
		stateList = new ArrayList<Long[]>();
		int sampleTime = this.sampleTime;
		// sampleTime counts passes that each sleep about 1 ms, so the real duration is at least
		// sampleTime ms.
		while (sampleTime-- > 0) {
			Long newState = readValue();
			if (!newState.equals(currentState)) {
				currentState = newState;
				// Only changes are stored, as a timestamp and the new value.
				stateList.add(new Long[]{System.currentTimeMillis(), newState});
			}
			pause(1);
		}
	}
	
	// Reads the current value as a long, from the supplier if set, otherwise from the source
	private Long readValue() {
		if (valueSupplier != null) {
			return valueSupplier.get();
		} else {
			return (long) (((Integer)source.getValue()) * 1.0);
		}
	}

	/**
	 * Calculate the frequency during the sampling
	 * @return the frequency
	 */
	public double getFrequency() {
		// No edges give 0; fewer than 3 edges are too few for a full period and give -1.
		if (stateList.size() == 0)
			return 0;
		else if (stateList.size() < 3)
			return -1;
		// If number of edges is even remove last
		if(stateList.size()%2 == 0)
			stateList.remove(stateList.size()-1);
		// Trimming changes stateList in place, so a later getDuty sees the shorter list. Example:
		// edges at 0, 100, 200, 300 and 400 ms give 400/4 = 100 ms per half period, and 500/100 =
		// 5 Hz.
		long firstTimeStamp = stateList.get(0)[0];
		long lastTimeStamp = stateList.get(stateList.size()-1)[0];
		return 500/((double)(lastTimeStamp-firstTimeStamp) / (stateList.size()-1));
	}
	
	/**
	 * Calculate the duty cycle during the sampling
	 * @return the duty cycle
	 */
	public double getDuty() {
		long lowTime = 0;
		long highTime = 0;
		// At least 4 edges are needed, so after trimming at least two intervals remain.
		if (stateList.size() < 4)
			return -1;
		// If number of edges is even remove last
		if(stateList.size()%2 == 0)
			stateList.remove(stateList.size()-1);
		for(int i = 0; i<stateList.size()-1; i++) {
			// Each interval is credited to the level that began it.
			if(stateList.get(i)[1] == 0)
				lowTime += stateList.get(i+1)[0] - stateList.get(i)[0];
			else
				highTime += stateList.get(i+1)[0] - stateList.get(i)[0];
		}
		return ((double)highTime)/(highTime+lowTime);
	}

	private void pause(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
		}
	}

	@Override
	public Object getValue() {
		// Samples first, so this blocks for sampleTime passes.
		sample();
		return getFrequency();
	}

	@Override
	public void setValue(int newValue) {
	}
}
