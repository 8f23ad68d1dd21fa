/*
 * Wraps an SDO abort as an unchecked exception. The constructor turns the raw abort code into an
 * AbortReason through fromInteger, and getAbortReason and toString expose it. Because it is a
 * RuntimeException, callers such as SubIndex.getValue need not catch it.
 */
package sync.common.od;

/**
 * Class to capsulize abort reason send with sdo abort message
 *
 */
@SuppressWarnings("serial")
public class SdoAbortedException extends RuntimeException {

	public enum AbortReason {
		TOGGLE_BIT_NOT_ALTERNATED, INVALID_SDO_COMMAND_SPECIFIER, UNSUPPORTED_ACCESS_TO_AN_OBJECT, ATTEMPT_TO_READ_A_WRITE_ONLY_OBJECT, ATTEMPT_TO_WRITE_A_READ_ONLY_OBJECT, OBJECT_DOES_NOT_EXIST_IN_THE_OBJECT_DICTIONARY, DATA_TYPE_DOES_NOT_MATCH, SUBINDEX_DOES_NOT_EXIST, PARAMETER_VALUE_TOO_GREAT, PARAMETER_VALUE_TOO_SMALL, GENERAL_ERROR, UNDEFINED, RECEIVE_TIMEOUT;

		/**
		 * Only the listed codes are mapped; any other value yields null, so getAbortReason can
		 * return null and toString then ends in "null".
		 */
		public static AbortReason fromInteger(int index) {
			switch (index) {
			case 0x05040001:
				return INVALID_SDO_COMMAND_SPECIFIER;
			case 0x06010001:
				return ATTEMPT_TO_READ_A_WRITE_ONLY_OBJECT;
			case 0x06010002:
				return ATTEMPT_TO_WRITE_A_READ_ONLY_OBJECT;
			case 0x06020000:
				return OBJECT_DOES_NOT_EXIST_IN_THE_OBJECT_DICTIONARY;
			case 0x06070010:
				return DATA_TYPE_DOES_NOT_MATCH;
			case 0x06090031:
				return PARAMETER_VALUE_TOO_GREAT;
			case 0x06090032:
				return PARAMETER_VALUE_TOO_SMALL;
			// Code 0 is the value SubIndex passes when no response arrives within its timeout.
			case 0x0:
				return RECEIVE_TIMEOUT;
			}
			return null;
		}
	}

	private AbortReason abortReason;

	public SdoAbortedException(int abortReason) {
		this.abortReason = AbortReason.fromInteger(abortReason);
	}

	@Override
	public String toString() {
		return super.toString() + abortReason;
	}

	public AbortReason getAbortReason() {
		return abortReason;
	}

	public static void main(String[] args) {
		System.out.println("SdoAbortedException.main() " + new SdoAbortedException(0x06010001));

	}
}
