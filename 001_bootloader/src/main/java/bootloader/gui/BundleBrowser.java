/*
 * Browses hex file bundles in three columns: the bundles on the left, the hex files of the
 * selected bundle in the middle, and file and module details on the right. loadFiles or putFiles
 * fills the bundle list through setBundles. Selecting a bundle makes valueChanged rebuild the hex
 * file list, and left-clicking a hex file makes handleHexfileListSelection fill the detail panels
 * and look up module info. In developer mode an extra panel shows the bundle's access level and
 * key code and lets the user change them through DataBaseHandler. The
 * accessLevelSetProgrammatically flag stops the combo box from writing back to the database while
 * the code itself is updating it.
 */
package bootloader.gui;

import bootloader.hexfile.HexFile;
import bootloader.hexfile.HexFileLoaderFileSystem;
import bootloader.hexfile.HexfileBundle;
import bootloader.hexfile.HexfileLoaderDataBase;
import bootloader.util.ClientVersion;
import org.apache.maven.artifact.versioning.ComparableVersion;
import bootloader.util.DataBaseHandler;
import bootloader.util.ModuleInfo;

import ixtaVan.Config;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.miginfocom.swing.MigLayout;

/**
 * Bundles are on the left, the selected bundle's hex files in the middle and details on the right.
 * developerPanel holds the access-level and client-update controls and is shown only in developer mode.
 */
public class BundleBrowser extends JPanel implements ListSelectionListener {
	/**
	 * Bundle selection is handled by this class, while hex file selection is also forwarded to the
	 * listener passed into the constructor.
	 */
	private JList<HexfileBundle> hexFileBundleList; 
	private ListSelectionListener listener;
	private JList<HexFile> hexFileList;
	private BuildInfoPanel buildInfoPanel;
	private HexfileInfoPanel hexInfoPanel;
	private JComboBox comboBox;
	private JCheckBox chckbxShowAll;
	private JCheckBox chckbxDeveloper;
	/**
	 * Set to true only while valueChanged updates comboBox, so that the combo box's action
	 * listener returns without calling setAccesLevel.
	 */
	private boolean accessLevelSetProgrammatically;
	private JButton btnAddKey;
	private HexfileInfoPanelLight hexfileInfoPanel;
	private DefaultListModel<HexfileBundle> hexfileBundleListModel;
	private JTextField keyCodeTextField;
	private JPanel developerPanel;
	/**
	 * Read by valueChanged to decide whether to query the access level and key code for the
	 * selected bundle.
	 */
	private boolean developerMode;
	private ModuleInfoPanel moduleInfoPanel;
	private ModuleInfoPanel moduleInfoPanelExtended;
	private JButton btnReload;
	private ClientUpdatePanel clientVersionPanel;

	public BundleBrowser(ListSelectionListener listener) {
		this.listener = listener;;
		setBorder(null);
		// The layout has three columns (bundles, hex files, details) and three rows. The two lists
		// span rows 0 and 1, the right column stacks the hex file panel over the module panel, and
		// developerPanel is added later at row 3.
		setLayout(new MigLayout("insets 0", "[200px,grow][100px][200,grow]", "[grow][][]"));

		JScrollPane scrollPane = new JScrollPane();
		add(scrollPane, "cell 0 0 1 2,grow");

		hexFileBundleList = new JList<HexfileBundle>();
		final JPopupMenu popupMenu = new JPopupMenu();
	   	JMenuItem addKey = new JMenuItem("Add key");
	   	addKey.addActionListener(new ActionListener() {
	        @Override
	       	public void actionPerformed(ActionEvent e) {
	          	String code = JOptionPane.showInputDialog(BundleBrowser.this, "Enter download code", "", JOptionPane.INFORMATION_MESSAGE);
	          	// A cancelled dialog returns null, which counts as length 0. Nothing happens for
	          	// null or an empty string, a 24-character code reloads with that key, and any
	          	// other length shows the error message.
	          	int size = code == null ? 0 : code.length();
	          	if(size == 24) {
	              	loadFiles(true, code);
	             } else if(size > 0) {
	             	JOptionPane.showMessageDialog(BundleBrowser.this, "Code needs to be 24 characters long");
	              }	            
	        }
	   	});
	   	popupMenu.add(addKey);

		hexFileBundleList.addMouseListener(new MouseAdapter() {
			@Override
	        public void mouseClicked(MouseEvent me) {
	          // Only a right click opens the menu. It is shown at the click point, relative to the
	          // bundle list.
	          if(SwingUtilities.isRightMouseButton(me)){
	        	  popupMenu.show(hexFileBundleList, me.getX(), me.getY());
	          }};
		});

		hexFileBundleList.addListSelectionListener(this);
		hexFileBundleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		scrollPane.setViewportView(hexFileBundleList);
		hexFileBundleList.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));

		
		btnAddKey = new JButton("Add key");
		btnAddKey.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String code = JOptionPane.showInputDialog(BundleBrowser.this, "Enter download code", "", JOptionPane.INFORMATION_MESSAGE);
				if(code.length() == 24) {
					loadFiles(true, code);
				} else if(code.length() > 0) {
					JOptionPane.showMessageDialog(BundleBrowser.this, "code needs to be 24 characters long");
				}
			}
		});

		JScrollPane hexFileScrollPane = new JScrollPane();
		add(hexFileScrollPane, "cell 1 0 1 2,grow");

		hexFileList = new JList<HexFile>();
		hexFileScrollPane.setViewportView(hexFileList);
		hexFileList.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		// The outside listener receives hex file selection events, while the detail panels are
		// only filled on a left mouse click, through handleHexfileListSelection.
		hexFileList.addListSelectionListener(listener);

		hexFileList.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				super.mouseClicked(e);
				if(SwingUtilities.isLeftMouseButton(e)) {
					handleHexfileListSelection();
				}
			}
		});
		
		hexfileInfoPanel = new HexfileInfoPanelLight();
		add(hexfileInfoPanel, "cell 2 0,grow");
		
		moduleInfoPanel = new ModuleInfoPanel(true);
		add(moduleInfoPanel, "cell 2 1,grow");

		developerPanel = new JPanel();
		developerPanel.setLayout(new MigLayout("", "[390px,grow][grow][grow]", "[][grow][grow]"));

		chckbxShowAll = new JCheckBox("Show all");
		
		
		keyCodeTextField = new JTextField();
		keyCodeTextField.setHorizontalAlignment(SwingConstants.CENTER);
		keyCodeTextField.setEditable(false);
		keyCodeTextField.setColumns(24);
		keyCodeTextField.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Clicking a non-empty key code copies it to the system clipboard and beeps as
				// confirmation. Clicking an empty field does nothing.
				if(keyCodeTextField.getText().length() > 0) {
					writeToClipboard(keyCodeTextField.getText());
					Toolkit.getDefaultToolkit().beep();
				}
			}
		});

		buildInfoPanel = new BuildInfoPanel();
		hexInfoPanel = new HexfileInfoPanel();

		chckbxDeveloper = new JCheckBox("Developer");
		// The access level names must match the strings that DataBaseHandler returns. valueChanged
		// selects an entry by that string, so a value not in this array leaves the selection
		// unchanged.
		String accessLevel[] = new String[4];
		accessLevel[0] = "no value";
		accessLevel[1] = "key";
		accessLevel[2] = "public";
		accessLevel[3] = "closed";
		
		btnReload = new JButton("Reload");
		btnReload.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A null key means loadFiles picks the access level from the check boxes.
				loadFiles(true, null);
			}
		});
		developerPanel.add(btnReload, "flowx,cell 0 0");
		developerPanel.add(chckbxShowAll, "cell 0 0");
		developerPanel.add(keyCodeTextField, "cell 1 0");
		developerPanel.add(buildInfoPanel, "flowy,cell 0 1,growx,aligny top");
		developerPanel.add(hexInfoPanel, "cell 1 1,growx,aligny top");
		developerPanel.add(chckbxDeveloper, "cell 0 0");

		comboBox = new JComboBox(accessLevel);
		developerPanel.add(comboBox, "cell 0 0,growx");

		comboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Returns early when valueChanged is setting the value itself, or when no bundle
				// is selected, so only a user's choice reaches the database.
				if(accessLevelSetProgrammatically) return;
				HexfileBundle hexfileBundle = hexFileBundleList.getSelectedValue();
				if(hexfileBundle == null) return;
				DataBaseHandler.getInstance().setAccesLevel(hexfileBundle.getId(), (String) comboBox.getSelectedItem());
				// After the level is saved, the key code is shown only for "key". For any other
				// level the field is cleared.
				if("key".equals(comboBox.getSelectedItem())) {
					keyCodeTextField.setText(DataBaseHandler.getInstance().getKeyCode(hexfileBundle.getId()));
				} else {
					keyCodeTextField.setText("");
				}
				System.out.println("BundleBrowser.BundleBrowser(...).new ActionListener() {...}.actionPerformed() ");
			}
		});
		
		moduleInfoPanelExtended = new ModuleInfoPanel(false);
		developerPanel.add(moduleInfoPanelExtended, "cell 2 1,growx,aligny top");
		
		clientVersionPanel = new ClientUpdatePanel();
		clientVersionPanel.setBorder(new TitledBorder(null, "Client update settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		developerPanel.add(clientVersionPanel, "cell 0 1,grow");
	}
	
	public void writeToClipboard(String s) {
		// The owner passed to setContents is null, so nothing is notified when the contents are
		// later replaced.
		java.awt.datatransfer.Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		clipboard.setContents(new StringSelection( s ),null);
	}
	
	
	/**
	 * Shows developerPanel in row 3 across all three columns. revalidate makes the layout pick up the add
	 * or remove.
	 */
	public void enableDeveloperMode(boolean developerMode) {
		// The flag is kept even when the panel is hidden, because valueChanged checks it on every
		// bundle selection.
		this.developerMode = developerMode;
		if(developerMode) {
			add(developerPanel, "cell 0 3 3 1,grow");		
		} else {
			this.remove(developerPanel);
		}
		revalidate();
	}
	public void loadFiles( boolean loadFromServer, final String key) {
		// The settings are checked in order, so a later one wins: key, then Show all, then
		// Developer, then public. For example, with Developer and Show all both checked and no
		// key, the level is "all", and any non-null key makes it "key".
		String accessLevel = "public"; 
		if(chckbxDeveloper.isSelected()) {
			accessLevel = "developer";
		}
		
		
		if(chckbxShowAll.isSelected()) {
			accessLevel = "all";
		}

		if(key != null) accessLevel = "key";

	
		// The loader is built on the calling thread, and only the list update is queued for the
		// event thread through invokeLater.
		final HexfileLoaderDataBase hexfileDatabaseLoader = new HexfileLoaderDataBase(loadFromServer, accessLevel, key);		

		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				if(hexfileDatabaseLoader != null) {
					ArrayList<HexfileBundle> bundles = hexfileDatabaseLoader.getHexfileBundles();
					setBundles(bundles, true);
					// Selecting index 0 fires valueChanged, which fills hexFileList before the
					// first hex file is selected on the next line.
					hexFileBundleList.setSelectedIndex(0);
					hexFileList.setSelectedIndex(0);	
					
					if(loadFromServer) {
						JOptionPane.showMessageDialog(BundleBrowser.this, hexfileDatabaseLoader.getLoadStatus());
						ClientVersion clientVersion = DataBaseHandler.getInstance().getClientVersion();
						clientVersionPanel.setClientVersion(clientVersion); 
						if(clientVersion != null) {							
							// Both strings are compared as ComparableVersion values, so the order
							// follows version components rather than text. A positive result means
							// the server has a newer client than Config.VERSION.
							ComparableVersion latestVersion = new ComparableVersion(clientVersion.getVersion());

							ComparableVersion thisClientVersion = new ComparableVersion(Config.VERSION);
							System.out.println("BundleBrowser.loadFiles(...).new Runnable() {...}.run() " + latestVersion.compareTo(thisClientVersion));
							if(latestVersion.compareTo(thisClientVersion) > 0) {
								NewVersionAvailablePanel newVersionAvailablePanel = new NewVersionAvailablePanel(clientVersion);

								
								// showOptionDialog returns the index of the chosen button.
								// "Download" is index 0, which is equal to JOptionPane.OK_OPTION,
								// while "Cancel" (1) or closing the dialog skips the download.
								int choice = JOptionPane.showOptionDialog(null, newVersionAvailablePanel, "New version available", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, null, new String[] { "Download", "Cancel" }, "default");
								if (choice == JOptionPane.OK_OPTION) {
									try {
										newVersionAvailablePanel.openWebpage(new URL(clientVersion.getAddress()).toURI());
										// The application exits only after the download page has
										// been opened. If the address cannot be turned into a URI,
										// the stack trace is printed and the client keeps running.
										System.exit(0);
									} catch (MalformedURLException e) {
										e.printStackTrace();
									} catch (URISyntaxException e) {
										e.printStackTrace();
									}
								}
							}
						}
					}
				}
			}
		});

	}
	
	public void setBundles(ArrayList<HexfileBundle> bundles, boolean clearList) {
		// The model is created and attached on the first call and reused afterwards, so later
		// calls only change its contents.
		if(hexfileBundleListModel == null) {
			hexfileBundleListModel = new DefaultListModel<HexfileBundle>();
			hexFileBundleList.setModel(hexfileBundleListModel);
		}
		
		if(clearList) {
			hexfileBundleListModel.clear();	
		}
		
		for(HexfileBundle hexfileBundle : bundles) {
			// contains uses equals, so a bundle that is already listed is not added again. This
			// matters when clearList is false.
			if(hexfileBundleListModel.contains(hexfileBundle) == false) {
				hexfileBundleListModel.addElement(hexfileBundle);
			}
		}		
				
		// A single bundle is selected automatically, which fires valueChanged and fills the hex
		// file list.
		if(hexfileBundleListModel.getSize() == 1) {
			hexFileBundleList.setSelectedIndex(0);
		}

	}
	
	@Override
	public void valueChanged(ListSelectionEvent e) {
		// Events from other lists, and the intermediate events sent while a selection is still
		// changing, are ignored.
		if(e.getSource() == hexFileBundleList && e.getValueIsAdjusting() == false) {
			JList<HexfileBundle> list = (JList<HexfileBundle>) e.getSource();
			HexfileBundle hexfileBundle = list.getSelectedValue();
			if(hexfileBundle != null) {
				DefaultListModel<HexFile> model = new DefaultListModel<HexFile>();
				for(HexFile hexFile : hexfileBundle.getHexFiles() ) {
					model.addElement(hexFile);			
				}
				hexFileList.setModel(model);	
				
				if(developerMode) {
					String access = DataBaseHandler.getInstance().getAccessLevel(hexfileBundle.getId());
					String code = null;
					if("key".equals(access)) {
						code = DataBaseHandler.getInstance().getKeyCode(hexfileBundle.getId());
					}
					if(code != null) {
						keyCodeTextField.setText(code);
					} else {
						keyCodeTextField.setText("");
					}
					System.out.println("BundleBrowser.valueChanged() " + access);
					accessLevelSetProgrammatically = true;
					// The text "null" from the database is shown as the "no value" combo entry.
					if("null".equals(access)) {
						access = "no value";
					}
					comboBox.setSelectedItem(access);
					accessLevelSetProgrammatically = false;
				}
			}
			// The detail panels are cleared after every bundle change, even when no bundle is
			// selected, because the hex file selection they showed no longer applies.
			hexInfoPanel.clear();
			hexfileInfoPanel.clear();
			buildInfoPanel.clear();
			moduleInfoPanel.clear();
			moduleInfoPanelExtended.clear();
		}
	}
	
	private void handleHexfileListSelection() {
		// Detail panels are filled only when exactly one hex file is selected. Zero or several
		// selected files clear them instead.
		if(hexFileList.getSelectedValuesList().size() == 1) {
			buildInfoPanel.setHexFile(hexFileList.getSelectedValue());
			hexInfoPanel.setHexFile(hexFileList.getSelectedValue());
			hexfileInfoPanel.setHexFile(hexFileList.getSelectedValue());
			// Module info is reset to null first, and the lookup runs later on the event thread,
			// so the panels do not show the previous module while it is pending.
			moduleInfoPanel.setModuleInfo(null);
			moduleInfoPanelExtended.setModuleInfo(null);
			SwingUtilities.invokeLater(new Runnable() {
				
				@Override
				public void run() {
					ModuleInfo moduleInfo = Model.getInstance().getModuleInfo(hexFileList.getSelectedValue().getNodeId());
					if(moduleInfo != null) {
						moduleInfoPanel.setModuleInfo(moduleInfo);
						moduleInfoPanelExtended.setModuleInfo(moduleInfo);
						// A module reported in the "Bootloader" application state triggers a
						// message that it needs to be restarted.
						if("Bootloader".equals(moduleInfo.getApplicationStateText())) {
							JOptionPane.showMessageDialog(BundleBrowser.this, hexFileList.getSelectedValue().getModuleName() + " needs to be restarted");;
						}
					}
                }
			});
			
	
		} else {
			hexInfoPanel.clear();
			hexfileInfoPanel.clear();
			buildInfoPanel.clear();
			moduleInfoPanel.clear();
			moduleInfoPanelExtended.clear();
		}
	}

	public HexfileBundle getSelectedBundle() {
		// Returns null when no bundle is selected.
		return hexFileBundleList.getSelectedValue();
	}

	@SuppressWarnings("rawtypes")
	public void putFiles(List files) {
		HexFileLoaderFileSystem hexFileLoader = new HexFileLoaderFileSystem(files);
		setBundles(hexFileLoader.getHexfileBundles(), true);
	}

}
