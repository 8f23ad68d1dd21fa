/*
 * Builds CANopen SDO and NMT frames byte by byte in the out buffer of canApi, then sends them with
 * sendAndResetCanOutBuffer. SDO requests go to id 0x600 + nodeId and NMT commands to id 0x000.
 * Each receive method polls the bytes canApi holds for id 0x580 + nodeId (SDO responses) or 0x700
 * + nodeId (heartbeat). It sleeps 1 ms per try until the frame matches or its count runs out. A
 * caller sends a request and then calls the matching receive method. The memory helpers route
 * every transfer through object 0x1F50, picking the target by subindex.
 */
package communication.can;

import sync.common.od.SdoAbortedException;

/**
 * Convenience wrapper for sending server specific canopen requests and receiving responses as specified
 * in CiA DS-301.
 * Unless specified methods from this class send messages directly inside the methods.
 */
public class SdoCanApiWrapper {

    /**
     * Server command specifiers sit already shifted into bits 5-7 of byte 0, so SDO_SCS2 = 2 << 5
     * = 64 (0x40); receivers mask byte 0 with 0xE0 before comparing against them.
     */
    private static final int SDO_SCS0 = 0;
    private static final int SDO_SCS1 = 32;
    private static final int SDO_SCS2 = 64;
    private static final int SDO_SCS3 = 96;
    private static final int SDO_SCS4 = 128;
    /**
     * Client command specifiers use the same layout: the value n is stored as n << 5, e.g.
     * SDO_CCS1 = 32 = 0x20.
     */
    private static final int SDO_CCS0 = 0;
    private static final int SDO_CCS1 = 32;
    private static final int SDO_CCS2 = 64;
    private static final int SDO_CCS3 = 96;
    /**
     * Subindices of object 0x1F50 that the memory helpers below write to or read from.
     */
    private static final int DATA_LENGTH_SUB_INDEX = 2;
    private static final int DATA_START_ADDRESS_SUB_INDEX = 1;
    private static final int READ_WRITE_FLASH_SUB_INDEX = 3;
    private static final int READ_WRITE_EEPROM_SUB_INDEX = 4;
	/**
	 * Byte 0 value of the manufacturer-specific NMT frames; the command constants below go in byte
	 * 2, with the node id in byte 1.
	 */
	private static final int NMT_MANUFACTURER_SPECIFIC = 0xFF;
	private static final int ALRETRA_NMT_COMMAND_START_BOOTLOADER = 0x01;
	private static final int ALRETRA_NMT_COMMAND_SET_NODE_ID = 0x02;
	private static final int ALRETRA_NMT_COMMAND_SET_CAN_TERMINATION = 0x03;
	private static final int ALRETRA_NMT_COMMAND_ENABLE_CAN_TRANSMISSION = 0x03;
	private static final int ALRETRA_NMT_COMMAND_DISABLE_CAN_TRANSMISSION = 0x04;
	private static final int ALRETRA_NMT_COMMAND_NOOP = 0x05;

    public static final int BOOTLOADER_STATE = 0xFF;
    public static final int HEART_BEAT_TIMEOUT = 2000;
    public static final int APPLICATION_STATE = 0xFE;

    /**
     * Every frame this class builds or reads passes through this instance, and it is never
     * replaced after construction.
     */
    public AbstractCanApi canApi;

    public SdoCanApiWrapper(AbstractCanApi canApi){
        this.canApi = canApi;
    }

    /**
     * Expedited one-byte write of value 1 to 0x1025 subindex 1 (byte 0 becomes 0x2F); the logout
     * below writes 2 instead.
     */
    @Deprecated
    public void sendSDOLogin(int nodeId) {	
    	sendInitiateSdoDownloadRequest(nodeId, 0x1025, 1, 1, true, true, 1);
    }

    @Deprecated
    public void sendSDOLogout(int nodeId) {
    	sendInitiateSdoDownloadRequest(nodeId, 0x1025, 1, 1, true, true, 2);
    }   

    /**
     * The receive methods test whatever bytes canApi currently holds for the response id, so
     * clearing both buffers before an exchange keeps an earlier frame from matching.
     */
    public void reset(){
        this.canApi.resetCanInBuffer();
        this.canApi.resetCanOutBuffer();
    }

    public void setBaudRate(AbstractCanApi.BaudRates baudRate){
        this.canApi.setBaudRate(baudRate);
    }


    /**
     * Byte 0 is 0x40, bytes 1-2 carry the index low byte first and byte 3 the subindex; e.g.
     * 0x1F50 sub 3 gives 40 50 1F 03. Bytes 4-7 are not written here.
     */
    public void sendInitiateSdoUploadRequest(int nodeId, int ODMainIndex, int ODSubIndex) {
        this.canApi.setCanByte(0x600 + nodeId, 0, SDO_CCS2, false);
        this.canApi.setCanByte(0x600 + nodeId, 1, (ODMainIndex >> 0) & 0xFF, false);
        this.canApi.setCanByte(0x600 + nodeId, 2, (ODMainIndex >> 8) & 0xFF, false);
        this.canApi.setCanByte(0x600 + nodeId, 3, (ODSubIndex >> 0) & 0xFF, false);
        this.canApi.sendAndResetCanOutBuffer();
    }

    public void sendUploadSdoSegmentRequest(int nodeId, int ODMainIndex, int ODSubIndex, boolean toggleBit) {
        // Toggle set gives byte 0 = 0x70, cleared gives 0x60.
        this.canApi.setCanByte(0x600 + nodeId, 0, SDO_CCS3 | (toggleBit ? (1 << 4) : (0 << 4)), false);
        this.canApi.setCanByte(0x600 + nodeId, 1, (ODMainIndex >> 0) & 0xFF, false);
        this.canApi.setCanByte(0x600 + nodeId, 2, (ODMainIndex >> 8) & 0xFF, false);
        this.canApi.setCanByte(0x600 + nodeId, 3, (ODSubIndex >> 0) & 0xFF, false);
        this.canApi.sendAndResetCanOutBuffer();
    }

    public void sendInitiateSdoDownloadRequest(int nodeId, int ODMainIndex, int ODSubIndex, int dataLength, boolean expeditedTransfer, boolean sBit, long data) {
        this.canApi.setCanByte(0x600 + nodeId, 1, (ODMainIndex >> 0) & 0xFF, false);
        this.canApi.setCanByte(0x600 + nodeId, 2, (ODMainIndex >> 8) & 0xFF, false);
        this.canApi.setCanByte(0x600 + nodeId, 3, (ODSubIndex >> 0) & 0xFF, false);
        // Only an expedited request with a nonzero length carries data in the frame. Every other
        // case sends just the command byte and index, as sendInitWriteMemory does with length 0.
        if (expeditedTransfer && dataLength != 0) {
            // Bits 2-3 hold the count of unused bytes, bit 1 marks expedited and bit 0 marks size
            // given. Length 4 with sBit gives 0x20 | 0 | 2 | 1 = 0x23, and length 1 gives 0x20 |
            // 0x0C | 2 | 1 = 0x2F.
            this.canApi.setCanByte(0x600 + nodeId, 0, (SDO_CCS1 | (4 - dataLength) << 2 | (expeditedTransfer ? 0x2 : 0x0) | (sBit ? 0x1 : 0x0)), false);
            // Only the low 32 bits of data are sent, least significant byte first in bytes 4-7.
            this.canApi.setCanByte(0x600 + nodeId, 4, (int)((data >> 0) & 0xFF), false);
            this.canApi.setCanByte(0x600 + nodeId, 5, (int)((data >> 8) & 0xFF), false);
            this.canApi.setCanByte(0x600 + nodeId, 6, (int)((data >> 16) & 0xFF), false);
            this.canApi.setCanByte(0x600 + nodeId, 7, (int)((data >> 24) & 0xFF), false);
        } else {
            this.canApi.setCanByte(0x600 + nodeId, 0, (SDO_CCS1 | (sBit ? 0x1 : 0x0)), false);
        }
        this.canApi.sendAndResetCanOutBuffer();
    }

    public void sendDownloadSdoSegmentRequest(int nodeId, boolean toggleBit,int dataLength, boolean cBit , String data) {
    	// Bits 1-3 hold 7 minus the length (taken modulo 8), bit 4 the toggle and bit 0 the
    	// last-segment flag. Toggle set, length 7, c clear gives 0x10; toggle clear, length 3, c
    	// set gives (4 << 1) | 1 = 0x09.
    	int control = SDO_CCS0 | (toggleBit ? (1<<4) : (0<<4))| (7-(0x7&dataLength))<< 1 | (cBit ? 1 : 0);
    	// The control byte becomes two hex digits in front of the caller's data, which must
    	// already be a hex string of the segment bytes.
    	data = String.format("%02X", control) + data;
        this.canApi.sendCanFrameFromHexString(0x600 + nodeId, data, false);
    }

    /**
     * Waits for nodeId SDO upload request response.
     */
    public boolean receiveInitiateSdoUploadResponse(int nodeId, int ODMainIndex, int ODSubIndex, int timeOut){
        boolean state = false;
        // timeOut counts tries, each followed by a 1 ms sleep even after a match, so the real wait
        // is at least timeOut ms. A timeOut of zero or less returns false without reading
        // anything. This variant does not look for abort frames.
        while (timeOut-- > 0 && !state){
            state = (((this.canApi.getCanByte(0x580 + nodeId, 0) & 0xE0) == SDO_SCS2)
                    && this.canApi.getCanByte(0x580 + nodeId, 1) == ((ODMainIndex >> 0) & 0xFF)
                    && this.canApi.getCanByte(0x580 + nodeId, 2) == ((ODMainIndex >> 8) & 0xFF)
                    && this.canApi.getCanByte(0x580 + nodeId, 3) == ((ODSubIndex >> 0) & 0xFF));
            pause(1);
        }
        return state;
    }
    
	public long receiveInitiateSdoUploadResponseWithData(int nodeId, int ODMainIndex, int ODSubIndex, int timeOut)
			throws SdoAbortedException {
		boolean state = false;
		long data = 0;
		while (timeOut-- > 0 && !state) {
			// Checking for an abort frame first ends the wait at once with the server's abort code
			// instead of running out the timeout.
			checkAbortResponse(nodeId, ODMainIndex, ODSubIndex);
			state = (((this.canApi.getCanByte(0x580 + nodeId, 0) & 0xE0) == SDO_SCS2)
					&& this.canApi.getCanByte(0x580 + nodeId, 1) == ((ODMainIndex >> 0) & 0xFF)
					&& this.canApi.getCanByte(0x580 + nodeId, 2) == ((ODMainIndex >> 8) & 0xFF)
					&& this.canApi.getCanByte(0x580 + nodeId, 3) == ((ODSubIndex >> 0) & 0xFF));
			// Bytes 4-7 form the value little-endian and are read on every try, so the value
			// returned comes from the frame that matched.
			data = ((this.canApi.getCanByte(0x580 + nodeId, 4) & 0xFF) << 0
					| (this.canApi.getCanByte(0x580 + nodeId, 5) & 0xFF) << 8
					| (this.canApi.getCanByte(0x580 + nodeId, 6) & 0xFF) << 16
					| (this.canApi.getCanByte(0x580 + nodeId, 7) & 0xFF) << 24);
			pause(1);
		}
		// A timeout is reported as an SdoAbortedException with code 0, not as a return value.
		if (!state) {
			throw new SdoAbortedException(0);
		}
		// The int built from bytes 4-7 is sign-extended into the long, and the 0xFFFFFFFFL mask
		// undoes that. Bytes 00 00 00 80 thus return 2147483648, not a negative number.
		return (state ? (data & 0xFFFFFFFFL) : -1);
	}

    private void checkAbortResponse(int nodeId, int oDMainIndex, int oDSubIndex) throws SdoAbortedException {
    	// Throws only when byte 0 decodes to command specifier 4 (0x80 to 0x9F) and the index and
    	// subindex match the pending request. The abort code comes from bytes 4-7.
    	SdoMessage sdo = new SdoMessage();
    	sdo.parse(canApi, 0x580 + nodeId);   
		if(sdo.commandSpecifier == 4 && (sdo.mainIndex == oDMainIndex) && sdo.subIndex == oDSubIndex){
			throw new SdoAbortedException(sdo.data);
		}
	}

	/**
     * Waits for nodeId SDO abort response with the given abort code.
     */
    public boolean receiveAbortResponse(int nodeId, int ODMainIndex, int ODSubIndex, int abortCode, int timeOut){
        boolean state = false;
        while (timeOut-- > 0 && !state){
            // All eight bytes must match: 0x80 in the top bits of byte 0, index, subindex, and the
            // abort code little-endian in bytes 4-7.
            state = (((this.canApi.getCanByte(0x580 + nodeId, 0) & 0xE0) == SDO_SCS4)
                    && this.canApi.getCanByte(0x580 + nodeId, 1) == ((ODMainIndex >> 0) & 0xFF)
                    && this.canApi.getCanByte(0x580 + nodeId, 2) == ((ODMainIndex >> 8) & 0xFF)
                    && this.canApi.getCanByte(0x580 + nodeId, 3) == ((ODSubIndex >> 0) & 0xFF)
                    && this.canApi.getCanByte(0x580 + nodeId, 4) == ((abortCode >> 0) & 0xFF)
                    && this.canApi.getCanByte(0x580 + nodeId, 5) == ((abortCode >> 8) & 0xFF)
                    && this.canApi.getCanByte(0x580 + nodeId, 6) == ((abortCode >> 16) & 0xFF)
                    && this.canApi.getCanByte(0x580 + nodeId, 7) == ((abortCode >> 24) & 0xFF));
            pause(1);
        }
        return state;
    }

    /**
     * Decodes the bit fields of one frame's byte 0 plus index, subindex and data. Within this
     * class, only checkAbortResponse uses it, reading commandSpecifier, mainIndex, subIndex and
     * data.
     */
    private class SdoMessage{
        public int mainIndex;
        public int subIndex;
        public int index;
        public int commandSpecifier;
        public int expeditedLength;
        public int segmentLength;
        public boolean tBit;
        public boolean cBit;
        public boolean eBit;
        public boolean sBit;
        public int data;

        public SdoMessage() {}

        public void parse(AbstractCanApi canApi, int frameId) {
            // Top three bits of byte 0: for 0x80 this gives 4, the abort specifier
            // checkAbortResponse looks for.
            this.commandSpecifier = canApi.getCanByte(frameId, 0) >> 5 ;
            // Bits 1-3 count the unused bytes, so byte 0x0B gives 7 - 5 = 2. On the next line,
            // bits 2-3 work the same way for expedited data: 0x2F gives 4 - 3 = 1.
            this.segmentLength = 7 - ((canApi.getCanByte(frameId, 0) >> 0x01) & 7);
            this.expeditedLength = 4 - ((canApi.getCanByte(frameId, 0) >> 2) & 3);
            this.tBit = ((canApi.getCanByte(frameId, 0) >> 4) & 1) > 0;
            this.cBit = ((canApi.getCanByte(frameId, 0) >> 1) & 1) > 0;
            this.eBit = ((canApi.getCanByte(frameId, 0) >> 0) & 1) > 0;
            this.sBit = ((canApi.getCanByte(frameId, 0) >> 0) & 1) > 0;
            this.index = (canApi.getCanByte(frameId, 1) << 8) | (canApi.getCanByte(frameId, 2) << 16 | (canApi.getCanByte(frameId, 3) << 0));
            this.mainIndex = canApi.getCanByte(frameId, 1) | (canApi.getCanByte(frameId, 2) << 8);
            this.subIndex = canApi.getCanByte(frameId, 3);
            this.data = ((canApi.getCanByte(frameId, 4) & 0xFF) << 0
                      |  (canApi.getCanByte(frameId, 5) & 0xFF) << 8
                      |  (canApi.getCanByte(frameId, 6) & 0xFF) << 16
                      |  (canApi.getCanByte(frameId, 7) & 0xFF) << 24);
        }
    }

    public String receiveUploadSdoSegmentResponse(int nodeId, boolean toggleBit, int dataLength,boolean cBit,int timeOut) {
        boolean state = false;
        while (timeOut-- > 0 && !state){
        	// The whole byte 0 must match, so the caller must already know the segment length and
        	// whether it is the last one. Toggle clear, length 7, c clear expects exactly 0x00.
        	if(this.canApi.getCanByte(0x580 + nodeId, 0) == (SDO_SCS0 | (toggleBit ? 1<<4 : 0<<4) | (7 - (0x7 & dataLength)) << 1 | (cBit ? 1 : 0))){
        		state = true;	
        	}
            pause(1);
        }
        // Drops the first two hex characters, the command byte, leaving the segment data as hex.
        // An empty string signals a timeout.
        return (state ? this.canApi.getCanFrameAsHexString(0x580 + nodeId).substring(2) : "");
    }

    public boolean receiveInitiateSdoDownloadResponse(int nodeId, int ODMainIndex, int ODSubIndex, int timeOut) throws SdoAbortedException{
        boolean state = false;
        while (timeOut-- > 0 && !state){   
			// Same abort check as the upload variant, so a refused write throws instead of
			// returning false.
			checkAbortResponse(nodeId, ODMainIndex, ODSubIndex);
            state = (((this.canApi.getCanByte(0x580 + nodeId, 0) & 0xE0) == SDO_SCS3)
                    && this.canApi.getCanByte(0x580 + nodeId, 1) == ((ODMainIndex >> 0) & 0xFF)
                    && this.canApi.getCanByte(0x580 + nodeId, 2) == ((ODMainIndex >> 8) & 0xFF)
                    && this.canApi.getCanByte(0x580 + nodeId, 3) == ((ODSubIndex >> 0) & 0xFF));
            pause(1);
        }
        return state;

    }

    public boolean receiveDownloadSdoSegmentResponse(int nodeId, boolean toggleBit, int timeOut) {
        boolean state = false;
        while (timeOut-- > 0 && !state){
            // Expects byte 0 to be exactly 0x20, or 0x30 with the toggle set; any other bit in it
            // fails the match.
            state = (this.canApi.getCanByte(0x580 + nodeId, 0) == (SDO_SCS1 | (toggleBit ? 1<<4 : 0<<4)));
            pause(1);
        }
        return state;

    }


    public void sendCanopenSdo(int nodeId, int ODMainIndex, int ODSubIndex, int CCS, int ToggleBit, int SegmentLength, boolean cBit) {
        // Unlike the other senders, SegmentLength goes into bits 1-3 unchanged, not as 7 minus the
        // length. CCS 2, toggle 1, length 0, cBit false gives 0x40 | 0x10 = 0x50.
        int b0 = ((CCS << 5) & 0xE0);
        b0 |= (ToggleBit & 1) << 4;
        b0 |= (SegmentLength & 0x7) << 1;
        b0 |= (cBit ? 1 << 0 : 0);
        this.canApi.setCanByte(0x600 + nodeId, 0, b0, false);
        this.canApi.setCanByte(0x600 + nodeId, 1, (ODMainIndex >> 0) & 0xFF, false);
        this.canApi.setCanByte(0x600 + nodeId, 2, (ODMainIndex >> 8) & 0xFF, false);
        this.canApi.setCanByte(0x600 + nodeId, 3, (ODSubIndex >> 0) & 0xFF, false);
        this.canApi.sendAndResetCanOutBuffer();
    }

    /**
     * An interrupt only ends the sleep early; it is swallowed, so polling loops keep running.
     */
    private void pause(int milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) { }
    }

    /**
     * Both values are sent as 4-byte expedited writes (byte 0 = 0x23) to 0x1F50: length to
     * subindex 2, start address to subindex 1.
     */
    public void sendDataSegmentLenght(int nodeId, int dataLength){
        this.sendInitiateSdoDownloadRequest(nodeId, 0x1F50, DATA_LENGTH_SUB_INDEX, 4, true, true, dataLength);
    }

    public void sendDataSegmentStartAddress(int nodeId, int dataStartAddress){
        this.sendInitiateSdoDownloadRequest(nodeId, 0x1F50, DATA_START_ADDRESS_SUB_INDEX, 4, true, true, dataStartAddress);
    }

    public boolean receiveSetDataSegmentStartAddressAck(int nodeId) throws SdoAbortedException{
        // The acknowledgement waits are fixed at 500 tries of about 1 ms each.
        return this.receiveInitiateSdoDownloadResponse(nodeId, 0x1F50, DATA_START_ADDRESS_SUB_INDEX, 500);
    }

    public boolean receiveSetDataSegmentLengthAck(int nodeId) throws SdoAbortedException{
        return this.receiveInitiateSdoDownloadResponse(nodeId, 0x1F50, DATA_LENGTH_SUB_INDEX, 500);
    }

    public void sendInitWriteMemory(int nodeId, MemType memType) {
        // Non-expedited with the size bit clear, so the frame carries only 0x20, the index and the
        // memory subindex.
        this.sendInitiateSdoDownloadRequest(nodeId, 0x1F50, memType.getSubIndex(), 0, false, false, 0);
    }

    public boolean receiveInitWriteMemoryResponse(int nodeId, MemType memType) throws SdoAbortedException {
        return this.receiveInitiateSdoDownloadResponse(nodeId, 0x1F50, memType.getSubIndex(), 500);
    }

    public void sendInitReadMemory(int nodeId, MemType memType) {
        this.sendInitiateSdoUploadRequest(nodeId, 0x1F50, memType.getSubIndex());
    }

    public boolean receiveInitReadMemoryResponse(int nodeId, MemType memType) {
        return this.receiveInitiateSdoUploadResponse(nodeId, 0x1F50, memType.getSubIndex(), 500);
    }

    public void sendReadMemorySegmentRequest(int nodeId, MemType memType) {
        // Always sends the toggle bit cleared.
        this.sendUploadSdoSegmentRequest(nodeId, 0x1F50, memType.getSubIndex(), false);
    }

    public enum MemType {
        /**
         * EEPROM maps to subindex 4 and FLASH to subindex 3 of 0x1F50.
         */
        EEPROM(READ_WRITE_EEPROM_SUB_INDEX), FLASH(READ_WRITE_FLASH_SUB_INDEX);

        private int subIndex;

        private MemType(int subIndex) {
            this.subIndex = subIndex;
        }

        public int getSubIndex() {
            return subIndex;
        }
    }

	/**
	 * After the start command, 100 NOOP frames follow 20 ms apart. The caller therefore blocks for
	 * about two seconds, and the bus sees regular traffic while the target switches over.
	 */
	public void sendNMTStartBootloader(int nodeId) {
		this.canApi.setCanByte(0x000, 0, NMT_MANUFACTURER_SPECIFIC, false);
		this.canApi.setCanByte(0x000, 1, nodeId, false);
		this.canApi.setCanByte(0x000, 2, ALRETRA_NMT_COMMAND_START_BOOTLOADER, false);
        this.canApi.sendAndResetCanOutBuffer();
        
        System.out.println("Transmitting NMT NOOP to wakeup bootloader");

        for(int i=0; i<100; i++){
            pause(20);
			this.canApi.setCanByte(0x000, 0, NMT_MANUFACTURER_SPECIFIC, false);
            this.canApi.setCanByte(0x000, 1, nodeId, false);
            this.canApi.setCanByte(0x000, 2, ALRETRA_NMT_COMMAND_NOOP, false);
            this.canApi.sendAndResetCanOutBuffer();
        }
	}

	public void sendNMTSetNodeId(int nodeId, int productId, int serialNumber) {
		this.canApi.setCanByte(0x000, 0, NMT_MANUFACTURER_SPECIFIC, false);
		// Byte 1 is 0, which in NMT addresses every node. The new node id, the product id's low
		// byte and the serial's low 24 bits follow little-endian, e.g. serial 0x123456 as 56 34
		// 12.
		this.canApi.setCanByte(0x000, 1, 0, false);
		this.canApi.setCanByte(0x000, 2, ALRETRA_NMT_COMMAND_SET_NODE_ID, false);
		this.canApi.setCanByte(0x000, 3, nodeId, false);
		this.canApi.setCanByte(0x000, 4, productId & 0xFF, false);
		this.canApi.setCanByte(0x000, 5, (serialNumber >> 0) & 0xFF, false);
		this.canApi.setCanByte(0x000, 6, (serialNumber >> 8) & 0xFF, false);
		this.canApi.setCanByte(0x000, 7, (serialNumber >> 16) & 0xFF, false);
        this.canApi.sendAndResetCanOutBuffer();
	}

	public void sendNMTCanTermination(int nodeId, int canBusIndex, boolean active) {
		this.canApi.setCanByte(0x000, 0, NMT_MANUFACTURER_SPECIFIC, false);
		this.canApi.setCanByte(0x000, 1, nodeId, false);
		this.canApi.setCanByte(0x000, 2, ALRETRA_NMT_COMMAND_SET_CAN_TERMINATION, false);
		// Only the low byte of canBusIndex is sent; byte 4 is 1 to switch termination on, 0 to
		// switch it off.
		this.canApi.setCanByte(0x000, 3, canBusIndex & 0xFF, false);
		this.canApi.setCanByte(0x000, 4, active ? 1 : 0, false);
        this.canApi.sendAndResetCanOutBuffer();
	}

	public boolean receiveNMTHeartBeat(int nodeId, int state, int productId, int serial, int timeOut, int versionMajor,
			int versionMinor, int versionBugfixes) {
		boolean result = false;
		while(timeOut-- > 0 && !result){
			// The heartbeat frame holds state in byte 0, version in bytes 1-3, product id in byte
			// 4 and a 24-bit little-endian serial in bytes 5-7.
			int receivedSerialNumber = this.canApi.getCanByte(0x700 + nodeId, 5) | this.canApi.getCanByte(0x700 + nodeId, 6)<< 8 | this.canApi.getCanByte(0x700 + nodeId, 7)<<16;
			int receivedProductId = this.canApi.getCanByte(0x700 + nodeId, 4);
			int recievedState = this.canApi.getCanByte(0x700 + nodeId, 0);
			int recievedVersionMajor = this.canApi.getCanByte(0x700 + nodeId, 1);
			int recievedVersionMinor = this.canApi.getCanByte(0x700 + nodeId, 2);
			int recievedVersionBugfixes = this.canApi.getCanByte(0x700 + nodeId, 3);
			// Passing -1 for any expected value matches anything, so a call with only state set
			// checks just byte 0.
			result = ((serial == receivedSerialNumber || serial == -1)
					&& (productId == receivedProductId || productId == -1)
					&& (state == recievedState || state == -1)
					&& (versionMajor == recievedVersionMajor || versionMajor == -1)
					&& (versionMinor == recievedVersionMinor || versionMinor == -1)
					&& (versionBugfixes == recievedVersionBugfixes || versionBugfixes == -1));
			pause(1);
		}
		return result;
	}

	public int getTargetState(int nodeId, int timeOut) {
		// Unlike the counted loops elsewhere, timeOut here is wall-clock milliseconds. A
		// getCanByte result of -1 is taken as nothing received, and -1 is returned on timeout.
		long stopTime = System.currentTimeMillis() + timeOut;
		while (System.currentTimeMillis() < stopTime) {
			int recievedState = this.canApi.getCanByte(0x700 + nodeId, 0);
			if(recievedState != -1){
				return recievedState;
			}else{
				pause(1);
			}
		}
		return -1;
	}

	public void sendNMTReset(int nodeId) {
		// Standard NMT command bytes: 0x81 resets the node, 0x82 (below) resets communication and
		// 0x01 starts the node. Byte 1 selects the node, with 0 addressing all nodes.
		this.canApi.setCanByte(0x000, 0x0, 0x81, false);
		this.canApi.setCanByte(0x000, 0x1, nodeId, false);
        this.canApi.sendAndResetCanOutBuffer();
	}
	
	public void sendNMTResetCommunication(int nodeId) {
		this.canApi.setCanByte(0x000, 0x0, 0x82, false);
		this.canApi.setCanByte(0x000, 0x1, nodeId, false);
        this.canApi.sendAndResetCanOutBuffer();
	}
	
	public void sendNMTStart(int nodeId) {
		this.canApi.setCanByte(0x000, 0x0, 0x01, false);
		this.canApi.setCanByte(0x000, 0x1, nodeId, false);
        this.canApi.sendAndResetCanOutBuffer();
	}

	public void sendNmtEnableCanTransmission(int nodeId, boolean enable) {
		this.canApi.setCanByte(0x000, 0, NMT_MANUFACTURER_SPECIFIC, false);
		this.canApi.setCanByte(0x000, 1, nodeId, false);
		if(enable) {
			this.canApi.setCanByte(0x000, 2, ALRETRA_NMT_COMMAND_ENABLE_CAN_TRANSMISSION, false);
		}else{
			this.canApi.setCanByte(0x000, 2, ALRETRA_NMT_COMMAND_DISABLE_CAN_TRANSMISSION, false);	
		}
        this.canApi.sendAndResetCanOutBuffer();
		
	}
}
