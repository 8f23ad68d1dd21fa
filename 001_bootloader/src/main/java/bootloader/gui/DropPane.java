/*
 * Makes the container it is added to accept dragged-in files: a copy-only drop target is installed
 * on the parent, and each accepted drop hands its file list to the listener given at construction.
 */
package bootloader.gui;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.util.List;

import javax.swing.JComponent;

/**
 * Placed on the glass pane; makes the glass pane take files dropped anywhere on the window and
 * hands them on as a list of java.io.File.
 */
public class DropPane extends JComponent {

	public interface FileDropListener {
		@SuppressWarnings("rawtypes")
		void filesDroped(List files);
	}

	private final FileDropListener listener;

	public DropPane(FileDropListener listener) {
		this.listener = listener;
	}

	@Override
	public void addNotify() {
		super.addNotify();
		// Set up here because the parent is known only once the component joins a displayable
		// hierarchy; the final true activates the target.
		new DropTarget(getParent(), DnDConstants.ACTION_COPY, new DropTargetAdapter() {
			@Override
			public void dragEnter(DropTargetDragEvent e) {
				if (e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
					e.acceptDrag(DnDConstants.ACTION_COPY);
				} else {
					e.rejectDrag();
				}
			}

			@Override
			public void drop(DropTargetDropEvent e) {
				if (!e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
					e.rejectDrop();
					return;
				}
				e.acceptDrop(DnDConstants.ACTION_COPY);
				// An exception while reading the list or inside the listener ends the drop as
				// failed.
				try {
					listener.filesDroped((List<?>) e.getTransferable().getTransferData(DataFlavor.javaFileListFlavor));
					e.dropComplete(true);
				} catch (Exception ex) {
					ex.printStackTrace();
					e.dropComplete(false);
				}
			}
		}, true);
	}
}
