/*
 * Holds an EDS path and module name as two strings, both initialised empty so the getters return
 * no null before any setter runs.
 */
package bootloader.eds;

public class EdsFileInfo {

	private String edsPath;
	private String edsModuleName;
	
	public EdsFileInfo() {
		edsPath = "";
		edsModuleName = "";
	}
	
	public String getEdsPath() {
		return edsPath;
	}

	public void setEdsPath(String fname) {
		this.edsPath = fname;
	}

	public String getEdsModuleName() {
		return edsModuleName;
	}

	public void setEdsModuleName(String edsModuleName) {
		this.edsModuleName = edsModuleName;
	}

}
