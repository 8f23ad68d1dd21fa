package checksums;

import java.util.zip.Checksum;

public abstract class AbstractChecksum implements Checksum {

    /** The current CRC */
    protected int crc;
    /** initial value of CRC as defined in spec */
    protected final int crcInit;

    public AbstractChecksum() {
        // The default initial value sets every bit of the register, giving 0xFFFFFFFF.
        this(0xFFFFFFFF);
    }

    public AbstractChecksum(int crcInit) {
        this.crcInit = crcInit;
        // crcInit is assigned first because reset copies it into crc.
        reset();
    }

    /**
     * Updates the current checksum with the specified
     * array of bytes.
     *
     * @param b   the byte array to update the checksum with
     * @param off the start offset of the data
     * @param len the number of bytes to use for the update
     */
    public void update(byte[] b, int off, int len) {
        if (b == null) {
            throw new NullPointerException();
        }
        // The check is written as off > b.length - len so that a large off + len cannot overflow
        // int. len is tested first, so the subtraction cannot overflow either.
        if (off < 0 || len < 0 || off > b.length - len) {
            throw new ArrayIndexOutOfBoundsException();
        }
        for (int i = off; i < off + len; i++) {
            update(b[i]);
        }
    }

    /**
     * Updates the current checksum with the specified
     * array of bytes.
     *
     * @param b   the byte array to update the checksum with
     * @param off the start offset of the data
     * @param len the number of bytes to use for the update
     */
    public void update(Byte[] b, int off, int len) {
        if (b == null) {
            throw new NullPointerException();
        }
        if (off < 0 || len < 0 || off > b.length - len) {
            throw new ArrayIndexOutOfBoundsException();
        }
        for (int i = off; i < off + len; i++) {
            // Each Byte is unboxed before the call, so a null element throws NullPointerException
            // partway through and leaves crc partly updated.
            update(b[i]);
        }
    }

    /**
     * Returns CRC value.
     *
     * @return CRC value.
     */
    public long getValue() {
        // The mask reads the int register as unsigned. For example, crc -1 gives 4294967295. No
        // final XOR is applied.
        return (long) crc & 0xFFFFFFFFL;
    }

    /**
     * <p>Resets CRC to initial value.
     */
    public void reset() {
        crc = crcInit;
    }
}
