// Stand-in for the MongoDB servers of the updater window (storage.hexserver.example, TLS) and of
// the search handler (storage.example, plain): keeps the databases in memory through the served
// mongo-java-server and checks the MONGODB-CR handshake (getnonce, authenticate) against the users
// it is started with. Start: java -Djdk.net.hosts.file=stubs/dbserver/hosts dbserver.MongoStandIn
// [--data file.json] database:user:password ...
package dbserver;

import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import de.bwaldvogel.mongo.bson.Document;
import de.bwaldvogel.mongo.bson.ObjectId;
import de.bwaldvogel.mongo.exception.MongoServerError;
import io.netty.channel.Channel;
import io.netty.channel.embedded.EmbeddedChannel;

/**
 * Keeps every database in memory, so what --data loads or clients write is lost when the process
 * ends, unlike a MongoDB server, which stores its data on disk.
 */
public class MongoStandIn extends MemoryBackend {

	/**
	 * Listens on 3306 rather than MongoDB's default port 27017, so clients must name this port.
	 */
	public static final int PORT = 3306;
	private static final char[] KEYSTORE_PASSWORD = "<KEYSTORE_PASSWORD>".toCharArray();

	private final Map<String, String> passwords = new ConcurrentHashMap<>();
	private final Map<Channel, String> nonces = new ConcurrentHashMap<>();
	private final Set<Channel> authenticated = ConcurrentHashMap.newKeySet();
	private final SecureRandom random = new SecureRandom();

	/** user given as database:user:password */
	private void addUser(String user) {
		String[] parts = user.split(":", 3);
		passwords.put(parts[0] + "/" + parts[1], parts[2]);
	}

	@Override
	public Document handleCommand(Channel channel, String database, String command, Document query) {
		switch (command.toLowerCase()) {
		case "getnonce":
			String nonce = String.format("%016x", random.nextLong());
			nonces.put(channel, nonce);
			return new Document("nonce", nonce).append("ok", 1.0);
		case "authenticate":
			String user = String.valueOf(query.get("user"));
			String password = passwords.get(database + "/" + user);
			String sent = nonces.remove(channel);
			if (password == null || sent == null
					|| !md5(sent + user + md5(user + ":mongo:" + password)).equals(query.get("key"))) {
				throw new MongoServerError(18, "AuthenticationFailed", "auth failed");
			}
			authenticated.add(channel);
			return new Document("dbname", database).append("user", user).append("ok", 1.0);
		case "ismaster":
		case "hello":
		case "buildinfo":
		case "getlasterror":
		case "endsessions":
			break;
		default:
			if (!authenticated.contains(channel)) {
				throw new MongoServerError(13, "Unauthorized", "command " + command + " requires authentication");
			}
		}
		return super.handleCommand(channel, database, command, query);
	}

	@Override
	public void handleClose(Channel channel) {
		nonces.remove(channel);
		authenticated.remove(channel);
		super.handleClose(channel);
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Serves on the address the host name resolves to; with tls the key pair comes from keystore.jks. */
	private void serve(String host, boolean tls) throws Exception {
		MongoServer server = new MongoServer(this);
		if (tls) {
			KeyStore keyStore = KeyStore.getInstance("JKS");
			try (InputStream in = MongoStandIn.class.getClassLoader().getResourceAsStream("keystore.jks")) {
				keyStore.load(in, KEYSTORE_PASSWORD);
			}
			String alias = keyStore.aliases().nextElement();
			server.enableSsl((PrivateKey) keyStore.getKey(alias, KEYSTORE_PASSWORD), null,
					(X509Certificate) keyStore.getCertificate(alias));
		}
		server.bind(new InetSocketAddress(InetAddress.getByName(host), PORT));
	}

	/**
	 * Adds the documents of a JSON file shaped {"database": {"collection": [documents]}};
	 * documents without an _id get a new ObjectId.
	 */
	@SuppressWarnings("unchecked")
	private void load(String jsonFile) throws Exception {
		org.bson.Document data = org.bson.Document.parse(new String(Files.readAllBytes(Paths.get(jsonFile)), StandardCharsets.UTF_8));
		for (String database : data.keySet()) {
			org.bson.Document collections = (org.bson.Document) data.get(database);
			for (String collection : collections.keySet()) {
				List<Document> documents = new ArrayList<>();
				for (org.bson.Document document : (List<org.bson.Document>) collections.get(collection)) {
					if (!document.containsKey("_id")) {
						document.put("_id", new org.bson.types.ObjectId());
					}
					documents.add((Document) convert(document));
				}
				super.handleCommand(new EmbeddedChannel(), database, "insert", new Document("insert", collection).append("documents", documents));
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static Object convert(Object value) {
		if (value instanceof Map) {
			Document document = new Document();
			((Map<String, Object>) value).forEach((key, item) -> document.put(key, convert(item)));
			return document;
		}
		if (value instanceof List) {
			List<Object> list = new ArrayList<>();
			((List<Object>) value).forEach(item -> list.add(convert(item)));
			return list;
		}
		if (value instanceof org.bson.types.ObjectId) {
			return new ObjectId(((org.bson.types.ObjectId) value).toByteArray());
		}
		return value;
	}

	public static MongoStandIn start(String dataFile, String... users) throws Exception {
		MongoStandIn standIn = new MongoStandIn();
		for (String user : users) {
			standIn.addUser(user);
		}
		if (dataFile != null) {
			standIn.load(dataFile);
		}
		standIn.serve("storage.hexserver.example", true);
		standIn.serve("storage.example", false);
		return standIn;
	}

	public static void main(String[] args) throws Exception {
		String dataFile = null;
		List<String> users = new ArrayList<>();
		for (int i = 0; i < args.length; i++) {
			if ("--data".equals(args[i])) {
				dataFile = args[++i];
			} else {
				users.add(args[i]);
			}
		}
		start(dataFile, users.toArray(new String[0]));
		System.out.println("MongoStandIn serving storage.hexserver.example:" + PORT + " (TLS) and storage.example:" + PORT);
	}
}
