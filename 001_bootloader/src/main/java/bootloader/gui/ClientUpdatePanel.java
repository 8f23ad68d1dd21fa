/*
 * Edits the client update record: the latest version, the download address and a message.
 * BundleBrowser calls setClientVersion after a server load, which fills the fields, or empties
 * them when there is no record. The Write to DB button builds a new ClientVersion from the trimmed
 * field text and passes it to DataBaseHandler.writeUpdateInfo.
 */
package bootloader.gui;

import bootloader.util.ClientVersion;
import org.apache.maven.artifact.versioning.ComparableVersion;
import bootloader.util.DataBaseHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class ClientUpdatePanel extends JPanel {
	private JTextField latestVersion;
	private JTextField address;
	private JEditorPane message;
	private JLabel lblMessage;
	private JButton btnWriteToDb;

	/**
	 * Create the panel.
	 */
	public ClientUpdatePanel() {
		// The layout has a label column and a growing input column, with rows for the version,
		// address, message and button.
		setLayout(new MigLayout("", "[][grow]", "[][][][]"));
		
		JLabel lblLatestVersion = new JLabel("Latest version");
		add(lblLatestVersion, "cell 0 0,alignx trailing");
		
		latestVersion = new JTextField();
		add(latestVersion, "cell 1 0,growx");
		latestVersion.setColumns(10);
		
		JLabel lblDownloadAdress = new JLabel("Download adress");
		add(lblDownloadAdress, "cell 0 1,alignx trailing");
		
		address = new JTextField();
		add(address, "cell 1 1,growx");
		address.setColumns(10);
		
		lblMessage = new JLabel("Message");
		add(lblMessage, "cell 0 2,alignx trailing");
		
		message = new JEditorPane();
		add(message, "cell 1 2,growx");
		
		btnWriteToDb = new JButton("Write to DB");
		btnWriteToDb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// The version text is parsed with ComparableVersion and its canonical form is
					// printed. A RuntimeException is only printed, and the record is still
					// written.
					ComparableVersion versionA = new ComparableVersion(latestVersion.getText().trim());
					ComparableVersion versionB = new ComparableVersion(latestVersion.getText().trim());
					versionA.compareTo(versionB);
					System.out.println("ClientUpdatePanel.ClientUpdatePanel().new ActionListener() {...}.actionPerformed() " + versionA.getCanonical());
				} catch(RuntimeException re) {
					System.out.println("ClientUpdatePanel.ClientUpdatePanel().new ActionListener() {...}.actionPerformed() " + re.getMessage());
				}
				// A fresh ClientVersion is built from the current field text on each click. Empty
				// fields are written as empty strings.
				ClientVersion clientVersion = new ClientVersion();
				clientVersion.setVersion(latestVersion.getText().trim());
				clientVersion.setAddress(address.getText().trim());
				clientVersion.setMessage(message.getText().trim());

				DataBaseHandler.getInstance().writeUpdateInfo(clientVersion);
			}
		});
		add(btnWriteToDb, "cell 0 3");

	}

	public void setClientVersion(ClientVersion clientVersion) {
		// A null record clears all three fields, so values from an earlier load are not left
		// behind.
		if(clientVersion != null) {
			latestVersion.setText(clientVersion.getVersion());
			address.setText(clientVersion.getAddress());
			message.setText(clientVersion.getMessage());
		} else {
			latestVersion.setText("");
			address.setText("");
			message.setText("");
		}
		
	}

}
