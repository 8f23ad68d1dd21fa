/*
 * Keeps a lazily created singleton that maps sync node ids to AbstractTargetData subclasses and
 * creates instances of them by id. The constructor finds the subclasses through a class finder and
 * reads each public int constant in SyncNodeIds reflectively. From each constant's name it derives
 * a short name and pairs it with a class in two passes, exact match first and then partial match,
 * removing each paired class from the candidates. createProduct and getAll then build objects
 * through an (int, String) constructor.
 */
package bootloader.gui;

import com.eztech.util.JavaClassFinder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import sync.common.AbstractTargetData;

public class SyncDataTargetFactory {
	private static SyncDataTargetFactory instance;
	/**
	 * Public, but the constructor sets it to true, so debug printing is on once the instance
	 * exists.
	 */
	public static boolean debug;

	public static SyncDataTargetFactory getInstance() {
		if (instance == null) {
			instance = new SyncDataTargetFactory();
		}
		return instance;
	}

	private static HashMap<String, Class<? extends AbstractTargetData>> nameToClassmapping;
	@SuppressWarnings("unchecked")
        private SyncDataTargetFactory() {
	    debug = true;
		JavaClassFinder decoderFinder = new JavaClassFinder();
		List<Class<? extends AbstractTargetData>> decoderClasses = decoderFinder
				.findAllMatchingTypes(AbstractTargetData.class);
        Class<? extends AbstractTargetData> targetClass;

		// first pass: class name equals the short node id name
		for (Field f : SyncNodeIds.class.getFields()) {
			try {
				int intId = f.getInt(null);
				String nodeIDName = getShortNameFromNodeID(intId);

				targetClass = findClassFromNameExact(nodeIDName, decoderClasses);
				if (targetClass != null) {
					registerProduct(intId, targetClass);
					// Removing the class stops it from being paired with a second id that has the
					// same short name, such as the several MIG2CAN ids, so during construction
					// each class maps to at most one id.
					decoderClasses.remove(targetClass);
					if (debug)
						System.out.println(" ,mapping " + intId + " to " + targetClass.getSimpleName());
				}
			} catch (IllegalArgumentException | IllegalAccessException e) {
				e.printStackTrace();
			}
        }
        
        // second pass: partial name match for the node ids still unmapped
        for (Field f : SyncNodeIds.class.getFields()) {
            try {
                int intId = f.getInt(null);
                // Only ids still without a class are tried, so an exact match is never overwritten
                // by a partial one.
                if(m_RegisteredProducts.get(intId) == null) {
                    
                    String nodeIDName = getShortNameFromNodeID(intId);
                
                    targetClass = findClassFromNameFuzzy(nodeIDName, decoderClasses);
                    if (targetClass != null) {
                        registerProduct(f.getInt(null), targetClass);
                        if (debug)
                            System.out.println(" , mapping " + f.getInt(null) + " to "
                                    + targetClass.getSimpleName());
                        decoderClasses.remove(targetClass);
                    }
                }
            } catch (IllegalArgumentException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Any class still in the list here found no id in either pass and is only reported.
        for(Class<? extends AbstractTargetData> dc : decoderClasses) {
            if (debug)
                System.out.println("Match ej Funnen f\u00f6r " + dc.getSimpleName());
        }

	}

	private Class<? extends AbstractTargetData> findClassFromNameExact(
                String nodeIDName,
                List<Class<? extends AbstractTargetData>> decoderClasses) {

		for (Class<? extends AbstractTargetData> cls : decoderClasses) {
			if (cls.getSimpleName().equals(nodeIDName)) {
				if (debug)
					System.out.print("Exaxt match SyncnodeID name: " + nodeIDName
							+ " className " + cls.getSimpleName());
				return cls;
			}
		}
		return null;
	}

	/**
	 * Returns the first class whose simple name contains the short name or is contained in it. For
	 * "mio", a class "mioData" matches, and so would a class "mi". The test is case sensitive and
	 * the result depends on list order.
	 */
	private Class<? extends AbstractTargetData> findClassFromNameFuzzy(String nodeIDName, List<Class<? extends AbstractTargetData>> decoderClasses) {


		for (Class<? extends AbstractTargetData> cls : decoderClasses) {
			if (cls.getSimpleName().contains(nodeIDName)) {
                
				if (debug)
					System.out.print("Fuzzy match SyncnodeID name: " + nodeIDName
							+ " className " + cls.getSimpleName());
				return cls;
                
			} else if (nodeIDName.contains(cls.getSimpleName())) {
				if (debug)
					System.out.print("Fuzzy match SyncnodeID name: " + nodeIDName
							+ " className " + cls.getSimpleName());
				return cls;
			}
		}
		return null;
	}

	private HashMap m_RegisteredProducts = new HashMap();

	public void registerProduct(int nodeId, Class<?> productClass) {
		m_RegisteredProducts.put(nodeId, productClass);
	}

	/**
	 * Returns null when the id has no mapping or any reflection step fails, such as a class
	 * lacking an accessible declared (int, String) constructor; otherwise the new object receives
	 * the id and its short name.
	 */
	public AbstractTargetData createProduct(int nodeId) {
		Class<?> clazz = (Class<?>) m_RegisteredProducts.get(nodeId);
		if (clazz == null) {
			System.out
					.println("no class mapping for nodeId " + nodeId + " " + getFullNameFromNodeID(nodeId) +", syncNodeID name not matching class name, change classname or prefix of syncNodeID name");
			return null;
		}
		Constructor<?> constructor = null;
		try {
			constructor = clazz.getDeclaredConstructor(int.class, String.class);
			return (AbstractTargetData) constructor.newInstance(nodeId, getShortNameFromNodeID(nodeId));
		} catch (NoSuchMethodException | SecurityException e) {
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
	 * Takes the first constant with this value, lowercases its name and keeps the part before the
	 * first underscore, so MIO_TESTCARD_SYNC_NODE_ID (0x2F) gives "mio". Value 255 always gives
	 * upper-case "DC2", whichever of its two constants is found. An id with no constant gives
	 * "Unknown".
	 */
	public String getShortNameFromNodeID(int intId) {
		for (Field f : SyncNodeIds.class.getFields()) {
			try {
				if (f.getInt(null) == intId) {
					String nodeIDName = f.getName();
					nodeIDName = nodeIDName.toLowerCase();
					nodeIDName = nodeIDName.split("_")[0];
					if (intId == SyncNodeIds.DC2) {
						nodeIDName = "DC2";
					}
					if (debug) {}
					return nodeIDName;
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
	 * Same search without trimming, giving the whole constant name for the message in
	 * createProduct.
	 */
	private String getFullNameFromNodeID(int intId) {
        for (Field f : SyncNodeIds.class.getFields()) {
            try {
                if (f.getInt(null) == intId) {
                    String nodeIDName = f.getName();
                    if (debug) {}
                    return nodeIDName;
                }

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
        return "Unknown";
    }

	public static void main(String arg[]) {
		getInstance();

	}

    /**
     * Builds a new object for every registered id on each call and skips ids whose creation fails;
     * the order follows the map's iteration.
     */
    public Collection<? extends AbstractTargetData> getAll() {
        ArrayList<AbstractTargetData> targets = new ArrayList<>(); 
        for(Object nodeId : m_RegisteredProducts.keySet()) {
            AbstractTargetData target = createProduct((Integer)nodeId);
            if(target!=null) {
                targets.add(target);
            }
        }
        return targets;
    }
}
