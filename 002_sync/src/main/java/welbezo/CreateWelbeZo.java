/*
 * Command-line entry that turns a project's hex definition and a built hex file into a JSON
 * package, passing parsed build properties on to HexfileCreator.
 */
package welbezo;

import java.util.HashMap;
import java.util.Map;

import tools.hexfile.Constants;

/**
 * Creates a JSON-hex-file with hex included.
 *
 */
public class CreateWelbeZo {
	private static final Map<String, String> buildPropertiesMap = new HashMap<>();

	public static void main(String[] args) {

		// Four arguments are required: project, hex file name, configuration and the
		// build-property string.
		String projectName = args[0];
		String hexfileName = args[1];
		String configuration = args[2];
		parseBuildInfo(args[3]);
		System.out.println("CreateWelbeZo.main() " + args[0] + " " + args[1] + " " + args[2]);

		String hexfileDefinitionPath = "dependencies/definition/resources/hex/";

		Constants.driveLetter = "";
		HexfileCreator hexfileCreator = new HexfileCreator();
		hexfileCreator.createHexfileFromDefinitionFile(
				hexfileDefinitionPath, projectName, hexfileName, configuration, buildPropertiesMap);
	}

	/**
	 * Parses build properties given as "KEY:value,KEY:value".
	 */
	private static void parseBuildInfo(String props) {
		String[] pairs = props.split(",");
		for (String pair : pairs) {
			// Splits at colons, so "BUILD_MAJOR_VERSION:1" maps the key to "1"; a pair without a
			// colon throws.
			String[] keyValue = pair.split(":");
			buildPropertiesMap.put(keyValue[0], keyValue[1]);
		}
	}
}
