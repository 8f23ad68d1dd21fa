package common.test.suites;

import org.junit.extensions.cpsuite.ClasspathSuite;
import org.junit.runner.RunWith;

/**
 * Class used to collect all acceptane tests in classpath
 *
 */
@RunWith(ClasspathSuite.class)
@ClasspathSuite.IncludeJars(true)
public class AcceptanceTestSuit {

}
