/*
 * Runs table-driven tests: each row of a dataTableParser table gives input values for all test
 * objects but the last, and its last column gives the expected value of the last object. For each
 * row, testRow runs the optional before hook, writes the inputs, calls syncAllTargets, sleeps
 * setupDelayTime ms and runs the optional after hook; doAssert then compares. Inputs that parse as
 * int go to setValue(int). Any other input is converted by reflection through the valueOf method
 * of the class of the object's current value.
 */
package common.test.dataTableTest;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import sync.common.ISyncDataManager;
import sync.common.TestableObject;

import test.util.Assert;

public class DataTabelTest {
	private ISyncDataManager sm;
	private TestableObject[] testObjects;
	private Runnable doafterSetup;
	private boolean debug = false;
	private Runnable doBeforeSetup;

	public DataTabelTest(ISyncDataManager sm, TestableObject... testObjects) throws IOException {
		this.testObjects = testObjects;
		this.sm = sm;
	}
	public void test(String s, int setupDelayTime) throws IOException, IllegalArgumentException {
		dataTableParser tp = new dataTableParser(s);
		ArrayList<ArrayList<String>> table = tp.getExpandedTable();
		// The column count is checked per row inside the loop, so rows before a mismatched one
		// have already run when the exception is thrown.
		for(ArrayList<String> row: table){
			if(row.size() != testObjects.length){
				throw new IllegalArgumentException("Table size does not match number of test objects");
			}
			testRow(row, setupDelayTime);
		}
	}
	private void testRow(ArrayList<String> row, int setupDelayTime) throws IOException, IllegalArgumentException {
		if(debug){
		System.out.print("Init test row: " + createAssertMessage(row).substring(20));
		}
		if(doBeforeSetup != null){
			doBeforeSetup.run();
		}
		// Stops before the last test object, whose column holds the expected value rather than an
		// input.
		for(int i = 0; i < testObjects.length-1; i++){
			if(!setvIntValue(testObjects[i], row.get(i).trim())){
				setEnumValue(testObjects[i], row.get(i).trim());
			}
		}
		sm.syncAllTargets();
		try {
			Thread.sleep(setupDelayTime);
		} catch (InterruptedException e) {}
		if(doafterSetup!=null){
			doafterSetup.run();
		}
		doAssert(row);
		if(debug){
			System.out.println(" OK!");
		}
	}
	protected void doAssert(ArrayList<String> row) {
		String specialChar = "";
		String expectedStringValue = row.get(row.size()-1).trim();
		// A leading '!' asserts inequality, and '>' or '<' an integer comparison through
		// AssertLesser or AssertGreater; "!3" asserts the value is not 3. Only the first character
		// is stripped, so "!>3" leaves ">3", which is not an int and is compared as a string.
		if(expectedStringValue.startsWith("!") || expectedStringValue.startsWith(">") || expectedStringValue.startsWith("<")){
			specialChar = expectedStringValue.substring(0, 1);
			expectedStringValue = expectedStringValue.substring(1);
		}
		Integer expectedIntValue = toInt(expectedStringValue);
		Object assertExpectedValue;
		Object assertReceivedValue;
		// An integer expectation is compared with the value read as an integer, and any other
		// expectation with the value's toString().
		if(expectedIntValue != null){
			//do int case
			assertExpectedValue = expectedIntValue;
			// The read value goes through String.valueOf and toInt, so a value whose text is not
			// an integer becomes null here.
			assertReceivedValue = toInt(String.valueOf(testObjects[testObjects.length-1].getValue()));
		}else{
			//do string case
			assertExpectedValue = expectedStringValue;
			assertReceivedValue = testObjects[testObjects.length-1].getValue().toString();
		}
		if(specialChar.equals("!")){
			Assert.AssertNotEqual(assertExpectedValue, assertReceivedValue, createAssertMessage(row));
		}else if(specialChar.equals(">")){
			if(expectedIntValue == null){
				throw new IllegalArgumentException("Invalid assert condition. > is only valid for integer" + createAssertMessage(row));
			}
			// The cast holds because a non-null expectedIntValue means the int branch above set
			// the received value, to an Integer or null.
			Assert.AssertLesser(expectedIntValue, (Integer)assertReceivedValue, createAssertMessage(row));
		}else if(specialChar.equals("<")){
			if(expectedIntValue == null){
				throw new IllegalArgumentException("Invalid assert condition. < is only valid for integer" + createAssertMessage(row));
			}
			Assert.AssertGreater(expectedIntValue, (Integer)assertReceivedValue, createAssertMessage(row));
		}else{
			Assert.AssertEqual(assertExpectedValue, assertReceivedValue, createAssertMessage(row));
		}
	}

	/**
	 * Joins the cells with '|' after a heading line and replaces the final '|' with a space;
	 * ["1","A"] gives "Failing table row:\n1|A ".
	 */
	private String createAssertMessage(ArrayList<String> row) {
		String result = "Failing table row:\n";
		for (String string : row) {
			result += string + "|";
		}
		return result.substring(0, result.length() - 1) + " ";
	}

	/**
	 * The entry is converted by the first public one-argument valueOf on the class of the object's
	 * current value and then passed to the first one-argument setValue. Any failure inside the
	 * invocations, including a missing method or an unknown name, becomes
	 * IllegalArgumentException.
	 */
	private void setEnumValue(TestableObject testInput, String tableEntry) throws IllegalArgumentException {
		Method setMethod = getMethodFromName(testInput, "setValue");
		Method enumValueOfMethod = getMethodFromName(testInput.getValue(), "valueOf");
		System.out.println("dataTabelTest.setEnumValue() "+ setMethod + " " +enumValueOfMethod);
		Object arg[] = new Object[1];
		try {
			// valueOf is static, so Method.invoke ignores the receiver argument.
			arg[0] = enumValueOfMethod.invoke(enumValueOfMethod, tableEntry);
			setMethod.invoke(testInput, arg);
		} catch (Exception e) {
			throw new IllegalArgumentException("unknown input value:" + tableEntry + " For type " + testInput.getClass().getSimpleName());
		} 
	}
	/**
	 * Returns the first public method in getMethods order with that name and exactly one
	 * parameter, or null if there is none.
	 */
	private Method getMethodFromName(Object o,String name) {
		Method[] allMethods = o.getClass().getMethods();
		for(int i = 0; i < allMethods.length; i++){
			if(allMethods[i].getName().equals(name) && allMethods[i].getParameterCount() == 1){
				return allMethods[i];
			}
		}
		return null;
	}
	private boolean setvIntValue(TestableObject in, String string) throws IOException {
		Integer intValue = toInt(string);
		if(intValue == null){
			return false;
		}
		in.setValue(intValue);
		return true;
	}
	/**
	 * Any parse failure yields null, which callers use to choose the non-integer path.
	 */
	protected Integer toInt(String string) {
		try {
			return Integer.parseInt(string);
		} catch (Exception e) {
			return null;
		} 
	}
	public void setDoafterSetup(Runnable doafterSetup) {
		this.doafterSetup = doafterSetup;
	}
	public void setDoBeforeSetup(Runnable doBeforeSetup) {
		this.doBeforeSetup = doBeforeSetup;
	}


}
