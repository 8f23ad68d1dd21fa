/*
 * parse must run before build. parse collects the header files, and build reads each one, drops
 * line comments and runs a CZalroLia's parse and build on the text. The results stay in file walk
 * order and can be looked up by header name.
 */
package zalrolia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Collects every .h file under targetRoot/src/modules and parses each one into a
 * CZalroLia.
 */
public class CTargetParser {

	ArrayList<File> hFiles = new ArrayList<>();
	String targetRoot;
	String name;

	ArrayList<CZalroLia> cHeaderFiles=new ArrayList<>();

	public CTargetParser(String targetRoot) {
    	System.out.println("CTargetParser.CTargetParser() targetRoot: "+targetRoot);
		this.targetRoot = targetRoot;
		// Every "../" is removed, so "../target1" gives the name "target1".
		this.name=targetRoot.replace("../","");

	}

	public void parse() {

		System.out.println("CTargetParser.parse()-- " +Paths.get(targetRoot + "/src/modules").toAbsolutePath().toString());
		
		// Subfolders are searched too. If the folder cannot be walked, the error is printed and
		// hFiles stays empty, so build does nothing.
		try {
			Files.walk(Paths.get(targetRoot + "/src/modules"))
					.filter(path -> (!Files.isDirectory(path) && path.getFileName().toString().endsWith(".h")))
					.forEach(path -> hFiles.add(path.toFile()));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void build() {
		for (File file : hFiles) {
			String fileContent = "";
			try (Scanner scanner = new Scanner(file)) {
				while (scanner.hasNextLine()) {
					 // Lines keep their line break, so "uint8_t" and "f(" on separate lines stay two
					 // words. A line comment is dropped up to the line's end; a "//" after ":", as in
					 // "http://", is kept.
					 fileContent +=scanner.nextLine().replaceAll("(?<!:)//.*", "") + "\n";
				}
			} catch (FileNotFoundException e) {
				// An unreadable file is printed and then parsed as empty text, which yields a
				// CZalroLia with no functions.
				e.printStackTrace();
			}

			try {
				CZalroLia cZalroLia = new CZalroLia(fileContent, file.getName());
				cZalroLia.parse();

				cZalroLia.build();

				cHeaderFiles.add(cZalroLia);

			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				// The first failing header ends build, so later headers are not parsed; the
				// message gains " in target " and the name.
				throw new IllegalArgumentException(e.getMessage() + " in target " + name);
			}

		}

	}

	public static void main(String[] args) {
		CTargetParser c = new CTargetParser("S:\\projects\\safetydemo\\safety\\embedded\\target1");
		c.parse();
		c.build();

	}
	 

	public String getTargetName() {
		System.out.println("CTargetParser.getTargetName() "+name);
		return name;
	}

	public ArrayList<CZalroLia> getCHeaderFiles() {
		return cHeaderFiles;
		
	}

	/**
	 * Compares case-insensitively with the file name minus ".h", so "ADC" finds "adc.h"; no match
	 * throws with the searched name.
	 */
	public CZalroLia getCHeaderFromName(String name) {
		for(CZalroLia cZalroLia:getCHeaderFiles()){
			if(cZalroLia.getHeaderFileName().toLowerCase().equals(name.toLowerCase())){
				return cZalroLia;
			}
		}
		throw new IllegalArgumentException(name);
		
	}
}
