/*
 * main feeds a parser one header row (index 0, keys a to e) and five numbered data rows. The
 * values stay only in the parser's memory, and nothing is written to a file.
 */
package sync.safetytest.validation;

@Deprecated
public class ValidationTestUartDataWriter {
	
	public static String path;
	
	public static String print(ValidationTestUartDataParser validationTestUartDataParser, String[] fieldNames, String[] extraFieldNames) {
		return null;		
	}
	
	public static void main(String[] args) {
		ValidationTestUartDataParser parser = new ValidationTestUartDataParser();
		parser.onRawDataReceived("\f0,a,b,c,d,e");
		parser.onRawDataReceived("\f1,0,0,4,0,1");
		parser.onRawDataReceived("\f2,1,0,0,0,1");
		parser.onRawDataReceived("\f3,1,0,0,0,1");
		parser.onRawDataReceived("\f4,1,1,0,0,1");
		parser.onRawDataReceived("\f5,1,0,0,0,1");
	}
}
