/*
 * Holds one shared instance, created eagerly, that forwards module-info requests to a connection;
 * setConnection must run before getModuleInfo, which logs the node id and delegates.
 */
package bootloader.gui;

import bootloader.util.ModuleInfo;

public class Model {
    
    static Model model = new Model();
    private BootloaderGui.Connection connection;

    public static Model getInstance() {
       return model;
    }
    private Model() {
        
    }
    public void setConnection(BootloaderGui.Connection connection) {
        this.connection = connection;
    }
    public ModuleInfo getModuleInfo(int nodeId) {
        System.out.println("Trying to get module info for: " + nodeId);
        return connection.getModuleInfo(nodeId);
    }
    
    
    
}
