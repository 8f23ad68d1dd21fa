/*
 * Shows details of a newer client version: the version string and download address appear in
 * read-only editor panes. A scrollable message row is added only when the version carries a
 * non-empty message. openWebpage hands a URI or URL to the desktop's default browser.
 */
package bootloader.gui;

import bootloader.util.ClientVersion;

import java.awt.Desktop;
import java.awt.Dimension;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.miginfocom.swing.MigLayout;

public class NewVersionAvailablePanel extends JPanel {
    private JEditorPane latestVersion;
    private JEditorPane address;
    private JLabel lblMessage;
    private JEditorPane message;
    private JButton btnOpenInBrowser;
    private JScrollPane scrollPane;

    public NewVersionAvailablePanel(ClientVersion clientVersion) {

        setLayout(new MigLayout("", "[][grow]", "[][][]"));

        JLabel lblLatestVersion = new JLabel("Latest version");
        add(lblLatestVersion, "cell 0 0,alignx trailing");


        latestVersion = new JEditorPane();
        latestVersion.setEditable(false);
        add(latestVersion, "cell 1 0,growx");
        latestVersion.setText(clientVersion.getVersion());
        
        JLabel lblDownloadAdress = new JLabel("Download address");
        add(lblDownloadAdress, "cell 0 1,alignx trailing");
        
        address = new JEditorPane();
        address.setEditable(false);
        add(address, "cell 1 1,growx");
        address.setText(clientVersion.getAddress());
        // Fixes the preferred size at 300 by 150 pixels whatever the content length; a long
        // message scrolls inside its own row.
        setPreferredSize(new Dimension(300, 150));
        
        // getMessage must not return null, since its length is read; an empty message adds nothing
        // to row 2.
        if(clientVersion.getMessage().length() > 0) {
            lblMessage = new JLabel("Message");
            add(lblMessage, "cell 0 2,alignx trailing,aligny top");
            
            scrollPane = new JScrollPane();
            add(scrollPane, "cell 1 2,grow");
            
            message = new JEditorPane();
            scrollPane.setViewportView(message);
            message.setEditable(false);
            message.setText(clientVersion.getMessage());
        }
    }

    public void openWebpage(URI uri) {
        // Desktop support is checked first because getDesktop throws on platforms without it.
        Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;
        
        // If browsing is unsupported nothing happens and nothing is shown; failures from browse
        // are only printed.
        if (desktop != null && desktop.isSupported(Desktop.Action.BROWSE)) {
            try {
                desktop.browse(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } 
    }

    public void openWebpage(URL url) {
        try {
            // A URL that is not a valid URI is printed and ignored, so nothing opens.
            openWebpage(url.toURI());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }


}
