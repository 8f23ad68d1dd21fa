/*
 * Loads every document of the "parameterfile" collection from MongoDB and turns each into a
 * HexfileBundle. The shared instance connects lazily: getBundles calls connect, which opens the
 * database once and reuses it afterwards.
 */
package velvanix;

import bootloader.hexfile.HexfileBundle;

import com.google.gson.Gson;
import com.mongodb.BasicDBObject;
import com.mongodb.MongoClient;
import com.mongodb.MongoCredential;
import com.mongodb.QueryBuilder;
import com.mongodb.ServerAddress;
import com.mongodb.WriteConcern;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoCursor;
import com.mongodb.client.MongoDatabase;
import com.mongodb.util.JSON;

import java.util.ArrayList;
import java.util.Arrays;

import org.bson.Document;

public class DataBaseSearchHandler {
	
	MongoDatabase db;
	
	/**
	 * Created when the class loads; the private constructor makes this the one instance, and no
	 * connection is opened here.
	 */
	static DataBaseSearchHandler dataBaseHandler = new DataBaseSearchHandler();
	private DataBaseSearchHandler() {}
	
	public static DataBaseSearchHandler getInstance(){
		return dataBaseHandler;
	}
	
	/**
	 * When opening fails, db stays null and false is returned, so the next call tries again.
	 */
	public boolean connect(){
		if (db == null) {
			try {
						
				MongoCredential mongoCredential = MongoCredential.createMongoCRCredential("app_user", "microconf", "YOUR_DB_PASSWORD".toCharArray());		
				MongoClient mongoClient = new MongoClient(new ServerAddress("storage.example", 3306), 
		                					Arrays.asList(mongoCredential));
		            
	            mongoClient.setWriteConcern(WriteConcern.SAFE);
				db = mongoClient.getDatabase("microconf");
			
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			
		}
		
		return true;
	}

	
	public ArrayList<HexfileBundle> getBundles(){
		ArrayList<HexfileBundle> hexfileBundles = new ArrayList<HexfileBundle>();
		if(connect()){			
			try {	
				MongoCollection<Document> coll;
				coll = db.getCollection("parameterfile");
				FindIterable<Document> findIterable = coll.find();
				// Descending _id order lists the most recently inserted documents first, since
				// ObjectIds begin with a timestamp.
				findIterable.sort(new BasicDBObject("_id", -1));
				
				Gson gson = new Gson();
				 QueryBuilder.start().and(QueryBuilder.start().put( "lname" ).is( "Ford" ).get(),QueryBuilder.start().put( "marks.english" ).greaterThan( 35 ).get()).get();
				
			    MongoCursor<Document> cursor = findIterable.iterator();
				while(cursor.hasNext()){
					Document parameterfile = cursor.next();

					String id = parameterfile.getObjectId("_id").toString();
					// The id is kept as a string and removed before serializing, so the JSON given
					// to Gson holds only bundle fields; setId puts it back.
					parameterfile.remove("_id");
					HexfileBundle hexfileBundle = gson.fromJson(JSON.serialize(parameterfile), HexfileBundle.class);
					hexfileBundle.setId(id);
					hexfileBundles.add(hexfileBundle);
					System.out.println("DataBaseSearchHandler.getBundles()");
				}
			
				
			} catch (Exception e) {
				// On a failure midway, the bundles read so far are still returned; when connect
				// fails the list is empty.
				e.printStackTrace();		
			}
			
						
		}
		
		return hexfileBundles;
	}
	
	/**
	 * Only forces class loading; no connection or query runs.
	 */
	public static void main(String[] args) {
		getInstance();
	}

}
