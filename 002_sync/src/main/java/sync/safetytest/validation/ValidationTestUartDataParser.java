package sync.safetytest.validation;

import communication.uart.RawDataInputListener;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatWidthException;

/**
 * This class takes string data ordered in columns like this:
 *  0 ,                 IOC1DI3_01,            IOC1DI3_02,           IOC1DI3_03,           IOC1DI3_04
 *  1 ,                  1,                       1,                    1,                    1
 *  2 ,                  1,                       1,                    1,                    1
 * 
 */
public class ValidationTestUartDataParser implements RawDataInputListener, ValidationTestDataParser {
	private int indexStep = 1;
	private boolean outputRawData = true;
	private boolean throwOnFailure = true;
	
	private final List<String> keys = new ArrayList<String>();
	private final Map<String, List<Integer>> values = new HashMap<String, List<Integer>>();
	
	private void println(String ln) {
		// Debug lines print only when this environment variable is set.
		if (System.getenv("ETF_DEBUG_VALIDATION_TEST_UART_DATA_PARSER") != null) System.out.println(ln);
	}
	
	public void onRawDataReceived(String rawData) {
		try{
			// Only lines starting with a form feed are data. Any other line is ignored.
			if(!rawData.startsWith("\f")) return;
			rawData = rawData.substring(1); 
			final String[] columns = rawData.split(",");
			// Column 0 is the row index. If it is not numeric, the exception goes to the outer
			// catch and the line is dropped.
			final long index = Long.parseLong(columns[0]);

			if (outputRawData) System.out.println(rawData);

			// Index 0 is the header row. It clears earlier keys and values, so each header starts
			// a new data set. If a name is duplicated, both keys share one list, so the first data
			// row fails the size check.
			if (index == 0){
				reset();
				for(int i = 1; i < columns.length; i++){
					values.put(columns[i].trim(),new ArrayList<Integer>());
					println("ValidationTestDataParser.onRawDataReceived() "+(columns[i].trim()));
					keys.add(columns[i].trim());
				}
				println("ValidationTestDataParser.onRawDataReceived() number of keys "+keys.size());
			} else {
				// Data rows received before any header are ignored.
				if(!keys.isEmpty()){
					for(int i = 0; i < keys.size(); i++){
						println("ValidationTestDataParser.onRawDataReceived() "+i+" "+keys.size()+" "+columns.length);
						int x = 0;
						try{
							// Values are trimmed, parsed as long and cast to int. A non-numeric
							// value is logged and stored as 0.
							x = (int)Long.parseLong(columns[i+1].trim());
						} catch (NumberFormatException nfe) {
							nfe.printStackTrace();
						} catch (ArrayIndexOutOfBoundsException maiobe) {
							// Fewer columns than keys raises an error. Extra columns are ignored.
							throw new MissingFormatWidthException("ArrayIndexOutOfBoundsException: Missing data, header indicates "+keys.size()+" fields while this row only has "+(columns.length-1)+" fields");
						}
						for(int j = 0; j < indexStep; ++j)
							values.get(keys.get(i)).add(x);
						println("ValidationTestDataParser.onRawDataReceived() "+keys.get(i)+" "+keys.size()+" "+i);
						// Rows must arrive as 1, 2, 3… with no gap or repeat; each row fills
						// indexStep values. After rows 1 and 2, a row 4 leaves size 3 ≠ 4 (step 1).
						// Keys before the failing one have already been appended.
						if (values.get(keys.get(i)).size() != index * indexStep) {
							println("-- ValidationTestDataParser.onRawDataReceived() size: "+values.get(keys.get(i)).size()+", index: "+index+", k: "+keys.get(i)+", v: "+columns[i+1]);
							throw new MissingFormatWidthException("hole ladder at "+i);
						}
						println("++ ValidationTestDataParser.onRawDataReceived() size: "+values.get(keys.get(i)).size()+", index: "+index);
					}
				}
			}

		} catch (Exception e){
			// Every parse error ends here and is only printed, so this method never throws.
			// throwOnFailure does not apply to parsing.
			e.printStackTrace();
		}
	}
	public void reset(){
		keys.clear();
		values.clear();
	}
	
	public void setIndexStep(int indexStep) {
		this.indexStep = indexStep;
	}
	
	public void setOutputRawData(boolean outputRawData) {
		this.outputRawData = outputRawData;
	}
	
	public void setThrowOnFailure(boolean throwOnFailure) {
		this.throwOnFailure = throwOnFailure;
	}
	
	/**
	 * Checks if all values from startIndex up to and including stopIndex are equal to the expected value
	 */
	public boolean checkValue(int startIndex, int stopIndex, String fieldName, int expectedValue) {
		// Indices are 1-based, as in getValue. One mismatch makes the result false. With
		// throwOnFailure set, it throws at the first mismatch.
		boolean shouldRemainFalse = false;
		for (int i = startIndex; i < stopIndex+1; ++i) {
			shouldRemainFalse = shouldRemainFalse || !checkValue(i, fieldName, expectedValue); 
			if (shouldRemainFalse && throwOnFailure)
			throw new RuntimeException("failure at (index/row/time = '"+i+"'); expected: '"+expectedValue+"', got: '"+values.get(fieldName).get(i-1)+"'");
		}
		return !shouldRemainFalse;
	}
	
	/**
	 * Checks if the average of the values from startindex up to and including stopIndex are within the given range
	 */
	public boolean checkAvgValue(int startIndex, int stopIndex, String fieldName, int expectedMinAvgValue, int expectedMaxAvgValue) {
		int x = 0;
		int avg = 0;
		int i = 0;
		// The loop stops early after the last stored value. The average uses integer division: 1,1,0
		// gives 2/3 = 0. If no value is read, avg stays 0 and is still range-checked.
		for (i = startIndex; i < stopIndex+1 && i <= values.get(fieldName).size(); ++i) {
			x += values.get(fieldName).get(i-1);
		}
		if ((i - startIndex) > 0) // avoid divide through zero
			avg = x / (i - startIndex);
		boolean success = (avg >= expectedMinAvgValue && avg <= expectedMaxAvgValue);
		if (!success && throwOnFailure)
			throw new RuntimeException("failure when checking avg from '"+startIndex+"' to '"+stopIndex+"'; expected: '"+expectedMinAvgValue+"' <= avg <= '"+expectedMaxAvgValue+"', got avg: '"+avg+"'");
		return success;
	}
	
	/**
	 * Checks if the value at index is equal to the expected value
	 */
	public boolean checkValue(int index, String fieldName, int expectedValue) {
		int value = getValue(index, fieldName);
		println("ValidationTestDataParser.checkValue() index: "+index+", value: "+value+", expected value: "+expectedValue);
		return value == expectedValue;
	}
	
	/**
	 * @return the value at the given index for the given field
	 */
	public int getValue(int index, String fieldName) {
		// An unknown field throws IllegalArgumentException. An index outside 1..size fails in
		// List.get.
		if (values.get(fieldName) != null) {
			return values.get(fieldName).get(index-1);
		} else
			throw new IllegalArgumentException("fieldName: '"+fieldName+"' not found in valueMap");
	}
	
	/**
	 * Checks if all values from startIndex up to and including stopIndex are equal to the expected value
	 * Checks all the values after stopIndex as well if testAllValuesAfterStopIndex is true
	 * 
	 * @return true if all values are correct, false if at least one check fails
	 */
	@Deprecated // use checkValue(startIndex, stopIndex, fieldName, expectedValue) instead
	public boolean checkValue(int startIndex, int stopIndex, String fieldName, int expectedValue, boolean testAllValuesAfterStopIndex) {
		boolean returnValue = checkValue(startIndex, stopIndex, fieldName, expectedValue);
		if (testAllValuesAfterStopIndex)
			returnValue &= returnValue = checkValue(startIndex, values.get(fieldName).size(), fieldName, expectedValue);
		return returnValue;
	}
	
	public ArrayList<String> getRows() {
		ArrayList<String> rows = new ArrayList<String>();
		String result = "";
		// Columns follow HashMap order, not header order. The row count comes from the first
		// field, and an empty map fails here.
		Object[] fieldNames = getData().keySet().toArray();
		int numberOfRows = getData().get(fieldNames[0]).size();
		
		// create header
		boolean first = true;
		for (Object column : fieldNames) {
			if (first)  {
				first = false;
				// The header row is written with index 0 and data rows from 1, matching the input
				// format without the form feed.
				result += "0,";						
			} else				
				result += ",";					 
			result += column;
		}
		rows.add(result);
		
		result = "";
		// crate all the other rows
		for (int i = 0; i < numberOfRows; i++) {
			String output = (i+1)+",";
			first = true;
			for (Object column : fieldNames) {
				if (first)  {
					first = false;						
				} else				
					output += ",";					
				List<Integer> list = getData().get(column);
				output += list.get(i);
			}						
			rows.add(output);
		}
		return rows;
		
	}
	
	public void dumpRows(PrintStream printStream) {		
		for (String row : getRows())
			printStream.println(row);		
	}
	
	public Map<String, List<Integer>> getData() {
		// Returns the live map, so changes by callers affect this parser.
		return values;
	}
	
}
