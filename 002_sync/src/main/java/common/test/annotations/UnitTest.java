/*
 * Deprecated marker annotation without members, kept at runtime for reflection.
 */
package common.test.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Deprecated
public @interface UnitTest {

}
