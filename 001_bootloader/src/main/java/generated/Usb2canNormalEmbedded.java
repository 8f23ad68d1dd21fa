/*
 * Target data made of two structs, canSettings at index 0 and networkParameters at index 1, added
 * to dataStructList in the same order as their indices.
 */
package generated;

import sync.common.AbstractTargetData;

public class Usb2canNormalEmbedded extends AbstractTargetData {
	public Usb2canNormalEmbeddedStructs.canSettings canSettings;
	public Usb2canNormalEmbeddedStructs.networkParameters networkParameters;
	public Usb2canNormalEmbedded(int index, String name) {
		super(index, name);
		canSettings = new Usb2canNormalEmbeddedStructs.canSettings(0, "canSettings");
		this.dataStructList.add(canSettings);
		networkParameters = new Usb2canNormalEmbeddedStructs.networkParameters(1, "networkParameters");
		this.dataStructList.add(networkParameters);
	}
}
