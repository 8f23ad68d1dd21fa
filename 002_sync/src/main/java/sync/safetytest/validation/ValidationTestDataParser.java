package sync.safetytest.validation;

/**
 * Checks recorded signal data over a range of time offsets. Each check returns false on a
 * mismatch, or throws when setThrowOnFailure(true) is in effect. Signals are named by arbitration
 * mask, arbitration id and field name.
 */
public interface ValidationTestDataParser
{
	/**
	 * Check value configuration - Use those identifiers for named values like signals/messages
	 * @param startIndex time stamp
	 * @param stopIndex end time stamp (exclusive)
	 * @param fieldName fully qualified name for the signal - e.g in the form 'arbitrationMask':'arbitrationId':'fieldName'
	 * @param expectedValue configured value to be expected
	 */
	boolean checkValue(int startIndex, int stopIndex, String fieldName, int expectedValue);

	/**
	 * Check average value configuration
	 *
	 * @param startIndex          time stamp
	 * @param stopIndex           end time stamp (exclusive)
	 * @param fieldName           fully qualified name for the signal - e.g in the form 'arbitrationMask':'arbitrationId':'fieldName'
	 * @param expectedMinAvgValue min value for the configured average
	 * @param expectedMaxAvgValue max value for the configured average
	 */
	boolean checkAvgValue(int startIndex, int stopIndex, String fieldName, int expectedMinAvgValue, int expectedMaxAvgValue);

	/**
	 * Reset all structures
	 */
	void reset();

	/**
	 * Configure if parser should throw exceptions on mismatch for check
	 *
	 * @param throwOnFailure whether a failed check throws
	 */
	void setThrowOnFailure(boolean throwOnFailure);
}
