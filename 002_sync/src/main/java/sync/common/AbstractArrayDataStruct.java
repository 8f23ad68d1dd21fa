/*
 * Adds a fixed copy count to a data struct; setCopies accepts exactly that many indexes and
 * otherwise throws IllegalArgumentException.
 */
package sync.common;

public abstract class AbstractArrayDataStruct extends AbstractDataStruct {

    private int numberOfCopies;

    public AbstractArrayDataStruct(int id, String name, int numberOfCopies) {
		super(id, name);
		this.numberOfCopies = numberOfCopies;
	}
	
	public void setCopies(Integer ...arrayIndex) {
		if(arrayIndex.length != numberOfCopies) {
			throw new IllegalArgumentException();
		}
	}
}
