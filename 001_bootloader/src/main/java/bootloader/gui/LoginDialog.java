/*
 * Modal dialog that asks for a user name and password and records whether the database handler
 * accepted them; the caller shows it, which blocks until it is disposed, then reads isSucceeded.
 */
package bootloader.gui;

import bootloader.util.DataBaseHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

/**
 * Modal developer login; succeeds when the database accepts the user name and password.
 */
public class LoginDialog extends JDialog {
	private JTextField username;
	private JPasswordField password;
	/**
	 * Stays false after Cancel or closing the window; only a Login click whose connectDeveloper
	 * call returns non-null sets it true.
	 */
	private boolean succeeded;

	public LoginDialog(JFrame parent) {
		super(parent, "Login", true);
		getContentPane().setLayout(new MigLayout("", "[][grow]", "[][][]"));

		getContentPane().add(new JLabel("Username"), "cell 0 0,alignx trailing");
		username = new JTextField(20);
		getContentPane().add(username, "cell 1 0,growx");

		getContentPane().add(new JLabel("Password"), "cell 0 1,alignx trailing");
		password = new JPasswordField(20);
		getContentPane().add(password, "cell 1 1,growx");

		JButton btnLogin = new JButton("Login");
		btnLogin.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The user name is trimmed but the password is passed exactly as typed.
				succeeded = DataBaseHandler.getInstance().connectDeveloper(username.getText().trim(),
						new String(password.getPassword())) != null;
				if (succeeded) {
					dispose();
				} else {
					JOptionPane.showMessageDialog(LoginDialog.this, "Invalid username or password", "Login",
							JOptionPane.ERROR_MESSAGE);
					// On refusal the dialog stays open and only the password field is emptied for
					// another try.
					password.setText("");
				}
			}
		});
		JButton btnCancel = new JButton("Cancel");
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		getContentPane().add(btnLogin, "cell 1 2,alignx right");
		getContentPane().add(btnCancel, "cell 1 2");
		// Enter in either field triggers Login.
		getRootPane().setDefaultButton(btnLogin);

		pack();
		setResizable(false);
		setLocationRelativeTo(parent);
	}

	public boolean isSucceeded() {
		return succeeded;
	}
}
