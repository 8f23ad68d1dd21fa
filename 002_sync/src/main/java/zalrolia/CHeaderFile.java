/*
 * Holds one header's file name, comment and CFunction list; addFunction appends in call order
 * without checking for duplicates.
 */
package zalrolia;

import java.util.ArrayList;

public class CHeaderFile {

	ArrayList<CFunction> functions = new ArrayList<>();
	private String fileName;
	private String comment;

	public void setFileName(String path) {
		fileName = path;
	}

	public void setComment(String comment) {
		this.comment = comment;

	}

	public void addFunction(CFunction function) {
		functions.add(function);
	}
}
