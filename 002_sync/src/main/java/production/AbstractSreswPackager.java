/*
 * Builds packages by running binextras.exe over hex files taken from project jars. A subclass
 * names the normal and safety projects, their configurations, and which safety project each normal
 * project pairs with. run copies every configuration hex file and every safety project's parameter
 * files into outputDir. It then builds one PS package for each parameters-and-safety pair of a
 * safety project, and one NPS package for each normal, parameters and safety triple of a paired
 * project. A failure on a single file or command is logged and skipped, so run goes on with what
 * it has.
 */
package production;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import testjar.exec.CliToolsExecutor;
import testjar.exec.IExecutor;
import testjar.exec.JarResourceLoader;

public abstract class AbstractSreswPackager {

    /**
     * Prefix of every package basename, written before the name parts taken from the input files.
     */
    private final String projectName;
    /**
     * Directory that holds binextras.exe, the command run once for each package.
     */
    private final String binDir;
    /**
     * Receives the copied hex and parameter files, and also the packages, because each package
     * basename starts with this path.
     */
    private final String outputDir;
    private final IExecutor executor;

    /**
     * Replaces the project's entry in hexfiles with a fresh list. Then, for each configuration, it
     * extracts the matching jar resource and copies it into outputDir under its own file name,
     * overwriting any earlier copy. A configuration that fails is logged and left out, so the list
     * may hold fewer files than there are configurations, or none.
     */
    protected void collectConfigurations(final Map<Class<?>, List<File>> hexfiles,
            final Class<?> project,
            final List<String> configurations) {
        final JarResourceLoader jarResourceLoader = new JarResourceLoader(project);
        hexfiles.put(project, new ArrayList<>());
        for (final String configuration : configurations) {
            try {
                System.out.println("Extracting hexfile (" + project + " " + configuration + ")...");
                final File jarFile = jarResourceLoader.getRawHexFileWrittenFromJarPathOnDisk(configuration + "\\.");
                final File outputFile = new File(outputDir + "/" + jarFile.getName());
                Files.copy(jarFile.toPath(), outputFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                hexfiles.get(project).add(outputFile);
            } catch (final IllegalArgumentException | IOException error) {
                System.out.println("Failed to handle hexfile (" + project + " " + configuration + ")!");
                error.printStackTrace();
            }
        }
    }

    /**
     * Drops everything up to the first dash, removes every "-embedded" and removes a trailing
     * ".hex". For example "app-safety-embedded.hex" becomes "safety-embedded.hex", then
     * "safety.hex", then "safety". A name with no dash gives an empty string.
     */
    private String getTrimmedName(final String name) {
        return Arrays.stream(name.split("-"))
                .skip(1)
                .collect(Collectors.joining("-"))
                .replaceAll("-embedded", "")
                .replaceAll("\\.hex$", "");
    }

    /**
     * For "x-par.hex" and "y-safe.hex" this yields "par_safe_pkg".
     */
    protected String getBasename(final String parameters, final String safety) {
        return getTrimmedName(parameters) + "_" + getTrimmedName(safety) + "_pkg";
    }

    protected String getBasename(final String normal, final String parameters, final String safety) {
        return getTrimmedName(normal) + "_" + getBasename(parameters, safety);
    }

    /**
     * Runs the command and blocks until it ends. An IOException or an interrupt is only logged, so
     * one failed package does not stop the rest.
     */
    protected void execAndWait(final String command, final String[] args) {
        try {
            executor.execAndWait(command, args);
        } catch (final IOException | InterruptedException error) {
            System.out.println("Failed to run " + command + " " + String.join(" ", args));
            error.printStackTrace();
        }
    }

    public AbstractSreswPackager(final String projectName, final String binDir, final String outputDir) {
        this.projectName = projectName;
        this.binDir = binDir;
        this.outputDir = outputDir;
        // The executor is always a CliToolsExecutor; the constructor gives subclasses no way to
        // supply another.
        this.executor = new CliToolsExecutor();
    }

    public void run() {
        final Map<Class<?>, List<File>> normalHexfiles = new HashMap<>();
        final Map<Class<?>, List<File>> safetyHexfiles = new HashMap<>();
        final Map<Class<?>, List<File>> safetyParameters = new HashMap<>();

        getNormalProjects().forEach((project, configurations) -> collectConfigurations(normalHexfiles, project, configurations));
        getSafetyProjects().forEach((project, configurations) -> collectConfigurations(safetyHexfiles, project, configurations));
        // Each safety project also gets every jar resource matching the parameters pattern copied
        // to outputDir; its PS and NPS packages both use these files.
        getSafetyProjects().keySet().forEach(project -> {
            final JarResourceLoader jarResourceLoader = new JarResourceLoader(project);
            // The entry is put before the resource lookup, so it exists even when the lookup fails.
            safetyParameters.put(project, new ArrayList<>());
            try {
                final List<File> jarFiles = jarResourceLoader.getRawHexFilesWrittenFromJarPathOnDisk("/parameters/\\w+-parameters-");
                for (final File jarFile : jarFiles) {
                    System.out.println("Extracting parameters (" + project + " " + jarFile.getName() + ")...");
                    final File outputFile = new File(outputDir + "/" + jarFile.getName());
                    Files.copy(jarFile.toPath(), outputFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    safetyParameters.get(project).add(outputFile);
                }
            } catch (final IllegalArgumentException | IOException error) {
                System.out.println("Failed to handle parameters (" + project + ")...");
                error.printStackTrace();
            }
        });

        // PS-packages
        getSafetyProjects().forEach((safety, configurations) -> {
            // cartesianProduct keeps the argument order, so index 0 is a parameters file and index
            // 1 a safety hex file. Two parameter files and three safety hex files give six
            // packages, and an empty list gives none.
            final List<List<File>> packages = Lists.cartesianProduct(safetyParameters.get(safety), safetyHexfiles.get(safety));
            packages.forEach(pack -> {
                final File parametersHexFile = pack.get(0);
                final File safetyHexFile = pack.get(1);
                System.out.println("Creating a \"PS\" package from: "
                        + parametersHexFile.getName() + ", "
                        + safetyHexFile.getName());
                final String basename = getBasename(parametersHexFile.getName(), safetyHexFile.getName());
                final String command = binDir + "/binextras.exe";
                // The basename becomes outputDir/projectName_<parameters>_<safety>_pkg, for
                // example out/proj_par_safe_pkg, with each path wrapped in quotes for the tool.
                final String[] args = {
                    "sresw_package",
                    "--parameters=\"" + parametersHexFile.getAbsolutePath() + "\"",
                    "--safety=\"" + safetyHexFile.getAbsolutePath() + "\"",
                    "--basename=\"" + outputDir + "/" + projectName + "_" + basename + "\"",
                    "--format=hex"
                };
                execAndWait(command, args);
            });
        });

        // NPS-packages
        getPackages().forEach((normal, safety) -> {
            // Each key of getPackages must be a key of getNormalProjects, and each value a key of
            // getSafetyProjects, so these lookups find lists. The product covers every
            // combination, for example 2 normal × 2 parameters × 3 safety files = 12 packages.
            final List<List<File>> packages = Lists.cartesianProduct(normalHexfiles.get(normal), safetyParameters.get(safety), safetyHexfiles.get(safety));
            packages.forEach(pack -> {
                final File normalHexFile = pack.get(0);
                final File parametersHexFile = pack.get(1);
                final File safetyHexFile = pack.get(2);
                System.out.println("Creating a \"NPS\" package from: "
                        + normalHexFile.getName() + ", "
                        + parametersHexFile.getName() + ", "
                        + safetyHexFile.getName());
                final String basename = getBasename(normalHexFile.getName(), parametersHexFile.getName(), safetyHexFile.getName());
                final String command = binDir + "/binextras.exe";
                final String[] args = {
                    "sresw_package",
                    "--normal=\"" + normalHexFile.getAbsolutePath() + "\"",
                    "--parameters=\"" + parametersHexFile.getAbsolutePath() + "\"",
                    "--safety=\"" + safetyHexFile.getAbsolutePath() + "\"",
                    "--basename=\"" + outputDir + "/" + projectName + "_" + basename + "\"",
                    "--format=hex"
                };
                execAndWait(command, args);
            });
        });
    }

    /**
     * Maps each normal project class to the configuration names whose hex files
     * collectConfigurations extracts.
     */
    public abstract Map<Class<?>, List<String>> getNormalProjects();
    /**
     * Same shape for safety projects. run calls it three times and relies on the same projects
     * coming back each time.
     */
    public abstract Map<Class<?>, List<String>> getSafetyProjects();
    /**
     * Maps a normal project class to the safety project it is packaged with; as map keys, each
     * normal project pairs with at most one safety project.
     */
    public abstract Map<Class<?>, Class<?>> getPackages();

}
