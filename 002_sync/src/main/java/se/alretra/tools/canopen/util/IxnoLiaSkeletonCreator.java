/*
 * Builds a NodeIxnoLia GUI description for one node from an Eds definition. The product id and
 * module name are copied, and the node id comes from the caller. Each parameter group is mirrored
 * as a GuiParameterGroup holding the name and parameter id of its parameters. Every displayed name
 * is wrapped by getLang into a map that gives the same text under "sv" and under "en".
 */
package se.alretra.tools.canopen.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import se.alretra.tools.canopen.api.jsontypes.eds.Eds;
import se.alretra.tools.canopen.api.jsontypes.eds.Parameter;
import se.alretra.tools.canopen.api.jsontypes.eds.ParameterGroup;
import se.alretra.tools.canopen.api.jsontypes.gui.GuiParameter;
import se.alretra.tools.canopen.api.jsontypes.gui.GuiParameterGroup;
import se.alretra.tools.canopen.api.jsontypes.gui.NodeIxnoLia;

public class IxnoLiaSkeletonCreator {

    public static NodeIxnoLia createIxnoLiaSkeleton(Eds eds, int nodeId){
        NodeIxnoLia nodeIxnoLia = new NodeIxnoLia();
        nodeIxnoLia.setProductId(eds.getProductId());
        nodeIxnoLia.setNodeId(nodeId);
        nodeIxnoLia.setNodeName(getLang(eds.getModuleName()));
        for(ParameterGroup parameterGroup : eds.getParameterGroups()){
            GuiParameterGroup guiParameterGroup = new GuiParameterGroup();
            guiParameterGroup.setName(getLang(parameterGroup.getName()));
            for(Parameter parameter : parameterGroup.getParameters()){
                // Entry-count parameters are skipped; a group whose parameters are all skipped is
                // still added, just empty.
                if(!filterObject(parameter.getName())) {
                    GuiParameter guiParameter = new GuiParameter();
                    guiParameter.setName(getLang(parameter.getName()));
                    guiParameter.setParameterId(parameter.getParameterId());
                    guiParameterGroup.getParameters().add(guiParameter);
                }
            }
            nodeIxnoLia.getParameterGroups().add(guiParameterGroup);
        }
        return nodeIxnoLia;
    }

    private static boolean filterObject(String name){
        // Exact, case-sensitive match against the three spellings; a null name matches none of
        // them and is kept.
        return Arrays.asList("NumberOfEntries", "Number of entries", "NrOfObjects").contains(name);
    }

    public static Map<String, String> getLang(String text){
        // A new map is built on each call, so editing one name's translations never changes
        // another name's map.
        Map<String, String> lang = new HashMap<>();
        lang.put("sv", text);
        lang.put("en", text);
        return lang;
    }
}
