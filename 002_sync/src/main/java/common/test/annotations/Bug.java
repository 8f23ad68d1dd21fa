package common.test.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** links a bug to a test case
 * 
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Bug {
	/** bug keys */
	String[] value();

}
