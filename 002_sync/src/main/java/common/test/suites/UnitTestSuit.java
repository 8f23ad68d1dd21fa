package common.test.suites;

import org.junit.extensions.cpsuite.ClasspathSuite;
import org.junit.runner.RunWith;

/**
 * Class used to collect all available unit tests in the classpath
 *
 */
@RunWith(ClasspathSuite.class)
@ClasspathSuite.IncludeJars(false)
public class UnitTestSuit {

}
