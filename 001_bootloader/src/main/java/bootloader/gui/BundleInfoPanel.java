/*
 * Empty panel that adds nothing to JPanel.
 */
package bootloader.gui;

import javax.swing.JPanel;

public class BundleInfoPanel extends JPanel {
}
