/*
 * Runs an external command with arguments, blocks until it exits and returns its exit code.
 */
package testjar.exec;

import java.io.IOException;

public interface IExecutor {
    @Deprecated
    int execAndWait(String command, String args) throws IOException, InterruptedException;
    int execAndWait(String command, String[] args) throws IOException, InterruptedException;
}
