package treeGui;

/**
 * Empty entry point; running this class does nothing.
 */
public class JarMain {
	public static void main(String[] args) {
	}
}
