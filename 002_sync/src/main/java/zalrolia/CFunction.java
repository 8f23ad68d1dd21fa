/*
 * Models one C function signature with a name, return type, comment and typed parameters. Return
 * and parameter types must be void or one of six fixed-width integer types, held in a set the
 * constructor fills; anything else throws IllegalArgumentException. toString reads the comment's
 * fields, so comment must be set before it is called.
 */
package zalrolia;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CFunction {
	String name;
	Comment comment;
	String returnType;
	List<Parameter> parameters = new ArrayList<>();
	Set<String> types;

	public CFunction() {
		types = new HashSet<>();
		types.add("void");
		types.add("uint8_t");
		types.add("uint16_t");
		types.add("uint32_t");
		types.add("int8_t");
		types.add("int16_t");
		types.add("int32_t");
	}

	/**
	 * Pointer types such as "uint8_t*" are rejected, since no star is removed here.
	 */
	public void setReturnType(String returnType) {
		if (types.contains(returnType)) {
			this.returnType = returnType;
		} else {
			throw new IllegalArgumentException(returnType);
		}
	}

	public void setName(String name) {
		this.name = name;
	}

	public class Parameter {
		String name, type, rawtype;
		boolean pointer;
		int size;
		String comment;
	}

	public class Comment {
		String FunctionDescription;
		Map<String, String> parameterDescription;
		String returnDescription;
	}

	/**
	 * For type "uint8_t*" the parameter is a pointer of size 1 and type "uint8_t". For "uint8_t[]"
	 * with name "buf_16" the size is 16, taken from the name part after the first underscore. Only
	 * a rejected type leaves the parameter out of the list.
	 */
	public Parameter addParameter(String type, String name) {
		Parameter parameter = new Parameter();
		parameter.name = name;
		parameter.rawtype = type;
		
		if (type.contains("*")) {
			parameter.pointer = true;
			parameter.size=1;
			type = type.replace("*", "");
			
		} 
		else if (type.contains("[]")) {
			parameter.pointer = true;
			parameter.size=Integer.parseInt(name.split("_")[1]);
			type = type.replace("[]", "");
		} else if (name.contains("[]") || name.contains("*")) {
			throw new IllegalArgumentException("bad characters \"" + name + "\"");
		}
		
		if (types.contains(type)) {
			parameter.type = type;
			parameters.add(parameter);
		} else {
			throw new IllegalArgumentException("unknown parameter type: \"" + type + "\"");
		}

		return parameter;
	}

	public String toString() {
		String s = "\n";
		s += "Comment   \t: " + comment.FunctionDescription + "\n";
		s += "Return      \t: " + comment.returnDescription + "\n";
		s += "functionName\t: " + name + "\n";

		s += "returnType\t: " + returnType + "\n";
		for (Parameter parameter : parameters) {
			s += "parameterType\t: " + parameter.type + " parameterName: " + parameter.name + " pointer=" + parameter.pointer + " size="
					+ parameter.size + " comment: " + parameter.comment + "\n";
		}

		return s;
	}

}
