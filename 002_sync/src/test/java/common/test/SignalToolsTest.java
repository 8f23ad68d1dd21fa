/*
 * Checks the timing tools of common.test on one IntField of a generated mandatoryobjects target.
 * drive starts a thread that writes level and time pairs with setValueFromTarget while the tool
 * under test samples the field. The @After hook interrupts and joins that thread so a repeating
 * signal cannot carry into the next test. The windows in the asserts are wide because sleep and
 * scheduling stretch the timing.
 */
package common.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.TimeoutException;

import org.junit.After;
import org.junit.Test;

import common.test.digital.EdgeDetector;
import common.test.digital.ErrorCodeEvaluator;
import common.test.digital.FrequencyEvaluatorWrapper;
import common.test.digital.PulsLengthAnalysator;
import common.test.wrappers.NonblockingSamplerAdapter;
import generated.mandatoryobjects;
import sync.common.IntField;

/** The tools watch a field of a generated target whose value a thread changes as the sync input would. */
public class SignalToolsTest {
	/**
	 * JUnit makes a new instance for each test, so every test gets a fresh target and field.
	 */
	private final IntField field = new mandatoryobjects(1, "node").networkParameters.bridgeCan1;
	/**
	 * Stays null in tests that never call drive, which stop checks for.
	 */
	private Thread signal;

	/** Repeats: level, time in ms, level, time in ms... */
	private void drive(boolean repeat, int... levelsAndTimes) {
		// Each write is followed by a sleep; an interrupt during a sleep ends the thread, which is
		// how stop halts a repeat=true signal.
		signal = new Thread(() -> {
			try {
				do {
					for (int i = 0; i < levelsAndTimes.length; i += 2) {
						field.setValueFromTarget(levelsAndTimes[i]);
						Thread.sleep(levelsAndTimes[i + 1]);
					}
				} while (repeat);
			} catch (InterruptedException e) {
			}
		});
		signal.start();
	}

	@After
	public void stop() throws InterruptedException {
		if (signal != null) {
			signal.interrupt();
			signal.join();
		}
	}

	@Test(timeout = 5000)
	public void stateChangeTimerMeasuresBetweenTriggers() throws Exception {
		StateChangeTimer timer = new StateChangeTimer(field);
		timer.start(1, 2, true, 2000);
		// The field reads 0 for 50 ms, then 1 for 150 ms, then 2; about 150 ms lies between the
		// change to 1 and the change to 2, hence the 130 to 400 ms window.
		drive(false, 0, 50, 1, 150, 2, 10);
		long time = timer.getTime();
		assertTrue("" + time, time >= 130 && time < 400);
		assertTrue(timer.getAndWaitForStateChangeTime(2, 100) < 50);
		try {
			// No further writes follow, so this short wait must end in TimeoutException.
			timer.getAndWaitForStateChangeTime(30);
			fail("no change expected");
		} catch (TimeoutException expected) {
		}
	}

	@Test(timeout = 5000)
	public void stateChangeDetectorSeesALowReading() {
		field.setValueFromTarget(1);
		// Without a drive thread the field stays 1 for the whole 100 ms.
		StateChangeDetector steady = new StateChangeDetector(() -> field.getValue() == 1, 100);
		assertTrue(steady.didNotChangeState());
		StateChangeDetector dropping = new StateChangeDetector(() -> field.getValue() == 1, 150);
		// The field drops to 0 after 30 ms, inside the 150 ms window.
		drive(false, 1, 30, 0, 10);
		assertFalse(dropping.didNotChangeState());
	}

	@Test(timeout = 5000)
	public void edgeDetectorCountsEdgesWhileSamplingInBackground() throws Exception {
		field.setValueFromTarget(0);
		EdgeDetector detector = new EdgeDetector(field, 400);
		NonblockingSamplerAdapter adapter = new NonblockingSamplerAdapter(detector);
		// sample returns at once and sampling runs in the background, so the check that follows
		// sees it unfinished.
		adapter.sample();
		assertFalse(adapter.isSamplingDone());
		Thread.sleep(60);
		// Starts after 60 ms at 0: four 30 ms phases, 1, 0, 1, 0, give four edges within the 400
		// ms window.
		drive(false, 1, 30, 0, 30, 1, 30, 0, 30);
		adapter.waitForSample();
		assertTrue(adapter.isSamplingDone());
		assertEquals(4, detector.getEdgeCounter());
	}

	@Test(timeout = 5000)
	public void frequencyAndDutyOfASquareWave() {
		// High 30 ms, low 10 ms: a 40 ms period, ideally 25 Hz at duty 0.75; longer real sleeps
		// lower both, which the windows allow.
		drive(true, 1, 30, 0, 10);
		FrequencyEvaluatorWrapper evaluator = new FrequencyEvaluatorWrapper(field, 500);
		double frequency = (Double) evaluator.getValue();
		assertTrue("" + frequency, frequency > 18 && frequency < 27);
		double duty = evaluator.getDuty();
		assertTrue("" + duty, duty > 0.6 && duty < 0.85);
	}

	@Test(timeout = 5000)
	public void pulseLengthOfTheHighLevel() {
		// Highs last 40 ms; the 35 to 60 ms window leaves room for sleep overshoot.
		drive(true, 1, 40, 0, 20);
		PulsLengthAnalysator analysator = new PulsLengthAnalysator(field, 8, 2000);
		analysator.sample();
		assertTrue("" + analysator.getMeanOnTime(), analysator.getMeanOnTime() >= 35 && analysator.getMeanOnTime() < 60);
		assertTrue("" + analysator.getMedianOnTime(), analysator.getMedianOnTime() >= 35 && analysator.getMedianOnTime() < 60);
	}

	@Test(timeout = 5000)
	public void errorCodeFromBlinkSequence() {
		// code 3 at 10 Hz: three 50 ms pulses, then a 200 ms pause
		drive(true, 1, 50, 0, 50, 1, 50, 0, 50, 1, 50, 0, 200);
		ErrorCodeEvaluator evaluator = new ErrorCodeEvaluator(field, 4, 200, 10);
		evaluator.sample();
		assertEquals(3, evaluator.getSampledValue());
	}
}
