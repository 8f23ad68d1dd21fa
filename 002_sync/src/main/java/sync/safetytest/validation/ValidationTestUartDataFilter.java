/*
 * Saves the rows gathered by a UART data parser as a CSV file. saveData joins the parser's rows
 * with newlines, names the file after the calling class and method, uses a default folder when the
 * shared static path is unset, and hands the text to printStringToFile. That method creates any
 * missing folders and the file, writes the content, and on an IOException asks the user whether to
 * retry.
 */
package sync.safetytest.validation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.swing.JOptionPane;

public class ValidationTestUartDataFilter {
	
	public static String path;
	
	public static String print(ValidationTestUartDataParser validationTestUartDataParser, String[] fieldNames, String[] extraFieldNames) {
		return null;		
	}
	
	public static void printStringToFile(String path, String fileName, String content) {
		try {
			// The path and fileName are joined with no separator, so path must end in one.
			File file = new File(path+fileName);
			File folder = new File(path);
			if (!file.exists()) {
				folder.mkdirs();
				file.createNewFile();
			}		
			System.out.println("ValidationTestDataWriter.printStringToFile() "+file.getAbsolutePath());
			OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(path+fileName));
			osw.write(content);
			osw.close();
		} catch (IOException e) {
			e.printStackTrace();
			int result = JOptionPane.showConfirmDialog(null, e.getLocalizedMessage()+"\nTry Again?", "IOException", JOptionPane.YES_NO_OPTION);
			// Each yes answer retries by recursion, with no limit on attempts.
			if (result == JOptionPane.YES_OPTION)
				printStringToFile(path, fileName, content);
		}
	}
	
	public static void saveData(ValidationTestUartDataParser validationTestUartDataParser) {
		// file name is derived from the calling class and method
		StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();		
		// Element 2 is the caller of saveData. Called from main here, this gives
		// sync-safetytest-validation-ValidationTestUartDataFilter-main.
		String fileName = stackTraceElements[2].getClassName().replace(".", "-");
		fileName += "-"+stackTraceElements[2].getMethodName();
		System.out.println("ValidationTestDataWriter.saveData() "+fileName);
		
		String data = "";
		for (String row : validationTestUartDataParser.getRows())
			data += row+"\n";
				
		if (path == null)
			path = "Z:/temp/";
		printStringToFile(path, fileName+".csv", data);
	}
	
	public static void main(String[] args) {
		ValidationTestUartDataParser parser = new ValidationTestUartDataParser();
		parser.onRawDataReceived("\f0,a,b,c,d,e");
		parser.onRawDataReceived("\f1,0,0,4,0,1");
		parser.onRawDataReceived("\f2,1,0,0,0,1");
		parser.onRawDataReceived("\f3,1,0,0,0,1");
		parser.onRawDataReceived("\f4,1,1,0,0,1");
		parser.onRawDataReceived("\f5,1,0,0,0,1");
		
		saveData(parser);
	}
}
