/*
 * Declares the remote callbacks a test run uses to report to its launcher: run and test start and
 * finish, failures, assertion entries, text output, user field values and yes/no questions.
 */
package testjar;

import java.rmi.RemoteException;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public interface ILauncherRmiClient {
    void testRunStarted(Description description) throws RemoteException;
    void testRunFinished(Result result) throws RemoteException;
    void testStarted(Description description) throws RemoteException;
    void testFinished(Description description) throws RemoteException;
    void setUserFieldText(String key, String value) throws RemoteException;
    void appendUserOutput(String str) throws RemoteException;
    void appendErrorText(String text);
    void testFailure(Failure failure) throws Exception;
    String getUserFieldTexts(String key) throws RemoteException;
    /**
     * isErrorStream marks text read from a process's error stream rather than its standard output;
     * ExternalToolsExecutor calls this once per line of tool output.
     */
    void appendExecText(boolean isErrorStream, String text) throws RemoteException;
    void addAssertEntry(String assertType, String testCaseMethod, String testCaseClass,
                        Object expected, Object actual, String testCaseClassName,
                        boolean isCrash, int lineNumber) throws RemoteException;

    int askYesNoUserQuestion(String question, String test) throws RemoteException;
}
