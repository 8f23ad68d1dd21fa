// Stand-in for FTDI's D2XX Java wrapper (jd2xx). The devices it lists are the simulated ones of
// standin.Bench (the usb2can adapter and, when listed, the CAN node's own sync link); bytes written
// go to the device and bytes it sends come back through read() and the event listener.
package jd2xx;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.List;
import java.util.TooManyListenersException;
import java.util.function.Consumer;

import standin.Bench;
import standin.FtdiDevice;

public class JD2XX {

	private final ArrayDeque<Byte> input = new ArrayDeque<>();
	private final Consumer<byte[]> receiver = this::receive;
	private JD2XXEventListener listener;
	private FtdiDevice device;
	private boolean notify;
	private boolean pending;
	private Thread eventThread;

	public Object[] listDevicesBySerialNumber() throws IOException {
		List<FtdiDevice> devices = Bench.devices();
		Object[] serials = new Object[devices.size()];
		for (int i = 0; i < serials.length; i++) {
			serials[i] = devices.get(i).getSerialNumber();
		}
		return serials;
	}

	public synchronized void open(int index) throws IOException {
		List<FtdiDevice> devices = Bench.devices();
		if (device != null || index < 0 || index >= devices.size()) {
			throw new IOException("FT_DEVICE_NOT_OPENED " + index);
		}
		Thread thread = new Thread(this::deliverEvents, "JD2XX events " + index);
		thread.setDaemon(true);
		synchronized (input) {
			input.clear();
			eventThread = thread;
		}
		devices.get(index).attach(receiver);
		device = devices.get(index);
		thread.start();
	}

	/**
	 * The six setters from here on have empty bodies in this stub, so baud rate, framing, flow
	 * control, timeouts, USB transfer sizes and latency timer are ignored, whereas the jd2xx
	 * wrapper passes each of them to the D2XX driver.
	 */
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
		synchronized (input) {
			if (this.listener != null) {
				throw new TooManyListenersException();
			}
			this.listener = listener;
		}
	}

	public void notifyOnEvent(int mask, boolean enable) throws IOException {
		synchronized (input) {
			notify = enable && (mask & 1) != 0;
			pending = !input.isEmpty();
			input.notifyAll();
		}
	}

	public void removeEventListener() {
		synchronized (input) {
			listener = null;
		}
	}

	public int getQueueStatus() throws IOException {
		synchronized (input) {
			return input.size();
		}
	}

	/**
	 * Returns at once with at most the bytes already queued, possibly none, unlike the D2XX
	 * driver's read, which waits for the requested count until its read timeout runs out.
	 */
	public byte[] read(int count) throws IOException {
		synchronized (input) {
			byte[] bytes = new byte[Math.min(count, input.size())];
			for (int i = 0; i < bytes.length; i++) {
				bytes[i] = input.poll();
			}
			return bytes;
		}
	}

	public void write(byte[] bytes) throws IOException {
		FtdiDevice target;
		synchronized (this) {
			target = device;
		}
		if (target == null) {
			throw new IOException("FT_INVALID_HANDLE");
		}
		target.fromHost(bytes);
	}

	public void purge(int mask) throws IOException {
		synchronized (input) {
			if ((mask & 1) != 0) {
				input.clear();
			}
		}
	}

	public synchronized void close() throws IOException {
		if (device != null) {
			device.detach(receiver);
			device = null;
		}
		synchronized (input) {
			notify = false;
			eventThread = null;
			input.notifyAll();
		}
	}

	private void receive(byte[] bytes) {
		synchronized (input) {
			for (byte b : bytes) {
				input.add(b);
			}
			pending = true;
			input.notifyAll();
		}
	}

	/**
	 * The driver's event thread: one event per arrival of bytes, while notification is on.
	 */
	private void deliverEvents() {
		Thread self = Thread.currentThread();
		while (true) {
			JD2XXEventListener current;
			synchronized (input) {
				while (eventThread == self && !(pending && notify && listener != null)) {
					try {
						input.wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				if (eventThread != self) {
					return;
				}
				pending = false;
				current = listener;
			}
			current.jd2xxEvent(new JD2XXEvent(this));
		}
	}
}
