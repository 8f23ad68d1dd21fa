/*
 * Singleton gateway to a MongoDB database reached over mutual TLS. connect lazily builds one
 * shared client and database handle, while connectDeveloper replaces them with a client logged in
 * with caller-supplied credentials and remembers those credentials for setAccesLevel. Bundles are
 * written as Gson JSON without their id field and read back newest first, with the Mongo _id
 * copied into the bundle id. Access rules live in the accessLevel collection as one document per
 * bundleId holding a rule array; every reader takes the array's last entry as the current access.
 * Client version records are written and read the same way in their own collection.
 */
package bootloader.util;

import bootloader.hexfile.HexfileBundle;

import com.google.gson.Gson;
import com.mongodb.BasicDBList;
import com.mongodb.BasicDBObject;
import com.mongodb.MongoClient;
import com.mongodb.MongoClientOptions;
import com.mongodb.MongoCredential;
import com.mongodb.ServerAddress;
import com.mongodb.WriteConcern;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoCursor;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;
import com.mongodb.util.JSON;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.bson.Document;
import org.bson.types.ObjectId;

public class DataBaseHandler {
	/**
	 * Collection read by both getBundles overloads and by setAccesLevel; pushBundleDevelop writes
	 * to a collection of the same name, while pushBundle writes to hexfileBundles.
	 */
	String hexfileBundlesCollection = "hexfileBundlesDevelop";

	/**
	 * Created eagerly when the class loads; with the private constructor, getInstance hands every
	 * caller this one object.
	 */
	static DataBaseHandler dataBaseHandler = new DataBaseHandler();
	/**
	 * Set together with devPassword only after a connectDeveloper call whose ping succeeded, and
	 * passed back into connectDeveloper by setAccesLevel.
	 */
	private static String devUsername = "";
	private static String devPassword = "";
	private MongoClient mongoClient;
	/**
	 * Static cache shared by all callers: connect builds a client only while this is null, so
	 * whichever of connect or connectDeveloper last assigned it decides which login later calls
	 * use.
	 */
	private static MongoDatabase db; 

	public static DataBaseHandler getInstance() {
		return dataBaseHandler; 
	}

	private DataBaseHandler() {

	}

	/**
	 * Returns the cached handle when present; otherwise a plain socket probe throws if the host is
	 * unreachable and so skips client creation. Any Throwable is printed and gives null while db
	 * stays null, so the next call tries again.
	 */
	public MongoDatabase connect() {
		if (db == null) {
			try {
				// Probe the server before creating the client
				Socket s = new Socket("storage.hexserver.example", 3306);
				s.close();

				MongoCredential credential = MongoCredential.createMongoCRCredential(
						"<DB_USERNAME>", "hexfiles", "<DB_PASSWORD>".toCharArray());
				mongoClient = new MongoClient(new ServerAddress("storage.hexserver.example", 3306), Arrays.asList(credential), getMongoClientOptions());

				db = mongoClient.getDatabase("hexfiles");
				
			} catch (Throwable e) {
				e.printStackTrace();
				return null;
			}
		}
		return db;	
	}
	/**
	 * Client options: 2000 ms server selection timeout, keep-alive, acknowledged writes, TLS with
	 * host name checking, and a socket factory whose key managers come from keystore.jks on the
	 * classpath (the client certificate) and whose trust managers come from truststore.jks (the
	 * servers accepted). Any exception propagates to the connect methods, which turn it into a
	 * null result.
	 */
	private MongoClientOptions getMongoClientOptions() throws NoSuchAlgorithmException, KeyStoreException, IOException,
	CertificateException, UnrecoverableKeyException, KeyManagementException {

		final MongoClientOptions.Builder builder = MongoClientOptions.builder();
		builder.serverSelectionTimeout(2000);
		builder.socketKeepAlive(true);
		builder.sslEnabled(true);
		builder.writeConcern(WriteConcern.ACKNOWLEDGED);
		builder.sslInvalidHostNameAllowed(false);

		// Key-/Trust-Store definition
		final InputStream keystoreInput = getClass().getClassLoader().getResourceAsStream("keystore.jks");
		final InputStream truststoreInput = getClass().getClassLoader().getResourceAsStream("truststore.jks");

		// keystore and keyManager for client authentication
		final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
		final char[] keyPassword = "<KEYSTORE_PASSWORD>".toCharArray();
		// The same password both loads the store and, in keyFactory.init, unlocks the private keys
		// inside it.
		keyStore.load(keystoreInput, keyPassword);
		final KeyManagerFactory keyFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyFactory.init(keyStore, keyPassword);
		final KeyManager[] keyManagers = keyFactory.getKeyManagers();

		// truststore and trustManager for server authentication
		final KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		// With a null password KeyStore.load skips the integrity check but still reads the
		// certificates.
		trustStore.load(truststoreInput, null);
		final TrustManagerFactory trustFactory = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustFactory.init(trustStore);
		final TrustManager[] trustManagers = trustFactory.getTrustManagers();

		// Key-/Trust-Managers to SSLContext, default secure random
		final SSLContext sslContext = SSLContext.getInstance("SSL");
		// A null SecureRandom makes the context use the platform default source.
		sslContext.init(keyManagers, trustManagers, null);

		builder.socketFactory(sslContext.getSocketFactory());

		return builder.build();
	}

	/**
	 * Unlike connect, this always builds a new client, overwriting mongoClient and the shared
	 * static db. If client creation throws, db keeps its earlier value; if only the ping fails, db
	 * is reset to null, so a later connect builds the default client instead of reusing the
	 * rejected login.
	 */
	public MongoDatabase connectDeveloper(String developerUsername, String developerPassWord) {
		try {
			Socket s = new Socket("storage.hexserver.example", 3306);
			s.close();

			MongoCredential credential = MongoCredential.createMongoCRCredential(
					developerUsername , "hexfiles", developerPassWord.toCharArray());
			mongoClient = new MongoClient(new ServerAddress("storage.hexserver.example", 3306), Arrays.asList(credential), getMongoClientOptions());
			try {
				db = mongoClient.getDatabase("hexfiles");
				//This batallion of code is to make Mongodb check the usre credentials
				db.runCommand(new Document().append("ping", 1));
			} catch (Exception e) {
				e.printStackTrace();
				db = null;
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// Reached only after the ping succeeded.
		if(db != null) {
			devUsername = developerUsername;
			devPassword = developerPassWord;	//Only store the credentials if the connection was succsefull
		}
		return db; 
	}


	/**
	 * Parses the JSON into a BasicDBObject, copies its fields into a fresh Document and inserts
	 * it. Gives false when there is no connection, parsing yields null or the insert throws. The
	 * parse and cast run outside the try, so a JSON array reaches the caller as a
	 * ClassCastException.
	 */
	public boolean sendToDataBase(String collection, String jsonString, String sender, int version) {

		MongoDatabase db;
		if ((db = this.connect()) != null) {
			MongoCollection<Document> coll = db.getCollection(collection);
			BasicDBObject o = (BasicDBObject) JSON.parse(jsonString);

			Document d = new Document();
			if (d != null && o != null) {
				d.putAll(o.toMap());
				
				try {
					coll.insertOne(d);
					return true;
				} catch (Exception e) {
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * The round trip through BasicDBObject exists only to drop the id field, so the server assigns
	 * _id on insert; getBundles later copies that _id back into the bundle's id.
	 */
	public boolean pushBundle(HexfileBundle hexfileBundle) {
		Gson gson = new Gson();
		String jsonString = gson.toJson(hexfileBundle);
		BasicDBObject o = (BasicDBObject) JSON.parse(jsonString);
		o.remove("id");
		jsonString = gson.toJson(o);

		return sendToDataBase(	"hexfileBundles" , jsonString, "", 1);
	}

	public boolean pushBundleDevelop(HexfileBundle hexfileBundle) {
		Gson gson = new Gson();
		String jsonString = gson.toJson(hexfileBundle);
		BasicDBObject o = (BasicDBObject) JSON.parse(jsonString);
		o.remove("id");
		jsonString = gson.toJson(o);

		return sendToDataBase(	"hexfileBundlesDevelop" , jsonString, "", 1);
	}

	/**
	 * Null when there is no connection; otherwise a list sorted by _id descending, which is newest
	 * first because an ObjectId begins with its creation time. An exception part way through is
	 * printed, and the bundles read up to that point are returned.
	 */
	public ArrayList<HexfileBundle> getBundles() {
		ArrayList<HexfileBundle> hexfileBundles = null;

		// connect to the database
		MongoDatabase db;
		if ((db = this.connect()) != null) {

			System.out.println("DataBaseHandler.getBundles() " + mongoClient.getConnectPoint());

			try {
				MongoCollection<Document> coll = db.getCollection(hexfileBundlesCollection);
				FindIterable<Document> findIterable = coll.find();

				findIterable.sort(new BasicDBObject("_id", -1));

				Gson gson = new Gson();
				hexfileBundles = new ArrayList<HexfileBundle>();
				
				for (MongoCursor cursor = findIterable.iterator(); cursor.hasNext();) {

					Document hexfilBundle = (Document) cursor.next();
					// _id is taken out before Gson runs and set as the bundle's hex id string
					// afterwards.
					String id = hexfilBundle.getObjectId("_id").toString();
					hexfilBundle.remove("_id");
					System.out.println("DataBaseHandler.getBundles() " + id);
					HexfileBundle hexfileBundle = gson.fromJson(JSON.serialize(hexfilBundle), HexfileBundle.class);
					hexfileBundle.setId(id);
					hexfileBundles.add(hexfileBundle);

				}	

			} catch (Exception e) {
				e.printStackTrace();
			}	
		}
		return hexfileBundles;
	}

	static DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

	/**
	 * Logs in again with the stored developer credentials and reads the bundle's description. It
	 * then makes sure an accessLevel document exists for this bundleId and uses $push to append a
	 * rule holding the access value, the OS user name, that description and a timestamp. Older
	 * rules stay in the array; readers treat the last one as current.
	 */
	public void setAccesLevel(String id, String selectedItem) {
		if(id == null) {
			return;
		}
		MongoDatabase db;
		if((db = this.connectDeveloper(devUsername, devPassword)) != null) {

			MongoCollection<Document> coll = db.getCollection(hexfileBundlesCollection);
			
			Document document = coll.find(new BasicDBObject("_id", new ObjectId(id))).first();
			
			String bundleName = document.getString("description");
			Document newRule = new Document("rule", new Document("access", selectedItem)
					.append("user", System.getProperty("user.name"))
					.append("bundle description", bundleName)
					.append("creation time", formatter.format(new Date())));
			
			MongoCollection<Document> collection = db.getCollection("accessLevel");
			document = collection.find(new BasicDBObject("bundleId", id)).first();
			
			
			// On a bundle's first rule the document is inserted holding only bundleId, so the
			// update below has a document to match.
			if(document == null) {
				document = new Document("bundleId", id);
				try {
					collection.insertOne(document);	//Insert the document so the rule can be pushed to it
				} catch (Exception e) {
					e.printStackTrace();
				}
				System.out.println("DataBaseHandler.setAccesLevel() null");
			}
			// $push creates the rule array the first time and appends to it after that.
			collection.updateOne(new BasicDBObject("bundleId", id), new Document("$push", newRule));
		}
	}

	/**
	 * Returns the string "null" when id is null, there is no connection or the bundle has no rule
	 * document; otherwise returns the access value of the last rule.
	 */
	public String getAccessLevel(String id) {
		String access = "null";
		if(id == null) {
			return access;
		}
		MongoDatabase db;
		if((db = this.connect()) != null) {
			MongoCollection<Document> collection = db.getCollection("accessLevel");
			Document bundleRule = collection.find(new BasicDBObject("bundleId", id)).first();
			if(bundleRule != null) {
				List<Document> rule = (List<Document>) bundleRule.get("rule");
				Document latestRule = rule.get(rule.size() - 1);
				access = latestRule.getString("access");
			}
		}
		return access;
	}

	/**
	 * The key is the accessLevel document's own _id, not the bundle id; getBundles(accessLevel,
	 * key) compares against this same string for bundles whose current access is "key".
	 */
	public String getKeyCode(String id) {
		if(id == null) {
			return null;
		}
		MongoDatabase db;
		if((db = this.connect()) != null) {
			MongoCollection<Document> collection = db.getCollection("accessLevel");
			Document bundleRule = collection.find(new BasicDBObject("bundleId", id)).first();
			if(bundleRule == null) {
				return null;
			}

			return bundleRule.getObjectId("_id").toString();
		}
	
		return null;
	}
	
	/**
	 * Collects the bundleIds whose latest rule is "public" or "key". Returns null when there is no
	 * connection or any document fails to read.
	 */
	public ArrayList<String> getAllowedIds() {
		
		MongoDatabase db;
		if((db = this.connect()) != null) {

			try {
				MongoCollection<Document> collection = db.getCollection("accessLevel");
				FindIterable<Document> bundleRules = collection.find();

				ArrayList<String> allowedIds = new ArrayList<String>();

				for (MongoCursor cursor = bundleRules.iterator(); cursor.hasNext();) {

					Document bundleRule = (Document) cursor.next();
					List<Document> rule = (List<Document>) bundleRule.get("rule");
					Document latestRule = rule.get(rule.size() - 1);

					String access = latestRule.getString("access");
					System.out.println("DataBaseHandler.getAllowedIds() " + access + " " + bundleRule.getString("bundleId"));
					if("public".equals(access) || "key".equals(access)) {
						allowedIds.add(bundleRule.getString("bundleId"));
						System.out.println("DataBaseHandler.getAllowedIds() added " + bundleRule.getString("bundleId"));
					}
				}
				return allowedIds;		

			} catch (Exception e) {
				System.out.println("DataBaseHandler.getAllowedIds() error: " + e.getMessage());
				e.printStackTrace();
				return null;		
			}	
		}
		return null;
	}
	
	public static void main(String[] args) {
		DataBaseHandler db = DataBaseHandler.getInstance();
		System.out.println("DataBaseHandler.main() " + db.getAllowedIds());
	}
	
	/**
	 * First gathers the bundle ObjectIds whose latest rule equals accessLevel; for "key", only the
	 * rule document whose own _id equals key counts. It then fetches those bundles newest first
	 * with an $in query. Example: accessLevel "key" with key = getKeyCode(X) yields only bundle X.
	 * An empty id set matches nothing and gives an empty list. Exceptions are swallowed, so a null
	 * accessLevel returns null.
	 */
	public ArrayList<HexfileBundle> getBundles(String accessLevel, String key) {
		ArrayList<HexfileBundle> hexfileBundles = null;

		// connect to the database
		MongoDatabase db;
		if ((db = this.connect()) != null) {
			BasicDBList docIds = new BasicDBList();
			
			try {
				MongoCollection<Document> collection = db.getCollection("accessLevel");
				
				List<Document> bundleRules = collection.find().into(new ArrayList<Document>());
				for (Document bundleRule : bundleRules) { // Check for access rights
					List<Document> rule = (List<Document>) bundleRule.get("rule");
					Document course = rule.get(rule.size() - 1);
					if(accessLevel.equals(course.getString("access"))) {
						System.out.println("\nadd bundleId = " + bundleRule.getString("bundleId"));
						System.out.println("DataBaseHandler.getBundles() key matches " + key + " " + bundleRule.getObjectId("_id").toString());
						if(!"key".equals(accessLevel) || bundleRule.getObjectId("_id").toString().equals(key)) {//Key bundles are only added when the key matches
							docIds.add(new ObjectId(bundleRule.getString("bundleId")));
						}
					}
					System.out.println("name = " + course.getString("access") + " " + accessLevel);
				}

				MongoCollection<Document> coll = db.getCollection(hexfileBundlesCollection);

				BasicDBObject object = new BasicDBObject("$in", docIds);
				BasicDBObject querry = new BasicDBObject("_id",object);

				FindIterable<Document> findIterable = coll.find(Filters.in("_id", docIds));

				findIterable.sort(new BasicDBObject("_id", -1));

				Gson gson = new Gson();
				hexfileBundles = new ArrayList<HexfileBundle>();

				for (MongoCursor cursor = findIterable.iterator(); cursor.hasNext();) {

					Document hexfilBundle = (Document) cursor.next();
					String id = hexfilBundle.getObjectId("_id").toString();
					hexfilBundle.remove("_id");
					System.out.println("DataBaseHandler.getBundles() " + id);
					HexfileBundle hexfileBundle = gson.fromJson(JSON.serialize(hexfilBundle), HexfileBundle.class);
					hexfileBundle.setId(id);
					hexfileBundles.add(hexfileBundle);
					// Marks bundles reached through a key so their description shows how they were
					// loaded.
					if("key".equals(accessLevel)) {
						hexfileBundle.setDescription(hexfileBundle.getDescription() + " (loaded with key)");
					}
				}	

			} catch (Exception e) {
			}		



		}
		return hexfileBundles;
	}

	public void getBundleFromKey(String string) {
	
	}
	
	
	/**
	 * Reads the newest clientVersion document by _id descending and maps the whole document
	 * through Gson. Returns null when the collection is empty, there is no connection or mapping
	 * fails.
	 */
	public ClientVersion getClientVersion() {
		MongoDatabase db;
		if((db = this.connect()) != null) {

			try {
				ClientVersion clientVersion = null;
				
				MongoCollection<Document> collection = db.getCollection("clientVersion");
				Document clientVersionDocument = collection.find().sort(new BasicDBObject("_id", -1)).first();
				Gson gson = new Gson();
				
				if(clientVersionDocument == null) {
					return null;
				}
				
				clientVersion = gson.fromJson(JSON.serialize(clientVersionDocument), ClientVersion.class);		
				return clientVersion;
			} catch (Exception e) {
				System.out.println("DataBaseHandler.getAllowedIds() ");
				e.printStackTrace();
				return null;
			}		
		}
		return null;
	}
	
	/**
	 * Unlike the bundle pushes, no field is removed before the insert into clientVersion;
	 * getClientVersion reads back the newest one.
	 */
	public boolean writeUpdateInfo(ClientVersion clientVersion) {
		Gson gson = new Gson();
		String jsonString = gson.toJson(clientVersion);
		BasicDBObject o = (BasicDBObject) JSON.parse(jsonString);
		jsonString = gson.toJson(o);

		return sendToDataBase(	"clientVersion" , jsonString, "", 1);
	}
}
