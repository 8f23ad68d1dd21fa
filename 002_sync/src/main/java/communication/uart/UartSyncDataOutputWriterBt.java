/*
 * Provides the same line-based, checksummed messaging as AbstractUart, but over a serial port
 * opened through jSerialComm by its system port name. connect opens the port and starts two
 * threads. SerialInStreamReader reads single bytes from the port's input stream and queues each
 * newline-ended line, and SerialEventDispatcher takes lines off that queue and passes them to
 * listeners through sendReceivedMessage. The volatile connected flag controls both loops, and a
 * failed write or close clears it.
 */
package communication.uart;

import com.fazecast.jSerialComm.SerialPort;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import sync.common.SyncDataInputListener;
import sync.common.SyncDataOutputWriter;

public final class UartSyncDataOutputWriterBt implements SyncDataOutputWriter {
	volatile boolean connected;
	private final int BUFFER_SIZE = 2000;
	/**
	 * buffer and tail hold the line being built; after connect resets tail, only
	 * SerialInStreamReader changes them.
	 */
	char[] buffer;
	int tail;
	
	private String deviceName;
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	private final LinkedBlockingQueue<String> receiveQueue = new LinkedBlockingQueue<>();
	private SerialEventDispatcher serialEventDispatcher;
	private List<SyncDataInputListener> syncDataInputListenerList = new CopyOnWriteArrayList<>();
	private List<RawDataInputListener> rawDataInputListenerList = new ArrayList<>();
	private String portNumber;
	
	private InputStream in;
	private OutputStream out;
	private SerialPort serialPort;
	private SerialInStreamReader serialInStreamReader;
	

	public UartSyncDataOutputWriterBt() {
		buffer = new char[BUFFER_SIZE];
	}
	
	public boolean connect(String portName) {
		setConnected(false);
		
		// portName is a system port name such as "COM26"; if openPort fails, nothing else is set
		// and connect returns false.
		this.serialPort = SerialPort.getCommPort(portName);
		this.serialPort.openPort();

		if (this.serialPort.isOpen()) {
			this.serialPort.setBaudRate(1125000);
			this.in = serialPort.getInputStream();
			this.out = serialPort.getOutputStream();
			this.portNumber = portName;
			// Set before the threads start, because both loops exit at once while the flag is
			// false.
			setConnected(true);
			this.tail = 0;
			this.serialEventDispatcher = new SerialEventDispatcher();
			this.serialEventDispatcher.setName("UartSyncDataOutputWriter.SerialEventDispatcher");
			this.serialEventDispatcher.start();

			this.serialInStreamReader = new SerialInStreamReader();
			this.serialInStreamReader.setName("UartSyncDataOutputWriter.serialInStreamReader");
			this.serialInStreamReader.start();

			return isConnected();
		}
		return false;
	}
	
	public String getPortNumber() {
		return portNumber;
	}

	@Override
	public boolean isConnected() {
		return connected;
	}

	private void setConnected(boolean connected) {
		this.connected = connected;
	}

	class SerialInStreamReader extends Thread {
		public void run() {
			while (isConnected()) {
				byte buffer[] = new byte[1];
				try {
					// Blocks for one byte at a time. A read that returns 0 or -1 ends the inner
					// loop, and the outer loop checks connected again; an IOException is printed
					// and the outer loop also checks the flag again.
					while (in.read(buffer, 0, 1) > 0) {
						int result = buffer[0];
						// A newline ends a line, and its text without the newline is queued. Other
						// bytes are stored until 1999 chars are held, and after that they are
						// dropped up to the next newline.
						if (result == 10) {
							receiveQueue.add(String.copyValueOf(UartSyncDataOutputWriterBt.this.buffer, 0, UartSyncDataOutputWriterBt.this.tail));
							UartSyncDataOutputWriterBt.this.tail = 0;
						} else {
							if (tail < UartSyncDataOutputWriterBt.this.buffer.length - 1) {
								UartSyncDataOutputWriterBt.this.buffer[tail] = (char) result;
								tail++;
							}
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	class SerialEventDispatcher extends Thread {
		public void run() {
			while (isConnected()) {
				try {
					// Waits with an effectively unbounded timeout. An interrupt from close wakes
					// it, and the empty catch below lets the loop check connected again.
					final String s = receiveQueue.poll(Integer.MAX_VALUE, TimeUnit.HOURS);
					// Lines starting with "X" are printed to standard error without that letter
					// and are not passed to listeners.
					if (s.startsWith("X")) {
						System.err.println(s.substring(1));
					} else {
						sendReceivedMessage(s);
					}
				} catch (Throwable t) {
				}
			}
		}
	}

	/**
	 * Lists only a port whose system name equals the fixed name below, and prints its description;
	 * ports with any other name are skipped.
	 */
	public static ArrayList<String> getFtdiPorts() {
		ArrayList<String> ports = new ArrayList<>();

		for (SerialPort serialPort : SerialPort.getCommPorts()) {
			if (serialPort.getSystemPortName().equals("COM110")) {
				ports.add(serialPort.getSystemPortName());
				System.out.println("Serial.getPorts() "+serialPort.getDescriptivePortName()+" : "
						+serialPort.getSystemPortName());
			}
		}

		return ports;
	}
    
	public void write(String string) {
		try {
			out.write(string.getBytes());
			out.flush();
		} catch (Throwable t) {
			// Any failure clears connected, which stops both threads at their next loop check.
			connected = false;
			System.out.println("UartSyncDataOutputWriter.write() disconnected "+this.deviceName+"\n"+t);
		}
	}

	@Override
	public void addSyncDataInputListener(SyncDataInputListener syncDataInputListener) {
		syncDataInputListenerList.add(syncDataInputListener);
	}

	@Override
	public void removeSyncDataInputListener(SyncDataInputListener syncDataInputListener) {
		syncDataInputListenerList.remove(syncDataInputListener);
	}
	
	public void addRawDataInputListener(RawDataInputListener syncDataInputListener) {
		rawDataInputListenerList.add(syncDataInputListener);
	}
	
	public void removeRawDataInputListener(RawDataInputListener syncDataInputListener) {
		rawDataInputListenerList.remove(syncDataInputListener);
	}

	@Override
	public void sendData(String message) {
		// Example: "AB" gives 131, so the bytes sent are a form feed, "83AB" and a newline.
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

	private void sendReceivedMessage(String message) {
		// Sync listeners get the line without its two checksum chars, and only when the checksum
		// matches; raw listeners below get every line in full.
		if (checkCrc(message)) {
			Iterator<SyncDataInputListener> iter = syncDataInputListenerList.iterator();
			while (iter.hasNext()) {
				SyncDataInputListener syncDataInputListener = iter.next();
				syncDataInputListener.onMessageReceived(message.substring(2));
			}
		}
    	if (message.startsWith("\t")) {
			System.err.println(this.deviceName+": "+message.substring(1));
		}
    	for (RawDataInputListener rawDataInputListener : rawDataInputListenerList) {
			rawDataInputListener.onRawDataReceived(message);
		}
	}

	private boolean checkCrc(String message) {
		try {
			// Any exception from a short or non-hex prefix makes the check return false without
			// printing anything.
			if (calculateCrc(message.substring(2)) == getCRCFromMessage(message)) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		if (this.deviceName != null) {
			System.err.println("deviceName:" + this.deviceName + " CRC ERROR! Calculated: "
					+ calculateCrc(message.substring(2)) + " Received: " + getCRCFromMessage(message) + ", Message: "
					+ message);
		}
		return false;
	}

	private int getCRCFromMessage(String message) {
		return Integer.parseInt(message.substring(0, 2), 16);
	}

	public int calculateCrc(String message) {
		int crc = 0;
		for (Byte b : message.getBytes()) {
			// Bytes are added as signed values, so each byte above 0x7F lowers the sum; for ASCII
			// text the result equals AbstractUart's unsigned sum modulo 255.
			crc += b;
		}
		return crc % 255;
	}
	
	public void sendRawData(String data) {
		// Unlike sendData, this adds no checksum or form feed, only a trailing newline.
		write(data+"\n");
	}

	public void close() {
		// Does nothing unless the port is open, so repeated calls are harmless.
		if (serialPort != null && serialPort.isOpen()) {
			rawDataInputListenerList.clear();
			syncDataInputListenerList.clear();
			setConnected(false);
			// Only the dispatcher is interrupted; the reader thread leaves its loop once its
			// blocked read returns or fails and it sees the cleared flag.
			serialEventDispatcher.interrupt();
			
			try {
				in.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			try {
				if (out != null) {
					out.close();
				}
			} catch (Throwable t) {
			}
			serialPort.closePort();
		}
	}
	
	/**
	 * Manual check: connects to a fixed port and keeps main running for five seconds, without
	 * closing the port.
	 */
	public static void main(String args[]) throws InterruptedException {
		UartSyncDataOutputWriterBt btUartSyncDataOutputWriter = new UartSyncDataOutputWriterBt();
		btUartSyncDataOutputWriter.connect("COM26");
		Thread.sleep(5000);
	}

}
