package test.util;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Finds resources on the class path by their file extension.
 */
public class ClassSearchUtils {

	/**
	 * @return every resource with that extension, in folders and in jars of the class path; a jar
	 *         entry is a jar: URL whose file names the jar
	 */
	public static List<URL> searchClassPath(String extension) {
		List<URL> result = new ArrayList<>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			File file = new File(entry);
			try {
				if (file.isDirectory()) {
					searchFolder(file, extension, result);
				} else if (file.isFile()) {
					searchJar(file, extension, result);
				}
			} catch (IOException e) {
				System.err.println("ClassSearchUtils.searchClassPath() " + entry + " " + e);
			}
		}
		return result;
	}

	private static void searchFolder(File folder, String extension, List<URL> result) throws MalformedURLException {
		File[] files = folder.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				searchFolder(file, extension, result);
			} else if (file.getName().endsWith(extension)) {
				result.add(file.toURI().toURL());
			}
		}
	}

	private static void searchJar(File jar, String extension, List<URL> result) throws IOException {
		try (JarFile jarFile = new JarFile(jar)) {
			Enumeration<JarEntry> entries = jarFile.entries();
			while (entries.hasMoreElements()) {
				JarEntry entry = entries.nextElement();
				if (!entry.isDirectory() && entry.getName().endsWith(extension)) {
					result.add(new URL("jar:" + jar.toURI().toURL() + "!/" + entry.getName()));
				}
			}
		}
	}
}
