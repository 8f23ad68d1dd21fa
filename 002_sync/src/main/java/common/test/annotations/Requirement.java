package common.test.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** links one or more requirements to a test case or subsequence
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Requirement {
	/** requirements ids */
	String[] value();

}
