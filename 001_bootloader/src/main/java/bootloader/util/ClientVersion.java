package bootloader.util;

/**
 * The newest client version, where to get it and a message for the user; the clientVersion
 * document of the database.
 */
public class ClientVersion {
	private String version;
	private String address;
	private String message;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
