/*
 * Groups several TestableObjects as one: setValue writes the same int to every member, and
 * getValue joins the members' values into one string between a prefix and a postfix.
 */
package common.test.dataTableTest;

import java.io.IOException;

import sync.common.TestableObject;

public class TestableObjectSet implements TestableObject{
	private TestableObject[] values;
	private String prefix;
	private String separator;
	private String postFix;
	public TestableObjectSet(TestableObject... values) throws IOException{
		this.values = values;
		this.prefix = "";
		this.separator = "";
		this.postFix = "";
	}
	public TestableObjectSet(String preFix, TestableObject... values) throws IOException{
		this.values = values;
		this.prefix = preFix;
		this.separator = "";
		this.postFix = "";
	}
	public TestableObjectSet(String prefix, String separator, String postFix,
			TestableObject ... value) {
		this.values = value;
		this.prefix = prefix;
		this.separator = separator;
		this.postFix = postFix;
	}
	public String getValue() {
		String result = prefix;
		for(TestableObject hasValue: values){
			result += "" + hasValue.getValue() + separator;
		}
		// Removes the separator appended after the last member; prefix "(", separator "," and
		// postfix ")" over values 1 and 2 give "(1,2)".
		result = result.substring(0, result.length()-separator.length());
		return result +  postFix;
	}
	public void setValue(int i) throws IOException {
		for(TestableObject object: values){
			object.setValue(i);
		}
	}
}
