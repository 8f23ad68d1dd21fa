package testjar.exec;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Runs the command through cmd.exe /C, so it works only on Windows and the command may be a shell
 * built-in or a batch file.
 */
public class CliToolsExecutor implements IExecutor {

    @Override
    public int execAndWait(String command, String args) throws IOException, InterruptedException {
        // Splits on runs of whitespace, so no argument passed this way can contain a space.
        return execAndWait(command, args.split("\\s+"));
    }

    @Override
    public int execAndWait(String command, String[] args) throws IOException, InterruptedException {
        List<String> commandLine = new ArrayList<>();
        commandLine.add("cmd.exe");
        commandLine.add("/C");
        commandLine.add(command);
        commandLine.addAll(Arrays.stream(args).collect(Collectors.toList()));

        Process process = new ProcessBuilder(commandLine).redirectErrorStream(true).start();

        // Standard error is merged into standard output, and both are printed to stdout as they
        // come, before the exit is awaited, so a full pipe cannot block the command.
        new BufferedReader(new InputStreamReader(process.getInputStream()))
                .lines().forEach(System.out::println);

        int exitCode = process.waitFor();

        return exitCode;
    }
}
