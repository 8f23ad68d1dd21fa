/*
 * The constructor starts a background thread that polls the supplier every 10 ms until the timeout
 * passes, noting any false result; didNotChangeState blocks until that thread finishes and returns
 * true only when no poll saw false.
 */
package common.test;

import java.util.function.Supplier;

public class StateChangeDetector implements Runnable {
	private Supplier<Boolean> valueSupplier;
	private long stopTime;
	private boolean hasChanged;
	private Thread t;
	private volatile boolean doneFlag;
	
	public StateChangeDetector(Supplier<Boolean> valueSupplier, int timeOut) {
		this.valueSupplier = valueSupplier;
		stopTime = System.currentTimeMillis() + timeOut;
		doneFlag = false;
		t = new Thread(this);
		t.setName("StateChangeCounter");
		t.start();
	}

	@Override
	public void run() {
		while (System.currentTimeMillis() < stopTime) {
			if ( ! valueSupplier.get()) {
				hasChanged = true;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}
		}
		doneFlag = true;
	}
	
	
	public boolean didNotChangeState() {
		// Waits on the volatile flag, so each call blocks for roughly the whole timeout.
		while (!doneFlag) {
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return !hasChanged;
	}

}
