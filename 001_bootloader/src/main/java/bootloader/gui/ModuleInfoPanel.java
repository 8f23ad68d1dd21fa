/*
 * Shows a module's reported info: software and bootloader version, serial number, application
 * state and, unless built in simple mode, six production and device fields. The simple flag is
 * fixed at construction and decides which text fields exist. clear and setModuleInfo both check
 * it, so they only touch fields that were created. setModuleInfo always clears first, so any value
 * the module did not report appears blank or as a "did not respond" note.
 */
package bootloader.gui;

import bootloader.util.ModuleInfo;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class ModuleInfoPanel extends JPanel {
    private JTextField version;
    private JTextField serialNumber;
    private JTextField textField;
    private JTextField productId;
    private JTextField productRevision;
    private JTextField hardwareId;
    private JTextField hardwareRevision;
    private JTextField productionDate;
    private JTextField deviceId;
    /**
     * When true, the production and device fields are never created and stay null, so every access
     * to them must sit behind a check of this flag.
     */
    private boolean simple;
    private JTextField applicationState;
    private JLabel lblBootloaderVersion;
    private JTextField bootloaderVersion;
    
    public ModuleInfoPanel(boolean simple) {
        this.simple = simple;
        
        setBorder(new TitledBorder(null, "Module info", TitledBorder.LEADING, TitledBorder.TOP, null, null));
        // Ten rows, one per possible field; in simple mode rows 2 to 7 stay empty.
        setLayout(new MigLayout("", "[60px][grow]", "[][][][][][][][][][]"));
        
        JLabel lblVersion = new JLabel("Version");
        add(lblVersion, "cell 0 0,alignx trailing");
        
        version = new JTextField();
        version.setEditable(false);
        add(version, "cell 1 0,growx");
        version.setColumns(10);
        
        JLabel lblSerialNr = new JLabel("Serial nr");
        add(lblSerialNr, "cell 0 1,alignx trailing");
        
        serialNumber = new JTextField();
        serialNumber.setEditable(false);
        add(serialNumber, "cell 1 1,growx");
        
        // Rows 2 to 7 hold the product, hardware, production date and device id fields, and are
        // built only for the full panel.
        if(!simple) {
            JLabel lblProductId = new JLabel("productId");
            add(lblProductId, "cell 0 2,alignx trailing");
            
            productId = new JTextField();
            productId.setEditable(false);
            add(productId, "cell 1 2,growx");
            
            JLabel lblProductRevision = new JLabel("productRevision");
            add(lblProductRevision, "cell 0 3,alignx trailing");
            
            productRevision = new JTextField();
            productRevision.setEditable(false);
            add(productRevision, "cell 1 3,growx");
            
            JLabel lblHardwareId = new JLabel("hardwareId");
            add(lblHardwareId, "cell 0 4,alignx trailing");
            
            hardwareId = new JTextField();
            hardwareId.setEditable(false);
            add(hardwareId, "cell 1 4,growx");
            
            JLabel lblHardwareRevision = new JLabel("hardwareRevision");
            add(lblHardwareRevision, "cell 0 5,alignx trailing");
            
            hardwareRevision = new JTextField();
            hardwareRevision.setEditable(false);
            add(hardwareRevision, "cell 1 5,growx");
            
            JLabel lblProductionDate = new JLabel("productionDate");
            add(lblProductionDate, "cell 0 6,alignx trailing");
            
            productionDate = new JTextField();
            productionDate.setEditable(false);
            add(productionDate, "cell 1 6,growx");
            
            JLabel lblDeviceId = new JLabel("deviceId");
            add(lblDeviceId, "cell 0 7,alignx trailing");
            
            deviceId = new JTextField();
            deviceId.setEditable(false);
            add(deviceId, "cell 1 7,growx");
        }
        
        JLabel lblState = new JLabel("State");
        add(lblState, "cell 0 8,alignx trailing");
        
        applicationState = new JTextField();
        applicationState.setEditable(false);
        add(applicationState, "cell 1 8,growx");
        
        lblBootloaderVersion = new JLabel("Bootloader");
        add(lblBootloaderVersion, "cell 0 9,alignx trailing");
        
        bootloaderVersion = new JTextField();
        bootloaderVersion.setEditable(false);
        add(bootloaderVersion, "cell 1 9,growx");
        bootloaderVersion.setColumns(10);
        
       
    }

    public void setModuleInfo(ModuleInfo moduleInfo) {
        // Resets every field so values from a previously shown module do not linger when this one
        // lacks them; a null moduleInfo therefore leaves the panel blank.
        clear();
        
        if (moduleInfo != null) {
            if(moduleInfo.getSoftwareInfo()!= null) {
            
                // The same software version lands in one of two fields. With state text
                // "Bootloader" it goes to the bootloader row and the version row is emptied. With
                // any other state text it goes to the version row and the bootloader row is
                // emptied.
                if("Bootloader".equals(moduleInfo.getApplicationStateText())) { //we rely on fact that bootloader state is bootloader and main state is anything else
                //TODO avoid embedded strings
                    bootloaderVersion.setText(moduleInfo.getSoftwareInfo().getFormatedString("."));
                    version.setText("");                }
                else {
                    version.setText(moduleInfo.getSoftwareInfo().getFormatedString("."));
                    bootloaderVersion.setText("");
                    
                }
            }
            else {
                // A missing software info is shown as a note in the version row, while the
                // bootloader row stays blank from clear.
                version.setText("module did not respond");
            }
            if(moduleInfo.getProductionData() != null) {  
          
                serialNumber.setText(moduleInfo.getProductionData().getSerialNumber() + "");
            }
            else {
                // Without production data the serial row shows a note, and in the full panel the
                // other production rows stay blank from clear.
                serialNumber.setText("module did not respond");
            }
            if(!simple) {    
                if(moduleInfo.getProductionData() != null) {
               
                    productId.setText(moduleInfo.getProductionData().getProductId() + "");
                    productRevision.setText(moduleInfo.getProductionData().getProductRevision() + "");
                    hardwareId.setText(moduleInfo.getProductionData().getHardwareId() + "");
                    hardwareRevision.setText(moduleInfo.getProductionData().getHardwareRevision() + "");
                    productionDate.setText(moduleInfo.getProductionData().getProductionDateAsSimpleDate() + "");
                }
                // A null device id leaves its row blank; otherwise it is turned into text by
                // appending an empty string.
                if(moduleInfo.getDeviceId() != null) {
                
                    deviceId.setText(moduleInfo.getDeviceId() + "");
                }
            }
            // The state text is shown even when the software and production parts are missing.
            applicationState.setText(moduleInfo.getApplicationStateText());
        }
    }

    /**
     * Package-private and also called at the start of setModuleInfo; the fields in rows 2 to 7 are
     * only reset in the full panel, because they are null in simple mode.
     */
    void clear() {
        version.setText("");
        serialNumber.setText("");
        applicationState.setText("");
        bootloaderVersion.setText("");
        if(!simple) {    
        productId.setText("");
        productRevision.setText("");
        hardwareId.setText("");
        hardwareRevision.setText("");
        productionDate.setText("");
        deviceId.setText("");
        }
        
    }
    
}
