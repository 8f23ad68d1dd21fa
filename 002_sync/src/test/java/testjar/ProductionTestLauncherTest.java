/*
 * Checks that testlib Assert calls and ExternalToolsExecutor report to the launcher. The launcher
 * is a proxy of ILauncherRmiClient that records each call as its method name plus its arguments.
 * The first test compares the recorded addAssertEntry calls, including each assert's source line.
 * The second runs a shell command and looks for its output lines and for reader threads still
 * alive.
 */
package testjar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import testjar.exec.ExternalToolsExecutor;
import testjar.testlib.Assert;

public class ProductionTestLauncherTest {
	/** what the launcher was handed, one line per call */
	private final List<String> calls = new CopyOnWriteArrayList<>();
	private final ILauncherRmiClient launcher = (ILauncherRmiClient) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { ILauncherRmiClient.class }, (proxy, method, args) -> {
				calls.add(method.getName() + Arrays.toString(args));
				return null;
			});

	@Test(timeout = 5000)
	public void assertsAreReportedToTheLauncher() throws Exception {
		Assert.setLauncherApi(launcher);
		Assert.AssertEqual("voltage", 12, 12, false);
		// This gives the line of the failing AssertInRange call two lines below. The other
		// expected line numbers are offsets from it, so inserting or removing a line among these
		// statements breaks them.
		int failingLine = new Throwable().getStackTrace()[0].getLineNumber() + 2;
		try {
			// The value 5 is above the upper bound 3. Only a lesser entry is recorded, as false,
			// before the AssertionError is thrown.
			Assert.AssertInRange("current", 1, 3, 5, false);
			fail("no assertion error");
		} catch (AssertionError expected) {
			assertTrue(expected.getMessage(), expected.getMessage().startsWith("current"));
		}
		// Bounds equal to the value pass and are recorded as two entries from this line, lesser
		// and greater.
		Assert.AssertInRange("current", 3, 3, 3, false);
		assertEquals(Arrays.asList("addAssertEntry[equal, voltage, , 12, 12, , true, " + (failingLine - 3) + "]",
				"addAssertEntry[lesser, current, , 3, 5, , false, " + failingLine + "]",
				"addAssertEntry[lesser, current, , 3, 3, , true, " + (failingLine + 5) + "]",
				"addAssertEntry[greater, current, , 3, 3, , true, " + (failingLine + 5) + "]"), calls);
	}

	@Test(timeout = 5000)
	public void toolRunsWithItsArgumentsAndItsReadersEnd() throws Exception {
		ExternalToolsExecutor executor = new ExternalToolsExecutor(launcher);
		// sh -c takes "two words" as $0, so stdout prints "two words out". Exit status 3 is
		// returned, and stdout and stderr lines arrive as appendExecText with false and true.
		assertEquals(3, executor.execAndWait("sh", new String[] { "-c", "echo $0 out; echo err >&2; exit 3", "two words" }));
		assertFalse(readerThreadsAlive());
		assertTrue(calls.toString(), calls.contains("appendExecText[false, two words out]"));
		assertTrue(calls.toString(), calls.contains("appendExecText[true, err]"));
	}

	private boolean readerThreadsAlive() {
		// Reader threads are recognised by class names that begin with the executor's class name,
		// as its nested and anonymous classes do.
		return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getClass().getName().startsWith(ExternalToolsExecutor.class.getName()));
	}
}
