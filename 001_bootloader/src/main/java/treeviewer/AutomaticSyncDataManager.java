/*
 * A singleton that finds devices on serial ports, binds each one to a sync target and tracks each
 * target's connection state. The constructor registers three products, creates their targets and
 * starts a poll thread. Every 600 ms that thread runs connect while autoConnect is set, then
 * recomputes each target's state and tells the listener about changes. connect drops ports last
 * seen with a blocked target and tries the rest at three baud rates. A port that reports a target
 * id gets a writer bound to that id. The poll thread and createTarget both write connectionState.
 */
package treeviewer;

import bootloader.gui.SyncDataTargetFactory;
import bootloader.gui.SyncNodeIds;

import communication.uart.UartSyncDataOutputWriter;

import generated.Usb2canNormalEmbedded;
import generated.usb2can;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

import sync.common.AbstractSyncDataManager;
import sync.common.AbstractTargetData;
import treeviewer.AutomaticSyncDataManagerListener.ConnectionState;

public class AutomaticSyncDataManager extends  AbstractSyncDataManager
{
	/**
	 * Runs until the process exits: run is never cleared, and an interrupted sleep is ignored.
	 */
	class PollTargetsThread extends Thread
	{
		private long refreshRateMs;

		PollTargetsThread(long refreshRateMs)
		{
			this.refreshRateMs=refreshRateMs;
		}

		public void run()
		{
			boolean run = true;		    

			while (run)
			{
				if(autoConnect)
					connect();
				//check listedtargets
				for (Iterator iterator = targetList.iterator(); iterator.hasNext();)
				{
					boolean dc2Connected=false;
					AbstractTargetData abstractTargetData = (AbstractTargetData) iterator.next();
					// The DC2 node counts as connected when targetIsConnected says so, even if
					// isAlive is false. Every other target depends on isAlive alone.
					if(abstractTargetData.getNodeId()==SyncNodeIds.DC2)
					{
						dc2Connected=targetIsConnected(abstractTargetData);
					}
					ConnectionState currentConnectionState;
					if(abstractTargetData.isAlive()||dc2Connected)
					{
						// Both live cases map to CONNECTED_USB. This loop only ever produces
						// CONNECTED_USB or DISCONNECTED.
						currentConnectionState=ConnectionState.CONNECTED_USB;
					}
					else
					{
						currentConnectionState=ConnectionState.DISCONNECTED;
					}

					// An event fires only on a change from a recorded state, so the first state
					// seen for a target is stored silently. createTarget records DISCONNECTED, so
					// a target that is alive on the next pass does fire.
					if(connectionState.get(abstractTargetData)!=null)
					{
						ConnectionState lastConnectionState=connectionState.get(abstractTargetData);
						if( lastConnectionState!=currentConnectionState)
						{
							if(listener!=null)
								listener.connectionEvent(currentConnectionState,abstractTargetData);
							System.out.println("New connectionstate: "+currentConnectionState+" on target: "+abstractTargetData.getName());
						}
					}
					// Stored on every pass so the next pass compares against this one.
					connectionState.put(abstractTargetData, currentConnectionState);

				}

				try {
					Thread.sleep(refreshRateMs);					
				} catch (InterruptedException e) {				}
			}
		}
	}


	private static AutomaticSyncDataManager instance=null;

	/**
	 * The last state for each target. Nothing in this class removes entries.
	 */
	private HashMap<AbstractTargetData, ConnectionState> connectionState = new HashMap<AbstractTargetData, ConnectionState>();


	/**
	 * Static, so one listener serves every instance. Each add replaces the previous listener.
	 */
	private static AutomaticSyncDataManagerListener listener;

	private Thread pollTargetsThread;
	private boolean autoConnect=true;
	/**
	 * Port name mapped to the target id last read on it. This lets connect skip a blocked target's
	 * port without opening it.
	 */
	private HashMap<String,Integer> portToNodeId = new HashMap<String, Integer>();

	private TargetConnectionSettings targetConnectionSettings;

	private AutomaticSyncDataManager()
	{
		SyncDataTargetFactory.debug=true;

		// Each id is registered before createTarget, because createTarget asks the factory to
		// build the product for that id.
		SyncDataTargetFactory.getInstance().registerProduct(SyncNodeIds.USB2CAN_X2_MODULE_SYNC_NODE_ID,Usb2canNormalEmbedded.class);
		createTarget(SyncNodeIds.USB2CAN_X2_MODULE_SYNC_NODE_ID);
		SyncDataTargetFactory.getInstance().registerProduct(SyncNodeIds.U2C_MODULE_SYNC_NODE_ID,usb2can.class);
		createTarget(SyncNodeIds.U2C_MODULE_SYNC_NODE_ID);
		
		SyncDataTargetFactory.getInstance().registerProduct(SyncNodeIds.DC2,Usb2canNormalEmbedded.class);
		createTarget(SyncNodeIds.DC2);

		printTargetList();
		pollTargetsThread= new PollTargetsThread(600);
		pollTargetsThread.setName("AutomaticSyncDataManager.pollTargetsThread");
		pollTargetsThread.start();	
	}

	public void connect() 
	{
		ArrayList<String> ports = UartSyncDataOutputWriter.getFtdiPorts();
		//Remove any ports on criteria/filter
		for(Iterator<Entry<String, Integer>> iterator = portToNodeId.entrySet().iterator(); iterator.hasNext();)
		{
			Entry<String, Integer> entry= iterator.next();
			// Only ports with a recorded id can be filtered out. A new port is always tried,
			// because its target is unknown until it answers.
			if(ports.contains(entry.getKey()))
			{
				if(!acceptFilter(entry.getValue()))
				{
					if(ports.remove(entry.getKey()))
						System.out.println("AutomaticSyncDataManager.connect() " +
								"removed "+entry.getKey()+" "+entry.getValue());
				}
			}					
		}

		// The same port list goes to each rate in turn, so a port is tried at 38400, then 1000000,
		// then 1125000.
		connectBaud(ports,38400);
		connectBaud(ports,1000000);
		connectBaud(ports,1125000);
	}

	public void printTargetList()
	{
		System.out.println("-----targetlist------");
		for (Iterator iterator = targetList.iterator(); iterator.hasNext();)
		{
			AbstractTargetData abstractTargetData = (AbstractTargetData) iterator.next();
			System.out.println(abstractTargetData.getName()+", "+abstractTargetData.getNodeId());
		}
		System.out.println("---------------------");
	}
	/**
	 * Opens a fresh writer on each port at the given rate. The writer is closed if no id comes
	 * back (a negative result), if the id is blocked, or if no target can be made for it.
	 */
	private void connectBaud(ArrayList<String> ports,int baudRate) 
	{
		for(Iterator<String> iterator = ports.iterator(); iterator.hasNext();)
		{
			String portName= iterator.next();
			final UartSyncDataOutputWriter syncDataOutputWriter = new UartSyncDataOutputWriter();
			if(syncDataOutputWriter.connect(portName, baudRate))
			{
				//get targetID from connection
				int connectedTargetId; 
				if((connectedTargetId=getConnectedTargetID(syncDataOutputWriter))>=0)
				{
					// Recorded before the filter, so a blocked id is remembered and its port is
					// skipped in later connect calls.
					portToNodeId.put(portName, connectedTargetId);
						
						if(acceptFilter(connectedTargetId))
						{
							if(syncDataOutputWriterList.containsKey(connectedTargetId))
							{
								// The old writer for this id is closed first. The new one takes
								// its place only if createTarget succeeds.
								syncDataOutputWriterList.get(connectedTargetId).close();
							}
//possible match error if id already bound to a active valid dataoutputwriter
							if(createTarget(connectedTargetId))
							{
								System.out.print("SyncNodeId: "+connectedTargetId+" "+ getNameFromNodeID(connectedTargetId));

								// Incoming data from this writer is delivered to the manager
								// itself.
								syncDataOutputWriter.addSyncDataInputListener(AutomaticSyncDataManager.this);
								syncDataOutputWriterList.put(connectedTargetId,syncDataOutputWriter);
								syncDataOutputWriter.setDeviceName("nodeID"+connectedTargetId);
								System.out.println(" Connected on ftdi port "+ portName);

							}
							else
							{
								syncDataOutputWriter.close();
							}
						}
						else
						{
							syncDataOutputWriter.close();
						}
				}
				else
				{
					syncDataOutputWriter.close();
				}

			}
		}
	}
	/**
	 * Looks up the factory's short name for the id and refuses it if that name is on the blocked
	 * list. With no settings set, every id is accepted.
	 */
	private boolean acceptFilter(int connectedTargetId)
	{
		if(targetConnectionSettings!=null)
		{
			String targetName=SyncDataTargetFactory.getInstance().getShortNameFromNodeID(connectedTargetId);
			if(targetConnectionSettings.blockedTargets.contains(targetName))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Reuses an existing target with this id, or asks the factory for one and appends it. Either
	 * way the target's state is reset to DISCONNECTED, so a target that was CONNECTED_USB fires a
	 * change event again on the next poll. Returns false only when no target exists and the
	 * factory returns null.
	 */
	private boolean createTarget(int connectedTargetId) 
	{
		AbstractTargetData target = null;
		for (Iterator<AbstractTargetData> iterator2 = targetList.iterator();iterator2.hasNext();)
		{
			AbstractTargetData abstractTargetData =iterator2.next();
			if( abstractTargetData.getNodeId() == connectedTargetId)
			{
				target=abstractTargetData;
				System.out.println("Target "+connectedTargetId+"already created");
			}
		}

		//Add if not already exists
		if(target==null)
		{
			SyncDataTargetFactory.getInstance();
			target = SyncDataTargetFactory.getInstance().createProduct(connectedTargetId);
			if(target!=null)
				targetList.add(target);
		}
		
		if(target!=null)
		{
			connectionState.put(target,ConnectionState.DISCONNECTED);	
		}
			
		return !(target==null);	
	}




	public static AutomaticSyncDataManager getInstance()
	{
		if(instance ==null)
			instance = new AutomaticSyncDataManager();
		return instance;
	}

	public static void main(String[] args) {
		new AutomaticSyncDataManager();
	}
	public void addConnectionListener(AutomaticSyncDataManagerListener listener)
	{
		AutomaticSyncDataManager.listener=listener;
	}
	public void setAutoConnect(boolean state) {
		this.autoConnect=state;
	}
	protected int getPriority() {return 10;}

	protected int[] getTargetsOfInterest() { return new int[]{10};}
	
	public void disconnect(AbstractTargetData target) 
	{
	}
	public void reconnect(AbstractTargetData target) 
	{
		//remove blocked
		targetConnectionSettings.blockedTargets.remove(target.getName());
	}
	public TargetConnectionSettings getTargetConnectionSettings() {
		return targetConnectionSettings;
	}
	public void setTargetConnectionSettings(
			TargetConnectionSettings targetConnectionSettings) {
		this.targetConnectionSettings = targetConnectionSettings;
	}
	

}
