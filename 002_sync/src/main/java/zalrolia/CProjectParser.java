/*
 * Builds the target list for a project folder: parse treats the root folder itself as one target
 * and runs CTargetParser's parse and build on it. An IllegalArgumentException from that build is
 * printed and the target is left out, so getTargets can then return an empty list.
 */
package zalrolia;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;

public class CProjectParser {
	ArrayList<File> files = new ArrayList<>();
	ArrayList<CTargetParser> cTargets = new ArrayList<>();
	private String projectRootFolder;

	public CProjectParser(String projectRootFolder) {
		System.err.println("CProjectParser.CProjectParser() projectRootFolder: " + projectRootFolder);
		this.projectRootFolder = projectRootFolder;
	}

	public void parse() {
		System.err.println("CProjectParser.parse() " + Paths.get(".").toAbsolutePath().normalize().toString());
		System.err.println("CProjectParser.parse() " + projectRootFolder);
		File f = new File(projectRootFolder);
		String[] fileList = f.list();

		// the project root folder itself is parsed as a single target
		try {
			CTargetParser c = new CTargetParser(projectRootFolder);
			c.parse();
			c.build();
			cTargets.add(c);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<CTargetParser> getTargets() {
		return cTargets;
	}

}
