/*
 * Collects the struct types, enum types and struct instances of one module and drives code and
 * documentation generation from them. The constructor parses a comma-separated list of KEY:VALUE
 * build properties, and the module name is read from that map. Callers register types and
 * instances through the add methods, which give instances sequential ids. For CANopen nodes,
 * generate() first parses the module's EDS and CSV files, stamps the build version numbers into
 * the dictionary, writes JSON descriptions and turns each syncable main index into a struct. It
 * then hands this object to every printer. Subclasses decide through isCanOpenNode whether the
 * dictionary steps run.
 */
package sync.definition.util;

import eds.EdsExtensionParser;
import eds.EdsParser;
import eds.ODMainIndex;
import eds.ODSubIndex;
import eds.edsTypes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import printers.BuildInfoPrinter;
import printers.code.syncdata.syncDataCCodePrinter;
import printers.code.syncdata.syncDataJavaCodePrinter;
import printers.codePrinter.od.OdJavaCodePrinter;
import printers.codePrinter.od.OdStructsCCodePrinter;
import printers.codePrinter.od.OdTableCCodePrinter;
import printers.doc.canopen.OdTableHtmlPrinter;
import printers.doc.syncStructs.GenerateSyncStructsDoc;
import printers.doc.syncStructs.SyncDataStructsHtmlPrinter;
import printers.doc.syncStructs.mainLoopParser;

import se.alretra.tools.canopen.api.jsontypes.eds.Eds;
import se.alretra.tools.canopen.api.jsontypes.eds.Parameter;
import se.alretra.tools.canopen.api.jsontypes.eds.ParameterGroup;
import se.alretra.tools.canopen.api.jsontypes.gui.NodeIxnoLia;
import se.alretra.tools.canopen.util.IxnoLiaSkeletonCreator;
import se.alretra.tools.canopen.util.ObjectMapper;

/**
 * Abstract class for handling module definition.
 *
 */
public abstract class AbstractModuleDefinition {
    /**
     * Kept in insertion order; addStructTypedef admits a struct only if no entry has the same
     * structName.
     */
    private final List<StructDefinition> structTypeList = new LinkedList<>();
    private final List<EnumDefinition> enumTypeList = new ArrayList<>();
    private final List<StructInstance> structInstanceList = new ArrayList<>();


    private int idCounter;
    private final String moduleName;

    public Map<String, String> getBuildPropertiesMap() {
        return buildPropertiesMap;
    }

    /**
     * Filled once by the constructor; generate() reads the version keys from it and
     * BuildInfoPrinter receives the whole map.
     */
    private final Map<String, String> buildPropertiesMap = new HashMap<>();

    /**
     * Parses the properties first because the module name is looked up in the resulting map; if
     * BUILD_PROJECT_NAME_CAMELCASE is absent the name is null.
     */
    public AbstractModuleDefinition(String buildProperties) {
        parseBuildInfo(buildProperties);
        structTypeList.clear();
        enumTypeList.clear();
        structInstanceList.clear();
        this.moduleName = buildPropertiesMap.get("BUILD_PROJECT_NAME_CAMELCASE");

    }

    /**
     * Expects KEY:VALUE pairs separated by commas, e.g.
     * "BUILD_MAJOR_VERSION:1,BUILD_MINOR_VERSION:2" yields two entries. A pair without a colon,
     * including an empty input string, throws ArrayIndexOutOfBoundsException. Text after a second
     * colon is dropped, keys and values are not trimmed, and a repeated key keeps its last value.
     */
    private void parseBuildInfo(String props) {
        String[] keyValuePairs = props.split(",");
        for (String keyValue : keyValuePairs) {
            String[] pairs = keyValue.split(":");
            buildPropertiesMap.put(pairs[0], pairs[1]);
        }
    }

    /** Add a struct instance. For array structs the auto generated copies are added as well.
     */
    public void addStructInstance(StructInstance structInstance){
        // The original takes its id before its copies. For variable "foo" of an array struct with
        // two copies and idCounter at 5, foo gets 5, "___0_foo" gets 6 and "___1_foo" gets 7, all
        // sharing the same struct type.
        structInstance.setId(idCounter++);
        structInstanceList.add(structInstance);
        if(structInstance.getStructType() instanceof ArrayStructDefinition){
            for (int i = 0; i < ((ArrayStructDefinition)structInstance.getStructType()).numberOfCopies; i++){
                StructInstance structInstanceCopy = new StructInstance("Auto generated copy. Do not use", structInstance.getStructType(),"___"+i+"_"+structInstance.variableName);
                structInstanceCopy.setId(idCounter++);
                structInstanceList.add(structInstanceCopy);

            }
        }
    }

    protected void addStructInstance(StructInstance structInstance, int numberOfCopies){


    }

    /**
     * Duplicates are detected through StructDefinition.equals, i.e. by structName, so a later
     * definition with an existing name is ignored and the first one stays registered.
     */
    public void addStructTypedef(StructDefinition instance){
        if (!structTypeList.contains(instance)) {
            structTypeList.add(instance);
        }
    }

    /**
     * Unlike struct types, enum types are appended without any duplicate check.
     */
    public void addEnumTypedef(EnumDefinition instance){
        enumTypeList.add(instance);
    }

    public void generateJavaCode() {

    }

    public List<StructDefinition> getStructTypeList(){
        return structTypeList;
    }
    public List<EnumDefinition> getEnumTypeList(){
        return enumTypeList;
    }
    public List<StructInstance> getStructInstanceList(){
        return structInstanceList;
    }
    /**
     * Equals the number of instances registered so far, array copies included, and is the id the
     * next instance will receive.
     */
    public int getIdCounter(){
        return idCounter;
    }

    public String getCCodePath() {
        return "build/embedded/generated/";
    }

    public String getJavaCodePath() {

        return "./build/java/generated/";
    }

    /**
     * Only main indexes reporting isSyncable become structs; the rest are skipped.
     */
    public void addStructsFromObjectDictionary(ArrayList<ODMainIndex> od){
        for (ODMainIndex odMainIndex: od){
            if (odMainIndex.isSyncable()) {
                addOdStruct(odMainIndex);

            }
        }
    }
    /**
     * Order matters: the dictionary structs are registered before the sync-data printers run, so
     * they are already in this object's lists when it is passed on. For non-CANopen nodes od stays
     * null and mainLoopParser receives null. Any exception from parsing ./src/main.c or building
     * the sync-struct document is printed and swallowed, while an IOException from the printers
     * above propagates to the caller.
     */
    public void generate() throws IOException {
        ArrayList<ODMainIndex> od = null;
        if (isCanOpenNode()){
                EdsExtensionParser moduleEdsExtensionParser = new EdsExtensionParser("./", getModuleName()+".csv");
                EdsParser moduleEdsParser = new EdsParser(getModuleName(), "./", getModuleName()+
                        ".eds", moduleEdsExtensionParser.parse());
                // The version numbers are written into the parsed dictionary before the JSON file
                // and every dictionary printer use it.
                od = replaceVersionNumbers(moduleEdsParser.parse());
                createEdsJsonfile(od);
                addStructsFromObjectDictionary(od);
                new OdStructsCCodePrinter(this, od).printCode();
                new OdTableCCodePrinter(this, od).printCode();
                new OdJavaCodePrinter(this, od).printCode();
                new OdTableHtmlPrinter(this, od).printCode();

        }

        new syncDataJavaCodePrinter(this).printCode();
        new syncDataCCodePrinter(this).printCode();
        new BuildInfoPrinter(this, getBuildPropertiesMap()).printCode();
        new SyncDataStructsHtmlPrinter(this).printCode();

        try {
            mainLoopParser loopParser = new mainLoopParser("./src/main.c", this, od);
            new GenerateSyncStructsDoc("./", getModuleName(), loopParser.parse(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Updates the list in place and returns the same list. For each main index equal to 0x5FFE,
     * positions 1 to 4 of its sub-index list receive the major, minor, bugfix and beta build
     * versions. A missing or non-numeric property makes Long.parseLong throw
     * NumberFormatException, and fewer than five sub-indexes make get throw.
     */
    private ArrayList<ODMainIndex> replaceVersionNumbers(ArrayList<ODMainIndex> od) {
        int majorVersion = 1;
        int minorVersion = 2;
        int bugfixVersion = 3;
        int betaVersion = 4;
        int softwareInfo = 0x5FFE;
        for (ODMainIndex odMainIndex : od) {
            if(odMainIndex.getIndex()== softwareInfo) {
                odMainIndex.getSubIndexes().get(majorVersion).forceDefaultValue(Long.parseLong(getBuildPropertiesMap().get("BUILD_MAJOR_VERSION")));
                odMainIndex.getSubIndexes().get(minorVersion).forceDefaultValue(Long.parseLong(getBuildPropertiesMap().get("BUILD_MINOR_VERSION")));
                odMainIndex.getSubIndexes().get(bugfixVersion).forceDefaultValue(Long.parseLong(getBuildPropertiesMap().get("BUILD_BUGFIX_VERSION")));
                odMainIndex.getSubIndexes().get(betaVersion).forceDefaultValue(Long.parseLong(getBuildPropertiesMap().get("BUILD_BETA_VERSION")));
            }
        }
        return od;
    }


    /**
     * Builds one ParameterGroup per main index and one Parameter per sub-index, copying the
     * dictionary fields across, then writes the result.
     */
    private void createEdsJsonfile(ArrayList<ODMainIndex> od) {
        Eds eds = new Eds();
        for (ODMainIndex odMainIndex : od) {
            ParameterGroup parameterGroup = new ParameterGroup();
            parameterGroup.setName(odMainIndex.getName());
            parameterGroup.setMainIndex(odMainIndex.getIndex());
            parameterGroup.setTypeName(odMainIndex.getTypeName());
            for (ODSubIndex subIndex : odMainIndex.getSubIndexes()) {
                Parameter parameter = new Parameter();
                // The parameter id packs the main index above the sub-index byte: main index
                // 0x2000 with sub-index 3 gives 0x200000 | 3 = 0x200003.
                long uid = subIndex.getIndex();
                uid |= odMainIndex.getIndex() << 8;
                parameter.setParameterId(uid);
                parameter.setName(subIndex.getName());
                parameter.setDataType(subIndex.getDataType().toString());
                parameter.setAccessType(subIndex.getAccessType());
                parameter.setDefaultValue(subIndex.getDefaultValue());
                parameter.setLowLimit(subIndex.getLowLimit());
                parameter.setHighLimit(subIndex.getHighLimit());
                parameter.setStore(subIndex.getStore());
                parameterGroup.getParameters().add(parameter);
            }
            eds.getParameterGroups().add(parameterGroup);

        }
        eds.setModuleName(getModuleName());
        if (isCanOpenNode()) {
            writeEdsJsonfile(eds, getModuleName());
        }
    }
    /**
     * Writes two files: the Eds object as <projectName>-eds.json under build/json/eds, and a
     * skeleton derived from it by IxnoLiaSkeletonCreator as <projectName>-ixnoLiaTemplate.json
     * under build/json/ixnolia/template.
     */
    public void writeEdsJsonfile(Eds eds, String projectName) {
        String path = "build/json/eds/";
        ObjectMapper objectMapper;

        objectMapper = new ObjectMapper(path + "/" + projectName + "-eds.json");
        objectMapper.writeObject(eds.getClass(), eds);

        NodeIxnoLia nodeIxnoLia = IxnoLiaSkeletonCreator.createIxnoLiaSkeleton(eds, 0xFF);
        nodeIxnoLia.setNodeName(IxnoLiaSkeletonCreator.getLang(projectName));
        objectMapper = new ObjectMapper("build/json/ixnolia/template//" + projectName + "-ixnoLiaTemplate.json");
        objectMapper.writeObject(nodeIxnoLia.getClass(), nodeIxnoLia);


    }
    /**
     * The struct is created with useExternalSyncStruct set, which disables bit fields. That is
     * what lets BOOL sub-indexes become boolean fields, and it also means every other sub-index
     * needs a data type size of 8, 16 or 32, or addInt throws IllegalArgumentException. The struct
     * is named after the index's type name and its single instance after the index name.
     */
    private void addOdStruct(ODMainIndex odMainIndex){
        StructDefinition syncStruct = new StructDefinition("", odMainIndex.getTypeName(), true);
        for(ODSubIndex odSubIndex: odMainIndex.getSubIndexes()){
            if(odSubIndex.getDataType()==edsTypes.DataType.BOOL){
                syncStruct.addBoolean("", odSubIndex.getName());
            }else{
                syncStruct.addInt("", odSubIndex.getName(), odSubIndex.getDataType().getSize());
            }
        }

        addStructTypedef(syncStruct);
        addStructInstance(new StructInstance("", syncStruct, odMainIndex.getName()));

    }


    /**
     * Decides whether generate() runs the EDS parsing, JSON output and dictionary printers; the
     * sync-data printers run either way.
     */
    public abstract boolean isCanOpenNode();

    public String getModuleName() {
        return this.moduleName;
    }
}
