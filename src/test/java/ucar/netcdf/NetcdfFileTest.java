/*
 * Reads the example file and checks that each variable comes back in file order with the right
 * shape, Java type and values. It covers record, multidimensional, byte, char and scalar
 * variables, and checks that a file not in the format is refused with its name in the message.
 */
package ucar.netcdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.junit.Test;

import ucar.multiarray.MultiArray;

public class NetcdfFileTest {

	/** Made by ncgen from example.cdl beside it. */
	static final File EXAMPLE = new File("src/test/resources/example.nc");

	@Test
	public void readsEachTypeRecordAndShape() throws IOException {
		Map<String, MultiArray> vars = NetcdfFile.read(EXAMPLE);
		assertArrayEquals(new String[] { "temp", "level", "elevation", "lat", "flags", "station", "answer" },
				vars.keySet().toArray());

		// Both record variables at each record: a wrong interleave reads the other's bytes.
		MultiArray temp = vars.get("temp");
		// The record count, 2, replaced the zero length of the unlimited dimension.
		assertArrayEquals(new int[] { 2, 3 }, temp.getLengths());
		assertArrayEquals(new float[] { 270.5f, 271.5f, 272.5f, 280.25f, 281.25f, 282.25f },
				(float[]) temp.toArray(), 0);
		assertArrayEquals(new short[] { 10, 20 }, (short[]) vars.get("level").toArray());

		MultiArray elevation = vars.get("elevation");
		assertArrayEquals(new int[] { 3, 4 }, elevation.getLengths());
		assertEquals(1000, elevation.getShort(new int[] { 2, 3 }));
		assertEquals(-21, elevation.getShort(new int[] { 2, 1 }));
		assertEquals(-45.5, vars.get("lat").getDouble(new int[] { 0 }), 0);
		assertEquals(-2, vars.get("flags").getByte(new int[] { 1 }));
		// Each char comes from one byte, so a zero byte in the data reads as '\0' and does not end
		// the value.
		assertArrayEquals("Ames\0".toCharArray(), (char[]) vars.get("station").toArray());
		// A variable with no dimension is a scalar: shape {}, one element, read with the empty
		// index.
		assertArrayEquals(new int[0], vars.get("answer").getLengths());
		assertEquals(42, vars.get("answer").getInt(new int[0]));
	}

	@Test
	public void fileNotInTheFormatThrowsNamingIt() {
		File cdl = new File("src/test/resources/example.cdl");
		// The message names the file both for a wrong magic number and for a parse failure that
		// read wraps.
		IOException e = assertThrows(IOException.class, () -> NetcdfFile.read(cdl));
		assertTrue(e.getMessage(), e.getMessage().contains(cdl.toString()));
	}
}
