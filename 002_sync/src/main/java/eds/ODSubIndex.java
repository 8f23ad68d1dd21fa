/*
 * Represents one sub index entry, keeping its own number as the base index along with the owning
 * main index and its EEPROM size, address and index from the extension file.
 */
package eds;

public class ODSubIndex extends AbstractODIndex {

	private int eepromSize;

	private int eepromAddress;

	private int mainIndex;

	private int eepromIndex;

	public ODSubIndex(int mainIndex, int subIndex, String name, int objectTyp, int dataType, String accessType,
			long defaultValue, long lowLimit, long highLimit, boolean store, String comment, int eepromSize,
			int eepromAddress, int eepromIndex) {
		// The sub index number becomes the base index, and mainIndex is kept for the error
		// messages.
		super(subIndex, name, objectTyp, dataType, accessType, defaultValue, lowLimit, highLimit, store, comment);
		this.eepromSize = eepromSize;
		this.eepromAddress = eepromAddress;
		this.mainIndex = mainIndex;
		this.eepromIndex = eepromIndex;
	}

	@Override
	public String toString() {

		return super.toString() + " eepromSize:" + eepromSize + " eepromAddress:" + eepromAddress;
	}

	@Override
	public void verifyArguments() {
		super.verifyArguments();
		if (objectTyp != edsTypes.ObjectType.VAR) {
			throw new IllegalArgumentException("only data type var is suported for sub indexes. error in. "
					+ " Index: " + String.format("0x%x", mainIndex) + String.format(" 0x%x", index));
		} else if (store && (eepromAddress < 0 || eepromSize < 0)) {
			throw new IllegalArgumentException(
					"Store flag is set but eeprom start/address isn't defined in extension file. index: "
							+ String.format("0x%x", mainIndex) + String.format(" 0x%x", index));
		} else if (!store && (eepromAddress >= 0 || eepromSize >= 0)) {
			throw new IllegalArgumentException(
					"Store flag is not set but eeprom start/address is defined in extension file. index: "
							+ String.format("0x%x", mainIndex) + String.format(" 0x%x", index));
		}
	}

	public int getEepromSize() {
		return eepromSize;
	}

	public int getEepromAddress() {
		return eepromAddress;
	}

	public int getEepromIndex() {
		return eepromIndex;
	}
}
