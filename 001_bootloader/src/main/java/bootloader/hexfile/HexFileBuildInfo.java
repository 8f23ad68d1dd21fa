/*
 * Holds build details of a hex image as text: commit, branch, deploy time, software type, build
 * configuration and file origin. The deploy time is written and read through one shared static
 * formatter, and getDeployTimeAsSimpleDate reparses it into a shorter display form.
 */
package bootloader.hexfile;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HexFileBuildInfo
{
	static DateFormat formatter = new SimpleDateFormat(
			"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

	private String commit;

	private String branch;
	
	private String deployTime;
	
	/**
	 * Only holds string values for softwareType; setSoftwareType does not check its argument
	 * against them.
	 */
	public static class SoftwareType
	{
		public static String APPLICATION = "application";
		public static String SAFETY = "safety";
	}
	public static class BuildConfiguration
	{
		public static String RELEASE = "release";
		public static String DEBUG = "debug";
	}

	/**
	 * Returns the same instance that setDeployTime and getDeployTimeAsDate use, so a change to it
	 * alters how both read and write.
	 */
	public static DateFormat getFormatter()
	{
		return formatter;
	}

	private String softwareType = "";

	private String buildConfiguration = "";
	
	private String fileOrigin = "";
		
	public String getDeployTime()
	{
		return deployTime;
	}

	public String getDeployTimeAsSimpleDate()
	{
		// Drops the milliseconds and the literal Z of the stored text; returns empty text when
		// parsing fails.
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = getDeployTimeAsDate();
		return date == null ? "" : formatter.format(date);
	}
	
	/**
	 * deployTime has no default, so setDeployTime must run first. Text that does not match the
	 * pattern yields null, which getDeployTimeAsSimpleDate shows as an empty text.
	 */
	public Date getDeployTimeAsDate()
	{
		try
		{
			return formatter.parse(deployTime);
		} catch (ParseException e)
		{
			e.printStackTrace();
		}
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
