/*
 * Target data holding productionData at index 0 and networkParameters at index 1, added to
 * dataStructList in index order, the same pattern as Usb2canNormalEmbedded.
 */
package generated;

import sync.common.AbstractTargetData;

public class mandatoryobjects extends AbstractTargetData {
	public mandatoryobjectsStructs.productionData productionData;
	public mandatoryobjectsStructs.networkParameters networkParameters;
	public mandatoryobjects(int index, String name) {
		super(index, name);
		productionData = new mandatoryobjectsStructs.productionData(0, "productionData");
		this.dataStructList.add(productionData);
		networkParameters = new mandatoryobjectsStructs.networkParameters(1, "networkParameters");
		this.dataStructList.add(networkParameters);
	}
}
