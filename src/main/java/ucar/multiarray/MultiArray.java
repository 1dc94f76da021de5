package ucar.multiarray;

/**
 * An Accessor whose shape is known, so that a receiver can walk it.
 */
public interface MultiArray extends Accessor {

	/** Returns the length of each dimension; a scalar has none. */
	int[] getLengths();
}
