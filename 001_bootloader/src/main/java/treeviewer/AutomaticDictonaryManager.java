/*
 * A singleton object-dictionary manager. Its list holds the dictionaries the dictionary factory
 * builds for the targets the sync data manager reports as connected. Only the constructor fills
 * the list, once, on the first getInstance call.
 */
package treeviewer;

import java.util.ArrayList;
import java.util.List;

import sync.common.AbstractTargetData;
import sync.common.od.AbstractObjectDictonaryManager;

public class AutomaticDictonaryManager extends AbstractObjectDictonaryManager
{
	private static AutomaticDictonaryManager dictonaryManager=null;

	private AutomaticDictonaryManager() throws Exception
	{	
		odList = new ArrayList<>();
		// one dictionary for each connected target the dictionary factory knows
		AutomaticSyncDataManager sm = AutomaticSyncDataManager.getInstance();
		List<AbstractTargetData> connectedTargets = new ArrayList<>();
		// Iterates a copy, since the sync manager's poll thread can add targets to its list at the
		// same time.
		for (AbstractTargetData target : new ArrayList<>(sm.getTargetList()))
			if (sm.targetIsConnected(target))
				connectedTargets.add(target);
		odList.addAll(ModuleObjectDictionaryFactory.getInstance().getAll(connectedTargets));
	}

	public static AutomaticDictonaryManager getInstance() throws Exception
	{
		if(dictonaryManager==null)
			dictonaryManager = new AutomaticDictonaryManager();
		return dictonaryManager; 
	}

	public static void main(String[] args) {
		ModuleObjectDictionaryFactory.getInstance();
	}

}
