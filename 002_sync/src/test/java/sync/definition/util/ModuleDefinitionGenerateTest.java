/*
 * Runs a full module generation in a separate JVM and checks what it writes. TestModule defines an
 * enum, a two-copy array struct with a nested struct, and one instance. The test builds a project
 * folder containing an EDS made of the bundled mandatory objects plus its own records, a matching
 * CSV and a C source, then launches TestModule.main there through ModuleProjectRun. It then reads
 * the generated C files, compiles the generated Java with the system compiler, and checks the HTML
 * docs, the GraphML graph, the EDS JSON and the GUI template.
 */
package sync.definition.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import se.alretra.tools.canopen.api.jsontypes.eds.Eds;
import se.alretra.tools.canopen.api.jsontypes.eds.Parameter;
import se.alretra.tools.canopen.api.jsontypes.eds.ParameterGroup;
import se.alretra.tools.canopen.util.ObjectMapper;

public class ModuleDefinitionGenerateTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A small CANopen module, run by the test in its project folder. */
	public static class TestModule extends AbstractModuleDefinition {
		/**
		 * The build string is a list of KEY:VALUE pairs joined by commas and closed by a period.
		 * Minor version 5 later replaces the EDS default under 0x5FFE02, and build number 1234
		 * becomes "#define BUILD_BUILDNUMBER 1234U".
		 */
		public TestModule() {
			super("BUILD_PROJECT_NAME_CAMELCASE:TestModule,BUILD_MAJOR_VERSION:4,BUILD_MINOR_VERSION:5,"
					+ "BUILD_BUGFIX_VERSION:6,BUILD_BETA_VERSION:7,BUILD_BUILDNUMBER:1234.");
			EnumDefinition speed = new EnumDefinition("Bit rate", "bitRate");
			// Each field has a description, a C name and a value. The value 250 appears as
			// RATE_250=250 in syncData.h and as "case 250:" in the Java enums.
			speed.addField("slow", "RATE_125", 125);
			speed.addField("fast", "RATE_250", 250);
			addEnumTypedef(speed);
			// The 2 is the number of copies, written as numberOfCopies = 2 in syncData.c.
			ArrayStructDefinition sensor = new ArrayStructDefinition("A sensor", "Sensor", 2);
			sensor.addInt("raw value", "raw", 16);
			sensor.addEnum(speed, "rate", "rate", 16);
			StructDefinition limits = new StructDefinition("Limits of a sensor", "Limits");
			limits.addInt("highest raw value", "high", 16);
			// The nested struct member is closed as "}limits;" in syncData.h.
			sensor.addSructField(new StructInstance("limits", limits, "limits"));
			addStructTypedef(sensor);
			// The instance name FrontSensor appears as frontSensor in syncData.c, with its copies
			// in frontSensorArray.
			addStructInstance(new StructInstance("front", sensor, "FrontSensor"));
		}

		@Override
		public boolean isCanOpenNode() {
			return true;
		}

		/**
		 * A public static main lets ModuleProjectRun start the module by class name. generate
		 * writes relative to the working directory, which is the project folder.
		 */
		public static void main(String[] args) throws IOException {
			new TestModule().generate();
		}
	}

	/**
	 * Record 0x2000 has type name motorConfig and a sub 1, maxSpeed, with default 1500. Record
	 * 0x2001, operatingHours, has default 0x2A, which is 42. Parameter ids are the main index
	 * times 0x100 plus the sub-index: 0x2000 sub 1 gives 0x200001, and 0x2001 with no sub gives
	 * 0x200100.
	 */
	private static final String OWN_OBJECTS = "\n[2000]\nParameterName=motorSettings\nObjectType=0x9\nSubNumber=2\n"
			+ "syncable=TRUE\nTYPENAME=motorConfig\n\n[2000sub0]\nParameterName=NrOfObjects\nObjectType=0x7\n"
			+ "DataType=0x0005\nAccessType=const\nDefaultValue=0x1\n\n[2000sub1]\nParameterName=maxSpeed\n"
			+ "ObjectType=0x7\nDataType=0x0006\nAccessType=rw\nDefaultValue=1500\nStore=TRUE\n\n"
			+ "[2001]\nParameterName=operatingHours\nObjectType=0x7\nDataType=0x0007\nAccessType=ro\n"
			+ "DefaultValue=0x2A\nTYPENAME=counter\n";

	@Test(timeout = 120000)
	public void generateWritesCodeDocsAndJsonFromTheEds() throws Exception {
		File project = tmp.getRoot();
		String eds = "dependencies/definition/resources/eds/";
		// The EDS and CSV go under dependencies/definition/resources/eds in the project, named
		// after the module.
		ModuleProjectRun.write(project, eds + "TestModule.eds", resource("/eds/mandatoryobjects.eds") + OWN_OBJECTS);
		ModuleProjectRun.write(project, eds + "TestModule.csv", resource("/eds/mandatoryobjects.csv") + "0x2000;1;17;2\n");
		ModuleProjectRun.write(project, "src/main.c", "void main(void) {\n\tupdateSensor(&FrontSensor, od.motorSettings->maxSpeed);\n}\n");

		// Fails, with the run log as its message, if the child JVM exits with anything but 0.
		ModuleProjectRun.runMain(TestModule.class, project);

		String syncDataC = ModuleProjectRun.read(project, "build/embedded/generated/syncData.c");
		assertTrue(syncDataC, syncDataC.contains("\tfrontSensor.syncData.numberOfCopies = 2;"));
		assertTrue(syncDataC.contains("(void**)frontSensorArray;"));
		assertTrue(ModuleProjectRun.read(project, "build/embedded/generated/syncData.h").contains("RATE_250=250,"));
		assertTrue("nested struct member ends with ;", ModuleProjectRun.read(project, "build/embedded/generated/syncData.h").contains("}limits;\n"));
		// Type name motorConfig becomes the C type MotorConfig_t.
		assertTrue(ModuleProjectRun.read(project, "build/embedded/generated/objectDictionaryEntries.h").contains("MotorConfig_t"));
		assertTrue(ModuleProjectRun.read(project, "build/embedded/generated/canopenDictionary.c").length() > 0);
		assertTrue(ModuleProjectRun.read(project, "build/embedded/generated/buildInfo.h").contains("#define BUILD_BUILDNUMBER 1234U"));
		assertTrue(ModuleProjectRun.read(project, "build/java/generated/TestModuleEnums.java").contains("case 250:"));

		JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		List<String> args;
		// try-with-resources closes the directory stream that Files.walk keeps open.
		try (Stream<Path> files = Files.walk(new File(project, "build/java/generated").toPath())) {
			args = files.filter(f -> f.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList());
		}
		// Exactly five Java files are generated.
		assertEquals(5, args.size());
		// Options go before the file names. The class path is the test's own, so the generated
		// code can see the project classes.
		args.addAll(0, List.of("-d", tmp.newFolder("classes").getPath(), "-cp", ModuleProjectRun.classPath()));
		// A return of 0 means compilation succeeded. The null streams make the compiler use
		// System.in, out and err.
		assertEquals("generated Java compiles", 0, javac.run(null, null, null, args.toArray(new String[0])));

		String odHtml = ModuleProjectRun.read(project, "build/docs/TestModuleObjectDictionary.html");
		assertTrue(odHtml.contains("operatingHours"));
		assertTrue(odHtml.contains("word-wrap: break-word;table-layout"));
		String structsHtml = ModuleProjectRun.read(project, "build/docs/TestModuleSyncStructs.html");
		assertTrue(structsHtml.contains("Sensor"));
		assertTrue(structsHtml.contains("word-wrap: break-word;table-layout"));
		String graph = ModuleProjectRun.read(project, "build/docs/TestModule.graphml");
		// Graph node ids are "n" plus the type name, so this edge links motorConfig to Sensor.
		assertTrue(graph, graph.contains("<y:NodeLabel alignment=\"left\">motorConfig</y:NodeLabel>"));
		assertTrue(graph.contains("source=\"nmotorConfig\" target=\"nSensor\""));

		Eds json = new ObjectMapper(new File(project, "build/json/eds/TestModule-eds.json").getPath()).readObject(Eds.class);
		assertEquals("TestModule", json.getModuleName());
		assertEquals(1500, parameter(json, 0x200001).getDefaultValue());
		assertEquals(42, parameter(json, 0x200100).getDefaultValue());
		assertEquals("build version replaces the EDS one", 5, parameter(json, 0x5FFE02).getDefaultValue());
		String template = ModuleProjectRun.read(project, "build/json/ixnolia/template/TestModule-ixnoLiaTemplate.json");
		assertTrue(template.contains("\"parameterId\": " + 0x200001));
		// The sub 0 entry NrOfObjects, which counts a record's entries, is left out.
		assertFalse("entry counts get no GUI entry", template.contains("\"NrOfObjects\""));
	}

	/**
	 * Searches every group of the EDS JSON for a parameter id. If none matches, it fails the test
	 * with the id in hex.
	 */
	private static Parameter parameter(Eds eds, long id) {
		for (ParameterGroup group : eds.getParameterGroups()) {
			for (Parameter parameter : group.getParameters()) {
				if (parameter.getParameterId() == id) {
					return parameter;
				}
			}
		}
		throw new AssertionError("no parameter " + Long.toHexString(id));
	}

	/**
	 * Reads a classpath resource whole as UTF-8 text and closes the stream.
	 */
	private static String resource(String name) throws IOException {
		try (InputStream in = ModuleDefinitionGenerateTest.class.getResourceAsStream(name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
