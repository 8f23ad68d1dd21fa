/*
 * Drives a USB-serial device through the JD2XX library. connect opens the device by index and
 * registers this object for device events. jd2xxEvent then builds incoming bytes into
 * newline-ended lines and queues them, and a ReceiveQueueReader thread takes each line and hands
 * it to the listeners. sendData sends each message with a two-hex-digit checksum in front, and
 * publishReceivedMessage checks incoming lines with the same sum before sync listeners see them.
 * The connected flag is shared by both threads, and clearing it in connect, in a failed write or
 * in close ends the reader loop.
 */
package communication.uart;

import java.util.ArrayList;
import java.util.List;
import java.util.TooManyListenersException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import jd2xx.JD2XX;
import jd2xx.JD2XXEvent;
import jd2xx.JD2XXEventListener;
import jd2xx.JD2XXOutputStream;

import sync.common.SyncDataInputListener;
import sync.common.SyncDataOutputWriter;

import test.util.Ascii;

/**
 * Implements SyncDataOutputWriter on a {@link JD2XX}
 */
public abstract class AbstractUart implements JD2XXEventListener, SyncDataOutputWriter {
	/**
	 * Runs on its own thread and takes one line at a time from receiveQueue. Lines starting with
	 * "X" go to standard error without that letter, and the rest go to publishReceivedMessage.
	 */
	public class ReceiveQueueReader extends Thread {
		public void run() {
			while (isConnected()) {
				try {
					// The timeout is effectively unbounded, so the thread sleeps until a line
					// arrives or an interrupt wakes it with an InterruptedException, after which
					// the loop checks isConnected again.
					String line = receiveQueue.poll(Integer.MAX_VALUE, TimeUnit.HOURS);
					if (line != null && line.startsWith("X")) {
						System.err.println(line.substring(1));
					} else {
						publishReceivedMessage(line);
					}
				} catch (Throwable t) {
					// An error on one line, including an exception thrown by a listener, is
					// printed and the loop goes on with the next line.
					t.printStackTrace();
				}
			}
			System.out.println("SerialReader exit");
		}
		
	}

	/**
	 * Shared by all instances and used only by getFtdiPorts to list devices; each instance opens
	 * its own handle.
	 */
	public static JD2XX staticJd2xxx = new JD2XX();
	protected final List<SyncDataInputListener> syncDataInputListeners = new CopyOnWriteArrayList<>();
	protected final List<RawDataInputListener> rawDataInputListeners = new ArrayList<>();
	protected String portName;
	protected String deviceName;
	protected boolean connected;
	protected JD2XX instanceJd2xx;
	protected JD2XXOutputStream jd2XXOutputStream;
	protected ReceiveQueueReader receiveQueueReader;
	/**
	 * Hands complete lines from the device event thread to ReceiveQueueReader.
	 */
	protected final LinkedBlockingQueue<String> receiveQueue = new LinkedBlockingQueue<>();
	protected final int BUFFER_SIZE = 2000;
	/**
	 * buffer and tail hold the line being built; tail counts the chars stored so far and is reset
	 * to 0 on connect and after each newline.
	 */
	protected char[] buffer;
	protected int tail;
	
	
	public AbstractUart() {
		this.instanceJd2xx = new JD2XX();
		this.buffer = new char[BUFFER_SIZE];
	}
	
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	
	public String getPortName() {
		return portName;
	}
	
	public String getPortNumber() {
		return portName;
	}

	/**
	 * check, if port is connected
	 */
	@Override
	public boolean isConnected() {
		return connected;
	}

	private void setConnected(boolean connected) {
		this.connected = connected;
	}

	public boolean connect(String portName) {
		// Uses 1125000 baud by default.
		return connect(portName, 1125000);
	}
	
	/**
	 * connect to a usb-serial port
	 * @param portName like 0 or 1 or 2 ...
	 * @return if connection is successful
	 */
	public boolean connect(String portName, int baud) {
		setConnected(false);
		// A reader left from an earlier connect sees the cleared flag and ends.
		if (receiveQueueReader != null) {
			receiveQueueReader.interrupt();
		}

		System.out.println("Uart baud "+baud);

		try {
			this.instanceJd2xx.removeEventListener();
			// portName must be a decimal device index such as "0"; a non-numeric name throws here,
			// the outer catch prints it, and connect returns false.
			this.instanceJd2xx.open(Integer.parseInt(portName));
			this.instanceJd2xx.setBaudRate(baud);
			this.instanceJd2xx.setDataCharacteristics(8, 0, 0);
			this.instanceJd2xx.setFlowControl(0, 0, 0);

			this.instanceJd2xx.setTimeouts(1000, 1000);
			this.instanceJd2xx.setUSBParameters(64, 64);
			
			this.instanceJd2xx.setLatencyTimer(1);
			try {
				this.instanceJd2xx.addEventListener(this);
				this.instanceJd2xx.notifyOnEvent(1, true);
				System.out.println("Uart connect 0 "+portName);
			} catch (TooManyListenersException te) {
				System.out.println("Uart connect 1 "+te.getMessage());
				// connected is still false at this point, so this returns false and no reader
				// thread is started.
				return isConnected();
			}
			
			this.portName = portName;
			// The flag is set before the reader starts, because the reader's loop ends at once if
			// it sees false.
			setConnected(true);
			this.tail = 0;
			
			this.receiveQueueReader = new ReceiveQueueReader();
			this.receiveQueueReader.setName("AbstractUart.SerialReader");
			this.receiveQueueReader.start();
			
			jd2XXOutputStream = new JD2XXOutputStream(this.instanceJd2xx);
		} catch (Throwable t) {
		    System.out.println("Uart connect 2 "+t.getMessage());
		}

		return isConnected();
	}

	/**
	 * Called by JD2XX on its event thread, and reads every byte the device has queued, one at a
	 * time.
	 */
	public void jd2xxEvent(JD2XXEvent event) {
		JD2XX jo = (JD2XX)event.getSource();
        try
        {
            while (jo.getQueueStatus() > 0)
            {
                int result = jo.read(1)[0];
				// Byte 10 (newline) ends a line: the chars collected so far, without the newline,
				// are queued and tail starts again at 0. A carriage return before the newline
				// stays in the line.
				if (result == 10) {
					receiveQueue.add(String.copyValueOf(this.buffer, 0, this.tail));
					this.tail = 0;
				} else {
					// At most BUFFER_SIZE - 1 (1999) chars are kept per line; later bytes are
					// dropped until the next newline, so an overlong line arrives cut short.
					if (tail < this.buffer.length - 1) {
						this.buffer[tail] = (char) result;
						tail++;
					}
				}
                
            }
        }
        catch (Throwable e)
        {
        	e.printStackTrace();
        }
    }
	
	/**
	 * get ports
	 * @return ports like: 0,1,2
	 */
	public static ArrayList<String> getFtdiPorts() {
		try {
			ArrayList<String> ports = new ArrayList<>();
			
			// Only the number of entries is used. Each device is named by its position, so three
			// devices give "0", "1" and "2", the index form that connect expects.
			Object[] sdes = staticJd2xxx.listDevicesBySerialNumber();

			
			for (int i=0; i<sdes.length; i++) {
			    ports.add("" + i);
			}
			return ports;
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return new ArrayList<>();
	}
	
	/**
	 * Send an ascii string over usb-serial interface
	 */
	public void write(String string) {
		try {
			jd2XXOutputStream.write(string.getBytes());
			jd2XXOutputStream.flush();
		} catch (Throwable t) {
			// Any failure, including a call made before connect has created the stream, clears
			// connected, so ReceiveQueueReader stops after it next wakes.
			connected = false;
			System.err.println("Uart write disconnected '"+this.deviceName+"'\n"+t);
		}
	}

	public void sendRawData(String data) {
		write(data);
	}
	
	/**
	 * Send an ascii string over usb-serial interface, prefixed with a two-digit hex checksum
	 */
	public void sendData(String message) {
		// Example: "AB" sums to 65 + 66 = 131, written as "83", so the bytes sent are a form feed,
		// "83AB" and a newline. The sum modulo 255 lies in 0..254, so two hex digits always
		// suffice.
		message = String.format("%02X", calculateCrc(message)) + message;
		write("\f" + message + "\n");
	}

	/**
	 * @deprecated eliminate this
	 */
	@Override
	@Deprecated
	public void sendData2(String message) {
		sendData(message);
	}

	@Override
	public void addSyncDataInputListener(SyncDataInputListener syncDataInputListener) {
		syncDataInputListeners.add(syncDataInputListener);
	}

	@Override
	public void removeSyncDataInputListener(SyncDataInputListener syncDataInputListener) {
		syncDataInputListeners.remove(syncDataInputListener);
	}
	
	public void addRawDataInputListener(RawDataInputListener syncDataInputListener) {
		rawDataInputListeners.add(syncDataInputListener);
	}
	
	public void removeRawDataInputListener(RawDataInputListener syncDataInputListener) {
		rawDataInputListeners.remove(syncDataInputListener);
	}
	
	private void publishReceivedMessage(String message) {
		// Only lines whose first two chars match the checksum reach sync listeners, and those
		// listeners get the line without the two chars.
		if (checkCrc(message)) {
			for (SyncDataInputListener syncDataInputListener : syncDataInputListeners) {
				syncDataInputListener.onMessageReceived(message.substring(2));
			}
		}
		if (message.startsWith("\t")) {
			System.err.println(this.deviceName+": "+message.substring(1));
		}
		// Raw listeners get every line in full, whether or not the checksum matched.
		for (RawDataInputListener rawDataInputListener : rawDataInputListeners) {
				rawDataInputListener.onRawDataReceived(message);
		}
	}

	/**
	 * close device
	 */
	public void close() {
		// The event listener is removed first so no new bytes are built into lines during
		// teardown. The flag is cleared before the interrupt so the woken reader leaves its loop.
		instanceJd2xx.removeEventListener();
		rawDataInputListeners.clear();
		syncDataInputListeners.clear();
		setConnected(false);
		try {
			if (receiveQueueReader != null) {
				receiveQueueReader.interrupt();
			}
			if (jd2XXOutputStream != null) {
				jd2XXOutputStream.close();
			}
			instanceJd2xx.purge(1);
			instanceJd2xx.purge(2);
			instanceJd2xx.close();
		} catch (Throwable t) {
			t.printStackTrace();
		}
		System.out.println("Uart close '"+this.deviceName+"'");
	}

	protected int getCrcFromMessage(String message) {
		// Reads the first two chars as a hex number; a shorter or non-hex line throws, and
		// checkCrc turns that into false.
		return Integer.parseInt(message.substring(0, 2), 16);
	}

	public int calculateCrc(String message) {
		int crc = 0;
		for (Byte b : message.getBytes()) {
			// The mask adds each byte as an unsigned value from 0 to 255.
			crc += (b & 0xFF);
		}
		return crc % 255;
	}
	
	protected boolean checkCrc(String message) {
		try {
			if (calculateCrc(message.substring(2)) == getCrcFromMessage(message)) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		// On a mismatch, prints the computed and received values and the sum written out, e.g. "(0
		// + 65 + 66) % 255", but only when a device name is set.
		if (this.deviceName != null) {
			StringBuilder sb = new StringBuilder();
			sb.append("(0");
			for (Byte b : message.substring(2).getBytes()) {
				sb.append(" + ").append(b & 0xFF);
			}
			sb.append(") % 255\n");
			System.err.printf("deviceName:%s CRC ERROR, Calculated: 0x%02X, Received: 0x%02X, Message: \"\"\"%s\"\"\", Calculation: %s", 
					this.deviceName, calculateCrc(message.substring(2)), getCrcFromMessage(message), Ascii.pretty(message), sb.toString());
		}
		return false;
	}

}
