package eds;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import zalrolia.CFunctionParser;
import zalrolia.CZalroLia;

public class ParserSlipsTest {

	@Test(timeout = 5000)
	public void edsSectionsAndHeaderCommentsParseWhole() {
		ODSubIndex sub = new ODEntryFactory().createOdSubINdexFromString(0x2b00,
				"[2b00sub3]\nParameterName=limit\nObjectType=0x7\nDataType=0x0005\nAccessType=rw\nDefaultValue= 0x10\n",
				new EdsExtension());
		assertEquals("sub index of a main index with a hex b", 3, sub.getIndex());
		assertEquals("hex default after a space", 16, sub.getDefaultValue());

		CZalroLia header = new CZalroLia("/** Sensors */ /** Reads one. @returns raw value*/uint8_t readOne(void);"
				+ "/** Reads two. @returns raw value*/uint8_t readTwo(void);", "sensor.h");
		header.parse();
		header.build();
		assertEquals("the last function of the header is kept", 2, header.getCFunctions().size());
		CFunctionParser last = header.getCFunctions().get(1);
		assertEquals("readTwo", last.getName());
		assertEquals("comment keeps its last character", "raw value", last.getReturnComment());
	}
}
