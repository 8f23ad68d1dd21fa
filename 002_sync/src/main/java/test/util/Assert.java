package test.util;

/**
 * Asserts for hardware tests. A failed assert throws an {@link AssertionError} with the message.
 */
public class Assert {

	public static void AssertEqual(Object expected, Object actual) {
		AssertEqual(expected, actual, "");
	}

	public static void AssertEqual(Object expected, Object actual, String message) {
		if (expected == null ? actual != null : !expected.equals(actual)) {
			fail(message + " expected:<" + expected + "> but was:<" + actual + ">");
		}
	}

	public static void AssertNotEqual(Object notExpected, Object actual, String message) {
		if (notExpected == null ? actual == null : notExpected.equals(actual)) {
			fail(message + " expected not:<" + notExpected + ">");
		}
	}

	/**
	 * Passes when lesser is less than greater.
	 */
	public static void AssertLesser(int lesser, int greater, String message) {
		if (!(lesser < greater)) {
			fail(message + " expected " + lesser + " < " + greater);
		}
	}

	/**
	 * Passes when greater is greater than lesser.
	 */
	public static void AssertGreater(int greater, int lesser, String message) {
		if (!(greater > lesser)) {
			fail(message + " expected " + greater + " > " + lesser);
		}
	}

	public static void AssertInRange(int min, int max, int value, String message) {
		if (value < min || value > max) {
			fail(message + " expected " + value + " in [" + min + ", " + max + "]");
		}
	}

	private static void fail(String message) {
		throw new AssertionError(message);
	}
}
