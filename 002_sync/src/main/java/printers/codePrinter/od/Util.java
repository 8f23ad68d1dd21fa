/*
 * Upper- or lowercases just the first character of a name, chosen by the flag.
 */
package printers.codePrinter.od;

public class Util {
    
    public static String capitalizeFirstLetter(String name,boolean state){
        if(state){
        return name.substring(0, 1).toUpperCase() + name.substring(1);
        }else{
        return name.substring(0, 1).toLowerCase() + name.substring(1);
        }
    }
}
