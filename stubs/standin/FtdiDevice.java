// Stand-in for a module behind an FTDI chip: it takes the lines the host writes (ended by "\n")
// and sends its own lines back to whoever has the device open.
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

public abstract class FtdiDevice {

	private final String serialNumber;
	private final StringBuilder line = new StringBuilder();
	private volatile Consumer<byte[]> host;

	protected FtdiDevice(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void attach(Consumer<byte[]> host) throws IOException {
		synchronized (line) {
			if (this.host != null) {
				throw new IOException("FT_DEVICE_NOT_OPENED " + serialNumber + " is open");
			}
			line.setLength(0);
			this.host = host;
		}
	}

	public void detach(Consumer<byte[]> host) {
		synchronized (line) {
			if (this.host == host) {
				this.host = null;
			}
		}
	}

	public boolean isOpen() {
		return host != null;
	}

	public void fromHost(byte[] bytes) {
		synchronized (line) {
			for (byte b : bytes) {
				if (b == '\n') {
					onLine(line.toString());
					line.setLength(0);
				} else {
					line.append((char) (b & 0xFF));
				}
			}
		}
	}

	protected void send(String text) {
		Consumer<byte[]> current = host;
		if (current != null) {
			current.accept((text + "\n").getBytes(StandardCharsets.ISO_8859_1));
		}
	}

	protected abstract void onLine(String line);

	/**
	 * Called about every 50 ms while the device is open.
	 */
	protected abstract void tick();
}
