/*
 * Holds one hex image's data text and metadata: module, description, software, build and EDS info,
 * node id, start address, memory type and creation time. Node id, start address, memory type and
 * creation time are kept as text and converted on every get and set, so each setter must write a
 * form its getter can read back.
 */
package bootloader.hexfile;

import bootloader.eds.EdsFileInfo;
import bootloader.eds.SoftwareInfo;

import communication.can.SdoCanApiWrapper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HexFile
{
	/**
	 * Shared by all instances; the quoted 'Z' is a literal letter, so format and parse use the
	 * same default zone and round-trip.
	 */
	static DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

	private String description = "";

	private String moduleName = "";

	private SoftwareInfo softwareInfo;

	private String nodeId = "-1";

	private String startAdress = "";

	private String memType = "";

	private String creationDate = "";

	private HexFileBuildInfo buildInfo;
	
	private EdsFileInfo edsFileInfo;

	private String hexData;
	
	public int getNodeId()
	{
		// Integer.decode reads the 0x prefix that setNodeId writes, e.g. 0x0A gives 10; the
		// default -1 decodes to -1.
		return Integer.decode(nodeId);
	}

	public void setNodeId(int nodeId)
	{
		this.nodeId = String.format("0x%02X",nodeId);
	}

	public int getStartAdress()
	{
		// Decoding the empty default throws NumberFormatException, so setStartAdress must run
		// first.
		return Integer.decode(startAdress);
	}

	public void setStartAdress(int startAdress)
	{
		// %02X only pads to two digits: 5 becomes 0x05, while 0x8000 stays 0x8000.
		this.startAdress = String.format("0x%02X",startAdress);
	}

	public String getStartAdressHexString()
	{
		return startAdress;
	}

	public SdoCanApiWrapper.MemType getMemType()
	{
		// valueOf needs a constant's name, so this reads back what setMemType stored only while
		// MemType's toString returns that name; the empty default throws IllegalArgumentException.
		return SdoCanApiWrapper.MemType.valueOf(memType);
	}
	public String getMemTypeAsString()
	{
		return memType;
	}

	public void setMemType(SdoCanApiWrapper.MemType memType)
	{
		this.memType = memType.toString();
	}

	public String getModuleName() {
		return moduleName;
	}

	public SoftwareInfo getSoftwareInfo() {
		return softwareInfo;
	}

	public void setSoftwareInfo(SoftwareInfo softwareInfo) {
		this.softwareInfo = softwareInfo;
	}
	
	public void setModuleName(String moduleName)
	{
		this.moduleName = moduleName;
	}

	public HexFileBuildInfo getBuildInfo() {
		return buildInfo;
	}

	public void setBuildInfo(HexFileBuildInfo buildInfo) {
		this.buildInfo = buildInfo;
	}
	
	public String getHexData()
	{
		return hexData;
	}

	public void setHexData(String hexData)
	{
		this.hexData = hexData;
	}
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	@Override
	public String toString()
	{
		return getModuleName();
	}
	
	
	public void setCreationDate()
	{
		
	}
	public String getCreationDate() {
		return creationDate;
	}
	public String getDeployTimeAsSimpleDate()
	{
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = getCreationDateAsDate();
		return date == null ? "" : formatter.format(date);
	}
	/**
	 * Returns null when creationDate is empty or does not match the formatter's pattern.
	 * getDeployTimeAsSimpleDate then returns an empty text.
	 */
	public Date getCreationDateAsDate()
	{
		try
		{
			return formatter.parse(creationDate);
		} catch (ParseException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public void setCreationDate(Date fileChanged) {
		this.creationDate = formatter.format(fileChanged);
	}
	public EdsFileInfo getEdsFileInfo() {
		return edsFileInfo;
	}
	public void setEdsFileInfo(EdsFileInfo edsFileInfo) {
		this.edsFileInfo = edsFileInfo;
	}
	

	
}
