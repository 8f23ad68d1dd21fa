/*
 * Runs an external helper program through the Windows command interpreter. Two background threads
 * read its output and error streams, and write sends text commands to its input. The constructor
 * returns only after an "ok" line appears on the error stream. Each output line is parsed into a
 * frame id and data bytes and passed to the registered CanFrameListener. The killme and
 * isConnected fields are shared between the constructor, close and both reader threads.
 */
package communication.can;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class KvaserBridge {

    private Process kvaserProcess;
    private OutputStreamWriter kvaserWriter;
    private boolean isConnected;
    /**
     * Set by close or by the end of either stream; both reader loops stop once it is true.
     */
    boolean killme = false;
    CanFrameListener canFrameListener;

    public void setCanFrameListener(CanFrameListener canFrameListener) {
        this.canFrameListener = canFrameListener;
    }

    public KvaserBridge() throws IOException, InterruptedException {
        kvaserProcess = Runtime.getRuntime().exec("cmd /c kvaser.exe");
        startExcecInReadThread(new BufferedReader(new InputStreamReader(kvaserProcess.getInputStream())));
        startExcecErrReadThread(new BufferedReader(new InputStreamReader(kvaserProcess.getErrorStream())));
        kvaserWriter = new OutputStreamWriter(kvaserProcess.getOutputStream());
        // Ten polls at 100 ms give the helper about one second to report ok.
        int timeout = 10;
        while (!isConnected && timeout-- > 0) {
            Thread.sleep(100);
        }
        if (!isConnected) {
            close();
            throw new IOException("kvaserBridge.exe is not responding");
        }
    }

    public void write(String message) throws IOException {
        // Each command ends with a newline and is flushed at once.
        kvaserWriter.write(message + "\n");
        kvaserWriter.flush();

    }

    public void close() {
        killme = true;
        try {
            // Write errors here are ignored so that destroy still runs.
            kvaserWriter.write("q\n");
            kvaserWriter.flush();
            kvaserWriter.close();
        } catch (IOException e) {
        }
        kvaserProcess.destroy();
    }

    private void startExcecInReadThread(final BufferedReader inStream) {
        new Thread() {
            public void run() {
                while (!killme) {
                    try {
                        String line = inStream.readLine();
                        // A null line means the stream ended, which stops both readers; an
                        // IOException is ignored and the read is retried.
                        if (line != null) {
                            sendCanFrameEvent(line);
                        } else {
                            killme = true;
                        }
                    } catch (IOException e) {
                    }
                }
            }
        }.start();
    }

    private void startExcecErrReadThread(final BufferedReader inStream) {
        new Thread() {
            public void run() {
                while (!killme) {
                    try {
                        String line = inStream.readLine();
                        if (line != null) {
                            if (line.equalsIgnoreCase("ok")) {
                                isConnected = true;
                            }
                            System.err.println("from kvaserlib err " + line);
                        } else {
                            killme = true;
                        }
                    } catch (IOException e) {
                    }
                }
                // Runs when this reader loop ends, so isConnected turns false once the helper's
                // error stream closes or killme is set.
                isConnected = false;
            }
        }.start();
    }

    private void sendCanFrameEvent(String line) {
        int id = 0;
        List<Integer> data = new ArrayList<Integer>();
        try {
            // The id is the hex text from the fifth character up to '=', and the data is the hex
            // pairs after it, e.g. "abcd1A3=0102" gives id 0x1A3 and bytes 0x01, 0x02. A malformed
            // line is printed and dropped.
            id = Integer.parseInt(line.substring(4, line.indexOf("=")), 16);
            line = line.substring(line.indexOf("=") + 1);
            for (int i = 0; i < line.length(); i = i + 2) {
                data.add(Integer.parseInt(line.substring(i, i + 2), 16));
            }
            if (canFrameListener != null) {
                canFrameListener.onFrameReceived(id, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface CanFrameListener {
        public void onFrameReceived(int id, List<Integer> data);
    }

}
