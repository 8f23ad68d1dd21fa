/*
 * Defines a fixed set of tiltrotator models, each pairing a name with a gear ratio and a numeric
 * model index, and maps an index back to its name. The static model constants are the shared data,
 * and the lookup gathers them into a list and scans it in declaration order.
 */
package common.constants.rotationsensor;

import java.util.ArrayList;

/**
 * All supported tiltrotator models.
 */
public class TiltrotatorModels
{
	/**
	 * The constructor takes the gear ratio before the model index, so here 35 is the gear ratio
	 * and 1 is the index.
	 */
	public static TiltRotatorRotationSensorInfo ec209 = new TiltRotatorRotationSensorInfo("EC209", 35, 1);

	public static TiltRotatorRotationSensorInfo ec214	= new TiltRotatorRotationSensorInfo("EC214", 42, 2);
	public static TiltRotatorRotationSensorInfo ec219	= new TiltRotatorRotationSensorInfo("EC219", 47, 3);
	public static TiltRotatorRotationSensorInfo ec226	= new TiltRotatorRotationSensorInfo("EC226", 51, 4);

	public static TiltRotatorRotationSensorInfo ec10	= new TiltRotatorRotationSensorInfo("EC10", 38, 5);
	public static TiltRotatorRotationSensorInfo ec15	= new TiltRotatorRotationSensorInfo("EC15", 45, 6);
	public static TiltRotatorRotationSensorInfo ec20	= new TiltRotatorRotationSensorInfo("EC20", 52, 7);
	public static TiltRotatorRotationSensorInfo ec30	= new TiltRotatorRotationSensorInfo("EC30", 48, 8);

	/**
	 * Shares index 8 with ec30, and the lookup returns EC30 for 8 because ec30 is checked first.
	 */
	public static TiltRotatorRotationSensorInfo eam300 = new TiltRotatorRotationSensorInfo("EAM300", 48, 8);


	public static String getTiltrotatorModellFromIndex(int index)
	{
		// The list is rebuilt on each call, and its order decides which model wins when indexes
		// repeat.
		ArrayList<TiltRotatorRotationSensorInfo> tiltRotatorRotationSensorInfos = new ArrayList<>();
		tiltRotatorRotationSensorInfos.add(ec209);
		tiltRotatorRotationSensorInfos.add(ec214);
		tiltRotatorRotationSensorInfos.add(ec219);
		tiltRotatorRotationSensorInfos.add(ec226);
		tiltRotatorRotationSensorInfos.add(ec10);
		tiltRotatorRotationSensorInfos.add(ec15);
		tiltRotatorRotationSensorInfos.add(ec20);
		tiltRotatorRotationSensorInfos.add(ec30);
		tiltRotatorRotationSensorInfos.add(eam300);

		for (TiltRotatorRotationSensorInfo tiltRotatorRotationSensorInfo : tiltRotatorRotationSensorInfos)
		{
			if (index == tiltRotatorRotationSensorInfo.getModelIndex())
			{
				return tiltRotatorRotationSensorInfo.getModelName();
			}
		}

		// Returned for any index that matches no model, such as 0 or 9, instead of null.
		return "Unknown Tiltrotator model";
	}

	public static class TiltRotatorRotationSensorInfo
	{
		private String modelName;
		private int modelIndex;
		/**
		 * Read only through getGearRatio, since the lookup uses just the index and name.
		 */
		private int gearRatio;

		public TiltRotatorRotationSensorInfo(String modelName, int gearRatio, int modelIndex)
		{
			this.modelName = modelName;
			this.gearRatio = gearRatio;
			this.modelIndex = modelIndex;
		}

		public int getGearRatio()
		{
			return gearRatio;
		}

		public int getModelIndex()
		{
			return modelIndex;
		}

		public String getModelName()
		{
			return modelName;
		}
	}
}
