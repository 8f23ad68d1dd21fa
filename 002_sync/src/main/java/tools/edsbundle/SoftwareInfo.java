/*
 * Holds a four-part software version, with each part -1 until it is set. It renders the version
 * either joined by a caller-chosen separator or as one labeled line per part.
 */
package tools.edsbundle;

public class SoftwareInfo {
	long majorVersion = -1;
	long minorVersion = -1;
	long bugFixVersion = -1;
	long betaVersion = -1;

	public long getMajorVersion() {
		return majorVersion;
	}

	public void setMajorVersion(long majorVersion) {
		this.majorVersion = majorVersion;
	}

	public long getMinorVersion() {
		return minorVersion;
	}

	public void setMinorVersion(long minorVersion) {
		this.minorVersion = minorVersion;
	}

	public long getBugFixVersion() {
		return bugFixVersion;
	}

	public void setBugFixVersion(long bugFixVersion) {
		this.bugFixVersion = bugFixVersion;
	}

	public long getBetaVersion() {
		return betaVersion;
	}

	public void setBetaVersion(long betaVersion) {
		this.betaVersion = betaVersion;
	}
	
	public String getFormatedString(String separator) {
        return String.format("%d%s%d%s%d%s%d", majorVersion, separator, minorVersion, separator, bugFixVersion, separator, betaVersion);
    }
	
	@Override
	public String toString() {
		return String.format("majorVersion %d\nminorVersion %d\nbugFixVersion %d\nbetaVersion %d\n",
				majorVersion, minorVersion, bugFixVersion, betaVersion);
	}

}
