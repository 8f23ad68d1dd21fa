/*
 * Records each assertion result with a remote launcher and fails or aborts the running JUnit test.
 * Callers must first pass in the launcher through setLauncherApi, and may register a cleanup
 * Runnable through setTestAbortHandler. Each check logs an entry carrying the caller's source
 * line. On failure it either aborts the whole process (stopOnFail) or clears the shared allTestOk
 * flag and throws a JUnit failure. The shorter overloads wrap plain values or SDO sub-index reads
 * in ObjectToAssertableObjectAdapter and default to soft failure, so AssertAllTestOk can stop the
 * run later if any soft check failed.
 */
package testjar.testlib;

import communication.can.SdoCanApiWrapper;

import java.rmi.RemoteException;

import sync.common.od.SdoAbortedException;
import sync.common.od.SubIndex;

import test.util.ProductionTestAssertableObject;

import testjar.ILauncherRmiClient;

public class Assert {

	/**
	 * Static and shared by every check in the JVM; nothing in this class sets it back to true, so
	 * one soft failure makes a later AssertAllTestOk abort.
	 */
	private static boolean allTestOk = true;
	/**
	 * Must be set before any check runs; checkLauncherApi fails the test while it is null.
	 */
	private static ILauncherRmiClient launcherApi = null;
	/**
	 * Optional; abortTest runs it just before the process exits.
	 */
	private static Runnable testAbortHandler;

	
	
	/**
	 * Equality comes from value.equals, so the tested value's type decides the result: Integer 5
	 * against Long 5 is unequal. With stopOnFail the process exits inside abortTest; otherwise the
	 * flag is cleared and JUnit throws AssertionError.
	 */
	public static void AssertEqual(Object expectedValue, ProductionTestAssertableObject testObject, String unit, boolean stopOnFail) throws RemoteException {
		checkLauncherApi();

		Object value = testObject.getValue();
		String message = testObject.getName() + " [" + testObject.getConnector() + "]: Expected " + expectedValue + " " + unit + ", got " + value + unit;

		// Log test to every time it's used
		launcherApi.addAssertEntry("equal", testObject.getName(), testObject.getConnector(), expectedValue, value, unit, value.equals(expectedValue), getAssertCallLineNumber());

		if (!value.equals(expectedValue)) {
			if (stopOnFail) {
				abortTest(message);
			}
			allTestOk = false;
			org.junit.Assert.fail(message);
		}
	}

	/**
	 * Make it possible to assert again Production objects
	 */
	public static void AssertEqual(String testObjectName, Object expectedValue, Object testObject, boolean stopOnFail) throws RemoteException {
		AssertEqual(expectedValue, new ObjectToAssertableObjectAdapter(testObject, testObjectName, ""), "", stopOnFail);
	}

	/**
	 * Asserts are per default soft and does not abort the test
	 */
	public static void AssertEqual(Object expectedValue, ProductionTestAssertableObject testObject, String unit) throws RemoteException {
		AssertEqual(expectedValue, testObject, unit, false);
	}

	public static void AssertEqual(Object expectedValue, SubIndex testObject, boolean stopOnFail, SdoCanApiWrapper sdoApi) throws RemoteException, SdoAbortedException {
		// The SDO read is narrowed to int and boxed, so the adapter holds an Integer. A failed
		// read throws SdoAbortedException before anything is logged.
		AssertEqual(expectedValue, new ObjectToAssertableObjectAdapter(Integer.valueOf((int) testObject.getValue(sdoApi)), testObject.getName(), ""), "", stopOnFail);
	}

	public static void AssertNotEqual(Object expectedValue, ProductionTestAssertableObject testObject, String unit, boolean stopOnFail) throws RemoteException {
		checkLauncherApi();

		Object value = testObject.getValue();
		String message = testObject.getName() + " [" + testObject.getConnector() + "]: Expected Not " + expectedValue + " " + unit + ", got " + value + unit;

		// Log test to every time it's used
		launcherApi.addAssertEntry("not equal", testObject.getName(), testObject
				.getConnector(), expectedValue, value, unit, value != null ? !value.equals(expectedValue) : expectedValue != null, getAssertCallLineNumber());

		// Null-aware check: two nulls count as equal and fail. A null value against a non-null
		// expectation passes, which matches the flag logged above.
		if ((value == null && expectedValue == null) || (value != null && value.equals(expectedValue))) {
			if (stopOnFail) {
				abortTest(message);
			}
			allTestOk = false;
			org.junit.Assert.fail(message);
		}
	}

	/**
	 * Make it possible to assert again Production objects
	 */
	public static void AssertNotEqual(String testObjectName, Object expectedValue, Object testObject, boolean stopOnFail) throws RemoteException {
		AssertNotEqual(expectedValue, new ObjectToAssertableObjectAdapter(testObject, testObjectName, ""), "", stopOnFail);
	}

	/**
	 * Asserts are per default soft and does not abort the test
	 */
	public static void AssertNotEqual(Object expectedValue, ProductionTestAssertableObject testObject, String unit) throws RemoteException {
		AssertNotEqual(expectedValue, testObject, unit, false);
	}

	/**
	 * Inclusive on both ends: with min 10 and max 20, the values 10 and 20 both pass. The upper
	 * bound is checked first, and a soft failure there throws AssertionError, so the lower bound
	 * is then neither checked nor logged.
	 */
	public static void AssertInRange(int min, int max, ProductionTestAssertableObject testObject, String unit, boolean stopOnFail) throws RemoteException {
		checkLauncherApi();

		AssertLesser(max, testObject, unit, stopOnFail);
		AssertGreater(min, testObject, unit, stopOnFail);
	}

	public static void AssertInRange(int min, int max, ProductionTestAssertableObject testObject, String unit) throws RemoteException {
		AssertInRange(min, max, testObject, unit, false);
	}

	/**
	 * Make it possible to assert again Production objects
	 */
	public static void AssertInRange(String testObjectName, int min, int max, Object testObject, boolean stopOnFail) throws RemoteException {
		AssertInRange(min, max, new ObjectToAssertableObjectAdapter(testObject, testObjectName, ""), "", stopOnFail);
	}

	public static void AssertInRange(int min, int max, SubIndex testObject, boolean stopOnFail, SdoCanApiWrapper sdoApi) throws RemoteException, SdoAbortedException {
		AssertInRange(min, max, new ObjectToAssertableObjectAdapter(Integer.valueOf((int) testObject.getValue(sdoApi)), testObject.getName(), ""), "", stopOnFail);
	}

	public static void AssertLesser(int expectedValue, ProductionTestAssertableObject testObject, String unit, boolean stopOnFail) throws RemoteException {

		checkLauncherApi();
		// The tested value must be an Integer, or the cast throws ClassCastException before
		// anything is logged.
		int value = (Integer) testObject.getValue();
		launcherApi.addAssertEntry("lesser", testObject.getName(), testObject.getConnector(), expectedValue, value, unit, value <= expectedValue, getAssertCallLineNumber());

		String message = testObject.getName() + " [" + testObject.getConnector() + "]: Expected less then " + expectedValue + " " + unit + ", got " + value
				+ unit;

		// Equal values pass: expected 5 with value 5 logs true and does not fail.
		if (value > expectedValue) {
			if (stopOnFail) {
				abortTest(message);
			}
			allTestOk = false;
			org.junit.Assert.fail(message);
		}

	}

	public static void AssertLesser(int expectedValue, ProductionTestAssertableObject testObject, String unit) throws RemoteException {
		AssertLesser(expectedValue, testObject, unit, false);
	}

	public static void AssertLesser(String testObjectName, int expectedValue, Object testObject, boolean stopOnFail) throws RemoteException {
		AssertLesser(expectedValue, new ObjectToAssertableObjectAdapter(testObject, testObjectName, ""), "", stopOnFail);
	}

	public static void AssertLesser(int expectedValue, SubIndex testObject, boolean stopOnFail, SdoCanApiWrapper sdoApi) throws RemoteException, SdoAbortedException {
		AssertLesser(expectedValue, new ObjectToAssertableObjectAdapter(Integer.valueOf((int) testObject.getValue(sdoApi)), testObject.getName(), ""), "", stopOnFail);
	}

	public static void AssertGreater(int expectedValue, ProductionTestAssertableObject testObject, String unit, boolean stopOnFail) throws RemoteException {
		checkLauncherApi();

		// The Integer precondition is the same as in AssertLesser; a value equal to the bound logs
		// true and passes.
		int value = (Integer) testObject.getValue();
		launcherApi.addAssertEntry("greater", testObject.getName(), testObject.getConnector(), expectedValue, value, unit, value >= expectedValue, getAssertCallLineNumber());

		String message = testObject.getName() + " [" + testObject.getConnector() + "]: Expected greater then " + expectedValue + " " + unit + ", got "
				+ value + unit;

		if (value < expectedValue) {
			if (stopOnFail) {
				abortTest(message);
			}
			allTestOk = false;
			org.junit.Assert.fail(message);
		}

	}

	public static void AssertGreater(int expectedValue, ProductionTestAssertableObject testObject, String unit) throws RemoteException {
		AssertGreater(expectedValue, testObject, unit, false);
	}

	public static void AssertGreater(String testObjectName, int expectedValue, Object testObject, boolean stopOnFail) throws RemoteException {
		AssertGreater(expectedValue, new ObjectToAssertableObjectAdapter(testObject, testObjectName, ""), "", stopOnFail);
	}

	/**
	 * Will stop execution if any fail occurred.
	 */
	public static void AssertAllTestOk() {
		// Checks only the flag. abortTest still writes through launcherApi, so the launcher must
		// already be set.
		if (!allTestOk) {
			abortTest("All test must pass to continue");
		}
	}

	/**
	 * Not so pretty method to access the api that is responsible for the result logging
	 * @param api
	 */
	public static void setLauncherApi(ILauncherRmiClient api) {
		launcherApi = api;
	}
	
	
	/**
	 * Unlike the assert methods, this clears the flag before aborting and logs no assert entry.
	 */
	public static void fail(String message, boolean stopOnFail) {
		allTestOk = false;
		if (stopOnFail) {
			abortTest(message);
		}
		org.junit.Assert.fail(message);
	}
	
	private static void checkLauncherApi() {
		if (launcherApi == null) {
			org.junit.Assert
					.fail("Launcher api must be set before using the assert methods in this class. Call the static method setLuncerApi() to set LauncherApi");
		}
	}

	/**
	 * Sends the message to the launcher, runs the handler, then calls System.exit(1), so it never
	 * returns to the caller. Exceptions from the handler are swallowed so that the exit still
	 * happens.
	 */
	private static void abortTest(final String message) {
		launcherApi.appendErrorText("Fatal error, test run aborted: " + message);
		if (testAbortHandler != null) {
			try {
				testAbortHandler.run();
			} catch (Exception e) {
				// no op
			}
		}
		System.exit(1);
	}

	public static void setTestAbortHandler(Runnable abortHandler) {
		testAbortHandler = abortHandler;
	}
	
	/**
	 * Walks the stack trace looking for the first line not in this class.
	 * @return the first line in the stack trace that is not in this class,
	 * if there are some error during the search; -1 or -2 is returned.
	 */
	public static int getAssertCallLineNumber() {
		try {
			StackTraceElement[] trace = Thread.currentThread().getStackTrace();
			// Starts at 1 because index 0 is normally the Thread.getStackTrace frame itself.
			// Frames of chained overloads inside Assert are skipped too, so AssertLesser reached
			// through AssertInRange still reports the test's own line.
			for (int i = 1; i < trace.length; i++) {
				if (!trace[i].getClassName().equals(Assert.class.getName())) {
					return trace[i].getLineNumber();
				}
			}
			// Returned when every frame belongs to Assert, for example when the check is started
			// from Assert.main.
			return -1;
		} catch (Exception e) {
			return -2;
		}
	}

	public static void main(String[] args) throws RemoteException {
		Assert.AssertEqual(0, null, null);
	}

}
