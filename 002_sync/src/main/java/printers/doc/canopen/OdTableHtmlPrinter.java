/*
 * Renders a module's object dictionary as one HTML page at
 * build/docs/<moduleName>ObjectDictionary.html. The page has a styled head that loads
 * sorttable.js, a table whose class "sortable" and id "customers" tie it to that script and the
 * inline styles, and a closing tag. writeTable emits one header row, then for each main index a
 * highlighted row followed by its subindex rows. printTableRow builds every row with the same
 * thirteen columns, so headers and cells stay aligned.
 */
package printers.doc.canopen;

import eds.AbstractODIndex;
import eds.ODMainIndex;
import eds.ODSubIndex;
import eds.edsTypes;

import java.util.ArrayList;

import printers.code.syncdata.AbstractCodePrinter;

import sync.definition.util.AbstractModuleDefinition;

/**
 * Writes the object dictionary of a module as a sortable HTML table.
 */
public class OdTableHtmlPrinter extends AbstractCodePrinter{
    

    private AbstractModuleDefinition defenition;
    private ArrayList<ODMainIndex> od;

    public OdTableHtmlPrinter(AbstractModuleDefinition defenition, ArrayList<ODMainIndex> od) {
        this.defenition = defenition;
        this.od = od;        
    }
    
    @Override
    public void printCode() {
        String htmlFile = "";
        htmlFile += getPageHeader();
        htmlFile += writeTable();
        htmlFile += getPageFooter();
        printStringToFile("build/docs/", htmlFile,defenition.getModuleName()+"ObjectDictionary.html");
    }

    private String getPageHeader() {
        return "<!DOCTYPE html>\n"
                + "<html>\n"
                + "<head>\n"
                + "<h1>"+defenition.getModuleName()+"</h1><script src=\"sorttable.js\"></script><style>\n"
                + "#customers {\n"
                + "\t\t    font-family: \"Trebuchet MS\", Arial, Helvetica, sans-serif;\n"
                + "\t\t    width: 100%;\n"
                + "\t\t    border-collapse: collapse;\n"
                + "\t\t}\n"
                + "\t\t#customers td, #customers th {\n"
                + "\t\t    font-size: 1em;\n"
                + "\t\t    border: 1px solid #98bf21;\n"
                + "\t\t    padding: 3px 7px 2px 7px;\n"
                + "word-wrap: break-word;"
                + "table-layout: fixed; width: 1%"
                + "\t\t}\n"
                + "\t\t#customers th {\n"
                + "\t\t    font-size: 1.1em;\n"
                + "\t\t    text-align: left;\n"
                + "\t\t    padding-top: 5px;\n"
                + "\t\t    padding-bottom: 4px;\n"
                + "\t\t    background-color: #A7C942;\n"
                + "\t\t    color: #ffffff;\n"
                + "\t\t}\n"
                + "\t\t#customers tr.alt td {\n"
                + "\t\t    color: #000000;\n"
                + "\t\t    background-color: #EAF2D3;\n"
                + "\t\t}\n"
                + "\t\t#customers tr.mainIndex td {\n"
                + "\t\t    color: #000000;\n"
                + "\t\t    background-color: #EAF200;\n"
                + "\t\t}\n"
                + "</style>\n"
                + "</head>\n";
    }
    
    private String getPageFooter() {
        return "</html>";
    }

    private String toHex(long value) {
        // -1 marks an unset value and gives an empty cell. Other values print as uppercase hex of
        // the low 32 bits, so 26 gives 0x1A.
        if(value==-1){
            return "";
        }else{
            return "0x"+String.format("%x", (int)value).toUpperCase();
        }
    }
    
    /**
     * Null, "-1" and the text "null" all become "-". The text "null" is what concatenating a null
     * object with "" produces. An empty string is kept, giving an empty cell.
     */
    private String th(String s){
        if(null==s)
            s="-";
        else if(s.equals("-1"))
            s="-";
        else if(s.equals("null"))
            s="-";
        return "<th>"+s+"</th>\n";
    }
    private String td(String s){
        if(null==s)
            s="-";
        else if(s.equals("-1"))
            s="-";
        else if(s.equals("null"))
            s="-";
        return "<td>"+s+"</td>\n";
    }
    
    private String writeTable() {
        String result = "<body>\n<table class=\"sortable\" id=\"customers\">\n";
        result +="<tr>\n";
        result +=th("Object");
        result +=th("Name");
        result +=th("Format");
        result +=th("Access");
        result +=th("Default");
        result +=th("Min");
        result +=th("Max");
        result +=th("Store");
        result +=th("Description");
        result +=th("Eeprom Index");
        result +=th("Eeprom Adress");
        result +=th("Eeprom Size");
        result +=th("Syncable");
        result +="</tr>\n";
        
        // Shading alternates only across subindex rows and is not reset per main index, so the
        // stripes continue from one group into the next.
        boolean alternate = false;
        for (int i = 0; i < od.size(); i++) {
            ArrayList<ODSubIndex> subindexes = od.get(i).getSubIndexes();
            ODMainIndex odMainIndex = od.get(i);
            result += printTableRow(odMainIndex,false);
            // For a VAR main index only its own row is shown, and its subindexes are skipped.
            if(odMainIndex.getObjectTyp() != edsTypes.ObjectType.VAR){
                for (int j = 0; j < subindexes.size(); j++) {
                    ODSubIndex odSubIndex = subindexes.get(j);
                    result += printTableRow(odSubIndex,alternate);
                    alternate=!alternate;
                }
            }
        }
        return result + "\n</table></body>";
    }

    private String printTableRow(AbstractODIndex odIndex,boolean alternate) {
        String result = "<tr>\n";
        if(alternate)
            result = "<tr class=\"alt\">\n";
        // A main-index row always gets the mainIndex class, replacing any alt class set just
        // above.
        if(odIndex instanceof ODMainIndex){
            result = "<tr class=\"mainIndex\">\n";
            result+= td(toHex(odIndex.getIndex()));
        }else{
            // Subindex numbers are indented with non-breaking spaces so they appear nested under
            // their main index.
            result+= td("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+toHex(odIndex.getIndex()));
        }
        result+= td(odIndex.getName());
        // The Format column shows the data type for VAR entries and the object type otherwise.
        if(odIndex.getObjectTyp() == edsTypes.ObjectType.VAR){
            result+= td(odIndex.getDataType().toString());
        }else{
            result+= td(odIndex.getObjectTyp().toString());
        }
        // Concatenating with "" turns a null access type into "null", which td then shows as "-".
        result+=td(odIndex.getAccessType()+"");
        result+=td(toHex(odIndex.getDefaultValue()));
        result+=td(toHex(odIndex.getLowLimit()));
        result+=td(toHex(odIndex.getHighLimit()));
        result+=td(odIndex.getStore()?"yes":"");
        result+=td(odIndex.getComment());
        
        // Subindex rows fill the three EEPROM columns and leave Syncable empty. Main-index rows do
        // the reverse, so every row has thirteen cells to match the header.
        if(odIndex instanceof ODSubIndex){
            ODSubIndex subIndex = (ODSubIndex)odIndex;
            result+=td(toHex(subIndex.getEepromIndex()));
            result+=td(toHex(subIndex.getEepromAddress()));
            result+=td(toHex(subIndex.getEepromSize()));
            result+=td("");
        }else{
            result+=td("");
            result+=td("");
            result+=td("");
            result+=td(((ODMainIndex)odIndex).isSyncable()+"");
        }
        return result+"</tr>\n";
    }
}
