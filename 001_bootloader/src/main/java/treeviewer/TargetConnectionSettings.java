/*
 * Saved settings listing the target short names that automatic connection refuses. The defaults
 * block a single name.
 */
package treeviewer;

import java.util.ArrayList;

import savedstate.SavedStateSerializable;

public class TargetConnectionSettings implements SavedStateSerializable{
	
	ArrayList<String> blockedTargets = new ArrayList<String>();

	@Override
	public void initializeDefaults() {
		blockedTargets.add("ss9");
		
	}
	
}
