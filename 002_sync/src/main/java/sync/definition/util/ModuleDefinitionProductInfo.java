/*
 * Holds a module's node id, product id and product name, plus an optional slave node id, all fixed
 * at construction and read through getters.
 */
package sync.definition.util;

/**
 * Product information for a module.
 */
public class ModuleDefinitionProductInfo {

    public int getNodeId() {
        return this.nodeId;
    }

    public int getSlaveNodeId() {
        return slaveNodeId;
    }

    public int getProductId() {
        return this.productId;
    }

    public String getProductName() {
        return this.productName;
    }

    private  int slaveNodeId;

    private int nodeId;
    private int productId;
    private String productName;

    /**
     * Leaves slaveNodeId at 0, since only the four-argument constructor sets it.
     */
    public ModuleDefinitionProductInfo(int nodeId, int productId, String productName) {

        this.nodeId = nodeId;
        this.productId = productId;
        this.productName = productName;
    }

    public ModuleDefinitionProductInfo(int nodeId, int slaveNodeId, int productId, String productName) {

        this.nodeId = nodeId;
        this.productId = productId;
        this.productName = productName;
        this.slaveNodeId = slaveNodeId;
    }
}
