package communication.can.ofm;

/**
 * A named field of a CAN payload: length bits from startBit, where bit 0 is the lowest bit of
 * byte 0 and the lower bytes hold the lower bits.
 */
public class BitField {
    private final String name;
    private final int startBit;
    private final int length;
    private long value;

    public BitField(String name, int startBit, int length) {
        this.name = name;
        this.startBit = startBit;
        this.length = length;
    }

    /**
     * Bits past the end of the data read as 0.
     */
    void parse(byte[] data) {
        value = 0;
        for (int bit = startBit + length - 1; bit >= startBit; bit--) {
            value <<= 1;
            if (bit / 8 < data.length)
                value |= (data[bit / 8] >> (bit % 8)) & 1;
        }
    }

    public String getName() {
        return name;
    }

    public long getValue() {
        return value;
    }

    public long getMaskedValue() {
        return length >= 64 ? value : value & ((1L << length) - 1);
    }
}
