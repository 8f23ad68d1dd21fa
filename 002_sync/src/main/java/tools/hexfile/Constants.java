/*
 * Package-private sub-index numbers for flash and EEPROM read/write, plus mutable static settings
 * for drive letter, release folder root and debug.
 */
package tools.hexfile;

public class Constants {

	static final int READ_WRITE_FLASH_SUB_INDEX = 3;
	static final int READ_WRITE_EEPROM_SUB_INDEX = 4;
	public static String driveLetter = "s";
	public static String softwareReleaseFolderRoot = "//build-share.example/company/Produkter/Mjukvara/_CI-Output-Hexfiles/";
	public static boolean debug = false;
}
