/*
 * Checks the generated safety test main in child JVMs that ModuleProjectRun starts in a temporary
 * project folder. TestSafetyModule generates from the headers under src/modules. TwoTargets parses
 * two target roots, left and right, and hands both to SafetyModuleTestMainPrinter. Each test
 * writes headers, runs one main, then reads the generated C files.
 */
package sync.safetytest;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import printers.safety.SafetyModuleTestMainPrinter;
import sync.definition.util.ModuleProjectRun;
import zalrolia.CTargetParser;

public class SafetyTestModuleDefinitionTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	public static class TestSafetyModule extends SafetyTestModuleDefinition {
		public TestSafetyModule() {
			// Only the project name is given in the build string.
			super("BUILD_PROJECT_NAME_CAMELCASE:SafetyModule");
		}

		public static void main(String[] args) throws IOException {
			new TestSafetyModule().generate();
		}
	}

	public static class TwoTargets {
		public static void main(String[] args) throws IOException {
			ArrayList<CTargetParser> targets = new ArrayList<>();
			for (String root : new String[] { "left", "right" }) {
				// The root is relative to the child's working directory, the project folder, so
				// headers are read from left/src/modules and right/src/modules.
				CTargetParser target = new CTargetParser(root);
				target.parse();
				target.build();
				targets.add(target);
			}
			// Printed with both targets, the output is one testMain.c per target, each in a folder
			// named after its root.
			new SafetyModuleTestMainPrinter(targets).printCode();
		}
	}

	@Test(timeout = 120000)
	public void eachTargetKeepsItsOwnTestMain() throws Exception {
		File project = tmp.getRoot();
		ModuleProjectRun.write(project, "left/src/modules/left.h", "/** Left */\n/** Stops the left side. */\nvoid stopLeft(void);");
		ModuleProjectRun.write(project, "right/src/modules/right.h", "/** Right */\n/** Stops the right side. */\nvoid stopRight(void);");

		ModuleProjectRun.runMain(TwoTargets.class, project);

		assertTrue(ModuleProjectRun.read(project, "build/embedded/generated/left/testMain.c").contains("stopLeft();"));
		assertTrue(ModuleProjectRun.read(project, "build/embedded/generated/right/testMain.c").contains("stopRight();"));
	}

	@Test(timeout = 120000)
	public void generateWritesTestMainCallingEachHeaderFunction() throws Exception {
		File project = tmp.getRoot();
		// ReadSensor returns a value and takes one plain parameter. copySamples takes two pointer
		// parameters whose names end in _2i and _2o.
		ModuleProjectRun.write(project, "src/modules/sensor.h", "/** Sensor access */\n"
				+ "/**\n * Reads one channel.\n * @param channel channel to read\n * @returns raw value\n */\n"
				+ "uint16_t ReadSensor(uint8_t channel);\n"
				+ "/**\n * Copies samples.\n * @param buf_2i samples in\n * @param out_2o samples out\n */\n"
				+ "void copySamples(uint8_t *buf_2i, uint8_t *out_2o);");

		ModuleProjectRun.runMain(TestSafetyModule.class, project);

		String main = ModuleProjectRun.read(project, "build/embedded/generated/testMain.c");
		assertTrue(main, main.contains("#include \"sensor.h\""));
		assertTrue(main.contains("SyncDataList_t syncData;"));
		// The function's struct is named after the function with a lower-case first letter. The
		// return value and the parameter live in returnValue and param_channel.
		assertTrue(main.contains("syncData.readSensorStruct->returnValue = ReadSensor(syncData.readSensorStruct->param_channel);"));
		// buf_2i becomes param_buf_0 and out_2o becomes output_out_0, and both are passed by
		// address.
		assertTrue(main.contains("copySamples(&syncData.copySamplesStruct->param_buf_0, &syncData.copySamplesStruct->output_out_0);"));
		String syncDataH = ModuleProjectRun.read(project, "build/embedded/generated/syncData.h");
		// syncData.h declares a pointer member to the struct type of copySamples.
		assertTrue(syncDataH, syncDataH.contains("\tCopySamplesStruct_t *copySamplesStruct;"));
		assertTrue(syncDataH.contains("uint16_t returnValue;"));
	}
}
