/*
 * Holds what is known about one module (software info, device ID, production data and a numeric
 * application state) and renders it as one line. toString joins whichever parts are set, then
 * always appends the state text from getApplicationStateText.
 */
package bootloader.util;

import bootloader.eds.DeviceId;
import bootloader.eds.ProductionData;
import bootloader.eds.SoftwareInfo;

import common.constants.CanopenConstants;

public class ModuleInfo {

	private SoftwareInfo softwareInfo;
	private DeviceId deviceId;
	private ProductionData productionData;
	private int applicationState;

	/**
	 * Maps the stored state to a label; a value matching neither constant, e.g. 7, gives "unknown
	 * (7)".
	 */
	public String getApplicationStateText(){
		switch (this.applicationState) {
		case CanopenConstants.APPLICATION_STATE:
			return "Application";
		case CanopenConstants.BOOTLOADER_STATE:
			return "Bootloader";
		default:
			return "unknown (" + applicationState + ")";

		}
	}
	public int getApplicationState() {
		return applicationState;
	}
	public void setApplicationState(int applicationState) {
		this.applicationState = applicationState;
	}
	public SoftwareInfo getSoftwareInfo() {
		return softwareInfo;
	}
	public void setSoftwareInfo(SoftwareInfo softwareInfo) {
		this.softwareInfo = softwareInfo;
	}
	public void setDeviceId(DeviceId deviceId) {
		this.deviceId = deviceId;
	}
	public DeviceId getDeviceId() {
		return deviceId;
	}
	public void setProductionData(ProductionData productionData) {
		this.productionData = productionData;
	}
	public ProductionData getProductionData() {
		return productionData;
	}

	@Override
	public String toString() {
		// Null parts are skipped, so with no software info the result starts with a space, e.g. "
		// Bootloader".
		String result = "";
		if(softwareInfo != null)
			result = result + "Version=" + softwareInfo.getFormatedString(".");
		
		if(productionData != null)
			result = result + " " + productionData;

		
		if(deviceId != null)		
			result = result + " DeviceID=" + deviceId;
		

		result = result + " " + getApplicationStateText();
		
		
		return result;
	}
}
