package common.test;

/** use this interface if the sample method can block the calling thread */
public interface BlockingSampler {

	/**
	 * Implementations may block the caller until a sample is available.
	 */
	public void sample();
}
