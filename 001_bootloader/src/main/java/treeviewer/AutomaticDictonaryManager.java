package treeviewer;

import java.util.ArrayList;

import sync.common.od.AbstractObjectDictonaryManager;

public class AutomaticDictonaryManager extends AbstractObjectDictonaryManager
{
	private static AutomaticDictonaryManager dictonaryManager=null;

	private AutomaticDictonaryManager() throws Exception
	{	
		odList = new ArrayList<>();
	}

	/**
	 * Lazily created singleton; every later call returns the same instance.
	 */
	public static AutomaticDictonaryManager getInstance() throws Exception
	{
		if(dictonaryManager==null)
			dictonaryManager = new AutomaticDictonaryManager();
		return dictonaryManager; 
	}

	public static void main(String[] args) {
		// Only builds the factory, whose constructor prints its node-to-class mappings.
		ModuleObjectDictionaryFactory.getInstance();
	}

}
