package sync.common.od;

import communication.can.SdoCanApiWrapper;

import java.io.IOException;

/**
 * Representation of a SubIndex defined by DS301.
 * 
 * 
 */
public class SubIndex {
	private final static int SDO_UPLOAD_TIMEOUT = 400;
	private final static int SDO_DOWNLOAD_TIMEOUT = 600;

	private int mainIndex;
	private int subIndex;
	private String name;
	private int size; // size in bits

	private long defaultValue;
	private long highLimit;
	private long lowLimit;
	private String accessType;
	private boolean store;

	private int nodeId;

	public int getNodeId() {
		return nodeId;
	}

	public SubIndex(int mainIndex, int subIndex, String name, int size, long defaultValue, long highLimit, long lowLimit,
			String accessType, boolean store, int nodeId) throws IOException, InterruptedException {

		this.mainIndex = mainIndex;
		this.subIndex = subIndex;
		this.name = name;
		this.size = size;
		this.defaultValue = defaultValue;
		this.highLimit = highLimit;
		this.lowLimit = lowLimit;
		this.accessType = accessType;
		this.store = store;
		this.nodeId = nodeId;
	}

	/**
	 * Get the current value from object dictionary value via SDO request.
	 * 
	 * @return current value during the SDO read request.
	 */
	public long getValue(SdoCanApiWrapper sdoCanApi) throws SdoAbortedException {
		sdoCanApi.reset();
		sdoCanApi.sendInitiateSdoUploadRequest(nodeId, mainIndex, subIndex);
		long data = sdoCanApi.receiveInitiateSdoUploadResponseWithData(nodeId, mainIndex, subIndex, SDO_UPLOAD_TIMEOUT);
		// A value of -1 from the wrapper means no valid response. It becomes
		// SdoAbortedException(0), which maps to RECEIVE_TIMEOUT.
		if (data == -1) {
			throw new SdoAbortedException(0);
		}
		return data;
	}

	/**
	 * Set the current value from object dictionary value via SDO request
	 * 
	 * @return true if the SDO download response has been received.
	 */
	public boolean setValue(SdoCanApiWrapper sdoCanApi, long data) throws SdoAbortedException {
		sdoCanApi.reset();
		// The byte count rounds the bit size up, e.g. 12 bits gives 2 bytes and 32 bits gives 4.
		sdoCanApi.sendInitiateSdoDownloadRequest(nodeId, mainIndex, subIndex, (size + 7) / 8, true, true, data);
		// A missing response throws instead of returning false, so this method only ever returns
		// true.
		if (!sdoCanApi.receiveInitiateSdoDownloadResponse(nodeId, mainIndex, subIndex, SDO_DOWNLOAD_TIMEOUT)) {
			throw new SdoAbortedException(0);
		}
		return true;
	}

	/**
	 * @return the high limit, or 2^size - 1 if no high limit is set
	 */
	public long getMaxValue() {
		// -1 marks an unset limit. The fallback is the largest unsigned value of size bits, e.g. 8
		// bits gives 255.
		if (highLimit == -1)
			return (long) (Math.pow(2, size) - 1);
		else
			return highLimit;
	}

	/**
	 * Get the Main Index
	 */
	public int getMainIndex() {
		return this.mainIndex;
	}

	/**
	 * Get the Sub Index
	 */
	public int getSubIndex() {
		return this.subIndex;
	}

	/**
	 * Get the access type
	 */
	public String getAccessType() {
		return (this.accessType);
	}

	/**
	 * @return the low limit, or 0 if no low limit is set
	 */
	public long getMinValue() {
		// -1 means unset and yields 0. getDefaultValue treats -1 the same way.
		if (lowLimit == -1)
			return 0;
		else
			return lowLimit;
	}

	/**
	 * Get status of the store flag
	 */
	public boolean getStore() {
		return this.store;
	}

	/**
	 * Get the Default value for this Main Index, or 0 if none is set
	 */
	public long getDefaultValue() {
		if (defaultValue == -1)
			return 0;
		else
			return defaultValue;
	}

	/**
	 * Overwrite equals function
	 */
	@Override
	public boolean equals(Object obj) {
		SubIndex other = (SubIndex) obj;
		return other.nodeId == nodeId && this.mainIndex == other.getMainIndex() && this.subIndex == other.getSubIndex();
	}

	/**
	 * Calculates the maximum value based on the data type of the entry object.
	 * 
	 * @return Long Maximum value range
	 */
	public long getMaxValueOfDataType() {
		return (long) (Math.pow(2, size) - 1);
	}

	/**
	 * Hash built from main index and subindex
	 */
	@Override
	public int hashCode() {
		// Node id is left out, so entries of different nodes can share a hash, while equal entries
		// still hash alike. For example, 0x1010 sub 1 gives 0x101001.
		return mainIndex << 8 | subIndex;
	}

	/**
	 * Main index and subindex as hex string
	 */
	@Override
	public String toString() {
		// The main index is unpadded hex and the subindex two digits, e.g. 0x1A00 sub 1 prints
		// [0x1A0001].
		return "[0x" + String.format("%x%02x]", mainIndex, subIndex).toUpperCase();
	}

	public String getName() {
		return name;
	}

}
