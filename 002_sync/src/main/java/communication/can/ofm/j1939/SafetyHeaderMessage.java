package communication.can.ofm.j1939;

import checksums.SaeJ193976Crc32;
import communication.can.ofm.BitField;

/**
 * The J1939-76 safety header message (PF 14, PGN 0x00E00) that opens a safety data group. Byte 0
 * bits 0-4 hold the sequence number (0 to 31, then 0 again), bytes 1-3 the PGN of the safety data
 * message that follows and bytes 4-7 the CRC of that message's data, lowest byte first.
 */
public class SafetyHeaderMessage extends J1939CanMessage {
    public final BitField sequenceNumber = addBitField("sequenceNumber", 0, 5);
    public final BitField sdmPgn = addBitField("sdmPgn", 8, 24);
    public final BitField sdmDataCrc = addBitField("sdmDataCrc", 32, 32);

    public SafetyHeaderMessage(J1939Id j1939Id) {
        super(j1939Id);
    }

    public long getSdmPgn() {
        return sdmPgn.getValue();
    }

    public int getNextSequenceNumber() {
        return (int) (sequenceNumber.getValue() + 1) % 32;
    }

    /**
     * The CRC of the data bytes of a safety data message, in order, from the register's default
     * start value.
     */
    public static long calculateCrc32(J1939CanMessage sdm) {
        var crc = new SaeJ193976Crc32();
        crc.update(sdm.getData(), 0, sdm.getData().length);
        return crc.getValue();
    }
}
