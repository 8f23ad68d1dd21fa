/*
 * Adapts the sync manager's target list to a two-column SwingX tree table. A placeholder root
 * holds the targets, each target holds its data structs, and each struct holds its fields, which
 * are the leaves. Column 0 shows a node's name and column 1 a field's value. Editing a value
 * writes it into the field and then asks the manager to sync. fires() lets a refresh loop tell the
 * table to repaint the selected row.
 */
package treeGui;

import java.io.IOException;
import java.util.List;

import javax.swing.tree.TreePath;

import org.jdesktop.swingx.treetable.AbstractTreeTableModel;

import sync.common.AbstractDataStruct;
import sync.common.AbstractField;
import sync.common.AbstractTargetData;
import sync.common.INamedObject;
import sync.common.ISyncDataManager;

public class SyncDataTreeTableModel extends AbstractTreeTableModel{
	  private static final String[] COLUMN_NAMES = { "Id", "value" };

	  private List<AbstractTargetData> targetList;
	  
	  /**
	   * Kept so that setValueAt() can push edits through syncData().
	   */
	  ISyncDataManager sm ;
	  public class IdleThread extends Thread {
		    public void run() {
		      while (true) {
		        try {
		        	// Sleeps in 20 ms steps forever; an interrupt is printed and the outer loop
		        	// goes back to sleeping.
		        	while (true) {
		            sleep(20);
		          }
		        } catch (InterruptedException e) {
		          e.printStackTrace();
		        }
		      }
		    }
		  }
	  public SyncDataTreeTableModel(ISyncDataManager manager) {
	    // The root is a bare Object; the methods below recognise it by falling through their type
	    // checks to targetList.
	    super(new Object());
	    this.targetList = manager.getTargetList();
		sm = manager ;
		new IdleThread().start();
	  }

	  @Override
	  public int getColumnCount() {
	    return COLUMN_NAMES.length;
	  }

	  @Override
	  public String getColumnName(int column) {
	    return COLUMN_NAMES[column];
	  }

	  @Override
	  public Object getValueAt(Object node, int column) {
	    if ((node instanceof INamedObject) && (0 == column)) {
	      // An active node's name gets a "*" prefix, so an active node named "speed" shows as
	      // "*speed".
	      return (((INamedObject) node).isActive() ? "*" : "") + ((INamedObject) node).getName();
	    } else if ((node instanceof AbstractField) && (column == 1)) {
	      return ((AbstractField) node).getValue();
	    } else {
	      return null;
	    }
	  }
	  
	  @Override
	  public Object getChild(Object parent, int index) {
	    if (parent instanceof AbstractTargetData) {
	      AbstractTargetData target = (AbstractTargetData) parent;
	      return target.getDataStructList().get(index);
	    } else if (parent instanceof AbstractDataStruct) {
	      AbstractDataStruct dataStruct = (AbstractDataStruct) parent;
	      return dataStruct.getFieldList().get(index);
	    } else {
	      // Any node that is neither a target nor a struct is treated as the root.
	      return this.targetList.get(index);
	    }
	  }

	  @Override
	  public int getChildCount(Object parent) {
	    if (parent instanceof AbstractTargetData) {
	      AbstractTargetData target = (AbstractTargetData) parent;
	      return target.getDataStructList().size();
	    } else if (parent instanceof AbstractDataStruct) {
	      AbstractDataStruct dataStruct = (AbstractDataStruct) parent;
	      return dataStruct.getFieldList().size();
	    } else {
	      return this.targetList.size();
	    }
	  }

	  @Override
	  public int getIndexOfChild(Object parent, Object child) {
	    if (parent instanceof AbstractTargetData) {
	      AbstractTargetData target = (AbstractTargetData) parent;
	      return target.getDataStructList().indexOf(child);
	    } else if (parent instanceof AbstractDataStruct) {
	      AbstractDataStruct dataStruct = (AbstractDataStruct) parent;
	      return dataStruct.getFieldList().indexOf(child);
	    } else {
	      return this.targetList.indexOf(child);
	    }

	  }
	  
	  @Override
	  public boolean isCellEditable(Object node, int column) {
	    // Column 1 is editable on every row, but setValueAt() only acts on fields, so edits on
	    // other rows have no effect.
	    return (column == 1);
	  }
	  
	  @Override
	  public void setValueAt(Object value, Object node, int column) {
	    if ((column == 1) && (node instanceof AbstractField)) {
	      
	      // An empty entry resets the field. Any other text must parse as an integer, or new
	      // Integer throws NumberFormatException before the sync runs.
	      if (((String) value).length() == 0) {
	        ((AbstractField) node).reset();
	      } else {
	    	  System.out.println("SyncDataTreeTableModel.setValueAt()");
	    	  ((AbstractField) node).setValue(new Integer((String) value));
	      }
	      try {
	    	  // Runs after either the reset or the set; an IOException is only printed.
	    	  sm.syncData();
	      } catch (IOException e) {
	    	  e.printStackTrace();
	      }
	    }
	  }

	  @Override
	  public boolean isLeaf(Object node) {
	    // Leaves are exactly the fields, the deepest of the three levels.
	    return (node instanceof AbstractField);
	  }

	  @Override
	  public Class<?> getColumnClass(int column) {
		  return super.getColumnClass(column);
	  }
	  
	/**
	 * The refresh thread calls this to signal the selected row changed so the table repaints it.
	 * With nothing selected nothing is signalled: a null path would rebuild the whole table.
	 */
	public void fires(TreePath selectionPath) {
		if (selectionPath != null) {
			this.modelSupport.firePathLeafStateChanged(selectionPath);
		}

	}
}
