package common.test.annotations;

/** used to denote the requirements id that was approved by a safety engineer. The approval might
 * have one or more remarks attached. */
public @interface Approved {
	/** 1st entry should be requirements id, 2nd entry might be a 1-line remark */
	String[] value();
}
