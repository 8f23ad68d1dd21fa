package communication.can;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Scanner;

import testjar.exec.JarResourceHandler;

/**
 * Parses data from an *.hex file into a single 'hex' String
 *
 */
public class HexFileReader {

    private final String hexPath;

    /**
     *
     * @param hexPath the path to an *.hex file
     */
    public HexFileReader(String hexPath) {
        this.hexPath = hexPath;
    }

    static String readFile(String path, Charset encoding)
            throws IOException {
        byte[] encoded = Files.readAllBytes(Paths.get(path));
        return new String(encoded, encoding);
    }

    /**
     * @return parses data from an *.hex file into a single 'hex' String
     */
    public String getHexString() throws FileNotFoundException {
        StringBuilder result = new StringBuilder();
        // Scanner splits on whitespace, so each token is taken as one record line.
        Scanner s = new Scanner(new File(hexPath));
        ArrayList<String> list = new ArrayList<String>();
        while (s.hasNext()) {
            list.add(s.next());
        }
        s.close();
        for (String string : list) {
            if (isDataLine(string)) {
                // Intel HEX record layout is ":LLAAAATT" followed by the data and a two-character
                // checksum. Data starts at index 9, and the checksum is dropped. For
                // ":0300000001020300", "010203" is appended.
                result.append(string.substring(9, string.length() - 2));
            }
        }

        return result.toString();
    }

    /**
     *
     * @return parses data from an *.hex file into a single 'hex' String
     * @throws IOException
     */
    public String getHexStringFromJar() throws IOException {
        StringBuilder result = new StringBuilder();
        System.err.println("getHexStringFromJar:" + hexPath);
        // A missing resource gives a null stream, and the reader construction then throws
        // NullPointerException.
        InputStream in = JarResourceHandler.class.getClassLoader().getResourceAsStream(hexPath);
        // Decodes with the platform default charset.
        BufferedReader s = new BufferedReader(new InputStreamReader(in));
        ArrayList<String> list = new ArrayList<String>();
        String line;
        while ((line = s.readLine()) != null) {
            list.add(line);
        }

        s.close();
        for (String string : list) {
            if (isDataLine(string)) {
                result.append(string.substring(9, string.length() - 2));
            }
        }

        return result.toString();
    }

    /**
     *
     * @param line from an *.hex file
     * @return true if line contains data
     */
    private boolean isDataLine(String line) {
        // Characters 7-8 are the record type, and only type 00 (data) counts. A line shorter than
        // nine characters or with non-hex type digits throws.
        return (Integer.parseInt(line.substring(7, 9), 16) == 0);
    }

    public static void main(String[] args) throws IOException {
        HexFileReader h = new HexFileReader("./hexfiles/c2c.hex");
        System.out.println(h.getHexString());
    }
}
