package testjar.exec;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import testjar.ILauncherRmiClient;

/**
 * Runs an external tool and forwards its stderr and stdout, line by line, to the launcher on
 * background threads.
 */
public class ExternalToolsExecutor implements IExecutor {

    private boolean processIsActive;
    private final ILauncherRmiClient testLauncher;

    public ExternalToolsExecutor(ILauncherRmiClient testLauncher) {
        this.testLauncher = testLauncher;
    }

    @Override
    public int execAndWait(String command, String args) throws IOException, InterruptedException {
        // Runtime.exec splits the joined string on whitespace.
        return waitFor(Runtime.getRuntime().exec(command + " " + args));
    }

    @Override
    public int execAndWait(String command, String[] args) throws IOException, InterruptedException {
        String[] commandLine = new String[args.length + 1];
        commandLine[0] = command;
        System.arraycopy(args, 0, commandLine, 1, args.length);
        return waitFor(Runtime.getRuntime().exec(commandLine));
    }

    private int waitFor(final Process process) throws InterruptedException {
        int returnValue = 0;
        processIsActive = true;
        // The readers start before waitFor, and this method returns after they have forwarded the
        // last line.
        Thread errorReader = readProcessOutput(process.getErrorStream(), true);
        Thread outputReader = readProcessOutput(process.getInputStream(), false);

        returnValue = process.waitFor();
        errorReader.join();
        outputReader.join();
        return returnValue;
    }


    /**
     * The reader stops at end of stream or when a read throws IOException. The flag is shared, so
     * one reader failing also stops the other.
     */
    public Thread readProcessOutput(final InputStream stream, final boolean isErrorReader) {
        // Forwards each line of the stream to the launcher until its end or a failed read
        Thread t = new Thread() {
            @Override
            public void run() {


                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                String str;
                do {
                    str = null;
                    try {
                        str = reader.readLine();
                        if (str != null) {
                            // With a null launcher, lines are read and discarded.
                            if (testLauncher != null) {
                                testLauncher.appendExecText(isErrorReader, str);
                            }
                        } else {
                            Thread.sleep(10);
                        }
                    } catch (IOException e) {
                        processIsActive = false;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } while (str != null && processIsActive);
            }
        };
        t.start();
        return t;
    }
}
