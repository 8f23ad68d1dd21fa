/*
 * Checks that createFile merges a module's EDS JSON, a main CPU hex JSON and a GUI definition into
 * one release NodeDefinition. setUp fills a temporary folder with the EDS and hex files and points
 * the writer's four folder fields at it. Each test then writes the GUI definition and calls
 * createFile with node id 5, product id 3, the module name and the hex name. The release file is
 * named from node id, product id and version: node-0x05-3-1.2.3.0.json.
 */
package ixnolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import se.alretra.tools.canopen.api.jsontypes.NodeDefinition;
import se.alretra.tools.canopen.util.ObjectMapper;

import sync.definition.util.ModuleDefinitionProductInfo;
import sync.definition.util.ModuleProjectRun;

public class AbstractNodeIxnoLiaWriterTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File root;
	private AbstractNodeIxnoLiaWriter writer;

	@Before
	public void setUp() throws Exception {
		root = tmp.getRoot();
		// No product info is supplied, so only the files written below feed the writer.
		writer = new AbstractNodeIxnoLiaWriter() {
			@Override
			public List<ModuleDefinitionProductInfo> getProductInfo() {
				return Collections.emptyList();
			}
		};
		writer.welbeZoInputFolder = root + "/hex/";
		writer.inputPath = root + "/ixnolia/";
		writer.releasePath = root + "/release/";
		writer.edsPath = root + "/eds/";
		// The softwareInfo group under 0x5FFE holds 1, 2, 3 and 0, the same numbers as the version
		// in the release file name. The EDS states product id 0, while the release carries 3.
		ModuleProjectRun.write(root, "eds/Demo-eds.json", "{\"moduleName\":\"Demo\",\"productId\":0,\"parameterGroups\":["
				+ "{\"name\":\"softwareInfo\",\"mainIndex\":" + 0x5FFE + ",\"parameters\":["
				+ "{\"parameterId\":" + 0x5FFE01 + ",\"defaultValue\":1},{\"parameterId\":" + 0x5FFE02 + ",\"defaultValue\":2},"
				+ "{\"parameterId\":" + 0x5FFE03 + ",\"defaultValue\":3},{\"parameterId\":" + 0x5FFE04 + ",\"defaultValue\":0}]},"
				+ "{\"name\":\"motorSettings\",\"mainIndex\":" + 0x2000 + ",\"parameters\":[{\"parameterId\":" + 0x200001 + ",\"name\":\"maxSpeed\"}]}]}");
		// The file name holds the module, the CPU name "main" and version 1.2.3.0. Its node id is
		// "-1", yet the release hex entry carries node 5.
		ModuleProjectRun.write(root, "hex/Demo-main-1.2.3.0.json", "{\"description\":\"main cpu\",\"moduleName\":\"Demo\","
				+ "\"softwareInfo\":{\"majorVersion\":1,\"minorVersion\":2,\"bugFixVersion\":3,\"betaVersion\":0},"
				+ "\"nodeId\":\"-1\",\"startAdress\":\"0x8000\",\"hexData\":\":00000001FF\"}");
	}

	/**
	 * Writes the GUI definition for node 5 and product 3 with a single parameter, whose id is
	 * compared against the EDS parameters. 0x200001 is maxSpeed under main index 0x2000.
	 */
	private void writeGuiDefinition(long parameterId) throws Exception {
		ModuleProjectRun.write(root, "ixnolia/nodeIxnoLia-0x05-3.json", "{\"productId\":3,\"nodeId\":5,"
				+ "\"nodeName\":{\"en\":\"Demo\"},\"parameterGroups\":[{\"name\":{\"en\":\"Motor\"},"
				+ "\"parameters\":[{\"name\":{\"en\":\"Max speed\"},\"parameterId\":" + parameterId + "}]}]}");
	}

	@Test(timeout = 10000)
	public void createFileWritesTheReleaseDefinition() throws Exception {
		writeGuiDefinition(0x200001);

		writer.createFile(5, 3, "Demo", "main");

		NodeDefinition release = new ObjectMapper(root + "/release/node-0x05-3-1.2.3.0.json").readObject(NodeDefinition.class);
		assertEquals(5, release.getNodeIxnoLia().getNodeId());
		assertEquals(3, release.getEds().getProductId());
		assertEquals(2, release.getEds().getParameterGroups().size());
		assertEquals(1, release.getHexfiles().size());
		assertEquals(5, release.getHexfiles().get(0).getNodeId());
		assertEquals(":00000001FF", release.getHexfiles().get(0).getHexData());
		// The hex file's softwareInfo, with its four parts joined by ".".
		assertEquals("1.2.3.0", release.getHexfiles().get(0).getSoftwareInfo().getFormatedString("."));
	}

	@Test(timeout = 10000)
	public void withoutMainCpuHexNameNoHexIsRead() throws Exception {
		writeGuiDefinition(0x200001);

		// With a null hex name no hex file is read, yet the release file keeps the name with
		// version 1.2.3.0.
		writer.createFile(5, 3, "Demo", null);

		NodeDefinition release = new ObjectMapper(root + "/release/node-0x05-3-1.2.3.0.json").readObject(NodeDefinition.class);
		assertEquals(0, release.getHexfiles().size());
	}

	@Test(timeout = 10000)
	public void guiParameterMissingInEdsWritesNothing() throws Exception {
		// 0x200002 has no entry in the EDS, whose 0x2000 group holds only 0x200001.
		writeGuiDefinition(0x200002);
		try {
			writer.createFile(5, 3, "Demo", "main");
			fail("mismatch not caught");
		} catch (AssertionError e) {
			assertEquals("Parameter Max speed is missing in edsFile (" + 0x200002 + ")", e.getMessage());
		}
		// The mismatch stops createFile before anything is written, so not even the release folder
		// exists.
		assertFalse(new File(root, "release").exists());
	}
}
