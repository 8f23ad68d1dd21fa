// Stand-in for FTDI's D2XX Java wrapper (jd2xx). No FTDI chip is attached: no device is listed
// and open() fails.
package jd2xx;

import java.io.IOException;
import java.util.TooManyListenersException;

public class JD2XX {

	private JD2XXEventListener listener;

	public Object[] listDevicesBySerialNumber() throws IOException {
		return new Object[0];
	}

	public void open(int index) throws IOException {
		throw new IOException("no FTDI device " + index);
	}

	public void setBaudRate(int baud) throws IOException {
	}

	public void setDataCharacteristics(int bits, int stopBits, int parity) throws IOException {
	}

	public void setFlowControl(int mode, int xon, int xoff) throws IOException {
	}

	public void setTimeouts(int read, int write) throws IOException {
	}

	public void setUSBParameters(int in, int out) throws IOException {
	}

	public void setLatencyTimer(int timer) throws IOException {
	}

	public void addEventListener(JD2XXEventListener listener) throws TooManyListenersException {
		if (this.listener != null) {
			throw new TooManyListenersException();
		}
		this.listener = listener;
	}

	public void notifyOnEvent(int mask, boolean enable) throws IOException {
	}

	public void removeEventListener() {
		listener = null;
	}

	public int getQueueStatus() throws IOException {
		return 0;
	}

	public byte[] read(int count) throws IOException {
		return new byte[0];
	}

	public void write(byte[] bytes) throws IOException {
		throw new IOException("not open");
	}

	public void purge(int mask) throws IOException {
	}

	public void close() throws IOException {
	}
}
