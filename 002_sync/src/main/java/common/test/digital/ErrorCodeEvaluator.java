package common.test.digital;

import common.test.BlockingSampler;

import java.util.ArrayList;
import java.util.List;

import sync.common.TestableObject;

/**
 * This Class wrappes an object and do a sendcode sampling on that
 * The test object is of type digital, waits for a sendcode sequence
 * and returns an error code corresponding to 
 * the number of short high pulses in that sequence
 */

public class ErrorCodeEvaluator implements TestableObject, BlockingSampler {
	
	TestableObject source;
	private int timeBetweenSequences;
	private double sequenceFrequency;
	private int maxErrorCode;
	private List<Long[]> stateList;
	private int threshHoldValue;
	private int value;
	
	public ErrorCodeEvaluator(TestableObject source, int maxErrorCode) {
		this.source = source;
		this.maxErrorCode = maxErrorCode;
		timeBetweenSequences = 2500;
		sequenceFrequency = 2;
		threshHoldValue = 1;
	}
	
	public ErrorCodeEvaluator(TestableObject source, int maxErrorCode, int timeBetweenSequences, double sequenceFrequency) {
		this.source = source;
		this.timeBetweenSequences = timeBetweenSequences;
		this.sequenceFrequency = sequenceFrequency;
		this.maxErrorCode = maxErrorCode; 
		threshHoldValue = 1;
	}
	
	public ErrorCodeEvaluator(TestableObject source, int maxErrorCode, int threshHoldValue) {
		this.source = source;
		this.maxErrorCode = maxErrorCode;
		timeBetweenSequences = 2500;
		sequenceFrequency = 2;
		this.threshHoldValue = threshHoldValue;
	}
	
	public int evaluateActiveFault() {
		int timeout = calculateTimeout();
		int errorCode = -1;
		long startTime = System.currentTimeMillis();
		boolean currentState = ((Integer)source.getValue()) >= threshHoldValue;
		int inActiveCounter = 0;
		stateList = new ArrayList<Long[]>();
		// Stops at the first decoded code or when the timeout runs out; each pass sleeps about 1
		// ms, so timeout is roughly in ms.
		while (errorCode < 0 && timeout-- > 0) {
			boolean newState = ((Integer)source.getValue()) >= threshHoldValue;
			if (newState != currentState) {
				currentState = newState;
				// Each entry holds the ms since the previous edge and the level just entered (1
				// high, 0 low).
				stateList.add(new Long[]{System.currentTimeMillis() - startTime, (newState ? (long)1 : (long)0)});
				startTime = System.currentTimeMillis();
				errorCode = evaluateSequence();
				inActiveCounter = 0;
			} else if (inActiveCounter++ > timeBetweenSequences*2) {
				errorCode = currentState ? 255 : 0;
			}
			pause(1);
		}
		// Only an undecoded sequence is dumped, as [level:duration] pairs.
		if (errorCode < 0) {
			System.err.print("\nFailing sequence: ");
			for (Long[] state : stateList) {
				System.err.print("[" + state[1] + ":" + state[0] + "]  ");
			}
		}
		return errorCode;
	}
	
	/**
	 * Calculate max time to wait for a sequence
	 * @return time in ms
	 */
	protected int calculateTimeout() {
		// Example: frequency 2 and maxErrorCode 5 give 1000/2*5*2.5 + 2500 = 8750.
		return (int) (1000/sequenceFrequency*maxErrorCode*2.5) + timeBetweenSequences;
	}

	private void pause(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	private int evaluateSequence() {
		int firstPuseIndex = -1;
		int secondPauseIndex = -1;
		int i =0 ;
		for (Long[] state : stateList) {
			if(isPause(state)) {
				if (firstPuseIndex < 0)
					firstPuseIndex = i;
				else if (secondPauseIndex < 0)
					secondPauseIndex = i;
			}
			i++;
		}

		if (isValidErrorSequence(firstPuseIndex, secondPauseIndex)) {
			// Each pulse adds two edges between the pauses, so pauses at 1 and 7 give (7-1)/2 = 3.
			return (secondPauseIndex - firstPuseIndex)/2;
		}
		return -1;
	}

	/**
	 * Verify a sendcode sequence 
	 * @param firstPuseIndex The index to the pause top the sendcode sequence
	 * @param secondPauseIndex Te idex to the pause at the end of a sendcode sequence
	 * @return true if a valid sequence false otherwise
	 */
	protected boolean isValidErrorSequence(int firstPuseIndex, int secondPauseIndex) {
		int i = firstPuseIndex +1; 
		while (i < secondPauseIndex) {
			// Each interval must lie strictly within 50% to 150% of half a period; at frequency 2
			// that is 125 to 375 ms around 250 ms.
			if((stateList.get(i)[0] > 500/sequenceFrequency*0.5)
			 &&(stateList.get(i)[0] < 500/sequenceFrequency*1.5))
			{
				i++;
			} else {
				return false;
			}
		}
		// If no second pause was found, its index is -1, the loop is skipped and this returns
		// false.
		return firstPuseIndex >= 0 && secondPauseIndex > 0;
	}

	/**
	 * check if time interval corresponds to a pause
	 * @param state
	 * @return true if this is a pause
	 */
	private boolean isPause(Long[] state) {
		// A pause is a long interval that ends in a rising edge; by default it must last 1250 to
		// 3750 ms.
		if((state[0] > timeBetweenSequences*0.5) 
		 &&(state[0] < timeBetweenSequences * 1.5)
	     &&(state[1] != 0)) {
			return true;
		}
		return false;
	}

	@Override
	public Object getValue() {
		// Blocks for the whole evaluation, up to the timeout.
		return evaluateActiveFault();
	}

	/**
	 * This object is read-only; writes are ignored.
	 */
	@Override
	public void setValue(int newValue) {
	}

	public void setTimeBetweenSequences(int timeBetweenSequences) {
		this.timeBetweenSequences = timeBetweenSequences;
	}

	public void setSequenceFrequency(double sequenceFrequency) {
		this.sequenceFrequency = sequenceFrequency;
	}

	@Override
	public void sample() {
		value = evaluateActiveFault();
	}

	public int getSampledValue() {
		return value;
	}
}
