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

        Process process = Runtime.getRuntime().exec(commandLine.toArray(new String[0]));

        int exitCode = process.waitFor();

        // Both streams are printed to stdout after the process exits, standard output first.
        new BufferedReader(new InputStreamReader(process.getInputStream()))
                .lines().forEach(System.out::println);

        new BufferedReader(new InputStreamReader(process.getErrorStream()))
                .lines().forEach(System.out::println);

        return exitCode;
    }
}
