// Stand-in for FTDI's D2XX Java wrapper (jd2xx): an OutputStream that writes to a device.
package jd2xx;

import java.io.IOException;
import java.io.OutputStream;

public class JD2XXOutputStream extends OutputStream {
	private final JD2XX jd2xx;

	public JD2XXOutputStream(JD2XX jd2xx) {
		this.jd2xx = jd2xx;
	}

	@Override
	public void write(int b) throws IOException {
		jd2xx.write(new byte[] { (byte) b });
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		byte[] bytes = new byte[len];
		System.arraycopy(b, off, bytes, 0, len);
		jd2xx.write(bytes);
	}
}
