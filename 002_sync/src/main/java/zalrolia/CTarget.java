/*
 * Named holder for one target's CHeaderFile list; the getter returns the public list itself, so
 * changes made through it are shared.
 */
package zalrolia;

import java.util.ArrayList;

public class CTarget {

	private String name;
	public ArrayList<CHeaderFile> CHeaderFiles = new ArrayList<>();

	public ArrayList<CHeaderFile> getCHeaderFiles() {
		return CHeaderFiles;
	}

	public void addCHeaderFiles(CHeaderFile cHeaderFile) {
		CHeaderFiles.add(cHeaderFile);

	}

	public String getName() {
		return name;
	}

	public CTarget(String name) {
		this.name = name;
	}

}
