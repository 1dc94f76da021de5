package ucar.multiarray;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * An in-memory MultiArray: a shape and a one-dimensional Java array of primitives that holds the
 * elements in row-major order. It travels by value.
 * <p>
 * An element is read or written as java.lang.reflect.Array does: getX and setX throw
 * IllegalArgumentException where X is not a widening conversion of the component type, and a
 * wrapper object handed to set is unwrapped and widened the same way.
 */
public class MultiArrayImpl implements MultiArray, Serializable {

	private static final long serialVersionUID = 1L;

	private final int[] lengths;

	private final Object storage;

	/**
	 * A MultiArray of the given shape over storage, a one-dimensional array of primitives in
	 * row-major order with one element for each index of the shape.
	 */
	public MultiArrayImpl(int[] lengths, Object storage) {
		// This length check is the only link between storage and shape. offset relies on it so
		// that every index inside the shape lands inside storage.
		if (Array.getLength(storage) != product(lengths))
			throw new IllegalArgumentException("storage of " + Array.getLength(storage)
					+ " elements for shape " + Arrays.toString(lengths));
		// The shape is cloned so that a caller cannot reshape the array afterwards; getLengths
		// clones for the same reason.
		this.lengths = lengths.clone();
		// storage is kept, not copied, so writes through the caller's array show here, and the
		// reverse.
		this.storage = storage;
	}

	/** A MultiArray of the given component type and shape, every element zero. */
	public MultiArrayImpl(Class<?> componentType, int[] lengths) {
		this(lengths, Array.newInstance(componentType, product(lengths)));
	}

	/** Returns the number of elements of a shape: 1 for the shape {} of a scalar. */
	public static int product(int[] shape) {
		// The empty shape of a scalar gives 1, and any zero length gives 0. The int product wraps
		// above Integer.MAX_VALUE.
		int product = 1;
		for (int length : shape)
			product *= length;
		return product;
	}

	public int[] getLengths() {
		return lengths.clone();
	}

	public void copyin(int[] origin, MultiArray values) throws IOException {
		int[] shape = values.getLengths();
		int[] counter = new int[shape.length];
		// values is indexed from zero and this array from origin. A region running past the shape
		// throws at its first outside element, after the elements before it are written.
		for (int i = 0, n = product(shape); i < n; i++, increment(counter, shape))
			Array.set(storage, offset(origin, counter), values.get(counter));
	}

	public MultiArray copyout(int[] origin, int[] shape) {
		// The region has the same component type as storage, so the copy into it never narrows.
		MultiArrayImpl region = new MultiArrayImpl(storage.getClass().getComponentType(), shape);
		toArray(region.storage, origin, shape);
		return region;
	}

	public Object get(int[] index) {
		return Array.get(storage, offset(index));
	}

	public boolean getBoolean(int[] index) {
		return Array.getBoolean(storage, offset(index));
	}

	public byte getByte(int[] index) {
		return Array.getByte(storage, offset(index));
	}

	public char getChar(int[] index) {
		return Array.getChar(storage, offset(index));
	}

	public double getDouble(int[] index) {
		return Array.getDouble(storage, offset(index));
	}

	public float getFloat(int[] index) {
		return Array.getFloat(storage, offset(index));
	}

	public int getInt(int[] index) {
		return Array.getInt(storage, offset(index));
	}

	public long getLong(int[] index) {
		return Array.getLong(storage, offset(index));
	}

	public short getShort(int[] index) {
		return Array.getShort(storage, offset(index));
	}

	public void set(int[] index, Object value) {
		Array.set(storage, offset(index), value);
	}

	public void setBoolean(int[] index, boolean value) {
		Array.setBoolean(storage, offset(index), value);
	}

	public void setByte(int[] index, byte value) {
		Array.setByte(storage, offset(index), value);
	}

	public void setChar(int[] index, char value) {
		Array.setChar(storage, offset(index), value);
	}

	public void setDouble(int[] index, double value) {
		Array.setDouble(storage, offset(index), value);
	}

	public void setFloat(int[] index, float value) {
		Array.setFloat(storage, offset(index), value);
	}

	public void setInt(int[] index, int value) {
		Array.setInt(storage, offset(index), value);
	}

	public void setLong(int[] index, long value) {
		Array.setLong(storage, offset(index), value);
	}

	public void setShort(int[] index, short value) {
		Array.setShort(storage, offset(index), value);
	}

	public Object toArray() {
		// A copy, so that a caller cannot write into storage through the result.
		int length = Array.getLength(storage);
		Object copy = Array.newInstance(storage.getClass().getComponentType(), length);
		System.arraycopy(storage, 0, copy, 0, length);
		return copy;
	}

	public Object toArray(Object dst, int[] origin, int[] shape) {
		int[] counter = new int[shape.length];
		// dst[i] gets the i-th element of the region in row-major order. Array.set widens and
		// throws on narrowing. Example: origin {1,1} and shape {1,3} over a 3 x 4 array read
		// offsets 5, 6, 7.
		for (int i = 0, n = product(shape); i < n; i++, increment(counter, shape))
			Array.set(dst, i, Array.get(storage, offset(origin, counter)));
		return dst;
	}

	/** Steps counter to the next index of shape in row-major order. */
	private static void increment(int[] counter, int[] shape) {
		// The counter works like an odometer: the last dimension moves fastest. For shape {2,2},
		// {0,1} becomes {1,0}. After the last index every digit wraps back to zero, which the
		// loops never use.
		for (int k = counter.length - 1; k >= 0; k--) {
			if (++counter[k] < shape[k])
				return;
			counter[k] = 0;
		}
	}

	/** Returns the position in storage of the element at origin + counter. */
	private int offset(int[] origin, int[] counter) {
		// A region must have the rank of the array.
		if (origin.length != counter.length)
			throw new IllegalArgumentException("origin " + Arrays.toString(origin)
					+ " for a region of rank " + counter.length);
		int[] index = new int[origin.length];
		for (int k = 0; k < index.length; k++)
			index[k] = origin[k] + counter[k];
		return offset(index);
	}

	/** Returns the position in storage of the element at index, which must lie in the shape. */
	private int offset(int[] index) {
		if (index.length != lengths.length)
			throw new IllegalArgumentException("index " + Arrays.toString(index)
					+ " for an array of rank " + lengths.length);
		int offset = 0;
		for (int k = 0; k < lengths.length; k++) {
			// Every component is checked, not just the final offset, so {0,4} in a 3 x 4 array
			// throws instead of aliasing {1,0}.
			if (index[k] < 0 || index[k] >= lengths[k])
				throw new ArrayIndexOutOfBoundsException("index " + Arrays.toString(index)
						+ " out of shape " + Arrays.toString(lengths));
			// In a 3 x 4 array, {2,3} gives (0 * 3 + 2) * 4 + 3 = 11.
			offset = offset * lengths[k] + index[k];
		}
		return offset;
	}
}
