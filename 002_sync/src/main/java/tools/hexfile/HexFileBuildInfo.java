/*
 * Carries build provenance for a hex file: commit, branch, deploy time, software type, build
 * configuration and origin. The nested classes hold the expected string values for the type and
 * configuration fields. Deploy time is stored as text in the static ISO-style pattern and parsed
 * back for display.
 */
package tools.hexfile;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HexFileBuildInfo {

	public static class BuildConfiguration {

		public static String RELEASE = "release";
		public static String DEBUG = "debug";
	}

	public static class SoftwareType {

		public static String APPLICATION = "application";
		public static String SAFETY = "safety";
	}

	static DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

	/**
	 * Exposes the same instance that setDeployTime uses, so other code can read or write deploy
	 * times in the same form. The instance is shared and not thread-safe.
	 */
	public static DateFormat getFormatter() {
		return formatter;
	}

	private String commit;
	private String branch;
	private String deployTime;
	private String softwareType = "";
	private String buildConfiguration = "";
	private String fileOrigin = "";

	public String getDeployTime() {
		return deployTime;
	}

	public String getDeployTimeAsSimpleDate()
	{
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Needs a deploy time written by setDeployTime or otherwise matching the pattern. The
		// parsed date is reformatted without milliseconds or the T separator.
		return formatter.format(getDeployTimeAsDate());
	}

	
	public Date getDeployTimeAsDate() {
		try {
			return formatter.parse(deployTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Returned when deployTime does not match the formatter's pattern.
		return null;
	}
	
	public void setDeployTime(Date fileChanged) {
		this.deployTime = formatter.format(fileChanged);
	}

	public String getCommit() {
		return commit;
	}

	public void setCommit(String commit) {
		this.commit = commit;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getFileOrigin() {
		return fileOrigin;
	}

	public void setFileOrigin(String fileOrigin) {
		this.fileOrigin = fileOrigin;
	}

	public String getSoftwareType() {
		return softwareType;
	}

	public void setSoftwareType(String softwareType) {
		this.softwareType = softwareType;
	}

	public String getBuildConfiguration() {
		return buildConfiguration;
	}

	public void setBuildConfiguration(String buildConfiguration) {
		this.buildConfiguration = buildConfiguration;
	}

}
