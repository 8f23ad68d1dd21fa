/*
 * Mutable holder for one parameter's description: an id, a name, data and access types as strings,
 * a default value with low and high limits as longs, and a store flag. Each getter and setter
 * reads or writes its package-private field directly. No setter checks that defaultValue lies
 * between lowLimit and highLimit.
 */
package se.alretra.tools.canopen.api.jsontypes.eds;

public class Parameter {
	long parameterId;
	String name;
	String dataType;
	String accessType;
	long defaultValue;
	long lowLimit;
	long highLimit;
	boolean store;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getDataType() {
		return dataType;
	}
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	public String getAccessType() {
		return accessType;
	}
	public void setAccessType(String accessType) {
		this.accessType = accessType;
	}
	public long getDefaultValue() {
		return defaultValue;
	}
	public void setDefaultValue(long defaultValue) {
		this.defaultValue = defaultValue;
	}
	public long getLowLimit() {
		return lowLimit;
	}
	public void setLowLimit(long lowLimit) {
		this.lowLimit = lowLimit;
	}
	public long getHighLimit() {
		return highLimit;
	}
	public void setHighLimit(long highLimit) {
		this.highLimit = highLimit;
	}
	public boolean isStore() {
		return store;
	}
	public void setStore(boolean store) {
		this.store = store;
	}

	public long getParameterId() {
		return parameterId;
	}

	public void setParameterId(long parameterId) {
		this.parameterId = parameterId;
	}

}
