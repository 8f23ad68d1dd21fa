/*
 * Maps a list of fields to and from hex strings of 32-bit words, so a struct can be sent to a
 * target and read back from it. Subclasses fill fieldList. Encoding writes each field's value or
 * mask into words, decoding fills each field's value from target, and isSynchronized compares the
 * two per field. The disableBitFields flag chooses the packing: bit-field packing places fields
 * back to back and starts a new word only on overflow, while the other packing also aligns 16-bit
 * fields to bit 0 or 16. Each word is written as eight hex digits, least significant byte first.
 */
package sync.common;

import java.util.List;

public abstract class AbstractDataStruct implements INamedObject {

    @Override
    public String toString() {
        return name;
    }

    /**
     * Identifies the struct: decoding runs only when a message's id matches, and encoding prefixes
     * the id as at least two hex digits.
     */
    public final int structId;
    /**
     * Field order is wire order. Every encode, decode and status loop iterates this list directly,
     * so subclasses must set it before any of them is called.
     */
    protected List<AbstractField> fieldList;
    public int size;
    /**
     * False by default, which selects bit-field packing; only the three-argument constructor sets
     * it.
     */
    private boolean disableBitFields;
    private String name;

    public AbstractDataStruct(int id, String name) {
        structId = id;
        this.name = name;
    }

    public AbstractDataStruct(int id, String name, boolean disableBitFields) {
        structId = id;
        this.name = name;
        this.disableBitFields = disableBitFields;
    }

    @Override
    public String getName() {
        return name;
    }

    public List<AbstractField> getFieldList() {
        return fieldList;
    }

    /**
     * Handles incoming messages events
     *
     * @param message       Data
     * @param structId      to compare
     */
    public void onMessageReceived(String message, int structId) {

        // Messages for other ids are ignored, so one message can be offered to every struct.
        if (this.structId == structId) {
            if (!disableBitFields) {
                decodeBitfieldStructFromString(message);
            } else {
                decodeNonBitfieldStructFromString(message);
            }
        }
    }

    /**
     * Decode the fields from a bitfield encoded message
     * @param message The data
     */
    private void decodeBitfieldStructFromString(String message) {
        String messageTmp = message;
        // Starting at 32 makes the first field with at least one bit read a fresh word.
        int bitCounter = 32;
        int dataWord = 0;
        // For example, with three 12-bit fields the first two sit at bits 0-11 and 12-23 of word
        // one. The third would need 24+12=36 bits, so it starts word two at bit 0.
        for (AbstractField nextField : fieldList) {
            // If number of bits exceed 32 - The data didnt fit in previous datablock
            if (bitCounter + nextField.getNumberOfBits() > 32) {
                // Set bitCounter to start of next datablock, and get next data Dword from message string
                bitCounter = 0;
                try {
                    // The message is consumed eight hex digits at a time from its start. If fewer
                    // remain, the failure is logged with the whole message and struct name, and
                    // dataWord keeps its previous value.
                    dataWord = getWordFromString(message.substring(0, 8));
                    message = message.substring(8);
                } catch (Exception e) {
                    System.err.println("" + messageTmp + " " + name);
                    e.printStackTrace();
                }
            }
            nextField.setValueFromTarget(parseFieldFromDataWord(dataWord, bitCounter, nextField.getNumberOfBits()));
            bitCounter += nextField.getNumberOfBits();
        }
    }

    public void decodeNonBitfieldStructFromString(String message) {
        String messageTmp = message;
        int bitCounter = 32;
        int dataWord = 0;
        for (AbstractField nextField : fieldList) {
            // If number of bits exceed 32 - The data didnt fit in previous datablock
            if (bitCounter + nextField.getNumberOfBits() > 32 || (nextField.getNumberOfBits() == 16 && (bitCounter > 16))) {
                // Set bitCounter to start of next datablock, and get next data Dword from message string
                bitCounter = 0;
                try {
                    dataWord = getWordFromString(message.substring(0, 8));
                    message = message.substring(8);
                } catch (Exception e) {
                    System.err.println(messageTmp + " " + name);
                    e.printStackTrace();
                }
            } else if (nextField.getNumberOfBits() == 16 && bitCounter != 16) {
                bitCounter = 16;
            }
            nextField.setValueFromTarget(parseFieldFromDataWord(dataWord, bitCounter, nextField.getNumberOfBits()));
            bitCounter += nextField.getNumberOfBits();
        }
    }

    /**
     * Parse field from received DataWord
     */
    private int parseFieldFromDataWord(int dataWord, int startPosition, int numberOfBits) {
        // Extracts numberOfBits bits starting at startPosition into the low bits of the result.
        // Each step shifts bit i+startPosition down by startPosition and keeps only bit i, which
        // drops any sign bits the arithmetic shift copies in when bit 31 is set. For example,
        // dataWord 0xABCD with start 8 and 4 bits gives 0xB.
        int value = 0;
        for (int i = 0; i < numberOfBits; i++) {
            int bitValue = (dataWord & (1 << (i + startPosition))) >> startPosition;
            bitValue &= (1 << i);
            value |= bitValue;
        }
        return value;
    }

    /**
     * Collect nessessary number of bytes to create an datawort
     */
    private int getWordFromString(String string) {
        // Reads the first eight hex digits as four bytes, least significant first, so "01020304"
        // gives 0x04030201. A pair that fails to parse contributes zero instead of aborting.
        int value = 0;
        // Collect required number of bytes to create an 4 byte datawort
        for (int i = 0; i < 4; i++) {
            try {
                value |= Integer.parseInt(string.substring(i * 2, i * 2 + 2), 16) << (i * 8);
            } catch (Exception e) {
            }
        }
        return value;
    }


    /**
     * Create a valid hex string from an integer
     */

    public String flushDataWord(int dataWord) {
        // Inverse of getWordFromString: emits the low byte first as two upper-case hex digits
        // each, so 0x04030201 becomes "01020304". The result is always eight characters.
        String result = "";
        for (int i = 0; i < 4; i++) {
            int byteValue = dataWord & 0xff;
            dataWord = dataWord >> 8;
            result += String.format("%02X", byteValue);
        }
        return result;
    }

    @Override
    public boolean isActive() {
        // Active if any field has been set since the last reset; an empty list gives false.
        for (AbstractField field : fieldList) {
            if (field.isActive()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the field as an padded hex string
     */
    public static String getFieldAsPaddedHex(AbstractField field) {
        // Writes numberOfBits/8 whole bytes of the value to target, low byte first. A 16-bit value
        // 0x1234 gives "3412", and a 12-bit field gives one byte.
        String result = "";
        for (int i = 0; i < field.getNumberOfBits() / 8; i++) { // for each byte
            result += String.format("%02X", (field.getValueToTarget() >> i * 8) & 0xff);
        }
        return result;
    }

    public void reset() {
        // Clears each field's active flag but keeps the values; inactive fields count as
        // synchronized and get a zero mask.
        for (AbstractField field : fieldList) {
            field.reset();
        }
    }

    public boolean isSynchronized() {
        // True only when every field is synchronized. Inactive fields always count as
        // synchronized, and an empty list gives true.
        for (AbstractField field : fieldList) {
            if (!field.isSyncronized()) {
                return false;
            }
        }
        return true;
    }

    public String getUnsynchronizedFieldList() {
        // Lists only the fields whose values differ, e.g. "Ctrl id :5 [speed: value to target:3
        // value from target:0]"; the brackets stay even when no field differs.
        String result = getName() + " id :" + structId + " [";
        boolean first = true;
        for (AbstractField field : fieldList) {
            if (!field.isSyncronized()) {
                if (!first) {
                    result += ", ";
                }
                first = false;
                result += field.getName() + ": value to target:" + field.getValueToTarget() + " value from target:" + field.valueFromTarget;
            }
        }
        return result + "]";
    }

    public String encodeStructToString() {
        if (disableBitFields) {
            return encodeNonBitfieldStructToString();
        } else {
            return encodeBitFieldStructToString();
        }
    }

    public String encodeStructToMask() {
        if (disableBitFields) {
            return encodeNonBitfieldStructToMask();
        } else {
            return encodeBitFieldStructToMask();
        }
    }

    public String encodeBitFieldStructToString() {
        int dataWord = 0;
        // The string starts with the struct id, unlike the mask, which holds only the words. For
        // example, id 3 with two 4-bit fields holding 0xA and 0x5 packs 0x5A and gives "03" +
        // "5A000000".
        String result = String.format("%02X", structId);
        int bitCounter = 0;

        for (AbstractField field : fieldList) {
            // If field size is larger than freespace in current dataword, flush the dataword.
            if (bitCounter + field.getNumberOfBits() > 32) {
                result += flushDataWord(dataWord);
                dataWord = 0;
                bitCounter = 0;
            }
            // Values are ORed in without masking, so each must already fit its field; setValue
            // rejects values of 2^size or more.
            dataWord = dataWord | field.getValueToTarget() << bitCounter;
            bitCounter += field.getNumberOfBits();
        }
        // The last word is flushed even when partly filled, so an empty list still yields one zero
        // word.
        result += flushDataWord(dataWord);
        return result;
    }

    public String encodeBitFieldStructToMask() {
        int dataWord = 0;
        String result = "";
        int bitCounter = 0;

        for (AbstractField field : fieldList) {
            // If field size is larger than freespace in current dataword, flush the dataword.
            if (bitCounter + field.getNumberOfBits() > 32) {
                result += flushDataWord(dataWord);
                dataWord = 0;
                bitCounter = 0;
            }
            // Same layout as encodeBitFieldStructToString, but each field contributes its mask:
            // all ones for active fields and zeros for inactive ones.
            dataWord = dataWord | field.getMask() << bitCounter;
            bitCounter += field.getNumberOfBits();
        }
        result += flushDataWord(dataWord);
        return result;
    }

    public String encodeNonBitfieldStructToMask() {
        int dataWord = 0;
        String result = "";
        int bitCounter = 0;

        for (AbstractField field : fieldList) {
            // If field size is larger than freespace in current dataword, flush the dataword.
            if ((bitCounter + field.getNumberOfBits() > 32) || (field.getNumberOfBits() == 16 && (bitCounter > 16))) {
                result += flushDataWord(dataWord);
                dataWord = 0;
                bitCounter = 0;
            } else if (field.getNumberOfBits() == 16 && bitCounter != 16 && bitCounter != 0) {
                bitCounter = 16;
            }
            dataWord = dataWord | field.getMask() << bitCounter;
            bitCounter += field.getNumberOfBits();
        }
        result += flushDataWord(dataWord);
        return result;
    }

    public String encodeNonBitfieldStructToString() {
        int dataWord = 0;
        String result = String.format("%02X", structId);
        int bitCounter = 0;

        for (AbstractField field : fieldList) {
            // If field size is larger than freespace in current dataword, flush the dataword.
            if (bitCounter + field.getNumberOfBits() > 32 || (field.getNumberOfBits() == 16 && (bitCounter > 16))) {
                result += flushDataWord(dataWord);
                dataWord = 0;
                bitCounter = 0;
            } else if (field.getNumberOfBits() == 16 && bitCounter != 16 && bitCounter != 0) {
                bitCounter = 16;
            }
            // Same layout as encodeNonBitfieldStructToMask, so the value string and the mask
            // string line up word for word apart from the id prefix.
            dataWord = dataWord | field.getValueToTarget() << bitCounter;
            bitCounter += field.getNumberOfBits();
        }
        result += flushDataWord(dataWord);
        return result;
    }
}
