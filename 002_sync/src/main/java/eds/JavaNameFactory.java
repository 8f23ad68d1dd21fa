/*
 * Turns text into an identifier by removing each separator and capitalising the letter after it,
 * recursing until no separator is left.
 */
package eds;

public class JavaNameFactory {

    public String createName(String source){
        return createName(source, " ");
    }

    public String createName(String source, String separator){
        int index = source.indexOf(separator) + 1;
        // A separator in the last position is kept, so "abc " stays unchanged.
        if(index < source.length() && source.contains(separator)){
            source = source.substring(0, index-1) + source.substring(index, index+1).toUpperCase() + source.substring(index+1, source.length());
            return createName(source, separator);
        }
        return source;
    }
}
