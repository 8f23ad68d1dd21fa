/*
 * Shows read-only build metadata for one hex file as a two-column grid of labels and text fields.
 * setHexFile copies the six values from the file's HexFileBuildInfo into the fields, and clear
 * empties them all. BundleBrowser calls these two methods when the selected hex file or bundle
 * changes.
 */
package bootloader.gui;

import bootloader.hexfile.HexFile;
import bootloader.hexfile.HexFileBuildInfo;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class BuildInfoPanel extends JPanel {
	private JTextField commit;
	private JTextField branch;
	private JTextField deploy;
	private JTextField softwareType;
	private JTextField buildConfiguration;
	private JTextField fileOrigin;
	
	public BuildInfoPanel() {
		setBorder(new TitledBorder(null, "Build info", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		// Column 0 holds the labels and column 1 grows to take the spare width. There are six
		// rows, one per value, and the last row is aligned on the baseline.
		setLayout(new MigLayout("", "[][grow]", "[][][][][][baseline]"));
		
		JLabel lblCommit = new JLabel("Commit");
		add(lblCommit, "cell 0 0,alignx left");
		
		commit = new JTextField();
		// The fields are only for display. The user can select and copy the text but cannot edit
		// it, and the panel only changes through setHexFile and clear.
		commit.setEditable(false);
		add(commit, "cell 1 0,growx");
		commit.setColumns(10);
		
		JLabel lblBranch = new JLabel("Branch");
		add(lblBranch, "cell 0 1,alignx left");
		
		branch = new JTextField();
		branch.setEditable(false);
		add(branch, "cell 1 1,growx");
		branch.setColumns(10);
		
		JLabel lblDeployDate = new JLabel("Deploy date");
		add(lblDeployDate, "cell 0 2,alignx left");
		
		deploy = new JTextField();
		deploy.setEditable(false);
		add(deploy, "cell 1 2,growx");
		deploy.setColumns(10);
		
		JLabel lblSoftwareType = new JLabel("Software type");
		add(lblSoftwareType, "cell 0 3,alignx left");
		
		softwareType = new JTextField();
		softwareType.setEditable(false);
		add(softwareType, "cell 1 3,growx");
		softwareType.setColumns(10);
		
		JLabel lblBuildConfiguration = new JLabel("Build configuration");
		add(lblBuildConfiguration, "cell 0 4,alignx left");
		
		buildConfiguration = new JTextField();
		buildConfiguration.setEditable(false);
		add(buildConfiguration, "cell 1 4,growx");
		buildConfiguration.setColumns(10);
		
		JLabel lblFileOrigin = new JLabel("File origin");
		add(lblFileOrigin, "cell 0 5,alignx left");
		
		fileOrigin = new JTextField();
		fileOrigin.setEditable(false);
		add(fileOrigin, "cell 1 5,growx");
		fileOrigin.setColumns(10);
	}

	/**
	 * hexFile and its build info must not be null, because both are dereferenced directly. The
	 * fields are filled in a different order from the rows, which makes no difference to the
	 * result.
	 */
	public void setHexFile(HexFile hexFile) {
		HexFileBuildInfo bi = hexFile.getBuildInfo();
		buildConfiguration.setText(bi.getBuildConfiguration());
		fileOrigin.setText(bi.getFileOrigin());
		softwareType.setText(bi.getSoftwareType());
		// The deploy time is shown in the formatted string from getDeployTimeAsSimpleDate, not as
		// a raw value.
		deploy.setText(bi.getDeployTimeAsSimpleDate());
		branch.setText(bi.getBranch());
		commit.setText(bi.getCommit());
		
	}

	/**
	 * Used when no single hex file is selected, so that stale data from the previous file is not
	 * left on screen.
	 */
	public void clear() {
		buildConfiguration.setText("");
		fileOrigin.setText("");
		softwareType.setText("");
		deploy.setText("");
		branch.setText("");
		commit.setText("");
      
	}
}
