package common.test.annotations.safety;

/**
 * Annotation specifying a test case for safety requirements.
 */
public @interface SafetyTest {

	/**
	 * No member has a default, so every use must set all six values.
	 */
	String implementer();
	
	String implementedAt();
	
	String reviewer();
	
	String reviewedAt();
	
	String[] requirements();
	
	String[] functions();
	
}
