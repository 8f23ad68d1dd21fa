/*
 * Generates a module's C object dictionary. printCode writes an include block and a table
 * initializer to canopenDictionary.c, then writes canopenDictionary.h. The table pass turns every
 * subindex of every main index into one entry. While doing so it stores the entry count, the
 * highest EEPROM address and that entry's size in fields. The header reads those fields, so it
 * must be built after writeTable, as printCode does.
 */
package printers.codePrinter.od;

import eds.ODMainIndex;
import eds.ODSubIndex;

import java.util.ArrayList;

import printers.code.syncdata.AbstractCodePrinter;

import sync.definition.util.AbstractModuleDefinition;

/**
 * Writes the CANopen object dictionary of a module as C source and header
 * files (canopenDictionary.c / canopenDictionary.h).
 */
public class OdTableCCodePrinter extends AbstractCodePrinter{
    
    
    private AbstractModuleDefinition defenition;
    private ArrayList<ODMainIndex> od;
    private int numberOfDictionaryEntries;
    /**
     * Holds the largest EEPROM address seen so far, and eepromEntrySize holds the size of the
     * entry at that address. An address of -1 never passes the >= test against the initial 0.
     */
    private int eepromAdressMax=0;
    private int eepromEntrySize;
    
    public OdTableCCodePrinter(AbstractModuleDefinition defenition, ArrayList<ODMainIndex> od) {
        this.defenition = defenition;
        this.od = od;
    }
    
    @Override
    public void printCode() {
        String cfile = "";
        cfile += writeIncludes();
        cfile += writeTable();
        printStringToFile(defenition.getCCodePath(), cfile, "canopenDictionary.c");
        String hfile = writeHfile();
        printStringToFile(defenition.getCCodePath(), hfile, "canopenDictionary.h");
    }

    private String writeHfile() {
        String result = "";
        result += "#ifndef _CANOPEN_DICTIONARY_H_\n";
        result += "#define _CANOPEN_DICTIONARY_H_\n\n";
        result += "#include \"dictionary.h\" \n\n";
        result += "#define NUMBER_OF_OBJECT_DICTIONARY_ENTRIES   ("+numberOfDictionaryEntries+")\n\n";
        // The EEPROM size is the end of the highest entry. With entries at addresses 0, 4 and 8 of
        // sizes 4, 4 and 2 it is 8 + 2 = 10.
        result += "#define EEPROM_OBJECT_DICTIONARY_SIZE   ("+(eepromAdressMax+eepromEntrySize)+")\n\n";
        
        result += "extern const canOpenObjectDictionaryEntry_t canOpenObjectDictionary[NUMBER_OF_OBJECT_DICTIONARY_ENTRIES];\n\n";
        result += "#endif /* _CANOPEN_DICTIONARY_H_ */";
        return result;
    }

    private String writeIncludes() {
        return "#include \"canopenDictionary.h\"\n"+
               "#include \"common_types.h\"\n"+
               "#include \"objectDictionaryEntries.h\"\n\n";
    }
    
    private String toHex(long value) {
        // The cast keeps only the low 32 bits, so a long 0xFFFFFFFF prints as 0xffffffff. Digits
        // come out lowercase.
        return String.format("0x%x", (int)value)  ;
    }
    
    private String writeTable() {
        String result = "const canOpenObjectDictionaryEntry_t canOpenObjectDictionary[NUMBER_OF_OBJECT_DICTIONARY_ENTRIES] = {\n\n ";
        // Fourteen right-aligned columns of fixed width. The header row reuses this format so its
        // titles line up above the values.
        String format = "%s" +
                        "%20s" +
                        "%20s" +
                        "%20s" +
                        "%15s" +
                        "%10s" +
                        "%15s" +
                        "%15s" +
                        "%15s" +
                        "%15s" +
                        "%80s" +
                        "%13s" +
                        "%13s" +
                        "%15s";
        
        result += String.format(format+"*/\n","/* index,", 
                "objectType,", "dataType,", 
                "accessType,", "pdoMapping,",
                "store,", "dataLength,", "eepromIndex,",
                "eepromAddress,", "eepromLength,",
                "dataPtr,", "lowLimit,", "highLimit,",
                "defaultValue,");  
        
        for (int i = 0; i < od.size(); i++) {
            ArrayList<ODSubIndex> subindexes = od.get(i).getSubIndexes();
            ODMainIndex odMainIndex = od.get(i);
            int mainIndex = odMainIndex.getIndex();
            for (int j = 0; j < subindexes.size(); j++) {
                ODSubIndex odSubIndex = subindexes.get(j);
                int subindex = odSubIndex.getIndex();
                
                // The main index takes the upper bits and the subindex the low 8 bits, so main
                // 0x1018 with subindex 2 gives 0x101802.
                int index = (mainIndex << 8) | subindex;
                result += "{";
                String indexText = toHex(index)+",";
                String objectType = "OBJECT_TYPE_"+odSubIndex.getObjectTyp().toString()+",";
                String dataType ="DATA_TYPE_"+odSubIndex.getDataType().toString()+",";
                String accessType = "ACCESS_TYPE_" + odSubIndex.getAccessType()+",";
                // Every entry is emitted with PDO mapping TRUE, whatever its subindex holds.
                String pdoMapping ="TRUE"+",";
                String store = (odSubIndex.getStore()?"TRUE":"FALSE")+",";
                String dataLength = odSubIndex.getDataType().getSize()+",";
                // A -1 in the EEPROM fields counts as unset and is written as 0.
                String eepromIndex = (odSubIndex.getEepromIndex()==-1?0:odSubIndex.getEepromIndex())+",";
                String eepromAddress = (odSubIndex.getEepromAddress()==-1?0:odSubIndex.getEepromAddress())+",";
                String eepromLength = (odSubIndex.getEepromSize()==-1?0:odSubIndex.getEepromSize())+",";
                // Points into a C struct named after the main index, at a member named after the
                // subindex, both with a lowercased first letter. Main DeviceInfo with subindex
                // Serial gives (uint8_t*)&deviceInfo.serial.
                String dataPtr ="(uint8_t*)&"+ Util.capitalizeFirstLetter(odMainIndex.getName(),false)+"."+Util.capitalizeFirstLetter(odSubIndex.getName(),false)+",";
                // Limits and default are written in hex, but the unset value is written as a plain
                // 0. The high limit treats any negative value as unset.
                String lowLimit = (odSubIndex.getLowLimit()==-1? 0:toHex(odSubIndex.getLowLimit()))+",";
                String highLimit = (odSubIndex.getHighLimit()<0? 0:toHex(odSubIndex.getHighLimit()))+",";
                String defaultValue = (odSubIndex.getDefaultValue()==-1?0:toHex(odSubIndex.getDefaultValue()))+"";
                
                result+=String.format(format, indexText, 
                        objectType, dataType, 
                        accessType, pdoMapping,
                        store, dataLength, eepromIndex,
                        eepromAddress, eepromLength,
                        dataPtr, lowLimit, highLimit,
                        defaultValue);   
                result += "},\n";
                
                numberOfDictionaryEntries++;
                // Because the test is >=, the later subindex's size wins when two addresses are
                // equal.
                if(odSubIndex.getEepromAddress()>=eepromAdressMax){
                    eepromAdressMax=odSubIndex.getEepromAddress();
                    eepromEntrySize=odSubIndex.getEepromSize();
                            
                }
            }
        }
        return result + "};\n";
    }
   
}
