/*
 * An empty JPanel subclass with no components or behaviour of its own.
 */
package bootloader.gui;

import javax.swing.JPanel;

public class UtilsPanel extends JPanel {

}
