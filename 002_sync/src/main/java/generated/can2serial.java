/*
 * Target data for one node that builds a single canSettings struct with id 0 and adds it to the
 * inherited struct list.
 */
package generated;

import sync.common.AbstractTargetData;

@Deprecated
public class can2serial extends AbstractTargetData {

	public can2serialStructs.canSettings canSettings;
	
	public can2serial(int nodeId, String name) {
		super(nodeId, name);
		
		dataStructList.add( canSettings = new can2serialStructs.canSettings(0,"canSettings" ) );
	}

}
