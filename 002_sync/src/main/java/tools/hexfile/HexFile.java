/*
 * Holds the metadata and content of one hex file: module name, description, version, build and EDS
 * info, target node, start address, memory type and creation time. Node id and start address are
 * kept as hex strings and decoded back to ints on read. Memory type is stored as the enum
 * constant's name. Creation time is stored as text in the shared ISO-style pattern and parsed back
 * on demand.
 */
package tools.hexfile;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import bootloader.eds.EdsFileInfo;
import communication.can.SdoCanApiWrapper.MemType;
import tools.edsbundle.SoftwareInfo;

public class HexFile {

	/**
	 * Shared by all instances. SimpleDateFormat is not thread-safe, so concurrent calls to
	 * setCreationDate or getCreationDateAsDate need outside locking.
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

	public int getNodeId() {
		// Integer.decode accepts the 0x prefix: "0x0A" gives 10, and the default "-1" gives -1.
		return Integer.decode(nodeId);
	}

	public void setNodeId(int nodeId) {
		// Writes at least two hex digits: 10 becomes "0x0A" and 300 becomes "0x12C".
		this.nodeId = String.format("0x%02X", nodeId);
	}

	public int getStartAdress() {
		return Integer.decode(startAdress);
	}

	public void setStartAdress(int startAdress) {
		this.startAdress = String.format("0x%02X", startAdress);
	}

	public String getStartAdressHexString() {
		return startAdress;
	}

	public MemType getMemType() {
		// Works only after setMemType, because valueOf needs an exact constant name.
		return MemType.valueOf(memType);
	}

	public String getMemTypeAsString() {
		return memType;
	}

	public void setMemType(MemType memType) {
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

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}
	
	private String hexData;
	
	public HexFileBuildInfo getBuildInfo() {
		return buildInfo;
	}

	public void setBuildInfo(HexFileBuildInfo buildInfo) {
		this.buildInfo = buildInfo;
	}

	public String getHexData() {
		return hexData;
	}

	public void setHexData(String hexData) {
		this.hexData = hexData;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String toString() {
		return getModuleName();
	}

	public void setCreationDate() {
	}

	public String getCreationDate() {
		return creationDate;
	}
	
	public String getDeployTimeAsSimpleDate()
	{
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Empty while the creation date does not parse.
		Date date = getCreationDateAsDate();
		return date == null ? "" : formatter.format(date);
	}

	public Date getCreationDateAsDate() {
		try {
			// Returns null and prints the stack trace when creationDate was not written by
			// setCreationDate(Date) or does not match the pattern.
			return formatter.parse(creationDate);
		} catch (ParseException e) {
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
