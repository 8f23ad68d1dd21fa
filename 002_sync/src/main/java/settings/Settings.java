/*
 * Holds the build tool's shared locations and names as static constants. Most are input or output
 * directories ending in a slash. Two are skeleton paths beginning with a slash. The rest are the
 * mandatory EDS file name, the buildInfo.h file name and four version key strings.
 */
package settings;

public final class Settings {


    public final static String OUTPUT_PATH_HTML = "build/docs/";

    public final static String EDS_PATH = "dependencies/definition/resources/eds/";
    public final static String MANDATORY_EDS_FILE_NAME = "mandatoryobjects";
    public final static String JAVA_OUTPUT_PATH = "./build/java/generated/";
    public final static String EMBEDDED_OUTPUT_PATH = "build/embedded/generated/";
    public final static String EDS_JSON_OUTPUT_PATH = "build/json/eds/";
    public final static String HEX_JSON_OUTPUT_PATH = "build/json/hex/";
    public final static String RAW_HEX_INPUT_PATH = "build/deploy/";
    public final static String NODE_GUI_DEFINITION_TEMPLATE_OUTPUT_PATH = "build/json/ixnolia/template/";
    public final static String NODE_GUI_DEFINITION_RELEASE_OUTPUT_PATH = "build/json/ixnolia/release/";
    public final static String TEST_MAIN_SKELETON_PATH = "/safetyTestRes/testmainskeleton.c";

    public final static String BUILD_INFO_H_FILE_NAME = "buildInfo.h";
    public final static String BUILD_INFO_H_SKELETON = "/buildInfo/buildInfo.h";
    /**
     * The four version keys are upper-case identifier strings for the major, minor, bugfix and
     * beta parts of the build version.
     */
    public final static String BUILD_INFO_MAJOR_VERSION = "BUILD_MAJOR_VERSION";
    public final static String BUILD_INFO_MINOR_VERSION = "BUILD_MINOR_VERSION";
    public final static String BUILD_INFO_BUGFIX_VERSION = "BUILD_BUGFIX_VERSION";
    public final static String BUILD_INFO_BETA_VERSION = "BUILD_BETA_VERSION";
}
