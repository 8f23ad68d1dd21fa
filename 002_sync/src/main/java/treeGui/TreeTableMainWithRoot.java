/*
 * Builds an always-on-top window with the sync data tree table on the left and a text log on the
 * right. Selecting a field makes it the watched field. A background RefreshThread then appends
 * that field's value to the log each time it changes, and periodically asks the model to repaint
 * the selected row, pausing while a mouse button is down. A popup click on a field opens a
 * TreeGraphPanel for it. Window size and position can be stored and restored through SavedState,
 * and getExpansionState()/setExpansionState() encode expanded rows as text.
 */
package treeGui;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Calendar;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXTreeTable;
import org.velririo.rtcharts.swing.TreeGraphPanel;

import sync.common.AbstractField;
import sync.common.ISyncDataManager;

public class TreeTableMainWithRoot extends JFrame {
	private JXTreeTable treeTable;

	private JTextArea textArea;

	/**
	 * Written by the selection listener on the Swing thread and read by RefreshThread.
	 */
	private AbstractField selectedField;
	/**
	 * True while a mouse button is held on the table, so the refresh loop does not fire repaints
	 * during a click.
	 */
	protected boolean block;
	public static SavedState savedState;

	public TreeTableMainWithRoot(ISyncDataManager sm) {
		Calendar.getInstance().getTime();
		setAlwaysOnTop(true);
		textArea = new JTextArea();
		SyncDataTreeTableModel myTreeTableModel = new SyncDataTreeTableModel(sm);
		treeTable = new JXTreeTable(myTreeTableModel);
		treeTable.setColumnControlVisible(true);
		treeTable.setShowVerticalLines(true);
		treeTable.setShowHorizontalLines(true);
		treeTable.setAutoResizeMode(JXTreeTable.AUTO_RESIZE_ALL_COLUMNS);
		treeTable.setRootVisible(true);

		treeTable.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				block = true;
				showGraph(e);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
					block = false;
				showGraph(e);
			}

			private void showGraph(MouseEvent e) {
				TreePath selPath = treeTable.getPathForLocation(e.getX(), e.getY());
				// outside any row
				if (selPath == null) {
					return;
				}
				Object nodes[] = selPath.getPath(); 
				String path = ""; 
				// Starts at 1 to leave out the root. For nodes root, T, S, F the path is "T.S.F",
				// built from each node's toString().
				for (int i = 1; i < nodes.length; i++) { 
					path += nodes[i] + (i == nodes.length - 1?"":"."); 
				} 
				
				// The popup trigger comes with the press on X11 and with the release elsewhere; only a
				// field opens a graph panel.
				if (e.isPopupTrigger()) {
					if ((selPath.getLastPathComponent() instanceof AbstractField)) {
						new TreeGraphPanel(((AbstractField) selPath.getLastPathComponent()), path);
					}
				}
			}
		});

		treeTable.setRowHeight(20);
		treeTable.setDoubleBuffered(true);
		treeTable.addTreeSelectionListener(new TreeSelectionListener() {
			@Override
			public void valueChanged(TreeSelectionEvent e) {
				if ((e.getPath().getLastPathComponent() instanceof AbstractField)) {
					// Moving the selection to a different field clears the log. Reselecting the
					// same field keeps the log, and selecting a non-field changes nothing.
					if ((selectedField == null) || ((AbstractField) e.getPath().getLastPathComponent() != selectedField)) {
								textArea.setText("");
					}

					selectedField = (AbstractField) e.getPath().getLastPathComponent();
				}
			}
		});

		textArea.setColumns(20);
		textArea.setText(" ");

		// Column 0 is at least 500 px wide and takes the extra width; the single row grows to fill
		// the height.
		getContentPane().setLayout(new MigLayout("", "[500px:n,grow 400][]", "[grow]"));

		JScrollPane scrollPane = new JScrollPane(treeTable);

		getContentPane().add(scrollPane, "cell 0 0,grow");
		getContentPane().add(new JScrollPane(textArea), "cell 1 0,grow");

		setTitle("JXTreeTable Example with Root");

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.pack();
		setVisible(true);

		// Started last, once the table and text area exist, because it reads both.
		new RefreshThread().start();
	}

	private void load() {
		// doLoad and map are static, so these calls go through the class and need no SavedState
		// instance.
		savedState.doLoad();
		if (null != savedState.map.get("windowSize")) {
			setSize((Dimension) savedState.map.get("windowSize"));
		}
		if (null != savedState.map.get("windowPosition")) {
			Point p = (Point) savedState.map.get("windowPosition");
			setLocation(p);
		}
		if (null != savedState.map.get("tree")) {
		}

		// The hook saves size and position when the JVM shuts down, including shutdowns triggered
		// by EXIT_ON_CLOSE.
		Runtime.getRuntime().addShutdownHook(new Thread() { // will be invoked
															// when
															// programme closes
			public void run() {
				save();
			}
		});
	}

	private void save() {
		savedState.map.put("windowSize", this.getSize());
		savedState.map.put("windowPosition", this.getLocation());
		savedState.doSave();
	}

	public String getExpansionState() {
		StringBuilder sb = new StringBuilder();
		// Row 0, the visible root, is skipped. Each expanded row adds its TreePath text followed
		// by a comma.
		for (int i = 1; i < treeTable.getRowCount(); i++) {
			TreePath tp = treeTable.getPathForRow(i);
			if (treeTable.isExpanded(i)) {
				sb.append(tp.toString());
				sb.append(",");
			}
		}
		return sb.toString();
	}

	public void setExpansionState(String s) {
		// getRowCount() is read on every pass, so rows revealed by an expansion are checked too,
		// and nested paths reopen in one sweep.
		for (int i = 0; i < treeTable.getRowCount(); i++) {
			TreePath tp = treeTable.getPathForRow(i);
			if (s.contains(tp.toString())) {
				treeTable.expandRow(i);
			}
		}
	}

	public class RefreshThread extends Thread {
		String lastValue = "";
		boolean alive ; 
		long lastTime = System.currentTimeMillis(); ; 
		public void run() {
			while (true) {
				// Posts a repaint once more than 50 ms have passed. lastTime is reset inside the
				// posted task, at the moment the Swing thread runs it.
				if (System.currentTimeMillis() - lastTime > 50){
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								lastTime = System.currentTimeMillis(); 
								if (!block) {
									((SyncDataTreeTableModel) treeTable.getTreeTableModel())
											.fires(treeTable.getTreeSelectionModel().getSelectionPath());
								}
							}
						});
				}
				
				if (selectedField != null) {
					// Compares string forms, so a value is logged only when its text changes.
					// Moving the caret to the end keeps the newest line in view.
					if (!lastValue.equals("" + selectedField.getValue())) {
						textArea.append("" + selectedField.getValue() + "\r\n");
						textArea.setCaretPosition(textArea.getText().length());
					}
					lastValue = "" + selectedField.getValue();
				}
				try {
					sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
		}

	}
}
