/*
 * Builds the list of hex file bundles to offer, merging bundles from the database with those saved
 * on disk, plus a status text describing the result. The constructor first prunes local bundles
 * whose ids the database does not allow, then loads local bundles. With fromServer it fetches
 * bundles by access level, deletes local copies sharing an id with a fetched bundle, writes the
 * fetched ones to disk and appends local bundles not already listed. Both branches end sorted
 * newest first.
 */
package bootloader.hexfile;

import bootloader.util.DataBaseHandler;
import bootloader.util.FileSynchronizer;
import bootloader.util.LogFile;

import java.util.ArrayList;
import java.util.Collections;

public class HexfileLoaderDataBase
{
	ArrayList<HexfileBundle> hexfileBundles = new ArrayList<HexfileBundle>();
	ArrayList<HexfileBundle> hexfileBundlesFromFileSystem = new ArrayList<HexfileBundle>();
	ArrayList<HexfileBundle> hexfileBundlesFromDataBase = new ArrayList<HexfileBundle>();
	private String loadStatus;
	private int updatedFilesOnDisk;


	public HexfileLoaderDataBase(boolean fromServer, String accessLevel, String key)
	{
		DataBaseHandler db = DataBaseHandler.getInstance();
		
			FileSynchronizer fileSynchronizer = new FileSynchronizer();
			
			//Remove all local files that not exists on server side
			ArrayList<String> allowedIds = db.getAllowedIds();
			int oldFilesRemoved = 0;
			System.out.println("HexfileLoaderDataBase.HexfileLoaderDataBase() allowedIds "+allowedIds);
			// A null id list skips pruning, leaving oldFilesRemoved at 0.
			if(allowedIds != null)
			{
				for(String string:allowedIds)
					System.out.println("HexfileLoaderDataBase.HexfileLoaderDataBase() "+string+ " size " + allowedIds.size());
				oldFilesRemoved = fileSynchronizer.deleteNonMatchingHexFileBundles(allowedIds);
			}
			else
				System.out.println("HexfileLoaderDataBase.HexfileLoaderDataBase() no db connection skipping deletion of files");
				
			
			
			// Load files from file system
			hexfileBundlesFromFileSystem = fileSynchronizer.loadHexfileBundlesFromFileSystem();

			loadStatus = "";
			if (fromServer)
			{	
				
				//Fetch bundles from db according to access level
				if("all".equals(accessLevel))
					hexfileBundlesFromDataBase = db.getBundles(); 
				else if("developer".equals(accessLevel))
				{
					hexfileBundlesFromDataBase = db.getBundles();
					if (hexfileBundlesFromDataBase != null)
						hexfileBundlesFromDataBase.removeAll(db.getBundles("closed", null));
				}
				else
				{
					hexfileBundlesFromDataBase = db.getBundles(accessLevel, key);
				}
							
				if (hexfileBundlesFromDataBase != null)
				{
					if (hexfileBundlesFromFileSystem != null
							&& hexfileBundlesFromDataBase != null)
					{
						ArrayList<HexfileBundle> duplicateHexfileBundleToRemove = new ArrayList<HexfileBundle>();
						
						//Matching bundles found between local and remote, remove local instances
						ArrayList<String> duplicateBundleIDsOnDisk = new ArrayList<String>();
						// Compares every local bundle with every fetched one by id; a fetched
						// bundle matching several local ones is collected once per match.
						for (HexfileBundle hexfileBundleFromFileSystem : hexfileBundlesFromFileSystem)
						{
							for (HexfileBundle hexfileBundleFromDataBase : hexfileBundlesFromDataBase)
							{									
								
								if (hexfileBundleFromDataBase.getId().equals(hexfileBundleFromFileSystem.getId()))
								{
									duplicateHexfileBundleToRemove.add(hexfileBundleFromDataBase);
								
								}
							}
						}
						// The ids gathered here are deleted from disk next, and the returned count
						// becomes updatedFilesOnDisk, which stays 0 when either list is null.
						for(HexfileBundle hexfileBundle:duplicateHexfileBundleToRemove)
						{
							{
								duplicateBundleIDsOnDisk.add(hexfileBundle.getId());
								System.out.println("HexfileDatabaseLoader.HexfileDatabaseLoader() adding to duplicateBundleIsOnDisk "+ hexfileBundle.getId());
							}
						}
						//Delete local copies of bundles that also exist on the server
						updatedFilesOnDisk = fileSynchronizer.deleteMatchingHexFileBundles(duplicateBundleIDsOnDisk);
						
						
					}
					// Runs after the deletion of matching local copies; an empty fetch writes
					// nothing.
					if (hexfileBundlesFromDataBase.size() > 0)
						fileSynchronizer.writeHexfileBundlesToFileSystem(hexfileBundlesFromDataBase);

					hexfileBundles.addAll(hexfileBundlesFromDataBase);
					if (hexfileBundlesFromDataBase.size() > 0)
					{
						// The count is the whole fetch, not only new ones: 3 fetched with 2 local
						// copies replaced reports 3 new files, while 3 with 3 replaced reports up
						// to date.
						if (hexfileBundlesFromDataBase.size() > updatedFilesOnDisk )
						{
							loadStatus = hexfileBundlesFromDataBase.size()
									+ " new files loaded from server";
							for (HexfileBundle hexfileBundle : hexfileBundlesFromDataBase)
							{
								loadStatus += "\n" + hexfileBundle;
							}
						} else
						{
							if(updatedFilesOnDisk>0)
								loadStatus = "files from server is up to date";
						}
						String files = "";
						for (HexfileBundle hexfileBundle : hexfileBundlesFromDataBase)
						{
							files += " " + hexfileBundle.getId();
						}
						LogFile.getInstance().add(
								hexfileBundlesFromDataBase.size()
										+ " files loaded from server: " + files);
						LogFile.getInstance().saveLog();
					} else
					{
						loadStatus = "No available files from server";
					}
				} else
				{
					loadStatus = "Could not connect to server";
				}
				// A local bundle whose copy was deleted above is already listed from the server.
				for (HexfileBundle hexfileBundle : hexfileBundlesFromFileSystem)
					if (!hexfileBundles.contains(hexfileBundle))
						hexfileBundles.add(hexfileBundle);
				Collections.sort(this.hexfileBundles, HexfileBundle.getComparatorByDate());
				if (oldFilesRemoved > 0)
					loadStatus += "\n" + oldFilesRemoved + " old files removed";
				if (updatedFilesOnDisk > 0)
					;
				// The filesystem count is of bundles loaded before the matching copies were
				// deleted, and this line goes first in the status.
				loadStatus = hexfileBundlesFromFileSystem.size()
						+ " files loaded from filesystem" + "\n" + loadStatus;
			} 

			else
			{
				// Without the server the local list is used as is and loadStatus stays empty.
				hexfileBundles = hexfileBundlesFromFileSystem;
			}
			// sort local hexbundles
			Collections.sort(hexfileBundles,HexfileBundle.getComparatorByDate());
			
		}

	public String getLoadStatus()
	{
		return loadStatus;
	}

	public ArrayList<HexfileBundle> getHexfileBundles()
	{
		return hexfileBundles;
	}

	public static void main(String[] args)
	{
		
	}
}
