/*
 * Copies one classpath resource, found at path + "/" + name, into the system temp folder under the
 * same name so that external tools can read it as a file, and removes the copy afterwards.
 * copyToTempFolder must run first, because it sets the file that getTempFilePath and
 * deleteTempFile use.
 */
package testjar.exec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class JarResourceHandler {

    private String fileName;
    private File tmpFile;
    private String filePath;

    public JarResourceHandler(String filePath, String fileName) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public void copyToTempFolder() throws IOException, IllegalArgumentException {
        File tempDir = new File(System.getProperty("java.io.tmpdir"));
        tmpFile = new File(tempDir, fileName);

        // Removes a copy of the same name left by an earlier run before writing.
        deleteTempFile();

        InputStream in = JarResourceHandler.class.getClassLoader().getResourceAsStream(filePath +"/"+ fileName);
        OutputStream out = new FileOutputStream(tmpFile);

        if(in != null) {
            byte[] buf = new byte[8192];
            int len;
            // Copies in 8192-byte chunks until read returns -1 at end of stream.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        } else {
            throw new IllegalArgumentException("Can't read input file: " + filePath +"/"+ fileName);
        }
    }

    public String getTempFilePath() {
        return tmpFile.getAbsolutePath();
    }

    public void deleteTempFile() {
        if(tmpFile.exists()) {
            tmpFile.delete();
        }
    }
}
