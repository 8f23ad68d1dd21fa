/*
 * Carries CAN frames as text lines over a raw data channel of an ISyncDataManager for one target.
 * sendCanFrame encodes a frame as "SDO:", a four-digit hex id, "=" and eight hex bytes, followed
 * by a checksum, and sends it as one line. onRawDataReceived parses lines of the same form back
 * into an id and eight data bytes and passes them to onFrameReceived. The constructor registers
 * this object as the raw data listener for the target.
 */
package bootloader.gui;

import communication.can.AbstractCanApi;
import communication.uart.RawDataInputListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sync.common.AbstractTargetData;
import sync.common.ISyncDataManager;

public class DC2ToCanApi extends AbstractCanApi implements RawDataInputListener {
	private ISyncDataManager syncDataManger;
	private AbstractTargetData target;

	public DC2ToCanApi(int busId, ISyncDataManager syncDataManger, AbstractTargetData target) throws IOException {
		syncDataManger.addRawDataListener(target, this);
			
		this.syncDataManger = syncDataManger;
		this.target = target;
	}

	
	
	@Override
	public void setBaudRate(BaudRates br) { }

	@Override
	public void sendCanFrame(int id, List<Integer> data, boolean extFrame) {
		String str = "SDO:";
		str += String.format("%04X", id);
		str += "=";
		
		// Exactly eight bytes are always written. A null or short list is padded with "00", and
		// any entries after the eighth are dropped.
		for(int i=0; i < 8; i++) {
			if(data != null && i < data.size()) {
				str += String.format("%02X", data.get(i));
			} else { 
				str += String.format("%02X", 0);
			}
		}
		
		str = addChecksum(str);
		
		syncDataManger.sendRawString(target, str + "\n");
	}

	@Override
	public void onRawDataReceived(String message) {
		System.out.println("DC2ToCanApi.onRawDataReceived() " + message);
		
		List<Integer> data = new ArrayList<Integer>();
		try {
			if(message.startsWith("SDO:")) {
				// Once "SDO:" is removed, the first four characters are the hex CAN id.
				// substring(5) then skips those four characters and the "=" separator.
				message = message.substring(4);
				int canId = Integer.parseInt(message.substring(0, 4), 16);
				message = message.substring(5);
				if(message.endsWith("\n")) {
					message = message.substring(0, message.length()-1);
				}
				if(message.endsWith("\r")) {
					message = message.substring(0, message.length()-1);
				}
				// The rest is read as two-character hex bytes and padded with zeros up to eight.
				// Lines that do not start with "SDO:" are ignored, and any parse error is printed
				// and the line dropped.
				for(int i=0; i < message.length(); i += 2) {
					data.add(Integer.parseInt(message.substring(i, i + 2), 16));				
				}
				for(int i=data.size(); i < 8; i++) {
					data.add(0);				
				}
				
				onFrameReceived(canId, data);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}

	}
	
	private String addChecksum(String str) {
		str += "#";
		int sum = 0;
		// The checksum covers every character, including the "#" just added. The result is 65536
		// minus the sum, so the sum plus the checksum is 0 modulo 65536. For example, "SDO:0601="
		// plus sixteen zeros and "#" sums to 1351, and 65536 - 1351 = 64185, which gives "FAB9".
		for (int i = 0; i < str.length(); i++) {
			sum += str.charAt(i);
		}

		sum = 65535 - sum + 1;

		String checksum = Integer.toHexString(sum).toUpperCase();
		// Left-pads the hex value with zeros to four digits.
		while (checksum.length() < 4) {
			checksum = "0" + checksum;
		}

		return str += checksum;
	}

}
