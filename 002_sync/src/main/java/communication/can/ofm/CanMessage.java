/*
 * Holds an arbitration id and a payload; subclasses register fields through addBitField, and each
 * parseByteData call copies the payload and re-reads every registered field from it.
 */
package communication.can.ofm;

import java.util.ArrayList;
import java.util.List;

/**
 * A CAN message whose payload is read as the named bit fields a subclass declares.
 */
public abstract class CanMessage {
    private final int arbitrationId;
    private final List<BitField> bitFields = new ArrayList<BitField>();
    /**
     * Empty until the first parse, so getData never returns null.
     */
    private byte[] data = new byte[0];

    public CanMessage(int arbitrationId) {
        this.arbitrationId = arbitrationId;
    }

    protected BitField addBitField(String name, int startBit, int length) {
        var bitField = new BitField(name, startBit, length);
        bitFields.add(bitField);
        return bitField;
    }

    public void parseByteData(byte[] data) {
        // The copy keeps later changes to the caller's array out of the stored payload.
        this.data = data.clone();
        bitFields.forEach(bitField -> bitField.parse(this.data));
    }

    public int getArbitrationId() {
        return arbitrationId;
    }

    public byte[] getData() {
        return data;
    }

    public List<BitField> getBitFields() {
        return bitFields;
    }

    public BitField getBitFieldByName(String name) {
        // The first field with that name wins; null when none matches.
        return bitFields.stream().filter(bitField -> bitField.getName().equals(name)).findFirst().orElse(null);
    }
}
