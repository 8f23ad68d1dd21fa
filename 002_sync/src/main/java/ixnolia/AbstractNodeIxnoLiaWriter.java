/*
 * Assembles one node's release JSON. createFile reads the node's GUI description and the project's
 * EDS JSON. When a main CPU hex name is given it also loads that hex file, checks it and the GUI
 * parameters against the EDS with JUnit assertions, and can add a slave hex taken from a class's
 * jar. The EDS version, read from the parameter group with main index 0x5FFE, goes into both the
 * hex file name and the output name. A failed check throws AssertionError before anything is
 * written.
 */
package ixnolia;

import bootloader.BootloaderHandler;

import java.util.List;

import org.junit.Assert;

import se.alretra.tools.canopen.api.jsontypes.NodeDefinition;
import se.alretra.tools.canopen.api.jsontypes.eds.Eds;
import se.alretra.tools.canopen.api.jsontypes.eds.Parameter;
import se.alretra.tools.canopen.api.jsontypes.eds.ParameterGroup;
import se.alretra.tools.canopen.api.jsontypes.gui.GuiParameter;
import se.alretra.tools.canopen.api.jsontypes.gui.GuiParameterGroup;
import se.alretra.tools.canopen.api.jsontypes.gui.NodeIxnoLia;
import se.alretra.tools.canopen.util.IxnoLiaSkeletonCreator;
import se.alretra.tools.canopen.util.ObjectMapper;

import sync.definition.util.ModuleDefinitionProductInfo;

import tools.hexfile.HexFile;

public abstract class AbstractNodeIxnoLiaWriter {

	/**
	 * Main CPU hex JSON files are read from here, under a name built from the project, the hex
	 * name and the EDS version.
	 */
	String welbeZoInputFolder = "./build/json/hex/";
	String inputPath = "./dependencies/definition/resources/ixnolia/";
	String releasePath = "build/json/ixnolia/release/";

	/**
	 * The EDS is read from here as projectName + "-eds.json".
	 */
	String edsPath = "./build/json/eds/";

	public abstract List<ModuleDefinitionProductInfo> getProductInfo();

	public void createFile(int nodeId, int productId, String projectName, String mainCpuHexName) {
		// Passes no slave class, so no slave hex is added and the slave node id of 0 is never
		// used.
		createFile(nodeId, productId, projectName, mainCpuHexName, null, 0);
	}

	public void createFile(int nodeId, int productId, String projectName, String mainCpuHexName, Class slaveEmbeddedClass, int slaveNodeId) {

		// For nodeId 5 and productId 3 this gives "nodeIxnoLia-0x05-3.json".
		String ixnoLiaName = String.format("nodeIxnoLia-0x%02X-%d.json", nodeId, productId);

		NodeDefinition nodeDefinition = new NodeDefinition();

		NodeIxnoLia nodeIxnoLia = new ObjectMapper(inputPath + "/" + ixnoLiaName).readObject(NodeIxnoLia.class);

		// Fails when the GUI file found under this name describes a different node id.
		Assert.assertEquals("nodeId differs ", nodeId, nodeIxnoLia.getNodeId());

		Eds eds = new ObjectMapper(edsPath + projectName + "-eds.json").readObject(Eds.class);
		// The product id from the argument replaces whatever the EDS file held, before the
		// skeleton creator receives the EDS.
		eds.setProductId(productId);

		IxnoLiaSkeletonCreator.createIxnoLiaSkeleton(eds, nodeId);
		nodeDefinition.setEds(eds);

		// Without a main CPU hex name no hex file is attached and none of the checks below run;
		// the output is still written.
		if (mainCpuHexName != null) {
			mainCpuHexName = projectName + "-" + mainCpuHexName + "-" + getEdsVersion(eds) + ".json";
			HexFile hexFile = new ObjectMapper(welbeZoInputFolder + mainCpuHexName).readObject(HexFile.class);
			hexFile.setNodeId(nodeId);
			nodeDefinition.getHexfiles().add(hexFile);

			// Both versions are compared as dotted strings, so the hex software info must format
			// exactly as the EDS version string does.
			Assert.assertEquals("Software version differs ", getHexVersion(hexFile), getEdsVersion(eds));

			// Its return value is ignored; a missing parameter ends the run through Assert.fail
			// inside it.
			validateMatchingParameters(nodeIxnoLia, eds);

			Assert.assertEquals("parameter mismatch", true, validateTranslations(nodeIxnoLia));

			if (slaveEmbeddedClass != null) {
				// The slave hex is only added together with a main CPU hex, and it gets the
				// separate slave node id.
				HexFile hex = BootloaderHandler.getHexFileFromJar(slaveEmbeddedClass, "embedded-release");
				hex.setNodeId(slaveNodeId);
				nodeDefinition.getHexfiles().add(hex);
			}
		}

		nodeDefinition.setNodeIxnoLia(nodeIxnoLia);

		String fileName = String.format("node-0x%02X-%d-%s.json", nodeId, nodeIxnoLia.getProductId(), getEdsVersion(eds));

		String outputFileName = releasePath + fileName;
		new ObjectMapper(outputFileName).writeObject(nodeDefinition.getClass(), nodeDefinition);
	}

	private Object validateTranslations(NodeIxnoLia nodeIxnoLia) {
		return true;
	}

	/**
	 * Checks every GUI parameter id against the EDS. Assert.fail throws at the first missing one
	 * and names it by its "en" name, so a normal return always yields true.
	 */
	private boolean validateMatchingParameters(NodeIxnoLia nodeIxnoLia, Eds eds) {
		boolean allParametersMatch = true;

		for (GuiParameterGroup guiParameterGroup : nodeIxnoLia.getParameterGroups()) {
			for (GuiParameter guiParameter : guiParameterGroup.getParameters()) {

				if (parameterExistsInEdsFile(eds, guiParameter.getParameterId()) == false) {
					allParametersMatch = false;
					Assert.fail("Parameter " + guiParameter.getName().get("en") + " is missing in edsFile (" + guiParameter.getParameterId() + ")");
				}
			}
		}
		return allParametersMatch;
	}

	private String getHexVersion(HexFile hexFile) {
		return hexFile.getSoftwareInfo().getFormatedString(".");
	}

	/**
	 * Joins the default values of ids 0x5FFE01 to 0x5FFE04 with dots; a value that is not found
	 * shows as -1, as in "1.2.-1.-1".
	 */
	public String getEdsVersion(Eds eds) {
		long majorVersion = getDefaultValueFromEdsFile(eds, 0x5FFE, 0x5FFE01);
		long minorVersion = getDefaultValueFromEdsFile(eds, 0x5FFE, 0x5FFE02);
		long bugFixVersion = getDefaultValueFromEdsFile(eds, 0x5FFE, 0x5FFE03);
		long betaVersion = getDefaultValueFromEdsFile(eds, 0x5FFE, 0x5FFE04);
		return String.format("%d.%d.%d.%d", majorVersion, minorVersion, bugFixVersion, betaVersion);
	}

	/**
	 * Scans every group without stopping early; an EDS with no groups gives false.
	 */
	private boolean parameterExistsInEdsFile(Eds eds, long Pid) {
		boolean match = false;
		for (ParameterGroup parameterGroup : eds.getParameterGroups()) {
			for (Parameter parameter : parameterGroup.getParameters()) {
				if (parameter.getParameterId() == Pid) {
					match = true;
				}
			}
		}
		return match;
	}

	/**
	 * Returns the default value of the first matching parameter inside a group with the given main
	 * index, or -1 when there is none.
	 */
	private long getDefaultValueFromEdsFile(Eds eds, int mainIndex, int Pid) {

		for (ParameterGroup parameterGroup : eds.getParameterGroups()) {
			if (parameterGroup.getMainIndex() == mainIndex) {
				for (Parameter parameter : parameterGroup.getParameters()) {
					if (parameter.getParameterId() == Pid) {
						return parameter.getDefaultValue();
					}
				}
			}
		}
		return -1;
	}

}
