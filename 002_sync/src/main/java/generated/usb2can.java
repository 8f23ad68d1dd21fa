/*
 * Target data for a usb2can node. It adds canSettings with id 0 and networkParameters with id 1 to
 * the inherited struct list, and the object dictionary binds to networkParameters.
 */
package generated;

import sync.common.AbstractTargetData;

@Deprecated
public class usb2can extends AbstractTargetData {

	public usb2canStructs.canSettings canSettings;
	public usb2canStructs.networkParameters networkParameters;
	
	public usb2can(int nodeId, String name) {
		super(nodeId, name);
		
		dataStructList.add( canSettings = new usb2canStructs.canSettings(0,"canSettings" ) );
		dataStructList.add( networkParameters = new usb2canStructs.networkParameters(1,"networkParameters" ) );
	}

}
