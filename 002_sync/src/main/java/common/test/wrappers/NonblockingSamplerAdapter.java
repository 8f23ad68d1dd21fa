/*
 * Runs a BlockingSampler's sample() on a new thread; samplingDone is cleared first and set once
 * sample() returns, for isSamplingDone() or waitForSample().
 */
package common.test.wrappers;

import common.test.BlockingSampler;

/**
 * Wrapper giving a a blocking sampler the ability to perform nonblocking samples
 *
 */
public class NonblockingSamplerAdapter {
	private BlockingSampler sampler;
	/**
	 * volatile so the worker thread's write is seen by polling threads.
	 */
	private volatile boolean samplingDone;

	public NonblockingSamplerAdapter(BlockingSampler sampler) {
		this.sampler = sampler;
	}
	
	public void sample() {
		samplingDone = false;
		new Thread(){
			@Override
			public void run() {
				sampler.sample();
				samplingDone = true;
			}
		}.start();
	}
	
	public boolean isSamplingDone() {
		return samplingDone;
	}
	
	public void waitForSample() {
		while (!samplingDone) {
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
			}
		}
	}
}
