/*
 * Carries CAN frames as text lines over the sync data manager. Sent frames become "\b", the
 * channel number plus one, 'S' with a 3-digit or 'X' with an 8-digit hex id, then 16 hex data
 * digits and "\n". Raw strings received for the target are checked against the channel digit,
 * decoded back to an id and 8 data bytes, and passed to onFrameReceived.
 */
package communication.can;

import communication.uart.RawDataInputListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sync.common.AbstractSyncDataManager;
import sync.common.AbstractTargetData;
import sync.common.ISyncDataManager;

public class UartToCanApi extends AbstractCanApi implements RawDataInputListener{

	private int canChannel;
	private ISyncDataManager syncDataManger;
	private AbstractTargetData target;
 
	public UartToCanApi(int channel, ISyncDataManager syncDataManger, AbstractTargetData target) throws IOException {
		syncDataManger.addRawDataListener(target ,this);
		this.canChannel = channel;
		this.syncDataManger = syncDataManger;
		this.target = target;
	} 

	public UartToCanApi(int channel, AbstractSyncDataManager syncDataManger, AbstractTargetData target, AbstractCanApi.BaudRates baudRate) throws IOException {
		syncDataManger.addRawDataListener(target ,this);
		this.canChannel = channel;
		this.syncDataManger = syncDataManger;
		this.target = target;
		this.setBaudRate(baudRate);
	}
	
	@Override
	public void setBaudRate(AbstractCanApi.BaudRates baudRate){
		// Channel 0 with baud index 3 sends "\b1B03\n".
		this.syncDataManger.sendRawString(target, "\b" + (this.canChannel+1) + "B" + String.format("%02X",baudRate.getIndex()) + "\n");
	}

	@Override
	public void sendCanFrame(int id, List<Integer> data, boolean extended) {
		// Id 0x601 with data 40 50 1F 01 on channel 0 becomes "1S60140501F0100000000". Missing or
		// null data is padded with 00, and entries past the eighth are dropped.
		String message = "" + (this.canChannel+1);
		if(extended){
			message += String.format("X%08X", id);
		}else{
			message += String.format("S%03X", id);
		}
		for(int i=0 ; i<8 ; i++){
			if(data == null || i >= data.size()){
				message +=  String.format("%02X", 0);
			}else{
				message +=  String.format("%02X", data.get(i));
			}
		}
		this.syncDataManger.sendRawString(this.target ,"\b" + message + "\n");
	}

	@Override
	public void onRawDataReceived(String message) {
		List<Integer> data = new ArrayList<Integer>();
		try{
			if(!message.startsWith("\b")){
				return;
			}
			// Only one character is read for the channel, and any prefix letter other than X is
			// taken as a standard 3-digit id.
			if(Integer.parseInt(message.substring(1, 2)) == (this.canChannel+1)){
				message = message.substring(2);
				int frameID;
				if(message.startsWith("X")){
					frameID = Integer.parseInt(message.substring(1,9), 16);
					message = message.substring(9);
				}else{
					frameID = Integer.parseInt(message.substring(1,4), 16);
					message = message.substring(4);
				}
				// Data is read as hex pairs and padded with zeros to 8 bytes. A non-hex pair or a
				// trailing odd character throws, and the frame is then dropped silently.
				for(int i=0; i<message.length();i+=2){
					data.add(Integer.parseInt(message.substring(i, i+2), 16));
				}
				for(int i=data.size(); i<8 ; i++){
					data.add(0);
				}
				onFrameReceived(frameID, data);
			}
		}catch (NumberFormatException | IndexOutOfBoundsException e){
			// Malformed messages are ignored
		}
	}
}
