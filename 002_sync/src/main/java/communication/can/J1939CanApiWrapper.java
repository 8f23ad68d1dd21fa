package communication.can;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class J1939CanApiWrapper {

    private UartToCanApi canApi;

    @SuppressWarnings("javadoc")
    public J1939CanApiWrapper(UartToCanApi canApi) throws IOException, InterruptedException {
        this.canApi = canApi;
    }

    /**
     * clears input and output buffer in can api
     */
    public void reset() {
        canApi.resetCanInBuffer();
        canApi.resetCanOutBuffer();
    }

    public void sendAdressClaimRequest(int targetAddress, int sourceAddress) {
        List<Integer> data = new ArrayList<Integer>();
        // This is a request frame, PGN 0xEA00, with the destination in bits 8-15 and the source in
        // bits 0-7. For example, target 0xFF and source 0x80 give id 0xEAFF80. The priority bits
        // are left 0.
        int id = 0xEA0000;
        id |= (targetAddress & 0xff) << 8;
        id |= sourceAddress & 0xff;
        // The data is the requested PGN 0x00EE00, lowest byte first.
        data.add(0x00);
        data.add(0x00EE);
        data.add(0x00);
        canApi.sendCanFrame(id, data, true);
    }

    public void sendPGN(int pgn, int sourceAddress, int... dataBytes) {
        List<Integer> data = new ArrayList<Integer>();
        int id = 0x000000;
        // The pgn is not masked, so any bits above the PGN field land in the priority bits.
        id |= pgn << 8;
        id |= sourceAddress & 0xff;
        for (int i = 0; i < dataBytes.length; i++) {
            data.add(dataBytes[i]);
        }
        canApi.sendCanFrame(id, data, true);
    }

    /**
     * sends a address claim message
     *
     * @param address
     * @param name the NAME assigned to the sending device
     */
    public void sendAdressClaim(int address, long name) {
        List<Integer> data = new ArrayList<Integer>();
        // Address claim to the global address 0xFF.
        int id = 0xEEFF00;
        id |= address & 0xff;
        // NAME bytes go out highest byte first. 0x0102030405060708 gives 01,02,...,08.
        for (int i = 7; i >= 0; i--) {
            int dataByte = (int) ((name >> (8 * i)) & 0xFFL);
            data.add(dataByte);
        }
        canApi.sendCanFrame(id, data, true);
    }

    /**
     * checks if c2c has send an address claim
     * @param targetAddress 
     * @param sourceAddress 
     * @return true if c2c has sent an address claim
     */
    public boolean c2cHasSentAddressClaim(int targetAddress, int sourceAddress) {
        // True once any frame with this id has byte 0 since the last reset.
        int id = 0xEE0000;//incomming address claim, PDU1) format
        id |= (targetAddress & 0xff) << 8;
        id |= sourceAddress & 0xff;
        return canApi.getCanByte(id, 0) >= 0;
    }

    /**
     *
     * @param c2cPreferredAddress of the slave
     * @return true if c2c has first time send sensor data pgs
     */
    public boolean c2cHasSentSensorData(int c2cPreferredAddress) {
        int id = 0xFFB900;
        id |= c2cPreferredAddress & 0xff;
        return canApi.getCanByte(id, 0) >= 0;
    }

    /**
     *
     * @return true if c2c has send a addressclaim indicating he cant claim a
     * new can address address
     */
    public boolean c2cHasSentCouldNotClameAddress() {
        // Claim from the null source address 0xFE to the global destination.
        int id = 0xEEFFFE;
        return canApi.getCanByte(id, 0) >= 0;
    }

    /**
     * @param c2cPreferredAddress of the slave
     * @return the number of frames with id 0xFFB900+(SlaveNr)
     */
    public int getNumberOfReceivedSensorDataPGs(int c2cPreferredAddress) {
        int id = 0xFFB900;
        id |= c2cPreferredAddress & 0xff;
        return canApi.getFrameCounter(id);
    }

    public int getRecievedSPN3331Value(int c2cPreferredAddress) {
        int id = 0xFFB900;
        id |= c2cPreferredAddress & 0xff;
        // Little-endian 16-bit value, so bytes 0x34,0x12 give 0x1234. The result is negative if
        // either byte or the frame is missing.
        return canApi.getCanByte(id, 0) | canApi.getCanByte(id, 1) <<8;
    }

    public int getReceivedTiltrotatorModelIndex(int c2cPreferredAddress) {
        int id = 0xFFB900;
        id |= c2cPreferredAddress & 0xff;
        return canApi.getCanByte(id, 2);
    }

    public int getRecievedActiveFaults(int c2cPreferredAddress) {
        int id = 0xFFB900;
        id |= c2cPreferredAddress & 0xff;
        return canApi.getCanByte(id, 3);
    }

    public int getRecievedTransmissionRepetitionRate(int c2cPreferredAddress) {
        int id = 0xFFB900;
        id |= c2cPreferredAddress & 0xff;
        return canApi.getCanByte(id, 4);
    }

    public int getRecievedCanbusTermination(int c2cPreferredAddress) {
        int id = 0xFFB900;
        id |= c2cPreferredAddress & 0xff;
        return canApi.getCanByte(id, 5);
    }

    public int getRecievedPGVersion(int c2cPreferredAddress) {
        int id = 0xFFB900;
        id |= c2cPreferredAddress & 0xff;
        // Upper nibble of byte 7, so 0x35 gives 3. A missing frame or byte gives 15, not a
        // negative code.
        return (canApi.getCanByte(id, 7) >> 4) & 0x0F;
    }
}
