/*
 * Builds a Swing window that downloads firmware hex files to CAN modules over whichever
 * USB-attached bridge the sync manager reports as connected. A background `Connection` thread
 * reacts to connection events by building SDO wrappers: a DC2 target takes precedence, otherwise
 * usb2can or u2c. Selecting files in the bundle browser fills `hexFiles`. The download button
 * passes that list to `bootloadFromFileSelection`, which only raises a volatile flag. The thread's
 * polling loop then bootloads each file in turn, logging module info before and after each one.
 * Progress bars and the button state are shared between the Swing thread and the connection
 * thread, and `updateButtonText` keeps the button consistent with both.
 */
package bootloader.gui;

import bootloader.BootloadResult;
import bootloader.BootloaderStandAlone;
import bootloader.eds.DeviceId;
import bootloader.eds.ProductionData;
import bootloader.eds.SoftwareInfo;
import bootloader.hexfile.HexFile;
import bootloader.hexfile.HexfileBundle;
import bootloader.util.LogFile;
import bootloader.util.ModuleInfo;

import communication.can.KvaserBridge;
import communication.can.SdoCanApiWrapper;
import communication.can.UartToCanApi;

import common.constants.CanopenConstants;
import common.constants.CanopenNodeIds;

import generated.Usb2canNormalEmbedded;
import generated.mandatoryobjects;
import generated.od.mandatoryobjectsObjectDictionary;
import generated.usb2can;

import ixtaVan.Config;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.miginfocom.swing.MigLayout;

import sync.common.AbstractTargetData;
import sync.common.od.SdoAbortedException;

import treeviewer.AutomaticSyncDataManager;
import treeviewer.AutomaticSyncDataManagerListener;

/**
 * Also registered as the frame's `KeyListener`, but the three key methods are empty; the Ctrl+Home
 * shortcut is handled by the dispatcher installed in `initialize`.
 */
public class BootloaderGui implements KeyListener {

	private JFrame frame;
	private JButton btnDownloadHexfile;
	private Connection connection;
	private JProgressBar progressBar;
	/**
	 * Replaced by the list's selected values on every finished selection change. The same
	 * reference is handed to `Connection` when a bootload starts, and its size decides whether the
	 * button is enabled.
	 */
	List<HexFile> hexFiles = new ArrayList<HexFile>();
	private BundleBrowser bundleBrowserPanel;
	private JTextField multiBoot;
	private JProgressBar overAllProgress;
	private JLabel connectionStatus;

	/**
	 * Only one instance is created, in `initialize`, and it is started immediately. It holds every
	 * CAN/SDO wrapper and acts as listener for connection events, bootload progress and received
	 * frames.
	 */
	public class Connection extends Thread
			implements BootloaderStandAlone.BootloaderProgressListener, AutomaticSyncDataManagerListener, KvaserBridge.CanFrameListener {

		/**
		 * Written by `bootloadFromFileSelection` on the caller's thread and cleared by `run` on
		 * this thread. `updateButtonText` also reads it, so the button stays disabled while it is
		 * true.
		 */
		private volatile boolean startBootload;
		private AutomaticSyncDataManager sm;
		/**
		 * Changed only by `connectionEvent`, and only for usb2can-type targets. Every bootload
		 * request and every module-info read checks it first.
		 */
		private boolean isConnected;
		private List<HexFile> connectionHexfiles;
		/**
		 * Counts how many times the reported percent changed during the whole multi-file run. It
		 * is reset at the start of each run.
		 */
		int overAllProgres;
		private int lastPersent;
		private UartToCanApi canApi;
		private UartToCanApi canApiToTarget;
		/**
		 * When `usbToDc2CanApiSdoWrapper` is non-null, it is used for every node. Otherwise
		 * `usbToCanSdoCanApiWrapper` (index -1) is used only for the USB2CAN node id, and
		 * `c2sToQcm2SdoCanApiWrapper` (index 0) for all other nodes.
		 */
		private DC2ToCanApi canApiDc2;
		private SdoCanApiWrapper usbToCanSdoCanApiWrapper;
		private SdoCanApiWrapper c2sToQcm2SdoCanApiWrapper;
		private SdoCanApiWrapper usbToDc2CanApiSdoWrapper;

		/**
		 * Registration happens here, before the thread starts, so `connectionEvent` can already
		 * arrive while `initialize` is still building the frame.
		 */
		public Connection(AutomaticSyncDataManager automaticSyncDataManager) {
			sm = automaticSyncDataManager;
			sm.addConnectionListener(this);
		}

		public void testConnection() throws Exception {
			// The later branches test these two fields for null to decide whether to fall back, so
			// wrappers left over from an earlier connection must not survive a reconnect.
			usbToDc2CanApiSdoWrapper = usbToCanSdoCanApiWrapper = null;
			if (AutomaticSyncDataManager.getInstance().getTargetFromTargetName("DC2") != null) {
				AbstractTargetData dc2 = AutomaticSyncDataManager.getInstance().getTargetFromTargetName("DC2");
				if (AutomaticSyncDataManager.getInstance().targetIsConnected(dc2)) {
					canApiDc2 = new DC2ToCanApi(0, AutomaticSyncDataManager.getInstance(),
							AutomaticSyncDataManager.getInstance().getTargetFromTargetName("DC2"));
					usbToDc2CanApiSdoWrapper = new SdoCanApiWrapper(canApiDc2);
					canApiDc2.setListener(this);
				}
			}
			// If no dc2 check for usb2can
			if (usbToDc2CanApiSdoWrapper == null
					&& AutomaticSyncDataManager.getInstance().getTargetFromTargetName("usb2can") != null) {
				AbstractTargetData usb2can = AutomaticSyncDataManager.getInstance().getTargetFromTargetName("usb2can");
				if (AutomaticSyncDataManager.getInstance().targetIsConnected(usb2can)) {
					canApi = new UartToCanApi(0, AutomaticSyncDataManager.getInstance(), usb2can);
					canApiToTarget = new UartToCanApi(-1, AutomaticSyncDataManager.getInstance(), usb2can);
					c2sToQcm2SdoCanApiWrapper = new SdoCanApiWrapper(canApi);
					usbToCanSdoCanApiWrapper = new SdoCanApiWrapper(canApiToTarget);
					canApi.setListener(this);
					canApiToTarget.setListener(this);
					c2sToQcm2SdoCanApiWrapper = new SdoCanApiWrapper(canApi);
					canApi.setListener(this);
				}
			}

			// If no usb2can check for u2c
			if (usbToCanSdoCanApiWrapper == null
					&& AutomaticSyncDataManager.getInstance().getTargetFromTargetName("u2c") != null) {
				AbstractTargetData usb2can = AutomaticSyncDataManager.getInstance().getTargetFromTargetName("u2c");
				if (AutomaticSyncDataManager.getInstance().targetIsConnected(usb2can)) {
					canApi = new UartToCanApi(0, AutomaticSyncDataManager.getInstance(), usb2can);
					canApiToTarget = new UartToCanApi(-1, AutomaticSyncDataManager.getInstance(), usb2can);
					c2sToQcm2SdoCanApiWrapper = new SdoCanApiWrapper(canApi);
					usbToCanSdoCanApiWrapper = new SdoCanApiWrapper(canApiToTarget);
					canApi.setListener(this);
					canApiToTarget.setListener(this);
					c2sToQcm2SdoCanApiWrapper = new SdoCanApiWrapper(canApi);
					canApi.setListener(this);
				}
			}
		}

		// Polls for a requested bootload and runs it for every selected hexfile
		public void run() {
			// Polls the flag every 10 ms. An interrupt during the sleep is the only way out of the
			// loop.
			while (true) {
				if (startBootload) {
					// `startBootload` is already true at this point, so this call disables the
					// button for the whole run.
					updateButtonText();
					overAllProgress.setValue(0);
					overAllProgres = 0;
					lastPersent = 0;
					try {
						// Files are flashed one after another in selection order. An exception
						// from any file skips the remaining files, but the log is still saved and
						// the flag is still cleared below.
						for (HexFile hexFile : connectionHexfiles) {
							progressBar.setValue(0);
							progressBar.setString(null);
							LogFile.getInstance().add("Before bootload " + getModuleInfo(hexFile.getNodeId()));
							if (null != usbToDc2CanApiSdoWrapper) {
								bootloadTarget(hexFile, usbToDc2CanApiSdoWrapper);
							} else {
								if (CanopenNodeIds.USB2CAN == hexFile.getNodeId()) {
									bootloadTarget(hexFile, usbToCanSdoCanApiWrapper);
								} else {
									bootloadTarget(hexFile, c2sToQcm2SdoCanApiWrapper);
								}
							}
							LogFile.getInstance().add("After  bootload " + getModuleInfo(hexFile.getNodeId()));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					LogFile.getInstance().saveLog();
					// The flag is cleared before the button update, so the button becomes usable
					// again for the next run.
					startBootload = false;
					updateButtonText();
				}

				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					break;
				}
			}
		}

		/**
		 * Requests are not queued. A call made while a run is active is only logged, and a call
		 * made while disconnected shows a dialog and starts nothing.
		 */
		public void bootloadFromFileSelection(List<HexFile> hexFiles) {
			if (isConnected) {
				if (false == startBootload) {
					connectionHexfiles = hexFiles;
					startBootload = true;
				} else {
					LogFile.getInstance().add("bootload in progress");
				}
			} else {
				JOptionPane.showMessageDialog(frame, "No usb connection");
				LogFile.getInstance().add("not connected");
			}
		}

		/**
		 * For QPM it first checks the QCM2 state and enables the bridge. It then puts the target
		 * node into bootloader mode and, only if that succeeds, downloads the file's data to the
		 * file's memory type and start address using a fresh `BootloaderStandAlone`.
		 */
		public void bootloadTarget(HexFile hexfile, SdoCanApiWrapper canApi) throws FileNotFoundException, InterruptedException, SdoAbortedException {
			int bootloadNode = hexfile.getNodeId();
			LogFile.getInstance().add("bootload initiating " + hexfile.getBuildInfo().getFileOrigin());
			if (CanopenNodeIds.QPM == hexfile.getNodeId()) { // node 16 is reached through the bridge in node 15
				if (canApi.getTargetState(CanopenNodeIds.QCM2, 1000) == CanopenConstants.APPLICATION_STATE) { // 254: application state
					try {
						if (!enableQcmQpmBridge(true)) //could fail if qcm is not in application
							throw new Exception("bridge not enabled");
					} catch (Exception e) {
						e.printStackTrace();
						// On a bridge failure the dialog is shown and this file is skipped without
						// attempting a download. The loop in `run` then continues with the next
						// file.
						JOptionPane.showMessageDialog(null, "Could not bridge CAN1 and CAN2 in QCM, QCM software is probably to old");
						return;
					}
				} else {
					JOptionPane.showMessageDialog(null, "QCM needs to be in Applicationstate. Restart system to enter Application mode");
				}
			}
			boolean redyToBootload = initiateBootloaderMode(hexfile, canApi);

			if (redyToBootload) {
				// A new downloader is created for every file, and this connection is attached as
				// its progress listener, so `bootloadProgress` receives every percent update.
				BootloaderStandAlone Bootloader = new BootloaderStandAlone(canApi);
				Bootloader.addProgressListener(this);
				// Download
				BootloadResult result = Bootloader.downloadHexData(hexfile.getNodeId(), hexfile.getMemType(),
						hexfile.getStartAdress(), hexfile.getHexData());
				// The final label combines the result name with whatever percent the bar last
				// received, e.g. `<result> 87%`, and the same text is written to the log.
				String progress = result.name() + " " + progressBar.getValue() + "%";
				progressBar.setString(progress);
				LogFile.getInstance().add(progress);
			}
		}
		/*Must be implemented but is nothing interresting here*/
		@Override
		public void onFrameReceived(int frameId, List<Integer> framedData) {}

		//Update progress information
		@Override
		public boolean bootloadProgress(int percent) {
			// The overall bar is only driven when more than one file is selected. With a single
			// file, only the per-file bar moves.
			if (connectionHexfiles.size() > 1) {
				calculateProgressBar(percent);
			}
			progressBar.setValue(percent);
			return false;
		}

		/**
		 * Counts only changes in the percent, so repeated reports of the same value do not advance
		 * the count. The result uses integer division, e.g. with 2 files and a count of 9: (9 - 2
		 * - 1) / 2 = 3.
		 */
		private void calculateProgressBar(int percent) {
			if (this.lastPersent != percent) {
				overAllProgres++;
			}
			overAllProgress
					.setValue((overAllProgres - connectionHexfiles.size() - 1) / connectionHexfiles.size());
			lastPersent = percent;
		}

		@Override
		public void connectionEvent(ConnectionState evt, AbstractTargetData target) {
			// Events from any other target type are ignored, so only the usb2can-type link decides
			// `isConnected`.
			if (((target instanceof Usb2canNormalEmbedded) || (target instanceof usb2can))) {
				isConnected = evt == ConnectionState.CONNECTED_USB;
				if (isConnected) {
					try {
						testConnection();
						connectionStatus.setText(evt.name());
						connectionStatus.setForeground(Color.GREEN.darker());
						// Automatic connecting is switched off while connected and switched back
						// on when the link drops. If `testConnection` throws, `isConnected` stays
						// true but the status label is not updated; only the frame title changes.
						AutomaticSyncDataManager.getInstance().setAutoConnect(false);
						updateButtonText();
					} catch (Exception e) {
						e.printStackTrace();
						frame.setTitle("Connection failed");
					}
				} else {
					updateButtonText();
					connectionStatus.setText(evt.name());
					connectionStatus.setForeground(Color.RED.darker());
					AutomaticSyncDataManager.getInstance().setAutoConnect(true);
				}
			}
		}

		/**
		 * Returns true as soon as a heartbeat reports bootloader state after an NMT
		 * start-bootloader command. Every other path, including "already in bootloader", falls
		 * through to one more state query at the end, which decides the result.
		 */
		private boolean initiateBootloaderMode(HexFile hexfile, SdoCanApiWrapper canApi) {
			String message;
			switch (canApi.getTargetState(hexfile.getNodeId(), 1000)) {
			case CanopenConstants.BOOTLOADER_STATE: // bootloader state
				message = "BootloaderHandler.bootloadTarget() already in BOOTLOADER_STATE";
				System.out.println(message);
				LogFile.getInstance().add(message);
				break;
			case CanopenConstants.APPLICATION_STATE: // application state
				message = "BootloaderHandler.bootloadTarget() Currently in APPLICATION_STATE sending NMTStartBootloader";
				System.out.println(message);
				LogFile.getInstance().add(message);
				canApi.sendNMTStartBootloader(hexfile.getNodeId());
				message = "NMT message should force target into bootload mode, Node ID:" + hexfile.getNodeId();
				if (canApi.receiveNMTHeartBeat(hexfile.getNodeId(), CanopenConstants.BOOTLOADER_STATE, -1,
						-1, CanopenConstants.HEART_BEAT_TIMEOUT, -1, -1, -1)) {
					return true;
				} else {
					LogFile.getInstance().add(message);
					JOptionPane.showMessageDialog(frame, message);
				}
				break;
			// Reached on any state other than the two known ones, for example when the state query
			// gets no answer within 1000 ms. The start command is sent anyway.
			default:
				message = "Default : BootloaderHandler.bootloadTarget() No heartbeat from Target " + hexfile.getNodeId()
						+ " sending NMTStartBootloader";
				System.out.println(message);
				message = "Unknown state, No heartbeat from Target " + hexfile.getNodeId();
				canApi.sendNMTStartBootloader(hexfile.getNodeId());
				if (canApi.receiveNMTHeartBeat(hexfile.getNodeId(), CanopenConstants.BOOTLOADER_STATE, -1,
						-1, CanopenConstants.HEART_BEAT_TIMEOUT, -1, -1, -1)) {
					return true;
				} else {
					LogFile.getInstance().add(message);
					JOptionPane.showMessageDialog(frame, message);
				}
			}
			// A target that was already in bootloader state returns true here. A target that
			// missed the heartbeat window still succeeds if it reports bootloader state by now.
			if (canApi.getTargetState(hexfile.getNodeId(), 1000) == CanopenConstants.BOOTLOADER_STATE) {
				return true;
			} else {
				message = "BootloadTarget: Target did not enter Bootloader " + hexfile.getNodeId();
				LogFile.getInstance().add(message);
				return false;
			}
		}

		/**
		 * Stages three bytes of frame 0 and then sends them in one step: 0xFF, the node id, and 3
		 * to enable or 4 to disable. It always uses `canApi`, whichever bridge was chosen.
		 */
		public void sendNmtEnableCanTransmission(int nodeId, boolean enable) {
			canApi.setCanByte(0, 0, 0xFF, false);
			canApi.setCanByte(0, 1, nodeId, false);
			if (enable) {
				canApi.setCanByte(0, 2, 3, false);
			} else {
				canApi.setCanByte(0, 2, 4, false);
			}

			canApi.sendAndResetCanOutBuffer();
		}

		/**
		 * Returns null when disconnected and an empty `ModuleInfo` when the QPM bridge cannot be
		 * enabled. Otherwise it returns whatever it managed to read: the state always, and the
		 * software, device and production blocks in that order until a read throws.
		 */
		public ModuleInfo getModuleInfo(int nodeId) {

			LogFile.getInstance().add("BootloaderGui.Connection.getModuleInfo() isConnected: " + isConnected + " "+ nodeId);

			if (!isConnected) {
				return null;
			}
			SdoCanApiWrapper canApiSdoWrapper;
			if (null != usbToDc2CanApiSdoWrapper) {
				canApiSdoWrapper = usbToDc2CanApiSdoWrapper;
			} else {
				if (CanopenNodeIds.USB2CAN == nodeId) {
					canApiSdoWrapper = usbToCanSdoCanApiWrapper;
				} else {
					canApiSdoWrapper = c2sToQcm2SdoCanApiWrapper;
				}
			}

			ModuleInfo moduleInfo = new ModuleInfo();
			SoftwareInfo softwareInfo = new SoftwareInfo();
			ProductionData productionData = new ProductionData();
			DeviceId deviceId = new DeviceId();

			// If construction fails, `od` stays null. The first read below then throws inside the
			// guarded block, so only the application state ends up filled in.
			mandatoryobjectsObjectDictionary od = null;
			try {
				od = new mandatoryobjectsObjectDictionary(nodeId, new mandatoryobjects(nodeId, ""));
			} catch (Exception e) {
				System.out.println("BootloaderGui.Connection.getModuleInfo() " + e.getMessage());
			}
			
			if (nodeId == CanopenNodeIds.QPM) { // node 16 requires the bridge
				if (!enableQcmQpmBridge(true)) {
					return moduleInfo;
				}
			}
			
			// This is read outside the guarded block, so the state is recorded even when every
			// object-dictionary read below fails.
			moduleInfo.setApplicationState(canApiSdoWrapper.getTargetState(nodeId, 1000));
			
			// Each block is attached to `moduleInfo` only after all of its reads succeed. For
			// example, a failing device-ID read leaves the software info set but the device ID and
			// production data unset.
			try {
			softwareInfo.setMajorVersion(od.softwareInfo.majorVersion.getValue(canApiSdoWrapper));
			softwareInfo.setMinorVersion(od.softwareInfo.minorVersion.getValue(canApiSdoWrapper));
			softwareInfo.setBugFixVersion(od.softwareInfo.bugFixVersion.getValue(canApiSdoWrapper));
			softwareInfo.setBetaVersion(od.softwareInfo.betaVersion.getValue(canApiSdoWrapper));

			moduleInfo.setSoftwareInfo(softwareInfo);

			deviceId.setUniqueDeviceIDHigh(od.deviceId.uniqueDeviceIDHigh.getValue(canApiSdoWrapper));
			deviceId.setUniqueDeviceIDMid(od.deviceId.uniqueDeviceIDMid.getValue(canApiSdoWrapper));
			deviceId.setUniqueDeviceIDLow(od.deviceId.uniqueDeviceIDLow.getValue(canApiSdoWrapper));
			moduleInfo.setDeviceId(deviceId);

			productionData.setSerialNumber(od.productionData.serialNumber.getValue(canApiSdoWrapper));
			productionData.setProductId(od.productionData.productId.getValue(canApiSdoWrapper));
			productionData.setProductRevision(od.productionData.productRevision.getValue(canApiSdoWrapper));
			productionData.setHardwareId(od.productionData.hardwareId.getValue(canApiSdoWrapper));
			productionData.setHardwareRevision(od.productionData.hardwareRevision.getValue(canApiSdoWrapper));
			long date = od.productionData.productionDate.getValue(canApiSdoWrapper);
			// A value of -1 means no date is stored. Otherwise the seconds are scaled, e.g.
			// 1,000,000 s becomes 1,000,000,000 ms.
			if (date != -1) {
				productionData.setProductionDate(new Date(date * 1000L)); // read as seconds, Date expects ms
			}
			moduleInfo.setProductionData(productionData);

			System.out.println("BootloaderGui.Connection.getModuleInfo() \n" + moduleInfo);
			} catch (Exception e) {
				System.out.println("BootloaderGui.Connection.getModuleInfo() " + e.getMessage());
			}
			
			// The bridge is turned off again whether or not the reads above succeeded.
			if (nodeId == CanopenNodeIds.QPM) {
				enableQcmQpmBridge(false); //Important, turn off bridge
			}
			

			return moduleInfo;

		}

		/**
		 * Writes subindexes 6 and 7 of object 0x5FFF on QCM2: values 2 and 1 to enable, 0 and 0 to
		 * disable. It goes through the DC2 wrapper when one exists, and any exception from either
		 * write yields false.
		 */
		private boolean enableQcmQpmBridge(boolean enabled) {
			try {
				// The bridge is configured in node 15
				SdoCanApiWrapper sdoCanApiWrapper = c2sToQcm2SdoCanApiWrapper;
				if (null != usbToDc2CanApiSdoWrapper) {
					sdoCanApiWrapper = usbToDc2CanApiSdoWrapper;
				} 				
				if (enabled) {
					sdoCanApiWrapper.sendInitiateSdoDownloadRequest(CanopenNodeIds.QCM2, 0x5FFF, 0x6, 1, true, true, 2L);
					sdoCanApiWrapper.sendInitiateSdoDownloadRequest(CanopenNodeIds.QCM2, 0x5FFF, 0x7, 1, true, true, 1L);
				} else {
					sdoCanApiWrapper.sendInitiateSdoDownloadRequest(CanopenNodeIds.QCM2, 0x5FFF, 0x6, 1, true, true, 0L);
					sdoCanApiWrapper.sendInitiateSdoDownloadRequest(CanopenNodeIds.QCM2, 0x5FFF, 0x7, 1, true, true, 0L);
				}				
			} catch (Exception e) {
				return false; //Return as false if module is not in application state
			}
			return true;
		}
	};

	/**
	 * Applied as the list selection background and the progress bar foreground in `main`.
	 */
	public static Color COLOR_YELLOW = Color.decode("0xe6bf00");

	/**
	 * Builds the window on the event thread after setting the system look and feel. A first
	 * argument of `noExitOnClose` makes closing the window hide it instead of ending the JVM.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
					UIManager.put("List.selectionBackground", COLOR_YELLOW);
					UIManager.put("List.selectionForeground", Color.black);
					UIManager.put("ProgressBar.foreground", COLOR_YELLOW);
					UIManager.put("ProgressBar.selectionBackground", Color.BLACK);
					UIManager.put("ProgressBar.selectionForeground", Color.BLACK);
					BootloaderGui window = new BootloaderGui();
					// Hide instead of exit when started with noExitOnClose
					if (args.length > 0 && "noExitOnClose".equals(args[0])) {
						window.frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
					} else {
						window.frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public BootloaderGui() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		// The connection thread is running and registered with `Model` before any Swing component
		// exists.
		connection = new Connection(AutomaticSyncDataManager.getInstance());
		connection.start();
		Model.getInstance().setConnection(connection);
		frame = new JFrame();
		frame.setTitle("Module Software Updater " + Config.VERSION);
		// Files dropped anywhere on the frame reach the glass pane and are passed to the bundle
		// browser. The listener reads `bundleBrowserPanel` only when a drop happens, after that
		// field has been assigned below.
		DropPane dropPane = new DropPane(new DropPane.FileDropListener() {
			@SuppressWarnings("rawtypes")
			public void filesDroped(List files) {
				bundleBrowserPanel.putFiles(files);
			}
		});

		((JPanel) frame.getGlassPane()).add(dropPane);
		frame.getGlassPane().setVisible(true);

		// One growing column and four rows: the browser (grow), an empty row, the button/progress
		// row (at least 33 px high), and a last row used only for the overall progress bar.
		frame.getContentPane().setLayout(new MigLayout("", "[grow]", "[grow][][33:n,fill][]"));

		bundleBrowserPanel = new BundleBrowser(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Skips intermediate events while the selection is still being dragged, so the
				// list and layout are rebuilt once per finished selection.
				if (!e.getValueIsAdjusting()) {
					@SuppressWarnings("unchecked")
					JList<HexFile> jList = (JList<HexFile>) e.getSource();
					hexFiles = jList.getSelectedValuesList();
					multiBoot.setText("");
					multiBoot.setVisible(false);
					// The overall bar is always removed first and added back only for multi-file
					// selections. This keeps it from being added twice and hides it for single
					// selections.
					frame.getContentPane().remove(overAllProgress);
					frame.pack();
					if (hexFiles.size() > 1) {
						multiBoot.setText("");
						multiBoot.setVisible(true);
						frame.getContentPane().add(overAllProgress, "cell 0 3,growx");
						frame.pack();
						// Produces one bracketed entry per file, e.g. `[Name Config]      `, in
						// selection order.
						for (HexFile hexFile : hexFiles) {
							multiBoot.setText(multiBoot.getText() + "[" + hexFile.getModuleName() + " "
									+ hexFile.getBuildInfo().getBuildConfiguration() + "]      ");
						}
					}
					updateButtonText();
					progressBar.setValue(0);
					progressBar.setString(null);
				}
			}
		});

		frame.getContentPane().add(bundleBrowserPanel, "cell 0 0,grow");

		JButton btnLoadFromServer = new JButton("Load from server");
		btnLoadFromServer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				bundleBrowserPanel.loadFiles(true, null);
			}
		});
		frame.getContentPane().add(btnLoadFromServer, "flowx,cell 0 2");

		progressBar = new JProgressBar();
		progressBar.setStringPainted(true);
		progressBar.setValue(0);
		frame.getContentPane().add(progressBar, "cell 0 2,growx");

		// Buttons
		btnDownloadHexfile = new JButton("(---------------)");
		// Until a connection event arrives, this sets the text for the disconnected case. The
		// explicit disable below keeps the button off either way.
		updateButtonText();
		btnDownloadHexfile.setEnabled(false);
		btnDownloadHexfile.addActionListener(new ActionListener() { // Bootload function
			public void actionPerformed(ActionEvent e) {
				try {
					progressBar.setString(null);
					HexfileBundle hexfileBundle = bundleBrowserPanel.getSelectedBundle();
					// Any exception here, including from the bundle lookup, is printed and the
					// bootload is never requested.
					LogFile.getInstance().add("Bootload started, bundle id: " + hexfileBundle.getId());
					connection.bootloadFromFileSelection(hexFiles);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		});
		// Buttonpanel
		frame.getContentPane().add(btnDownloadHexfile, "cell 0 2"); // Bootload

		connectionStatus = new JLabel("Disconnected");

		// Selected files field
		multiBoot = new JTextField();
		multiBoot.setEditable(false);
		multiBoot.setVisible(false);
		multiBoot.setColumns(10);
		overAllProgress = new JProgressBar();

		connectionStatus.setText("Disconnected");
		connectionStatus.setForeground(Color.RED.darker());

		// Taking over the key inputs from the mainwindow instead of focus on the
		// filelist
		frame.addKeyListener(this);
		frame.setFocusable(true); // for key adapter
		frame.setFocusTraversalKeysEnabled(false); // for key adapter

		frame.pack();

		// Releasing Ctrl+Home opens the developer login
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new KeyEventDispatcher() {
			@Override
			public boolean dispatchKeyEvent(KeyEvent e) {
				if (KeyEvent.KEY_RELEASED != e.getID())
					return false;
				if ((e.getKeyCode() == KeyEvent.VK_HOME) && (0 != (e.getModifiers() & KeyEvent.CTRL_MASK))) {
					LoginDialog loginDialog = new LoginDialog(frame);
					loginDialog.setVisible(true);
					// A failed or cancelled login switches developer mode off, so each login
					// attempt sets the mode both ways.
					if (loginDialog.isSucceeded())
						bundleBrowserPanel.enableDeveloperMode(true);
					else
						bundleBrowserPanel.enableDeveloperMode(false);
					frame.pack();
				}
				return false;
			}
		});

		frame.setLocationRelativeTo(null);

		// The icon is loaded from the classpath; if it is missing, a message is printed and the
		// default icon stays.
		URL img = getClass().getClassLoader().getResource("icon.png");
		if (img != null)
			frame.setIconImage(Toolkit.getDefaultToolkit().getImage(img));
		else
			System.out.println("Image url not found...");

		frame.setVisible(true);

		// The initial bundle load runs on its own thread after the frame is visible, so the window
		// appears without waiting for it.
		Runnable loadFilesTask = () -> {
			bundleBrowserPanel.loadFiles(true, null);
		};

		Thread thread = new Thread(loadFilesTask);
		thread.start();
	}

	// Not used but must be implemented in order to detect key events
	@Override
	public void keyTyped(KeyEvent e) {
	}

	// Not used but must be implemented in order to detect key events
	@Override
	public void keyPressed(KeyEvent e) {
	}

	// Not used but must be implemented in order to detect key events
	@Override
	public void keyReleased(KeyEvent e) {
	}

	/**
	 * The button is enabled only when connected, at least one file is selected and no run is
	 * active. It is called from both the Swing thread and the connection thread.
	 */
	public void updateButtonText() {
		btnDownloadHexfile
				.setEnabled(connection != null && connection.isConnected && hexFiles.size() > 0 && connection.startBootload == false);

		if (connection != null && connection.isConnected) {
			btnDownloadHexfile.setText("Upload firmware  ");
		} else {
			btnDownloadHexfile.setText("No USB connection");
		}
	}

}
