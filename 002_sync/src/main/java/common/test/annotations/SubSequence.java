package common.test.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** links a subsequence to matlab files
 * 
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SubSequence {
	/**
	 * Runtime retention makes these file links readable through reflection.
	 */
	String[] value();
}
