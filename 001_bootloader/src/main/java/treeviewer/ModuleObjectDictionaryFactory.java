/*
 * Maps node ids to object-dictionary classes found on the class path and builds dictionaries from
 * them by reflection. The constructor scans for subclasses of AbstractModuleObjectDictonary. It
 * first binds each CanopenNodeIds constant to a class named exactly after it, then binds
 * still-unbound SyncNodeIds constants by substring match. Each bound class is removed from the
 * scan list, so it is used only once. createProduct and getAll then look up the registered class
 * and call one of its constructors.
 */
package treeviewer;

import bootloader.gui.SyncDataTargetFactory;

import com.eztech.util.JavaClassFinder;

import common.constants.CanopenNodeIds;
import common.constants.SyncNodeIds;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import sync.common.AbstractTargetData;
import sync.common.od.AbstractModuleObjectDictonary;

public class ModuleObjectDictionaryFactory {

	private static ModuleObjectDictionaryFactory instance=null;
	/**
	 * The constructor sets this to true, so the mapping trace prints from then on.
	 */
	public static boolean debug; 

	private static HashMap<String, Class<? extends AbstractModuleObjectDictonary>> nameToClassmapping;

	public static ModuleObjectDictionaryFactory getInstance()
	{
		if(instance==null) instance=new ModuleObjectDictionaryFactory();

		return instance;
	}

	private ModuleObjectDictionaryFactory()
	{
		debug=true;
		JavaClassFinder classFinder = new JavaClassFinder();

		List<Class<? extends AbstractModuleObjectDictonary>> classes = classFinder.findAllMatchingTypes(AbstractModuleObjectDictonary.class);

		Class<? extends AbstractModuleObjectDictonary> dictionaryClass; 
		// Exact-name pass. Each public constant is read as an int, and a field that cannot be read
		// that way is printed and skipped.
		for (Field field : CanopenNodeIds.class.getFields()) {
			try {
				int nodeId=field.getInt(null);
				if((dictionaryClass=findClassFromNameExact(getShortNameFromNodeID(nodeId),classes))!=null)
				{
					registerProduct(nodeId,dictionaryClass);
					// Removing the class keeps the fuzzy pass from binding it a second time.
					classes.remove(dictionaryClass);
					if(debug)System.out.println(" ,mapping "+ nodeId + " to "+dictionaryClass.getSimpleName());
				}

			} catch (IllegalArgumentException | IllegalAccessException e) {	e.printStackTrace(); }
		}

		for (Field field : SyncNodeIds.class.getFields()) {

			try {
				int nodeId=field.getInt(null);

				// An id already bound in the exact pass, for example because a CanopenNodeIds
				// constant has the same value, keeps that binding.
				if(m_RegisteredProducts.get(nodeId)==null&&(dictionaryClass=findClassFromNameFuzzy(getShortNameFromNodeID(nodeId),classes))!=null)
				{
					registerProduct(field.getInt(null),dictionaryClass);
					if(debug)System.out.println(" , mapping "+ field.getInt(null) + " to "+dictionaryClass.getSimpleName());
					classes.remove(dictionaryClass);
				}
			} catch (IllegalArgumentException | IllegalAccessException e) {	e.printStackTrace(); }
		}

		// Classes still listed here matched no node id and are never registered.
		for (Iterator<Class<? extends AbstractModuleObjectDictonary>>  iterator = classes.iterator();iterator.hasNext();) {
			Class<? extends AbstractModuleObjectDictonary> class1 = iterator.next();
			if(debug)System.out.println("Match ej Funnen för "+class1.getSimpleName() );
		}
	}

	/**
	 * Strips every "ObjectDictionary" from the simple name and compares case-sensitively. Short
	 * names are lower case, so class abcObjectDictionary matches name abc but AbcObjectDictionary
	 * does not.
	 */
	private Class<? extends AbstractModuleObjectDictonary> findClassFromNameExact(
			String name, List<Class<? extends AbstractModuleObjectDictonary>> classes) {
		for (Iterator<Class<? extends AbstractModuleObjectDictonary>>  iterator = classes.iterator();iterator.hasNext();) {
			Class<? extends AbstractModuleObjectDictonary> class1 = iterator.next();

			if(class1.getSimpleName().replace("ObjectDictionary", "").equals(name))
			{
				if(debug)System.out.print("Exaxt match SyncnodeID name: " + name + " className " +class1.getSimpleName());
				return class1;
			}
		}

		return null;
	}

	/**
	 * Matches by case-sensitive containment in either direction and returns the first class in
	 * list order. For example, name abc matches class abcX, and name abcdef matches class bcd.
	 */
	private Class<? extends AbstractModuleObjectDictonary> findClassFromNameFuzzy(
			String name, List<Class<? extends AbstractModuleObjectDictonary>> classes) {
		for (Iterator<Class<? extends AbstractModuleObjectDictonary>>  iterator = classes.iterator();iterator.hasNext();) {
			Class<? extends AbstractModuleObjectDictonary> class1 = iterator.next();
			if(class1.getSimpleName().contains(name))
			{
				if(debug)System.out.print("Fuzzy match SyncnodeID name: " + name + " className " +class1.getSimpleName());
				return class1;
			}
			if(name.contains(class1.getSimpleName()))
			{
				if(debug)System.out.print("Fuzzy match SyncnodeID name: " + name + " className " +class1.getSimpleName());
				return class1;
			}

		}

		return null;
	}

	/**
	 * Raw map from node id to class. Registering an id again replaces its class.
	 */
	private HashMap m_RegisteredProducts=new HashMap();
	public void registerProduct(int nodeId ,Class<?> productClass)
	{
		m_RegisteredProducts.put(nodeId,productClass);
	}


	/**
	 * Needs a declared constructor taking an int and a String, and passes the id and its
	 * lower-case short name. Any reflective failure is printed and gives null, the same result as
	 * an unmapped id.
	 */
	public AbstractModuleObjectDictonary createProduct(int nodeId)
	{

		//select class from type
		Class productClass = (Class) m_RegisteredProducts.get(nodeId);

		if(productClass==null)
		{
			System.out.println("no class mapping for nodeId "+nodeId + " " + getFullNameFromNodeID(nodeId) + ", syncNodeID name not matching class name, change classname or prefix of syncNodeID name"  );
			return null;
		}
		//create target of product class
		Constructor productConstructor=null;
		try {
			productConstructor = productClass.getDeclaredConstructor(int.class,String.class);
			return (AbstractModuleObjectDictonary) productConstructor.newInstance(nodeId,getShortNameFromNodeID(nodeId));
		} 
		catch (NoSuchMethodException | SecurityException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns the lower-cased name of a CanopenNodeIds field whose value equals the id, or
	 * "Unknown". Class names are matched against this name.
	 */
	public String getShortNameFromNodeID(int nodeId) 
	{
		for (Field field : CanopenNodeIds.class.getFields()) {
			try {
				if(field.getInt(null)==nodeId)
				{
					String name = field.getName();
					name=name.toLowerCase();
					if(debug) {}
					return name;
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		return "Unknown";
	}
	/**
	 * The same lookup without lower-casing, used only in createProduct's unmapped-id message.
	 */
	private  String getFullNameFromNodeID(int nodeId) 
	{
		for (Field field : CanopenNodeIds.class.getFields()) {
			try {
				if(field.getInt(null)==nodeId)
				{
					String name = field.getName();
					if(debug) {}
					return name;
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		return "Unknown";
	}

	public static void main(String[] args) {
		getInstance().getAll(SyncDataTargetFactory.getInstance().getAll());
	}

	/**
	 * Builds, for each target, every registered dictionary whose (node id, target) constructor
	 * takes that kind of target, with the node id it is registered under.
	 */
	public Collection<? extends AbstractModuleObjectDictonary> getAll(
			Collection<? extends AbstractTargetData> values) {
		ArrayList<AbstractModuleObjectDictonary> dictionaries =new ArrayList<AbstractModuleObjectDictonary>();
		
		for(AbstractTargetData aTarget : values)
		{
			for (Object nodeId : m_RegisteredProducts.keySet()) {
				try {
					// getDeclaredConstructor matches parameter types exactly, so the constructor
					// must name the target's runtime class. A constructor declared for a supertype
					// is not found. A target that fits n registered classes yields n dictionaries.
					Constructor<?> productConstructor = ((Class<?>) m_RegisteredProducts.get(nodeId)).getDeclaredConstructor(int.class, aTarget.getClass());
					// The boxed key is unboxed by newInstance for the int parameter.
					dictionaries.add((AbstractModuleObjectDictonary) productConstructor.newInstance(nodeId, aTarget));
				} catch (NoSuchMethodException e) {
					// this dictionary is built on another kind of target
				} catch (ReflectiveOperationException e) {
					// Any other failure, including an exception thrown by the constructor, is
					// printed, and that class is skipped for this target.
					e.printStackTrace();
				}
			}
		}

		return dictionaries;
	}
}
