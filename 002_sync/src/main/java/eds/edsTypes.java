/*
 * Maps the numeric object and data type codes used in EDS sections to enums, with fromIndex as the
 * reverse lookup that returns null for an unknown code.
 */
package eds;

public class edsTypes {

	public enum ObjectType {
		VAR(7), ARRAY(8), RECORD(9);
		private int objectTypeIndex;

		ObjectType(int objectTypeIndex) {
			this.objectTypeIndex = objectTypeIndex;
		}

		static ObjectType fromIndex(int objectTypeIndex) {
			switch (objectTypeIndex) {
			case 7:
				return VAR;
			case 8:
				return ARRAY;
			case 9:
				return RECORD;
			default:
				return null;
			}
		}

		public int getIndex() {
			return objectTypeIndex;
		}
	}

	/**
	 * Each data type carries its bit size and C type name; for example, fromIndex(0x1B) gives
	 * UINT64 with size 64 and "uint64_t".
	 */
	public enum DataType {
		BOOL(0x01, 1, "bool8_t"), UINT8(0x05, 8, "uint8_t"), UINT16(0x06, 16, "uint16_t"),
		UINT32(0x07, 32, "uint32_t"), UINT64(0x1B, 64, "uint64_t");
		private int dataTypeIndex;
		private int size;
		private String cCodeType;

		DataType(int dataTypeIndex, int size, String cCodeType) {
			this.dataTypeIndex = dataTypeIndex;
			this.size = size;
			this.cCodeType = cCodeType;
		}

		static DataType fromIndex(int dataTypeIndex) {
			switch (dataTypeIndex) {
			case 0x1:
				return BOOL;
			case 0x5:
				return UINT8;
			case 0x06:
				return UINT16;
			case 0x07:
				return UINT32;
			case 0x1B:
				return UINT64;
			default:
				return null;
			}
		}

		public int getIndex() {
			return dataTypeIndex;
		}

		public int getSize() {
			return size;
		}

		public String toCcodeType() {
			return cCodeType;
		}

	}

}
