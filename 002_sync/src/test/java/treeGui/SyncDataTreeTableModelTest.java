/*
 * Walks a SyncDataTreeTableModel built on AutomaticSyncDataManager from the root to target
 * usb2can, then struct networkParameters, then field canOpenNodeId. It edits that field and counts
 * structure events. Column 0 holds the name, prefixed with "*" while an edited value is set, and
 * column 1 holds the value. The manager is killed in finally so that its work ends even when an
 * assertion fails.
 */
package treeGui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import org.junit.Test;

import sync.common.AbstractField;
import sync.common.AbstractTargetData;
import treeviewer.AutomaticSyncDataManager;

public class SyncDataTreeTableModelTest {

	private static Object child(SyncDataTreeTableModel model, Object parent, String name) {
		for (int i = 0; i < model.getChildCount(parent); i++) {
			Object child = model.getChild(parent, i);
			// Names are compared with any "*" removed, so a field marked as edited is still found.
			if (model.getValueAt(child, 0).toString().replace("*", "").equals(name)) {
				// Also checks that getIndexOfChild agrees with getChild for the node found.
				assertEquals(i, model.getIndexOfChild(parent, child));
				return child;
			}
		}
		throw new AssertionError(name + " not listed");
	}

	@Test(timeout = 20000)
	public void listsTargetsStructsAndFieldsAndWritesAnEditedValueToTheTarget() throws Exception {
		AutomaticSyncDataManager manager = AutomaticSyncDataManager.getInstance();
		try {
			SyncDataTreeTableModel model = new SyncDataTreeTableModel(manager);
			assertEquals(manager.getTargetList().size(), model.getChildCount(model.getRoot()));
			AbstractTargetData usb2can = (AbstractTargetData) child(model, model.getRoot(), "usb2can");
			Object struct = child(model, usb2can, "networkParameters");
			AbstractField field = (AbstractField) child(model, struct, "canOpenNodeId");
			assertTrue(model.isLeaf(field));
			assertFalse(model.isLeaf(struct));
			// The edit needs a connected, live target. This loop has no bound of its own and
			// relies on the 20 s test timeout.
			while (!manager.targetIsConnected(usb2can) || !usb2can.isAlive()) {
				Thread.sleep(50);
			}

			// The value goes in as text and comes back as an int, and the name gains "*" while the
			// edit is held.
			model.setValueAt("42", field, 1);
			assertEquals(42, model.getValueAt(field, 1));
			assertEquals("*canOpenNodeId", model.getValueAt(field, 0));
			model.setValueAt("43", field, 1);
			assertEquals(43, model.getValueAt(field, 1));

			// An empty string drops the edit, so the "*" disappears.
			model.setValueAt("", field, 1);
			assertEquals("canOpenNodeId", model.getValueAt(field, 0));

			AtomicInteger changes = new AtomicInteger();
			model.addTreeModelListener(new TreeModelListener() {
				public void treeStructureChanged(TreeModelEvent e) {
					changes.incrementAndGet();
				}
				public void treeNodesRemoved(TreeModelEvent e) {
				}
				public void treeNodesInserted(TreeModelEvent e) {
				}
				public void treeNodesChanged(TreeModelEvent e) {
				}
			});
			// fires sends no event for null and one treeStructureChanged for a path.
			model.fires(null);
			assertEquals(0, changes.get());
			model.fires(new TreePath(new Object[] { model.getRoot(), usb2can, struct, field }));
			assertEquals(1, changes.get());
		} finally {
			manager.kill();
		}
	}
}
