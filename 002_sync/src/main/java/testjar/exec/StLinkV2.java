/*
 * Drives a debug probe through a command-line utility to reset a target, mass-erase its flash, or
 * program a hex image and verify it. Every command connects with "-c ... SWD UR", ends with
 * -HardRst, and forwards its output to the launcher through ExternalToolsExecutor. The overloads
 * without a serial number pass null, which leaves out the SN= selector.
 */
package testjar.exec;

import java.io.File;
import java.io.IOException;

import testjar.ILauncherRmiClient;

public class StLinkV2 {
    /**
     * A fixed install directory; unlike AvrIspMkII, the methods here take no parameter to override
     * it.
     */
    private static final String ST_LINK_PATH = "C:/Program Files (x86)/STMicroelectronics/STM32 ST-LINK Utility/ST-LINK Utility/";
    private static final String CLI_CMD = "ST-LINK_CLI.exe";

    public static int reset(ILauncherRmiClient launcherApi)  throws IOException, InterruptedException {
        return reset(launcherApi, null);
    }

    public static int reset(ILauncherRmiClient launcherApi, String stlinkSerialNumber) throws IOException, InterruptedException {
        ExternalToolsExecutor executor = new ExternalToolsExecutor(launcherApi);

        if(stlinkSerialNumber == null) {
            return executor.execAndWait(ST_LINK_PATH + CLI_CMD,
                    "-c SWD UR -HardRst");
        }

        // The serial is inserted right after -c, e.g. serial 1234 gives "-c SN=1234 SWD UR
        // -HardRst".
        return executor.execAndWait(ST_LINK_PATH + CLI_CMD,
                "-c SN=" + stlinkSerialNumber+ " SWD UR -HardRst");
    }

    public static int eraseFlash(ILauncherRmiClient launcherApi)  throws IOException, InterruptedException {
        return eraseFlash(launcherApi, null);
    }

    public static int eraseFlash(ILauncherRmiClient launcherApi, String stlinkSerialNumber) throws IOException, InterruptedException {
        ExternalToolsExecutor executor = new ExternalToolsExecutor(launcherApi);

        if(stlinkSerialNumber == null) {
            // Adds -ME between the connection options and the hard reset.
            return executor.execAndWait(ST_LINK_PATH + CLI_CMD,
                    "-c SWD UR -ME -HardRst");
        }

        return executor.execAndWait(ST_LINK_PATH + CLI_CMD,
                "-c SN=" + stlinkSerialNumber+ " SWD UR -ME -HardRst");
    }

    public static int downloadHexFile(ILauncherRmiClient launcherApi,
                                      String hexFilePath, String hexFileName) throws IOException, InterruptedException {
        return downloadHexFile(launcherApi, hexFilePath, hexFileName, null);
    }

    /**
     * Copies the hex resource to the temp folder, programs it with -P and verifies it with -V
     * "after_programming". It then deletes the copy and returns the exit code.
     */
    public static int downloadHexFile(ILauncherRmiClient launcherApi, String hexFilePath, String hexFileName,
                                      String stLinkSerialNumber) throws IOException, InterruptedException {
        ExternalToolsExecutor executor = new ExternalToolsExecutor(launcherApi);

        JarResourceHandler recourseHandler =  new JarResourceHandler(hexFilePath, hexFileName);
        recourseHandler.copyToTempFolder();

        // The temp path goes to stderr and the exit code to stdout, so in a shared console the two
        // lines can appear in either order.
        System.err.println("StLink.downloadHexFile() " + recourseHandler.getTempFilePath());
        int result;

        if(stLinkSerialNumber == null) {
            result = executor.execAndWait(ST_LINK_PATH + CLI_CMD,
                    "-c SWD UR -P \"" + recourseHandler.getTempFilePath() + "\" -V \"after_programming\" -HardRst");
        } else {
            result = executor.execAndWait(ST_LINK_PATH + CLI_CMD,
                    "-c SN=" + stLinkSerialNumber + " SWD UR -P \"" + recourseHandler.getTempFilePath() + "\" -V \"after_programming\" -HardRst");

        }
        System.out.println("StLink.downloadHexFile() " + result);

        recourseHandler.deleteTempFile();

        return result;
    }

    /**
     * Programs a file already on disk, such as one written by JarResourceLoader; that file is left
     * in place afterwards.
     */
    public static int downloadHexFile(ILauncherRmiClient launcherApi, File hexFile, String stLinkSerialNumber) throws IOException, InterruptedException {
        ExternalToolsExecutor executor = new ExternalToolsExecutor(launcherApi);

        int result;
        if(stLinkSerialNumber == null) {
            result = executor.execAndWait(ST_LINK_PATH + CLI_CMD,
                    "-c SWD UR -P \"" + hexFile.getAbsolutePath() + "\" -V \"after_programming\" -HardRst");
        } else {
            result = executor.execAndWait(ST_LINK_PATH + CLI_CMD,
                    "-c SN=" + stLinkSerialNumber + " SWD UR -P \"" + hexFile.getAbsolutePath() + "\" -V \"after_programming\" -HardRst");
        }

        System.out.println("StLink.downloadHexFile() " + result);

        return result;
    }
}
