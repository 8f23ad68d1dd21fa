/*
 * Groups hex files under a bundle id and description, with a creation time kept as text in the
 * shared formatter's pattern. The date is parsed back on each call: getBundleCreationAsDate yields
 * null when absent or unreadable, which the string form and toString show as empty, while the date
 * comparator orders newest first.
 */
package bootloader.hexfile;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;

/**Class representing a bundle of hexfiles
 * Bundle id is used for referencing the hexfiles
 * 
 *
 */
public class HexfileBundle
{
	//Bundle creation time
	static DateFormat formatter = new SimpleDateFormat(
			"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
	private String id;
	private String description = "description of bundle";
	private String bundleCreationDate;
	/**
	 * The getter hands out this live list; loaders add files to it directly.
	 */
	private ArrayList<HexFile> hexFiles = new ArrayList<HexFile>();

	public static DateFormat getFormatter()
	{
		return formatter;
	}

	public ArrayList<HexFile> getHexFiles() {
		return hexFiles;
	}

	public void setHexFiles(ArrayList<HexFile> hexFiles) {
		this.hexFiles = hexFiles;
	}

	public String getBundleCreationDate() {
		return bundleCreationDate;
	}
	
	public Date getBundleCreationAsDate()
	{
		if(bundleCreationDate!=null)
		{
			try
			{
				return formatter.parse(bundleCreationDate);
				
			} catch (ParseException e)
			{
				// Unlike HexFile, a parse failure here is not printed.
				return null;
				
			}
		}
		return null;
	}
	public String getBundleCreationAsString()
	{
		if(getBundleCreationAsDate()!=null)
		{
			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			return formatter.format(getBundleCreationAsDate());
		}
		return "";
	}

	public void setBundleCreationDate(Date bundleCreationDate) {
		this.bundleCreationDate = formatter.format(bundleCreationDate);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	@Override
	public String toString()
	{
		// With no date this begins with a space, e.g. " description of bundle".
		return getBundleCreationAsString() + " " + getDescription();
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public static Comparator<HexfileBundle> getComparatorByDate()
	{
		Comparator<HexfileBundle>comp = new Comparator<HexfileBundle>() {

			@Override
			public int compare(HexfileBundle s1, HexfileBundle s2) 
			{
				// Arguments are swapped so later dates sort first; both bundles need a parseable
				// date, since a null one throws NullPointerException here.
				return s2.getBundleCreationAsDate().compareTo(s1.getBundleCreationAsDate());
			}

		};
		return comp;
    }
	@Override
	public boolean equals(Object obj) 
	{		
		// Compares ids only; a bundle without an id equals only itself. The argument must be a
		// HexfileBundle.
		return this == obj || getId() != null && getId().equals(((HexfileBundle)obj).getId());
	}

}
