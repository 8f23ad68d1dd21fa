package common.test;

import java.util.concurrent.TimeoutException;

import sync.common.TestableObject;

/** measures state change times */
public class StateChangeTimer {

	TestableObject field;
	private Object startTrigger;
	private Object endTrigger;
	private long endTime;
	private long startTime;
	/**
	 * The states are only ever entered in this order, and FINISHED is reached only after both
	 * triggers have been seen.
	 */
	enum TimerState {WAIT_FOR_START_TRIGGER, WAIT_FOR_END_TRIGGER, FINISHED};
	TimerState timerState;
	private TimerThread timerThread;

	class TimerThread extends Thread {
		private long timeout; 
		TimerThread(long timeout) {
			this.timeout = timeout;
		}

		@Override
		public void run() {
			// State and times are reset on every run, so each begin measures from scratch.
			timerState = TimerState.WAIT_FOR_START_TRIGGER;
			startTime = 0;
			endTime = 0;
			long abortTime = System.currentTimeMillis()+timeout;
			boolean run = true;
			while (run) {
				switch(timerState) {
				case WAIT_FOR_START_TRIGGER:
					// Triggers match the field value by toString, ignoring case, so either an enum
					// constant or its name string works. A null trigger throws inside this thread.
					if (field.getValue().toString().equalsIgnoreCase(startTrigger.toString())) {
						startTime = System.currentTimeMillis();
						timerState= TimerState.WAIT_FOR_END_TRIGGER;
					}
					break;
				case WAIT_FOR_END_TRIGGER:
					if (field.getValue().toString().equalsIgnoreCase(endTrigger.toString())) {
						endTime = System.currentTimeMillis();
						timerState= TimerState.FINISHED;
						run = false;
					}
					break;
				}
				// The abort check comes after the trigger checks, so a trigger seen on the last
				// poll still counts.
				if (System.currentTimeMillis() > abortTime)
					run = false;
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
				}
			}
		}
	}
	
	public StateChangeTimer(TestableObject field) {
		this.field = field;
	}
	
	/** returns the state change time from the time of call to a  change of state of field
	 * 
	 * Blocking mode: waits till timeout or state change
	 * 
	 * @param timeout in ms 
	 * @return state change time in ms
	 * @throws TimeoutException if state does not change within timeout
	 */
	public long getAndWaitForStateChangeTime(int timeout) throws TimeoutException {
		long time = System.currentTimeMillis();
		long abortTime = time + timeout;
		// The method waits for any change from the value read here. The result is measured from
		// the call, not from any trigger.
		String initialState = field.getValue().toString();
		
		while (initialState.equalsIgnoreCase(field.getValue().toString())) {
			if (System.currentTimeMillis() > abortTime) 
				throw new TimeoutException("state " + initialState +" did not change state in " +timeout+ " ms");
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
			}
		}
		// The printed time and the returned time come from separate clock reads, so they can
		// differ slightly.
		System.out.println("stateChangeTimer: state "+initialState+" changed to "+field.getValue() + " in "+  
		        (System.currentTimeMillis() - time) + " ms"	); 
		return System.currentTimeMillis() - time; 
		
	}
	
	/** returns the state change time from the time of call to a  change of state of field
	 * to newValue. Blocks till timeout or state change.
	 * 
	 * @param newValue
	 * @param timeout in ms 
	 * @return state change time in ms
	 * @throws TimeoutException if state does not change to newValue within timeout
	 */
	public long getAndWaitForStateChangeTime(Object newValue, int timeout) throws TimeoutException {
		long time = System.currentTimeMillis();
		long abortTime = time + timeout;
		String initialState = field.getValue().toString();

		// If the field already equals newValue, this returns at once with about 0 ms.
		while (!newValue.toString().equalsIgnoreCase(field.getValue().toString())) {
			if (System.currentTimeMillis() > abortTime) {
				System.out.println();
				throw new TimeoutException("state " + initialState +" did not change state to " + newValue + " in " + timeout + " ms");
			}
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
			}
		}
		System.out.println("stateChangeTimer: state "+initialState+" changed to "+newValue+ " in "+  
		        (System.currentTimeMillis() - time) + " ms" ); 
		return System.currentTimeMillis() - time; 
	}
	
	
	/** sets the start trigger for the timer
	 * @param startTrigger the trigger to wait for  
	 * @param checkInitialState if true makes sure that the start trigger is not already the current state
	 * @throws IllegalStateException if checkInitialState and start trigger is already current state 
	 */
	public void setStartTrigger(Object startTrigger, boolean checkInitialState) {
		// This check stops a value that is already present from firing the start trigger on the
		// first poll.
		if (checkInitialState && field.getValue().toString().equalsIgnoreCase(startTrigger.toString())) {
			throw new IllegalStateException("initial state was equal to startTrigger state: " + startTrigger);
		}
		this.startTrigger = startTrigger;
	}
	
	public void setEndTrigger(Object endTrigger) {
		this.endTrigger = endTrigger;
	}
	
	/** begin the timer by starting the timer thread 
	 * 
	 * @param timeout maximum time after which thread is stopped
	 * 
	 * */
	public void begin(long timeout) {
		// Both triggers must be set before this call, because the thread reads them on every poll.
		timerThread = new TimerThread(timeout);
		timerThread.start();
	
	}
	
	/** returns the time between start trigger and end trigger or -1 if error occured 
	 * 
	 * @return time between start trigger and end trigger or -1 if error occured
	 * 
	 * @throws TimeoutException if timeout waiting for any trigger
	 */
	public long getTime() throws TimeoutException {
		if (timerThread != null) {
			try {
				// After join, timerState holds the state the thread ended in, which tells which
				// trigger timed out.
				timerThread.join();
				switch (timerState) {
				case WAIT_FOR_START_TRIGGER:
					throw new TimeoutException("waiting for start trigger: "+startTrigger.toString());
				case WAIT_FOR_END_TRIGGER:
					throw new TimeoutException("waiting for end trigger: "+endTrigger.toString());
				case FINISHED:
					// For example, a start seen at 1000 ms and an end at 1250 ms give 250.
					return endTime-startTime;
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				return -1;
			}
		}
		// -1 is returned when begin was never called.
		return -1;
	}
	
	/**
	 * The triggers are set before begin so the thread never polls with them unset.
	 */
	public void start(Object startTrigger, Object stopTrigger, boolean checkInitialState, int timeout) {
		setStartTrigger(startTrigger, checkInitialState);
		setEndTrigger(stopTrigger);
		begin(timeout);
	}
}
