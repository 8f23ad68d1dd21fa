/*
 * Finds classpath resources of a given extension whose URL contains a jar name and a search term.
 * It reads them as text and either returns the text or writes it to a same-named file in the temp
 * folder. The jar name is either given or derived from a class's simple name. Matching starts from
 * the URLs that ClassSearchUtils.searchClassPath returns for the extension; those inside the jar
 * are kept, then those containing the needle.
 */
package testjar.exec;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import test.util.ClassSearchUtils;

public class JarResourceLoader {
    /**
     * Appears only in diagnostic messages.
     */
    private final String className;
    private final String jarName;

    /**
     * Returns the text of the first json resource that matches the configuration term.
     */
    public String getWelbeZoFile(String configuration) {
        return readFile(getFileNameUrlFromJars(configuration, "json"));
    }

    public JarResourceLoader(Class<?> c) {
        className = c.getSimpleName();
        jarName = getJarNameFromClassName(className);
    }

    public JarResourceLoader(String jarName) {
        this.className = getClass().getSimpleName();
        this.jarName = jarName;
    }

    public File getRawHexFileWrittenFromJarPathOnDisk(String needle) throws IllegalArgumentException, IOException {
        URL jarFileUrl = getFileNameUrlFromJars(needle, "hex");

        // The temp file is named after the last segment of the URL's path, e.g. a URL ending in
        // /fw/app.hex gives app.hex.
        return createFileInTempFolder(new File(jarFileUrl.getFile()).getName(), readFile(jarFileUrl));
    }

    /**
     * Writes each matching hex resource in the order found, and returns an empty list when nothing
     * matches.
     */
    public List<File> getRawHexFilesWrittenFromJarPathOnDisk(String needle) throws IllegalArgumentException, IOException {
        List<URL> jarFileUrls = getFileNameUrlsFromJars(needle, "hex");
        List<File> jarFiles = new ArrayList<>();

        for(URL jarFileUrl : jarFileUrls) {
            jarFiles.add(createFileInTempFolder(new File(jarFileUrl.getFile()).getName(), readFile(jarFileUrl)));
        }

        return jarFiles;
    }

    private URL getFileNameUrlFromJars(String needle, String extension) {
        List<URL> matches = getFileNameUrlsFromJars(needle, extension);
        // The first match is returned, and null when there is none.
        if (matches.size() > 0) {
            return matches.get(0);
        }

        return null;
    }

    private List<URL> getFileNameUrlsFromJars(String needle, String extension) {
        List<URL> jarUrls = findMatchingUrlFileNamesInJar(jarName, extension);
        List<URL> matches = new ArrayList<>();

        String error = "";
        for(URL jarUrl : jarUrls) {
            // Case-insensitive: both sides are lower-cased and the needle is embedded in a regular
            // expression, so regex characters such as dots in it act as patterns.
            if(jarUrl.toString().toLowerCase().matches(".*" + needle.toLowerCase() + ".*")) {
                matches.add(jarUrl);
            } else {
                error += "JarResourceLoader.getFileNameUrlsFromJars() needle ["+needle+"] not found in " + jarUrl +"\n";
            }
        }
        // Misses are printed only when no URL matched at all; when some URL matched, nothing is
        // printed.
        if(error.length() > 0) {
            if(matches.size() == 0) {
                System.out.println(error);
            }
        }
        return matches;
    }

    private List<URL> findMatchingUrlFileNamesInJar(String jarName, String fileExtension) {
        List<URL> jarUrls = ClassSearchUtils.searchClassPath(fileExtension);
        List<URL> matches = new ArrayList<>();
        String error = "";
        for(URL jarUrl : jarUrls) {
            // Case-sensitive substring test on the path part of the URL.
            if(jarUrl.getFile().contains(jarName)) {
                matches.add(jarUrl);
            } else {
                error += "JarResourceLoader.findMatchingUrlFileNames() no match for class ["+ className + "->" + jarName +"] not found in " + jarUrl +"\n";
            }
        }
        if(error.length() > 0) {
            if(matches.size() == 0) {
                System.out.println(error);
            }
        }
        return matches;
    }

    // Turns a CamelCase class name into a lower-case, dash-separated jar name
    private String getJarNameFromClassName(String name) {
        String newName = "";
        // "StLinkV2" becomes "stLinkV2" here and then "st-link-v2" in the loop; digits pass
        // through unchanged. An empty name throws at charAt(0).
        name = Character.toLowerCase(name.charAt(0)) + name.substring(1,name.length());

        for(int i=0; i<name.length(); i++) {
            char ch = name.charAt(i);
            if(Character.isUpperCase(ch)) {
                newName = newName + "-" + Character.toLowerCase(ch);
            } else {
                newName = newName + ch;
            }
        }
        return newName;
    }

    private static String readFile(URL filePath) {
        System.out.println("JarResourceLoader.readFile() " + filePath);
        StringBuilder contentBuilder = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(filePath.openStream())))
        {
            String sCurrentLine;
            while ((sCurrentLine = br.readLine()) != null)
            {
                // Lines are rejoined with "\n", so each line read, including the last, ends in
                // "\n".
                contentBuilder.append(sCurrentLine).append("\n");
            }
        }
        catch (IOException e)
        {
            // On a read failure, the text read so far is returned.
            e.printStackTrace();
        }
        return contentBuilder.toString();
    }

    private File createFileInTempFolder(String fileName, String content) throws IOException, IllegalArgumentException {
        File tempDir = new File(System.getProperty("java.io.tmpdir"));
        File tmpFile = new File(tempDir, fileName);

        if(tmpFile.exists()) {
            tmpFile.delete();
        }

        FileWriter writer = new FileWriter(tmpFile);
        writer.write(content);
        writer.close();
        return tmpFile;
    }
}
