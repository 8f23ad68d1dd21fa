package common.constants;

import java.util.HashMap;
import java.util.Map;

public class Products {

    /**
     * Product IDs must match keys in productCodeToName. getNameFromProductCode returns null for
     * any ID missing there. Codes 0 and 1 have names but no constant.
     */
    public static final int NOVATRON_TILTSENSOR_PRODUCT_ID = 20;
    public static final int EEL_DUMMY_PRODUCT_ID           = 19;
    public static final int MRC_PRODUCT_ID                 = 18;
    public static final int MIG2CAN_PRODUCT_ID             = 17;
    public static final int MPI_PRODUCT_ID                 = 16;
    public static final int MCM_PRODUCT_ID                 = 15;
    public static final int MIO_PRODUCT_ID                 = 14;

    public static final int POSITAL_SENSOR_PRODUCT_ID      = 13;

	public static final int U2C_PRODUCT_ID                 = 12;
	public static final int QPM_PRODUCT_ID                 = 11;
	public static final int QCM2_PRODUCT_ID                = 10;
	public static final int MIR1_PRODUCT_ID                = 9;

	public static final int QCM_PRODUCT_ID                 = 8;
	public static final int SS9_PRODUCT_ID                 = 7;

	public static final int QRMT_PRODUCT_ID                = 6;
	public static final int QRMM_PRODUCT_ID                = 5;
	public static final int C2C_PRODUCT_ID                 = 4;

	public static final int BAUMER_SENSOR_PRODUCT_ID       = 3;
	public static final int QLM_PRODUCT_ID                 = 2;

	/**
	 * Every hardware ID is 0, so these cannot tell products apart.
	 */
	public static final int MRC_HARWARE_ID                 = 0;
	public static final int MIG2CAN_HARWARE_ID             = 0;
	public static final int MPI_HARWARE_ID                 = 0;
	public static final int MCM_HARWARE_ID                 = 0;
	public static final int MIO_HARWARE_ID                 = 0;
	public static final int C2C_HARWARE_ID                 = 0;
	public static final int QLM_HARWARE_ID                 = 0;

	public static final int SS9_HARWARE_ID                 = 0;
	public static final int U2C_HARWARE_ID                 = 0;
	public static final int QCM2_HARWARE_ID                = 0;
	public static final int QPM_HARWARE_ID                 = 0;
	public static final int BAUMER_HARWARE_ID              = 0;
	
	public static final String DEFINITION_PACKAGE          = "definition";
	public static final String PRODUCT_DEFINITION_FILE     = "ProductDefinition";
	public static final String TEST_DEFINITION_FILE_NAME   = "TestDefinition";
	
	/**
	 * Filled in the constructor, so each Products object builds its own copy.
	 */
	private Map<Integer, String> productCodeToName = new HashMap<>();

	public Products() {

		productCodeToName.put(0, "Test product");
		productCodeToName.put(1, "Firmware Upgrader");
		productCodeToName.put(2,"QLM");
		productCodeToName.put(3, "Baumer Rotation Sensor");

		productCodeToName.put(4,"C2C");
		productCodeToName.put(5,"QRMM");
		productCodeToName.put(6,"QRMT");

		productCodeToName.put(7,"SS9");
		productCodeToName.put(8,"QCM");
		productCodeToName.put(9,"MIR1");
		productCodeToName.put(10,"QCM2");
		productCodeToName.put(11,"QPM");
		productCodeToName.put(12,"U2C");

		productCodeToName.put(13,"Posital Rotation Sensor");
		// Listed out of numeric order. HashMap lookups do not depend on insertion order.
		productCodeToName.put(20,"Novatron Tilt Sensor");

		productCodeToName.put(14,"MIO");
		productCodeToName.put(15,"MCM");
		productCodeToName.put(16,"MPI");
		productCodeToName.put(17,"MIG2CAN");
		productCodeToName.put(18,"MRC");
		productCodeToName.put(19,"EEL");
	}

	/**
	 * Linear scan with an exact, case-sensitive match. An unknown or null name returns 0, the same
	 * code as "Test product", so a miss and that product look alike. Names are unique, so
	 * iteration order does not change the result.
	 */
	public int getProductIdFromName(String name){

		for(Map.Entry<Integer, String>  product : productCodeToName.entrySet()) {
			if(product.getValue().equals(name)) {
				return product.getKey();
			}
		}
		return 0;
	}

	/**
	 * Returns null for codes not in the map, for example 21.
	 */
	public String getNameFromProductCode(int code) {

		return productCodeToName.get(code);
	}

}
