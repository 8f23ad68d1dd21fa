package treeGui;

import treeviewer.AutomaticSyncDataManager;

/**
 * Starts the tree viewer on the automatic sync manager, which finds the adapters on the FTDI ports.
 */
public class JarMain {
	public static void main(String[] args) {
		new TreeTableMainWithRoot(AutomaticSyncDataManager.getInstance());
	}
}
