package ucar.multiarray;

import java.io.IOException;

/**
 * Reads and writes the elements of a multidimensional array, one at a time by index or a
 * rectangular region at a time. An index has one component per dimension; indices, origins and
 * shapes are in row-major order of the dimensions.
 */
public interface Accessor {

	/** Writes every element of values into the region of this array that starts at origin. */
	void copyin(int[] origin, MultiArray values) throws IOException;

	/** Returns a new MultiArray holding the region of the given shape that starts at origin. */
	MultiArray copyout(int[] origin, int[] shape) throws IOException;

	/** Returns the element at index, wrapped in its Java wrapper class. */
	Object get(int[] index) throws IOException;

	/**
	 * Each typed getter returns the element converted to its return type; which conversions are
	 * allowed is up to the implementation.
	 */
	boolean getBoolean(int[] index) throws IOException;

	byte getByte(int[] index) throws IOException;

	char getChar(int[] index) throws IOException;

	double getDouble(int[] index) throws IOException;

	float getFloat(int[] index) throws IOException;

	int getInt(int[] index) throws IOException;

	long getLong(int[] index) throws IOException;

	short getShort(int[] index) throws IOException;

	/** Sets the element at index from a Java wrapper object. */
	void set(int[] index, Object value) throws IOException;

	/**
	 * Each typed setter stores value converted to the element type; which conversions are allowed
	 * is up to the implementation.
	 */
	void setBoolean(int[] index, boolean value) throws IOException;

	void setByte(int[] index, byte value) throws IOException;

	void setChar(int[] index, char value) throws IOException;

	void setDouble(int[] index, double value) throws IOException;

	void setFloat(int[] index, float value) throws IOException;

	void setInt(int[] index, int value) throws IOException;

	void setLong(int[] index, long value) throws IOException;

	void setShort(int[] index, short value) throws IOException;

	/** Returns a new one-dimensional array of all elements in row-major order. */
	Object toArray() throws IOException;

	/**
	 * Fills the one-dimensional array dst with the elements of the region of the given shape that
	 * starts at origin, widened to the component type of dst, and returns dst.
	 */
	Object toArray(Object dst, int[] origin, int[] shape) throws IOException;
}
