package bootloader.eds;

/**
 * Class to hold the version numbers of a firmware / software.
 * 4 different version numbers can be set.
 *
 */
public class SoftwareInfo {
	/**
	 * -1 marks a version part that was never set, and both formatting methods print it as -1.
	 */
	long majorVersion = -1L;
	long minorVersion = -1L;
	long bugFixVersion = -1L;
	long betaVersion = -1L;

	/**
	 * Getter for the major Version of the Firmware / Software
	 * @return majorVersion Number
	 */
	public long getMajorVersion() {
		return majorVersion;
	}

	/**
	 * Setter for the major Version of the Firmware / Software
	 * @param majorVersion for this Firmware/Software
	 */
	public void setMajorVersion(long majorVersion) {
		this.majorVersion = majorVersion;
	}

	/**
	 * Getter for the minorVersion Version of the Firmware / Software
	 * @return minorVersion Number
	 */
	public long getMinorVersion() {
		return minorVersion;
	}

	/**
	 * Setter for the minorVersion Version of the Firmware / Software
	 * @param minorVersion for this Firmware/Software 
	 */
	public void setMinorVersion(long minorVersion) {
		this.minorVersion = minorVersion;
	}

	/**
	 * Getter for the version of the code bug Fix version of this firmware/Software
	 * @return bugFixVersion Number
	 */
	public long getBugFixVersion() {
		return bugFixVersion;
	}

	/**
	 * Setter for the version of the code bug Fix version of this firmware/Software
	 * @param bugFixVersion for this firmware/software
	 */
	public void setBugFixVersion(long bugFixVersion) {
		this.bugFixVersion = bugFixVersion;
	}

	/**
	 * Getter for the beta version number of this firmware/Software
	 * @return betaVersion Number
	 */
	public long getBetaVersion() {
		return betaVersion;
	}

	/**
	 * Setter for the beta version number of this firmware/Software
	 * @param betaVersion for this firmware/software
	 */
	public void setBetaVersion(long betaVersion) {
		this.betaVersion = betaVersion;
	}
	
	/**
	 * Returns a String representation of this semantic versioning defined as follow:
	 * majorVersion.minorVersion.bugFixVersion.betaVersion
	 * @param separator separating the different versions numbers
	 * @return String formated according to the given separator
	 */ 
	public String getFormatedString(String separator)
	{
		return String.format("%d%s%d%s%d%s%d", majorVersion,separator,minorVersion,separator,bugFixVersion,separator,betaVersion);
	}
	
	/**
	 * Returns a full string representation of the included data
	 */
	public String toString(){
		// Multi-line form with one part per line; every line ends in a newline, including the
		// last, so callers adding their own line break get an empty line.
		return	String.format(
				"majorVersion %d\n"+
				"minorVersion %d\n"+
				"bugFixVersion %d\n"+
				"betaVersion %d\n",
				majorVersion,
				minorVersion,
				bugFixVersion,
				betaVersion);
	}
}
