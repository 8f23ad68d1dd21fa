package welbezo;

import communication.can.HexFileReader;

import java.io.File;
import java.util.Date;
import java.util.Map;

import tools.edsbundle.SoftwareInfo;
import tools.hexfile.HexFile;
import savedstate.SavedStateManager;

public class HexfileCreator {

	/**
	 * Any read failure is thrown on, so no output file is written without hex data.
	 */
	public static String getHexString(File file) {
		HexFileReader hexFileReader = new HexFileReader(file.getAbsolutePath());
		try {
			return hexFileReader.getHexString();
		} catch (Exception error) {
			throw new IllegalStateException("Cannot read hex file " + file, error);
		}
	}

	/**
	 * Creates a welbezo-file from a definition file and a raw hex-file.
	 * 
	 * When the method is run, its creating a file on this pattern:
	 * build/json/hex/{projectName}-{configuration}-{major}.{minor}.{bugfix}.{beta}.json
	 *
	 * @param path
	 *            a path to the definition json-file
	 * @param projectName
	 *            name of project e.g. FS0012
	 * @param hexfileName
	 *            name of the raw hex-file in build/deploy/
	 * @param configurationName
	 *            configuration string for hex-file, e.g. release
	 * @param buildPropertiesMap a map holding the build properties, including the version numbers.
	 */
	public void createHexfileFromDefinitionFile(String path, String projectName, String hexfileName, String configurationName, Map<String, String> buildPropertiesMap) {
		SavedStateManager savedStateManager = new SavedStateManager(path + projectName + ".json");
		HexFile hexFile = savedStateManager.getSavedSettings(HexFile.class);
		hexFile.setCreationDate(new Date());
		hexFile.getBuildInfo().setBuildConfiguration(configurationName);
		SoftwareInfo softwareInfoFromEdsFile = new SoftwareInfo();
		// The four version keys must be present and hold integers. A missing key gives null, and
		// that or a non-numeric value makes parseInt throw NumberFormatException, so no output
		// file is written.
		softwareInfoFromEdsFile.setMajorVersion(Integer.parseInt(buildPropertiesMap.get("BUILD_MAJOR_VERSION")));
		softwareInfoFromEdsFile.setMinorVersion(Integer.parseInt(buildPropertiesMap.get("BUILD_MINOR_VERSION")));
		softwareInfoFromEdsFile.setBugFixVersion(Integer.parseInt(buildPropertiesMap.get("BUILD_BUGFIX_VERSION")));
		softwareInfoFromEdsFile.setBetaVersion(Integer.parseInt(buildPropertiesMap.get("BUILD_BETA_VERSION")));
		hexFile.setSoftwareInfo(softwareInfoFromEdsFile);
		// This path is relative to the working directory, as is the output under build/json/hex/.
		File rawDeployedHex = new File("build/deploy/" + hexfileName);
		hexFile.setHexData(getHexString(rawDeployedHex));
		// A missing file has already failed in getHexString, so lastModified() is the file's own
		// time.
		hexFile.getBuildInfo().setDeployTime(new Date(rawDeployedHex.lastModified()));
		hexFile.setCreationDate(new Date());
		SavedStateManager savedStateManagerOutput = new SavedStateManager("build/json/hex/" + projectName + "-" + configurationName + "-" + hexFile.getSoftwareInfo().getFormatedString(".") + ".json");
		savedStateManagerOutput.writeSettingsToFile(HexFile.class, hexFile);
	}
}
