package ucar.netcdf;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import ucar.multiarray.MultiArray;
import ucar.multiarray.MultiArrayImpl;

/**
 * Reads the variables of a netCDF classic format file (magic "CDF", version 1) into memory.
 * Attributes are read past, not kept.
 */
public final class NetcdfFile {

	private static final int MAGIC = 0x43444601; // "CDF" and version 1

	private static final int NC_DIMENSION = 10;

	private static final int NC_VARIABLE = 11;

	private static final int NC_ATTRIBUTE = 12;

	/** The Java component type of each external type, indexed by its nc_type number. */
	private static final Class<?>[] TYPES = { null, byte.class, char.class, short.class,
			int.class, float.class, double.class };

	/** The size in the file of one value of each external type. */
	private static final int[] SIZES = { 0, 1, 1, 2, 4, 4, 8 };

	private NetcdfFile() {
	}

	/**
	 * Returns the values of each variable of file by name, in the order of the file. A variable
	 * on the unlimited dimension has as many records as the header counts; a variable with no
	 * dimension is a scalar of shape {}.
	 */
	public static Map<String, MultiArray> read(File file) throws IOException {
		ByteBuffer in = ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
		try {
			// The magic is checked first. Any RuntimeException while parsing, such as a buffer
			// underflow or a bad dimension or type index, becomes an IOException naming the file.
			if (in.getInt() == MAGIC)
				return readVariables(in);
		} catch (RuntimeException e) {
			throw new IOException(file + " is not a readable netCDF classic format file", e);
		}
		throw new IOException(file + " is not a netCDF classic format file");
	}

	private static Map<String, MultiArray> readVariables(ByteBuffer in) {
		// The record count replaces the zero length of the unlimited dimension in each record
		// variable's shape.
		int numrecs = in.getInt();
		int[] dims = new int[count(in, NC_DIMENSION)];
		for (int d = 0; d < dims.length; d++) {
			readName(in);
			dims[d] = in.getInt();
		}
		skipAttributes(in);

		int nvars = count(in, NC_VARIABLE);
		String[] names = new String[nvars];
		int[][] shapes = new int[nvars][];
		int[] types = new int[nvars];
		int[] begins = new int[nvars];
		boolean[] isRecord = new boolean[nvars];
		int recordSize = 0;
		int recordVariables = 0;
		for (int v = 0; v < nvars; v++) {
			names[v] = readName(in);
			shapes[v] = new int[in.getInt()];
			for (int k = 0; k < shapes[v].length; k++)
				shapes[v][k] = dims[in.getInt()];
			// Only the unlimited dimension has length 0 in the header, so a zero first length
			// marks a record variable.
			isRecord[v] = shapes[v].length > 0 && shapes[v][0] == 0;
			if (isRecord[v])
				shapes[v][0] = numrecs;
			skipAttributes(in);
			types[v] = in.getInt();
			int vsize = in.getInt();
			begins[v] = in.getInt();
			if (isRecord[v]) {
				// The sum of vsize over all record variables is the byte length of one whole
				// record, and so the stride between one variable's successive records.
				recordSize += vsize;
				recordVariables++;
			}
		}

		Map<String, MultiArray> variables = new LinkedHashMap<>();
		for (int v = 0; v < nvars; v++) {
			int n = MultiArrayImpl.product(shapes[v]);
			Object values = Array.newInstance(TYPES[types[v]], n);
			if (isRecord[v]) {
				// The number of values per record; temp of shape {2,3} gives 6 / 2 = 3. With no
				// records n is 0, and the division is skipped.
				int slab = numrecs == 0 ? 0 : n / numrecs;
				// A lone record variable's records follow each other unpadded.
				int stride = recordVariables == 1 ? slab * SIZES[types[v]] : recordSize;
				for (int r = 0; r < numrecs; r++)
					readValues(in.position(begins[v] + r * stride), values, r * slab, slab);
			} else {
				readValues(in.position(begins[v]), values, 0, n);
			}
			variables.put(names[v], new MultiArrayImpl(shapes[v], values));
		}
		return variables;
	}

	/** Reads n big-endian values from the position of in into values, starting at at. */
	private static void readValues(ByteBuffer in, Object values, int at, int n) {
		// The typed views start at the current position and keep the buffer's default big-endian
		// order. They do not advance in, which is harmless because every call repositions it
		// first.
		if (values instanceof byte[])
			in.get((byte[]) values, at, n);
		else if (values instanceof char[])
			for (int i = 0; i < n; i++)
				((char[]) values)[at + i] = (char) (in.get() & 0xff);
		else if (values instanceof short[])
			in.asShortBuffer().get((short[]) values, at, n);
		else if (values instanceof int[])
			in.asIntBuffer().get((int[]) values, at, n);
		else if (values instanceof float[])
			in.asFloatBuffer().get((float[]) values, at, n);
		else
			in.asDoubleBuffer().get((double[]) values, at, n);
	}

	/** Reads the tag and element count of a list; an absent list is two zeros. */
	private static int count(ByteBuffer in, int tag) {
		int found = in.getInt();
		int count = in.getInt();
		// Accepts the expected tag, or the absent list of two zeros. Anything else throws, and
		// read reports it as an IOException.
		if (found != tag && (found != 0 || count != 0))
			throw new IllegalArgumentException("list tag " + found + " where " + tag + " belongs");
		return count;
	}

	private static String readName(ByteBuffer in) {
		byte[] name = new byte[in.getInt()];
		in.get(name);
		// Names are padded to a multiple of four bytes.
		skipPadding(in, name.length);
		return new String(name, StandardCharsets.UTF_8);
	}

	private static void skipAttributes(ByteBuffer in) {
		for (int a = count(in, NC_ATTRIBUTE); a > 0; a--) {
			readName(in);
			int type = in.getInt();
			// The byte length is the value size times the count: 3 shorts give 6 bytes, followed
			// by 2 bytes of padding.
			int size = SIZES[type] * in.getInt();
			in.position(in.position() + size);
			skipPadding(in, size);
		}
	}

	/** Skips the bytes that pad size bytes to a multiple of four. */
	private static void skipPadding(ByteBuffer in, int size) {
		// For size 5 this skips 3 bytes; for size 8 it skips none.
		in.position(in.position() + (-size & 3));
	}
}
