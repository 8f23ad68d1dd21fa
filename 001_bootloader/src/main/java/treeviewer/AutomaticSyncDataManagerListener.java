/*
 * Callback for target connection-state changes, together with the states a target can have.
 */
package treeviewer;

import sync.common.AbstractTargetData;

public interface AutomaticSyncDataManagerListener {
		enum ConnectionState 
		{
			NOT_CONNECTED,
			CONNECTED_USB,
			DISCONNECTED,
			BLOCKED,
			CONNECTED_CAN,
		}
  	public void connectionEvent(ConnectionState connectionState,AbstractTargetData target);
}
