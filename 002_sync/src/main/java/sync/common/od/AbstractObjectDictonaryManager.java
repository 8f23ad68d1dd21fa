/*
 * Holds the per-module object dictionaries; odList starts null and is only read here.
 */
package sync.common.od;

import java.util.List;

/**
 * Contains all object dictionaries
 * 
 */
public class AbstractObjectDictonaryManager {
	protected List<AbstractModuleObjectDictonary> odList;

	public List<AbstractModuleObjectDictonary> getModuleObjectDictionaries() {
		return odList;
	}
}
