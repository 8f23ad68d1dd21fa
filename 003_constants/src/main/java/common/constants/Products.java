/*
 * Holds product ID and hardware ID constants and translates between product codes and display
 * names. Each Products instance fills its own code-to-name map in the constructor. It then answers
 * lookups in both directions from that map: by code with a direct map get, and by name with a
 * linear scan of the entries.
 */
package common.constants;

import java.util.HashMap;
import java.util.Map;

public class Products {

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
	 * Every hardware ID constant is 0, so these values do not tell products apart.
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
	
	/**
	 * Plain name strings; nothing in this class reads them.
	 */
	public static final String DEFINITION_PACKAGE          = "definition";
	public static final String PRODUCT_DEFINITION_FILE     = "ProductDefinition";
	public static final String TEST_DEFINITION_FILE_NAME   = "TestDefinition";
	
	/**
	 * Filled only in the constructor and not changed by any code here afterwards, so lookups
	 * always see the same 21 entries.
	 */
	private Map<Integer, String> productCodeToName = new HashMap<>();

	public Products() {

		// Codes 0 and 1 get names here but have no constant of their own.
		productCodeToName.put(0, "Test product");
		productCodeToName.put(1, "Firmware Upgrader");
		productCodeToName.put(QLM_PRODUCT_ID,"QLM");
		productCodeToName.put(BAUMER_SENSOR_PRODUCT_ID, "Baumer Rotation Sensor");

		productCodeToName.put(C2C_PRODUCT_ID,"C2C");
		productCodeToName.put(QRMM_PRODUCT_ID,"QRMM");
		productCodeToName.put(QRMT_PRODUCT_ID,"QRMT");

		productCodeToName.put(SS9_PRODUCT_ID,"SS9");
		productCodeToName.put(QCM_PRODUCT_ID,"QCM");
		productCodeToName.put(MIR1_PRODUCT_ID,"MIR1");
		productCodeToName.put(QCM2_PRODUCT_ID,"QCM2");
		productCodeToName.put(QPM_PRODUCT_ID,"QPM");
		productCodeToName.put(U2C_PRODUCT_ID,"U2C");

		productCodeToName.put(POSITAL_SENSOR_PRODUCT_ID,"Posital Rotation Sensor");
		productCodeToName.put(NOVATRON_TILTSENSOR_PRODUCT_ID,"Novatron Tilt Sensor");

		productCodeToName.put(MIO_PRODUCT_ID,"MIO");
		productCodeToName.put(MCM_PRODUCT_ID,"MCM");
		productCodeToName.put(MPI_PRODUCT_ID,"MPI");
		productCodeToName.put(MIG2CAN_PRODUCT_ID,"MIG2CAN");
		productCodeToName.put(MRC_PRODUCT_ID,"MRC");
		productCodeToName.put(EEL_DUMMY_PRODUCT_ID,"EEL");
	}

	/**
	 * Compares with case-sensitive equals, so "qlm" finds nothing. A miss, including a null name,
	 * returns 0, which is also the code that maps to "Test product", so a 0 result cannot tell
	 * that product apart from an unknown name.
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
	 * Returns null for any code not added in the constructor. For example, 1 gives "Firmware
	 * Upgrader" but 21 gives null.
	 */
	public String getNameFromProductCode(int code) {

		return productCodeToName.get(code);
	}

}
