/*
 * Reads a semicolon-separated table of main index, subindex, EEPROM address and size, either from
 * the project tree or as a classpath resource. It turns each data row into an EdsExtension entry.
 * parse requires the rows to be packed back to back in address order and throws at the first gap,
 * overlap or duplicate key.
 */
package eds;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class EdsExtensionParser {

    private EdsExtension edsExtension = new EdsExtension();
    private ArrayList<String> file = new ArrayList<String>();
    private int lastSize;
    private int lastAdress;

    public EdsExtensionParser(String projectHome, String name) throws IOException{
        // projectHome is concatenated directly, so it must end with a path separator.
        readFile(projectHome + "dependencies/definition/resources/eds/" + name);
    }

    public EdsExtensionParser(String filename) throws IOException {
        readFromJARFile(filename);
    }
    public EdsExtension parse(){

        // Starts at 1 to skip the header line. i+1 is the 1-based file row used in messages, and
        // i-1 is the 0-based data row stored as the entry's index.
        for (int i=1;i<file.size();i++) {

            String[] fields;
            fields = file.get(i).split(";");
            int mainIndex = parseInt(fields[0]);
            int subIndex = parseInt(fields[1]);
            int adress = parseInt(fields[2]);
            int size = parseInt(fields[3]);
            validateAdress(mainIndex, subIndex, size, adress, i+1);
            edsExtension.addEntry(mainIndex, subIndex, size, adress, i-1);
        }

        return edsExtension;
    }

    private void validateAdress(int mainIndex, int subIndex, int size, int adress, int row){
        // lastSize and lastAdress start at 0, so the first row must be at address 0. A row at 0
        // with size 4 then forces the next row to address 4.
        int expectedAdress = lastSize + lastAdress;
        if(adress != expectedAdress){
            throw new IllegalArgumentException("Wrong adress at [" + String.format("0x%x", mainIndex) +  " subindex " + subIndex + "] Expected: " + expectedAdress + " Got: " + adress + " row: " + row);
        }
        lastSize = size;
        lastAdress = adress;
    }

    private int parseInt(String text){
        try{
            // decode accepts decimal and 0x-prefixed hex. An unparsable field ends the whole
            // process, so -1 is not returned to callers.
            return Integer.decode(text);

        }catch (NumberFormatException e){
            e.printStackTrace();
            System.exit(1);
        }
        return -1;
    }


    protected void readFromJARFile(String filename) throws IOException{

        InputStream is = getClass().getResourceAsStream(filename);
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(isr);
        String line;

        while((line=br.readLine())!=null)
        {
            file.add(line);
        }
        br.close();
        isr.close();
        is.close();
    }

    protected void readFile(String path) throws IOException
    {
        BufferedReader in = new BufferedReader(new FileReader(path));
        String line;

        while((line=in.readLine())!=null)
        {
            file.add(line);
        }
        in.close();
    }
}
