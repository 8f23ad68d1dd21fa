package sync.common.od;

import java.util.ArrayList;

/**
 * Representation of application object specified in DS301.
 * 
 * Basically a Application object can be either a variable or an array. Arrays and variables are commonly subindexes that all
 * have the same main index.
 * 
 */
public abstract class AbstractApplicationObject {
	/**
	 * Element 0 supplies the main index by which the dictionary looks this object up.
	 */
	protected ArrayList<SubIndex> subIndexList;
	protected String name;

	/**
	 * Leaves name unset, so getMainIndexName returns null until a subclass assigns it.
	 */
	public AbstractApplicationObject() {
		subIndexList = new ArrayList<SubIndex>();
	}

	public ArrayList<SubIndex> getSubIndexList() {
		return subIndexList;
	}

	public String getMainIndexName() {
		return name;
	}
}
