/*
 * Reads an EDS text, cuts it into main index sections and their subindex sections, and builds an
 * ODMainIndex for each through ODEntryFactory, passing the EdsExtension EEPROM layout along.
 * Entries that fail verification are logged and dropped rather than aborting the parse. The
 * project-file constructor also loads a bundled mandatory-object EDS and CSV, and parse then
 * requires every mandatory object to exist in the result with matching names, types and
 * subindexes, throwing otherwise. The classpath constructor leaves that check out and is the one
 * used for the mandatory file itself.
 */
package eds;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EdsParser {
    /**
     * Holds the whole file with its lines joined by \n; parse splits this string.
     */
    private String fileAsString;
    private ArrayList<String> file = new ArrayList<String>();
    private EdsExtension edsExtension;
    private EdsExtensionParser mandatoryObjectsExtensionParser;
    private EdsParser mandatoryObjectsEdsParser;
    private String moduleName;

    public EdsParser(String moduleName, String projectHome, String name, EdsExtension edsExtension) throws IOException{
        readFile(projectHome + "dependencies/definition/resources/eds/" + name);
        this.edsExtension = edsExtension;
        mandatoryObjectsExtensionParser = new EdsExtensionParser("mandatoryobjects.csv");
        // The nested parser uses the classpath constructor, which creates no mandatory parser of
        // its own, so loading stops after one level.
        mandatoryObjectsEdsParser = new EdsParser("mandatoryobjects.eds", mandatoryObjectsExtensionParser.parse());
        this.moduleName = moduleName;
    }

    public EdsParser(String name, EdsExtension edsExtension) throws IOException{
        readFromJARFile(name);
        this.edsExtension = edsExtension;
        mandatoryObjectsEdsParser = null;
        mandatoryObjectsExtensionParser = null;
    }


    public ArrayList<ODMainIndex> parse()
    {
        ODMainIndex odMainIndex;
        ODSubIndex odSubIndexMainIndex;
        ODEntryFactory oDEntryFactory = new ODEntryFactory();
        // Element 0 is the text before the first hex-numbered header, and the loop skips it by
        // starting at 1.
        String[] mainStrings = splitOnMainIndex(fileAsString);
        ArrayList<ODMainIndex> mainIndexList = new ArrayList<ODMainIndex>();


        for(int i = 1; i < mainStrings.length; i++){
            // Element 0 of the subindex split is the main section's own text, up to its first
            // subindex header.
            odMainIndex = oDEntryFactory.createOdMainINdexFromString(splitOnSubIndex(mainStrings[i])[0], edsExtension);
            String[] subStrings = splitOnSubIndex(mainStrings[i]);

            for(int j = 1; j < subStrings.length; j++){
                try{
                    odSubIndexMainIndex = oDEntryFactory.createOdSubINdexFromString(odMainIndex.getIndex(), subStrings[j], edsExtension);
                    odSubIndexMainIndex.verifyArguments();
                    odMainIndex.addSubIndex(odSubIndexMainIndex);
                } catch (IllegalArgumentException e) {
                    System.out.println("EdsParser.parse() has thrown a subindex " + e);
                }
            }
            try{
                // Type and argument checks run only after all subindexes are attached, and a
                // failure drops the whole main index from the result.
                oDEntryFactory.verifyType(odMainIndex);
                odMainIndex.verifyArguments();
                mainIndexList.add(odMainIndex);
            } catch (IllegalArgumentException e) {
                System.out.println("EdsParser.parse() has thrown a main index: " + e);
            }
        }
        if(mandatoryObjectsEdsParser != null) {
            // Throws if a mandatory object is missing or differs, so in that case no result is
            // returned.
            checkMandatoryCanOpenObjects(mandatoryObjectsEdsParser.parse(), mainIndexList);
        }
        return mainIndexList;
    }

    /**
     * Splits before each match, so every piece after the first starts with its delimiter:
     * "ab[1]cd[2]ef" gives "ab", "[1]cd" and "[2]ef". Input that starts with a match gives an
     * empty first piece.
     */
    private String[] splitAndKeepDelimiter(String inputStr, String patternStr){
        int startIndex = 0;
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(inputStr);

        ArrayList<String> list = new ArrayList<String>();
        while(matcher.find()){
            int stopIndex = matcher.start();
            list.add(inputStr.substring(startIndex, stopIndex));
            startIndex = stopIndex;
        }
        list.add(inputStr.substring(startIndex));

        return list.toArray(new String[list.size()]);
    }

    protected void readFromJARFile(String filename) throws IOException{
        // A name without a leading slash is resolved relative to this class's package.
        InputStream is = getClass().getResourceAsStream(filename);
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(isr);
        String line;
        fileAsString = "";

        while((line=br.readLine())!=null)
        {
            fileAsString += line + "\n";
            file.add(line);
        }
        br.close();
        isr.close();
        is.close();
    }

    protected void readFile(String path) throws IOException
    {
        fileAsString = "";
        BufferedReader in = new BufferedReader(new FileReader(path));
        String line;

        while((line=in.readLine())!=null)
        {
            fileAsString += line + "\n";
            file.add(line);
        }
        in.close();
    }

    public String[] splitOnMainIndex(String inString){
        // Matches headers made only of hex digits, such as [1018]; [1018sub2] does not match
        // because 's' is not a hex digit.
        return splitAndKeepDelimiter(inString, "\\[[0-9A-Fa-f]+\\]");
    }

    private String[] splitOnSubIndex(String inString){
        return splitAndKeepDelimiter(inString, "\\[[0-9A-Fa-f]+sub[0-9A-Fa-f]+\\]");
    }

    private void checkMandatoryCanOpenObjects(ArrayList<ODMainIndex> mandatoryObjects, ArrayList<ODMainIndex> od) {
        for(ODMainIndex mandatoryObject : mandatoryObjects) {
            // contains and indexOf call mandatoryObject.equals, so which entry counts as the same
            // object depends on that method.
            if (od.contains(mandatoryObject)) {
                ODMainIndex other = od.get(od.indexOf(mandatoryObject));
                testField(mandatoryObject.getTypeName(), other.getTypeName(), mandatoryObject.getName(), "Type Name");
                testField(mandatoryObject.getName(), other.getName(), mandatoryObject.getName(), "Name");
                // Counts are compared first, so the loop below can read other's subindexes at the
                // same positions without running past the end of the list.
                testField(mandatoryObject.getSubIndexes().size(), other.getSubIndexes().size(), mandatoryObject.getName(), "Number of sub indexes");
                for (int i = 0; i < mandatoryObject.getSubIndexes().size(); i++) {
                    testSubIndex(mandatoryObject.getName(), mandatoryObject.getSubIndexes().get(i), other.getSubIndexes().get(i));
                }
            } else {
                // moduleName is set only by the project constructor, which is also the only
                // constructor that creates a mandatory parser.
                throw new IllegalArgumentException(moduleName.toUpperCase() + ": Mandatory object \"" + mandatoryObject.getName() + "\", is missing in EDS file");
            }
        }
    }

    private void testSubIndex(String mainIndexName, ODSubIndex mandatorySubIndex, ODSubIndex other) {
        String fieldName = mainIndexName + "." + mandatorySubIndex.getName();
        testField(mandatorySubIndex.getName(), other.getName(), fieldName, "Name");
        testField(mandatorySubIndex.getIndex(), other.getIndex(), fieldName, "Sub Index");
        testField(mandatorySubIndex.getStore(), other.getStore(), fieldName, "Store Flag");
        testField(mandatorySubIndex.getObjectTyp(), other.getObjectTyp(), fieldName, "Object Type");
        testField(mandatorySubIndex.getDataType(), other.getDataType(), fieldName, "Data Type");
    }

    private void testField(Object mandatoryValue, Object value, String objectName, String fieldName) {
        // Passes when both values are null. int and boolean fields arrive boxed, so equals
        // compares their values.
        if(mandatoryValue != null && value == null || mandatoryValue == null && value != null) {
            throw new IllegalArgumentException(moduleName.toUpperCase() + ": Error in mandatory object " + objectName + ", \"" + fieldName + "\" is incorrect. Expected " + mandatoryValue + ", got " + value);
        }
        if(mandatoryValue != null && !mandatoryValue.equals(value)) {
            throw new IllegalArgumentException(moduleName.toUpperCase() + ": Error in mandatory object " + objectName + ", \"" + fieldName + "\" is incorrect. Expected " + mandatoryValue + ", got " + value);
        }
    }
}
