/*
 * Programs a microcontroller through an external command-line tool, with one method each for fuse
 * bits, flash and EEPROM. Each method copies the named image from the classpath into the temp
 * folder with JarResourceHandler and runs the tool on that copy through ExternalToolsExecutor, so
 * the tool's output reaches the launcher. It then deletes the copy and returns the tool's exit
 * code. A null tool directory falls back to the built-in default.
 */
package testjar.exec;

import java.io.IOException;

import testjar.ILauncherRmiClient;

public class AvrIspMkII {

    /**
     * Used when a caller passes null; it ends in a slash because CLI_CMD is appended to it
     * directly.
     */
    private static final String ATPROGRAM_LINK_PATH = "C:/Program Files (x86)/Atmel/Studio/7.0/atbackend/";
    private static final String CLI_CMD = "atprogram.exe";

    /**
     * Writes the fuse section (-fs) at a 64 kHz programming clock with verification, and requests
     * no chip erase.
     */
    public static int downloadFuseBits(ILauncherRmiClient launcherApi,
                                       String hexFieldPath, String hexFileName,
                                       String atProgramLinkPath) throws IOException, InterruptedException {
        ExternalToolsExecutor executor = new ExternalToolsExecutor(launcherApi);
        JarResourceHandler recourseHandler =  new JarResourceHandler(hexFieldPath, hexFileName);
        // The copy must exist before the command line is built, because getTempFilePath reads the
        // file set by this call; a missing resource throws IllegalArgumentException before any
        // tool runs.
        recourseHandler.copyToTempFolder();

        int result;
        if(atProgramLinkPath == null) {
            result = executor.execAndWait(ATPROGRAM_LINK_PATH + CLI_CMD,
                    "-t avrispmk2 -i ISP -d attiny85 -cl 64khz program --verify --format hex " +
                            "-fs -f \"" + recourseHandler.getTempFilePath() +"\"");
        } else {
            // A custom directory must end with a separator, e.g. "D:/tools/" becomes "D:/tools/"
            // followed by CLI_CMD.
            result = executor.execAndWait(atProgramLinkPath + CLI_CMD,
                    "-t avrispmk2 -i ISP -d attiny85 -cl 64khz program --verify --format hex " +
                            "-fs -f \"" + recourseHandler.getTempFilePath() +"\"");
        }
        // Runs only after execAndWait has returned, which is after the tool exited and its output
        // was forwarded.
        recourseHandler.deleteTempFile();
        return result;
    }

    /**
     * Erases the chip, then writes flash (-fl) at a 512 kHz clock and verifies it.
     */
    public static int downloadHexFile(ILauncherRmiClient launcherApi,
                                      String hexFieldPath, String hexFileName,
                                      String atProgramLinkPath) throws IOException, InterruptedException {
        ExternalToolsExecutor executor = new ExternalToolsExecutor(launcherApi);
        JarResourceHandler recourseHandler =  new JarResourceHandler(hexFieldPath, hexFileName);
        recourseHandler.copyToTempFolder();

        int result;
        if(atProgramLinkPath == null) {
            result = executor.execAndWait(ATPROGRAM_LINK_PATH + CLI_CMD,
                    "-t avrispmk2 -i ISP -d attiny85 -cl 512khz program --chiperase --verify --format hex " +
                            "-fl -f \"" + recourseHandler.getTempFilePath() +"\"");
        } else {
            result = executor.execAndWait(atProgramLinkPath + CLI_CMD,
                    "-t avrispmk2 -i ISP -d attiny85 -cl 512khz program --chiperase --verify --format hex " +
                            "-fl -f \"" + recourseHandler.getTempFilePath() +"\"");
        }
        recourseHandler.deleteTempFile();
        return result;
    }

    /**
     * Writes EEPROM (-ee) at 512 kHz with verification, without the chip erase that the flash
     * download requests.
     */
    public static int downloadEepromFile(ILauncherRmiClient launcherApi,
                                         String hexFieldPath, String hexFileName,
                                         String atProgramLinkPath) throws IOException, InterruptedException {
        ExternalToolsExecutor executor = new ExternalToolsExecutor(launcherApi);
        JarResourceHandler recourseHandler =  new JarResourceHandler(hexFieldPath, hexFileName);
        recourseHandler.copyToTempFolder();

        int result;
        if(atProgramLinkPath == null) {
            result = executor.execAndWait(ATPROGRAM_LINK_PATH + CLI_CMD,
                    "-t avrispmk2 -i ISP -d attiny85 -cl 512khz program --verify --format hex " +
                            "-ee -f \"" + recourseHandler.getTempFilePath() +"\"");
        } else {
            result = executor.execAndWait(atProgramLinkPath + CLI_CMD,
                    "-t avrispmk2 -i ISP -d attiny85 -cl 512khz program --verify --format hex " +
                            "-ee -f \"" + recourseHandler.getTempFilePath() +"\"");
        }
        recourseHandler.deleteTempFile();
        return result;
    }

}
