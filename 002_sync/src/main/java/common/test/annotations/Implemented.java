package common.test.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** used to show if a requirements id has been implemented in code.
 * 
 * @param value the requirements id that is implemented
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Implemented {

	/**
	 * Runtime retention makes these ids readable through reflection.
	 */
	String[] value();

}
