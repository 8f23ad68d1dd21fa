/*
 * Reads an Intel HEX file as whitespace-separated records and prints each with its computed
 * address, the current extended segment and its 1-based line number; calculateCheckSum separately
 * rebuilds a record's checksum. Fields come from fixed positions: count at 1–2, address at 3–6,
 * type at 7–8, data from 9.
 */
package bootloader.hexfile;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Scanner;

public class HexFileParser
{
	final int DATA = 0;
	final int END_OF_FILE = 1;
	final int EXTENDED_SEGMENT_ADRESS = 2;

	/**
	 * Constants are in record-type code order, so the ordinal equals the code 0 to 5;
	 * getEnumFromIndex maps any other code to UNKNOWN.
	 */
	enum RecordType
	{
		DATA, END_OF_FILE, EXTENDED_SEGMENT_ADRESS, START_SEGMENT_ADDRESS, EXTENDED_LINEAR_ADDRESS, START_LINEAR_ADDRESS, UNKNOWN;

		public static RecordType getEnumFromIndex(int index)
		{
			for (RecordType record : RecordType.values())
			{
				if (index == record.ordinal())
					return record;
			}
			return UNKNOWN;
		}
	}

	RecordType r;
	private int extendedSegmentAddress;

	public HexFileParser(String fileName)
	{
		ArrayList<String> file = readHexFile(fileName);
		for (int i = 0; i < file.size();i++)
		{
			// The segment updates before the address is printed, so a type-02 record's own address
			// already includes it.
			if (getRecordType(file.get(i)) == EXTENDED_SEGMENT_ADRESS)
				extendedSegmentAddress = (int) getData(file.get(i));
			System.out.print(file.get(i));
			System.out.print(" ");
			System.out.print(" ");
			System.out.print(" adress " + String.format("%05X", getAdress(file.get(i))) + " "+getAdress(file.get(i)) + " ex "
					+ extendedSegmentAddress);
			System.out.println(" Rad " + (i+1));
		}

	}

	private long getData(String string)
	{
		long data = 0;

		// The shift starts at four times the byte count and drops by 2 per byte: a type-02 record
		// with data 1000 gives 0x10<<8 plus 0x00<<6 = 0x1000.
		for (int i = 9, shift = getByteCount(string) * 4; i < 9
				+ getByteCount(string) * 2; i += 2, shift -= 2)
		{
			data |= getByteAt(string, i) << shift;
		}

		return data;
	}

	private int getByteAt(String string, int i)
	{
		return Integer.decode("0x" + string.charAt(i) + string.charAt(i + 1));
	}

	private int getByteCount(String string)
	{
		return getByteAt(string, 1);
	}

	private int getRecordType(String string)
	{
		return Integer.decode("0x" + string.charAt(7) + string.charAt(8));
	}

	/**
	 * Calculates the full adress by adding the 16 bit adress from the hex file
	 * and the extended adress shifted 4 bits
	 * 
	 * @param string
	 * @return
	 */
	private Long getAdress(String string)
	{
		// E.g. address field 0010 with segment 0x1000 gives 0x10 + 0x10000 = 0x10010.
		return Long.decode("0x" + string.charAt(3) + string.charAt(4)
				+ string.charAt(5) + string.charAt(6))
				+ (extendedSegmentAddress * 16); // Add the extendedSegmentAddress
													// shifted 4 bits
	}

	public ArrayList<String> readHexFile(String fileName)
	{
		ArrayList<String> f = new ArrayList<String>();
		Scanner s = null;

		try
		{
			s = new Scanner(new BufferedReader(new FileReader(fileName)));

			while (s.hasNext())
			{
				f.add(s.next());
			}
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} finally
		{
			if (s != null)
			{
				s.close();
			}
		}
		return f;
	}

	static String calculateCheckSum(String s)
	{
		long sum = 0;
		byte checkSum = 0;
		// Skips the colon and the old checksum: for the record in main the bytes sum to 0x11CF,
		// low byte CF, inverted 30, plus 1 gives 31.
		for (int i = 1; i < s.length()-2;i += 2)
		{
			sum = sum + Long.decode("0x" + s.charAt(i) + s.charAt(i + 1));
		}
		checkSum = (byte) (( ((~sum) & 255)+1) );			//two's complement of the low byte of the sum
		return s.substring(0, s.length()-2) + String.format("%02X", checkSum);
	}

	public static void main(String[] args)
	{



		new HexFileParser(
				"S:/projects/qsafe/application/test/hexfiles/qcm2/qcm2_debug.hex");
		String s = ":10DFF000FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF31";
		System.out.println(calculateCheckSum(s));

	}

}
