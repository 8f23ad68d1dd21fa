/*
 * Builds a graph of the system's PDO traffic and writes it as yEd GraphML to
 * build/docs/systemPdoOverView.graphml under the project home. For each PDO configuration, the
 * first transmitter's module vertex links to a mapping vertex labelled with the COB-ID and the
 * mapped objects. That vertex links to one mapping vertex per receiver, and each of those links on
 * to its receiving module's vertex. Module vertices are keyed by node id and shared across
 * configurations. Mapping vertices and edges take ids from two counters.
 */
package printers.doc.canopen.pdo;

import com.tinkerpop.blueprints.Graph;
import com.tinkerpop.blueprints.Vertex;
import com.tinkerpop.blueprints.impls.tg.TinkerGraph;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import sync.common.od.pdo.PdoConfiguration;
import sync.common.od.pdo.TransceivedPdoModel;

public class GeneratePdoDoc {
     String nodecolor="#c0c0c0";
     String pdoTXcolor="#ff0000";
     String pdoRxcolor="#00ff00";
    Graph g;
    /**
     * Mapping vertex ids start at 2000 and edge ids at 10000, and each counter is incremented on
     * every use.
     */
    int graphId=2000;
    int edgeId=10000;
    
    public GeneratePdoDoc(String projectHome,List<PdoConfiguration> pdoConfigurations) throws IOException {
        super();
        g = new TinkerGraph();
        
         File f = new File(projectHome+"/"+"build/docs/"+"/systemPdoOverView.graphml" );
         
         
         
         for (PdoConfiguration pdoConfiguration : pdoConfigurations) {
             TransceivedPdoModel transmittedPdoModel = null;
             // This call runs before the check below, so receiver vertices are created in every
             // case. It returns null when there is no transmitter, and the check keeps that null
             // out of addEdge.
             Vertex transmitterMapTableNode = getTransmitterMapTableNode(pdoConfiguration);
             if(pdoConfiguration.getPdoTransmitters().size()>0){
                 transmittedPdoModel = pdoConfiguration.getPdoTransmitters().get(0);
                 Vertex transmitter = getModuleVertex(transmittedPdoModel);
                 g.addEdge(edgeId++,transmitter,transmitterMapTableNode,"connection");
             }
         }
         YedFileWriter writer = new YedFileWriter(g);
         
         // Opened once the graph is built; outputGraph closes it.
         writer.outputGraph(new FileOutputStream(f));
    }

    private Vertex getTransmitterMapTableNode(PdoConfiguration pdoConfiguration) {
        Vertex transmitterMapTableNode=null;
        if(pdoConfiguration.getPdoTransmitters().size()>0)
            transmitterMapTableNode = createMappingVertex(pdoConfiguration.getPdoTransmitters().get(0), pdoConfiguration.getCobId(),pdoTXcolor);
            
            for (TransceivedPdoModel receivedPdoModel : pdoConfiguration.getPdoReceivers()) {
                Vertex receiverMapTable = getReceiverMapTableNode(receivedPdoModel, pdoConfiguration.getCobId());
                if(transmitterMapTableNode!=null){
                    g.addEdge(edgeId++,transmitterMapTableNode,receiverMapTable,"connection");
                }
            }
            return transmitterMapTableNode;
    }

    private Vertex getReceiverMapTableNode(TransceivedPdoModel receivedPdoModel,int cobId) {
        Vertex receiverMapTableNode = createMappingVertex(receivedPdoModel,cobId,pdoRxcolor);
        Vertex receiverNode = getModuleVertex(receivedPdoModel);
        g.addEdge(edgeId++,receiverMapTableNode,receiverNode,"connection");
        return receiverMapTableNode;
    }
    
    


    public Vertex getModuleVertex(TransceivedPdoModel transmittedPdoModel) {
        // Looking up by node id makes each module appear once, however many configurations it
        // takes part in. The label, such as "[5] name", is set only when the vertex is created.
        Vertex transmitter=g.getVertex(transmittedPdoModel.getNodeId());
        if(null==transmitter){
            transmitter = g.addVertex(transmittedPdoModel.getNodeId());
            transmitter.setProperty("label","["+transmittedPdoModel.getNodeId()+"] "+transmittedPdoModel.getObjectDictionary().getName());
            transmitter.setProperty("fillColor", nodecolor);
        }
        return transmitter;
    }

    public Vertex createMappingVertex(TransceivedPdoModel trancievedPdoModel, int cobId,String color) {
        // The label starts with the COB-ID in lowercase hex, so cobId 385 gives [0x181]. One line
        // per mapped subindex follows.
        String s = "                    ["+String.format("0x%x", cobId)+"]\n";
        
        s+=createMappingDescription(trancievedPdoModel);
        Vertex receiverMapTableNode = g.addVertex(graphId++);
        receiverMapTableNode.setProperty("label",s);
        receiverMapTableNode.setProperty("fillColor",color);
        return receiverMapTableNode;
    }

    private String createMappingDescription(TransceivedPdoModel transmittedPdoModel) {
        String s="";
        for (TransceivedPdoModel.MappedSubindex mappedSubindex : transmittedPdoModel.getMappedSubindexes()) {
            String parameterName=transmittedPdoModel.getObjectDictionary().getApplicationObjectFromMainIndex(mappedSubindex.getSubIndex().getMainIndex()).getMainIndexName();
            // Each line is the subindex text, then its bit length padded to two digits (8 becomes
            // 08). After a colon come the application object's main-index name and the subindex
            // name, joined by a dot.
            s+= mappedSubindex.getSubIndex()+"  "+                      String.format("%02d", mappedSubindex.getMappedBitLength())  +":"+parameterName+"."+mappedSubindex.getSubIndex().getName()+"\n";
        }
        return s;
    }
}
