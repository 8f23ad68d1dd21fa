/*
 * Checks the EDS sub-index parser and the C header parsers. ODEntryFactory builds a sub-index from
 * the text of one EDS section. CZalroLia takes a header's text and file name, and CTargetParser
 * finds headers under a project root's src/modules folder. parse must come before build, and build
 * before getCFunctions is read.
 */
package eds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zalrolia.CFunctionParser;
import zalrolia.CTargetParser;
import zalrolia.CZalroLia;

public class ParserTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test(timeout = 5000)
	public void edsSectionsAndHeaderCommentsParseWhole() {
		// The main index 0x2b00 contains a hex "b", and the default value has a space after "=".
		ODSubIndex sub = new ODEntryFactory().createOdSubINdexFromString(0x2b00,
				"[2b00sub3]\nParameterName=limit\nObjectType=0x7\nDataType=0x0005\nAccessType=rw\nDefaultValue= 0x10\n",
				new EdsExtension());
		assertEquals("sub index of a main index with a hex b", 3, sub.getIndex());
		assertEquals("hex default after a space", 16, sub.getDefaultValue());

		// The first doc comment belongs to the header, and each later one stands before the
		// declaration it documents.
		CZalroLia header = new CZalroLia("/** Sensors */ /** Reads one. @returns raw value*/uint8_t readOne(void);"
				+ "/** Reads two. @returns raw value*/uint8_t readTwo(void);", "sensor.h");
		header.parse();
		header.build();
		assertEquals("the last function of the header is kept", 2, header.getCFunctions().size());
		CFunctionParser last = header.getCFunctions().get(1);
		assertEquals("readTwo", last.getName());
		assertEquals("comment keeps its last character", "raw value", last.getReturnComment());
	}

	@Test(timeout = 5000)
	public void headerDeclarationsKeepPointersLinesAndMissingComments() throws Exception {
		CZalroLia buffer = new CZalroLia("/** Buffers */ /** Gets one. @returns first sample*/ uint8_t *getSample(void);", "buffer.h");
		buffer.parse();
		buffer.build();
		assertEquals("getSample", buffer.getCFunctions().get(0).getName());
		assertTrue("star next to the name", buffer.getCFunctions().get(0).getReturnValueIsPointer());

		// The declaration is split over two lines, and a line comment sits between it and its doc
		// comment.
		Files.write(new File(tmp.newFolder("src", "modules"), "sensor.h").toPath(),
				"/** Sensors */\n/** Reads one. @returns raw value */\n// channel 0 only\nuint8_t\nreadOne(void);\n".getBytes());
		CTargetParser target = new CTargetParser(tmp.getRoot().getPath());
		target.parse();
		target.build();
		assertEquals("declaration over two lines", "readOne", target.getCHeaderFiles().get(0).getCFunctions().get(0).getName());

		// readOne has no doc comment of its own, so parse throws IllegalArgumentException.
		try {
			new CZalroLia("/** Sensors */ uint8_t readOne(void); /** Reads two. @returns raw value*/uint8_t readTwo(void);", "sensor.h").parse();
			fail("a declaration without its comment is reported");
		} catch (IllegalArgumentException expected) {
		}
	}
}
