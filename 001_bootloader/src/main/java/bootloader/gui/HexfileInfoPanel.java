/*
 * Shows the header fields of a loaded HexFile as five read-only text rows, with labels in a left
 * column and values in a stretching right column. Callers fill the panel with setHexFile and blank
 * it with clear. Both methods touch the same five fields, so a new row must be added to the
 * constructor and to both methods.
 */
package bootloader.gui;

import bootloader.hexfile.HexFile;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class HexfileInfoPanel extends JPanel {
    private JTextField description;
    private JTextField moduleName;
    private JTextField nodeId;
    private JTextField startAdress;
    private JTextField memType;

    public HexfileInfoPanel() {
        setBorder(new TitledBorder(null, "Hex info", TitledBorder.LEADING, TitledBorder.TOP, null, null));
        // Two columns (labels, then a growing value column) and five rows; each add below places
        // its component with "cell column row".
        setLayout(new MigLayout("", "[][grow]", "[][][][][]"));
        
        JLabel lblDescription = new JLabel("Description");
        add(lblDescription, "cell 0 0,alignx trailing");
        
        description = new JTextField();
        description.setEditable(false);
        add(description, "cell 1 0,growx");
        description.setColumns(10);
        
        JLabel lblModuleName = new JLabel("Module name");
        add(lblModuleName, "cell 0 1,alignx trailing");
        
        moduleName = new JTextField();
        moduleName.setEditable(false);
        add(moduleName, "cell 1 1,growx");
        moduleName.setColumns(10);
        
        JLabel lblNodeId = new JLabel("Node id");
        add(lblNodeId, "cell 0 2,alignx trailing");
        
        nodeId = new JTextField();
        nodeId.setEditable(false);
        add(nodeId, "cell 1 2,growx");
        nodeId.setColumns(10);
        
        JLabel lblStartAdress = new JLabel("Start adress");
        add(lblStartAdress, "cell 0 3,alignx trailing");
        
        startAdress = new JTextField();
        startAdress.setEditable(false);
        add(startAdress, "cell 1 3,growx");
        startAdress.setColumns(10);
        
        JLabel lblMemType = new JLabel("Mem type");
        add(lblMemType, "cell 0 4,alignx trailing");
        
        memType = new JTextField();
        memType.setEditable(false);
        add(memType, "cell 1 4,growx");
        memType.setColumns(10);

    }

    /**
     * Copies each value straight from the file, so hexFile must not be null; the node id is a
     * number and is turned into text by appending an empty string.
     */
    public void setHexFile(HexFile hexFile) {
        memType.setText(hexFile.getMemTypeAsString());
        nodeId.setText(hexFile.getNodeId()+"");
        startAdress.setText(hexFile.getStartAdressHexString());
        moduleName.setText(hexFile.getModuleName());
        description.setText(hexFile.getDescription());
        
    }

    /**
     * Sets every field to empty text rather than removing it, so the layout keeps its five rows.
     */
    public void clear() {
        memType.setText("");
        nodeId.setText("");
        startAdress.setText("");
        moduleName.setText("");
        description.setText("");
        
    }
}
