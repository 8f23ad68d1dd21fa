/*
 * Maps each object dictionary entry, keyed by main index and subindex, to its EEPROM size, address
 * and row position. addEntry fills the map once per key, and each getter returns one of the three
 * values or -1 when the key is absent.
 */
package eds;

import java.util.HashMap;
import java.util.Map;

public class EdsExtension {


    Map<Integer, int[]> odIndextoEepromInfo = new HashMap<Integer, int[]>();

    public void addEntry(int mainIndex, int subIndex, int size, int adress, int index){

        int[] value = {size, adress, index};
        // The key packs the subindex into the low byte, so 0x1017 sub 2 gives 0x101702. Keys stay
        // distinct only while subIndex is in 0..255.
        int key = (mainIndex << 8) | subIndex;
        if(!odIndextoEepromInfo.containsKey(key)){
            odIndextoEepromInfo.put(key, value);
        } else{
            throw new IllegalArgumentException("duplicate entry of index " + String.format("0x%x", mainIndex) + " subindex " + subIndex);
        }
    }

    public int getEepromAddress(int mainIndex, int subIndex) {
        int key = (mainIndex << 8) | subIndex;
        int[] value;
        if((value = odIndextoEepromInfo.get(key)) != null) {
            return value[1];
        } else return -1;
    }

    public int getEepromSize(int mainIndex, int subIndex){
        int key = (mainIndex << 8) | subIndex;
        int[] value;
        if((value = odIndextoEepromInfo.get(key)) != null) {
            return value[0];
        }else return -1;
    }

    public int getEepromIndex(int mainIndex, int subIndex){
        int key = (mainIndex << 8) | subIndex;
        int[] value;
        if((value = odIndextoEepromInfo.get(key)) != null) {
            return value[2];
        }else return -1;
    }
}
