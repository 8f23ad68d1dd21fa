package bootloader.eds;

/**
 * Holds a unique device identifier as three parts (low, mid, high), each set by the caller.
 */
public class DeviceId {
	long uniqueDeviceIDLow, uniqueDeviceIDMid, uniqueDeviceIDHigh;

	/**
	 * The lowest part of the unique device identifier programmed in the MCU of the target.
	 * @return lowest part of the identifier
	 */
	public long getUniqueDeviceIDLow(){
		return uniqueDeviceIDLow;
	}

	/**
	 * Set the Lowest part of the unique device identifier programmed in the MCU of the target.
	 * @param uniqueDeviceIDLow
	 */
	public void setUniqueDeviceIDLow(long uniqueDeviceIDLow){
		this.uniqueDeviceIDLow = uniqueDeviceIDLow;
	}

	/**
	 * The Middle part of the unique device identifier programmed in the MCU of the target.
	 * @return middle part of the identifier
	 */
	public long getUniqueDeviceIDMid(){
		return uniqueDeviceIDMid;
	}

	/**
	 * Set the Middle part of the unique device identifier programmed in the MCU of the target.
	 * @param uniqueDeviceIDMid
	 */
	public void setUniqueDeviceIDMid(long uniqueDeviceIDMid){
		this.uniqueDeviceIDMid = uniqueDeviceIDMid;
	}

	/**
	 * The Highest part of the unique device identifier programmed in the MCU of the target.
	 * @return highest part of the identifier
	 */
	public long getUniqueDeviceIDHigh(){
		return uniqueDeviceIDHigh;
	}

	/**
	 * Set the Highest part of the unique device identifier programmed in the MCU of the target.
	 * @param uniqueDeviceIDHigh
	 */
	public void setUniqueDeviceIDHigh(long uniqueDeviceIDHigh){
		this.uniqueDeviceIDHigh = uniqueDeviceIDHigh;
	}


	/**
	 * Prints high, mid and low as space-separated uppercase hex groups of at least 8 digits. For
	 * example, 1, 0 and 255 give "0x00000001 00000000 000000FF". Negative values or values above
	 * 32 bits widen their group.
	 */
	public String toString(){

		String id = "";

		id += String.format("%08x", getUniqueDeviceIDHigh());
		id += String.format(" %08x", getUniqueDeviceIDMid());
		id += String.format(" %08x", getUniqueDeviceIDLow());

		id = "0x"+id.toUpperCase();

		return id;

	}
}
