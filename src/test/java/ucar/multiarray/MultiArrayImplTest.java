/*
 * Checks MultiArrayImpl on a 3 x 4 grid holding 0 to 11. It covers bounds and rank checks on
 * single indices and regions, copying a region out and back in at another origin, filling a wider
 * destination, and the widening-only rule for typed gets and sets.
 */
package ucar.multiarray;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class MultiArrayImplTest {

	/** A 3 x 4 int array holding 0 to 11 in row-major order. */
	private static MultiArrayImpl grid() {
		int[] values = new int[12];
		for (int i = 0; i < values.length; i++)
			values[i] = i;
		return new MultiArrayImpl(new int[] { 3, 4 }, values);
	}

	@Test
	public void indexOutOfRangeOrOfWrongRankThrows() {
		MultiArrayImpl grid = grid();
		// {0, 4} would land on {1, 0} if the components were not each checked.
		assertThrows(IndexOutOfBoundsException.class, () -> grid.getInt(new int[] { 0, 4 }));
		assertThrows(IndexOutOfBoundsException.class, () -> grid.setInt(new int[] { -1, 1 }, 5));
		assertThrows(IllegalArgumentException.class, () -> grid.get(new int[] { 5 }));
		// Origin {2, 2} with shape {2, 2} reaches index {3, 2} on its third element, past the last
		// row, 2.
		assertThrows(IndexOutOfBoundsException.class,
				() -> grid.copyout(new int[] { 2, 2 }, new int[] { 2, 2 }));
		assertEquals(11, grid.getInt(new int[] { 2, 3 }));
	}

	@Test
	public void copyoutAndCopyinOfInnerRegion() throws Exception {
		MultiArrayImpl grid = grid();
		MultiArray region = grid.copyout(new int[] { 1, 1 }, new int[] { 2, 2 });
		assertArrayEquals(new int[] { 2, 2 }, region.getLengths());
		// Rows 1 and 2, columns 1 and 2 lie at offsets 1*4+1 = 5, 6, 9 and 10, which hold those
		// same numbers.
		assertArrayEquals(new int[] { 5, 6, 9, 10 }, (int[]) region.toArray());

		grid.copyin(new int[] { 0, 2 }, region);
		// Copying in at {0, 2} overwrites columns 2 and 3 of rows 0 and 1, at offsets 2, 3, 6 and
		// 7.
		assertArrayEquals(new int[] { 0, 1, 5, 6, 4, 5, 9, 10, 8, 9, 10, 11 }, (int[]) grid.toArray());
	}

	@Test
	public void toArrayOfRegionWidensToTheDestination() {
		double[] dst = new double[3];
		Object result = grid().toArray(dst, new int[] { 1, 1 }, new int[] { 1, 3 });
		assertArrayEquals(new double[] { 5, 6, 7 }, (double[]) result, 0);
		// An int does not widen to short, so Array.set into a short[] refuses it.
		assertThrows(IllegalArgumentException.class,
				() -> grid().toArray(new short[3], new int[] { 1, 1 }, new int[] { 1, 3 }));
	}

	@Test
	public void getOrSetThatNarrowsThrows() {
		MultiArrayImpl doubles = new MultiArrayImpl(double.class, new int[] { 2 });
		// An int widens to double, so this succeeds, while the narrowing cases below throw.
		doubles.setInt(new int[] { 1 }, 7);
		assertEquals(7.0, doubles.getDouble(new int[] { 1 }), 0);
		assertThrows(IllegalArgumentException.class, () -> doubles.getInt(new int[] { 1 }));
		assertThrows(IllegalArgumentException.class, () -> grid().setDouble(new int[] { 0, 0 }, 1.5));
		assertThrows(IllegalArgumentException.class, () -> grid().set(new int[] { 0, 0 }, 1.5));
	}
}
