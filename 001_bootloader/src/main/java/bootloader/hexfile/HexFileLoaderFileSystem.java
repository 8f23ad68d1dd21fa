package bootloader.hexfile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import savedstate.SavedStateManager;

/** Class used to load Hexfiles from filesystem
 * 
 *
 */
public class HexFileLoaderFileSystem
{
	public ArrayList<HexfileBundle> getHexfileBundles() {
		return hexfileBundles;
	}

	ArrayList<HexfileBundle> hexfileBundles = new ArrayList<HexfileBundle>();
	
	public HexFileLoaderFileSystem(File file)
	{
		// A directory is scanned one level deep. Any other path is treated as a single bundle
		// file.
		if(file.isDirectory()) //Directory
		{
			String[] files = file.list(); // List file in files directory
			for (String filename : files) // iterate over file names
			{
				File bundleFile = new File(file.getAbsolutePath(), filename);
				// Matching is case-sensitive, so "x.JSON" is skipped.
				if (HexFileLoaderFileSystem.getFileExtension(bundleFile).equals("json")) //Accept only json, prevents the parser from being confused
				{		
					loadBundleFile(bundleFile.getAbsolutePath());
				}
			}
		}
		else //Assume a single file
		{
			File bundleFile = new File(file.getAbsolutePath());
			if (HexFileLoaderFileSystem.getFileExtension(bundleFile).equals("json")) //Accept  json, prevents the parser from being confused
			{		
				loadBundleFile(bundleFile.getAbsolutePath());
			}
		}
	}

	/**
	 * Raw list: every element must be a File, or the cast throws ClassCastException.
	 */
	public HexFileLoaderFileSystem(List files) {
		for (Object file : files) 
		{
			if (HexFileLoaderFileSystem.getFileExtension((File)file).equals("json")) //Accept  json, prevents the parser from being confused
			{		
				loadBundleFile(((File) file).getAbsolutePath());
			}
		}
	}

	private void loadBundleFile(String file)
	{
		SavedStateManager savedStateManager = new SavedStateManager(file);
		HexfileBundle hexfileBundle = savedStateManager.getSavedSettings(HexfileBundle.class);
		
		// A file without an id is read as a single HexFile and wrapped in a new bundle, which
		// itself has no id.
		if(hexfileBundle.getId()==null)//Backwards compatibility
		{
			HexFile hexfile = savedStateManager.getSavedSettings(HexFile.class);
			hexfileBundle = new HexfileBundle();
			hexfileBundle.setDescription("Loaded from filesystem");
			hexfileBundle.getHexFiles().add(hexfile);
		}
		hexfileBundles.add(hexfileBundle);
	}
	private static String getFileExtension(File f) 
	{
        String ext = "";
        String fileName = f.getName();
        try
        {
        	// With no dot, lastIndexOf returns -1, so the whole name is returned. A file named
        	// just "json" is therefore accepted.
        	ext = fileName.substring(fileName.lastIndexOf(".")+1);
        }
        catch(Exception e)
        {
        	
        }
        return ext;
    }
	
	public static void main(String[] args)
	{
		new HexFileLoaderFileSystem(new File("c:/temp/hexfiles/"));
	}

}
