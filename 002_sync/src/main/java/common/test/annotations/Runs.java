/*
 * Declares a string-array annotation kept at runtime for reflective reading.
 */
package common.test.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Runs {
	String[] value();
}
