/*
 * Shows just the module name and software version of a HexFile in a read-only two-row panel, with
 * setHexFile filling it and clear blanking it.
 */
package bootloader.gui;

import bootloader.hexfile.HexFile;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class HexfileInfoPanelLight extends JPanel {
    private JTextField moduleName;
    private JTextField softwareVersion;
    private JLabel lblName;

    public HexfileInfoPanelLight() {
        setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "File info", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
        // The first column is held at 60 pixels so the labels line up; four rows are declared,
        // though only the first two are used.
        setLayout(new MigLayout("", "[60px][grow]", "[][][][]"));
        
        lblName = new JLabel("Name");
        
        moduleName = new JTextField();
        moduleName.setEditable(false);
        moduleName.setColumns(10);
        add(lblName, "cell 0 0,alignx trailing");
        add(moduleName, "cell 1 0,growx");
        
        JLabel lblSoftwareVersion = new JLabel("Version");
        add(lblSoftwareVersion, "cell 0 1,alignx trailing");
        
        softwareVersion = new JTextField();
        softwareVersion.setEditable(false);
        add(softwareVersion, "cell 1 1,growx");
        softwareVersion.setColumns(10);

    }

    public void setHexFile(HexFile hexFile) {
        // Clearing first means that a null file, or a file without software info, leaves the
        // version empty instead of showing the previous file's value.
        clear();
        if (hexFile != null) {
            if(hexFile.getSoftwareInfo() != null) {
                // The version parts are joined with "." by the software info's own formatter.
                softwareVersion.setText(hexFile.getSoftwareInfo().getFormatedString("."));
            }
            
            moduleName.setText(hexFile.getModuleName());
        }
        
    }

    public void clear() {
        softwareVersion.setText("");
        moduleName.setText("");
        
    }
}
