/*
 * Starts NetcdfServer through its main on a free port, then looks up the service in that registry
 * and calls it over RMI as a client would. One test checks ping, list and lookups of unknown
 * names. The other reads and writes elevation through a RemoteAccessor stub, then checks through a
 * second accessor that the writes reached the shared in-memory values.
 */
package ucar.netcdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;

import org.junit.BeforeClass;
import org.junit.Test;

import ucar.multiarray.Accessor;
import ucar.multiarray.MultiArrayImpl;

/** Starts the server as its main does, on a registry port of its own, and calls it as a client. */
public class NetcdfServerTest {

	private static NetcdfService service;

	@BeforeClass
	public static void startServer() throws Exception {
		int port;
		// Port 0 lets the system choose a free port; the socket closes again so the registry can
		// bind it.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		// main reads the port from this property, so it must be set before main runs.
		System.setProperty(NetcdfServer.PORT_PROPERTY, Integer.toString(port));
		NetcdfServer.main(new String[] { NetcdfFileTest.EXAMPLE.getPath() });
		service = (NetcdfService) LocateRegistry.getRegistry("127.0.0.1", port)
				.lookup(NetcdfService.SVC_NAME);
	}

	@Test
	public void pingsListsAndLooksUp() throws Exception {
		assertTrue(service instanceof NetcdfServer_Stub);
		assertEquals(0, service.ping());
		assertArrayEquals(new String[] { "example" }, service.list());
		assertNull(service.lookup("unknown"));
		NetcdfRemoteProxy dataset = service.lookup("example");
		assertNotNull(dataset);
		assertNull(dataset.getAccessor("unknown"));
	}

	@Test
	public void readsAndWritesThroughRemoteAccessor() throws Exception {
		Accessor elevation = service.lookup("example").getAccessor("elevation");
		// The client holds a stub, so each call below is a remote call.
		assertTrue(elevation instanceof RemoteAccessor_Stub);
		assertEquals((short) 1000, elevation.get(new int[] { 2, 3 }));
		assertEquals(12.0, elevation.getDouble(new int[] { 1, 2 }), 0);
		assertArrayEquals(new short[] { 11, 12, -21, -22 },
				(short[]) elevation.copyout(new int[] { 1, 1 }, new int[] { 2, 2 }).toArray());
		assertEquals(12, ((short[]) elevation.toArray()).length);
		assertArrayEquals(new int[] { 1, 2 },
				(int[]) elevation.toArray(new int[2], new int[] { 0, 1 }, new int[] { 1, 2 }));
		assertEquals(42, service.lookup("example").getAccessor("answer").getInt(new int[0]));

		elevation.set(new int[] { 0, 0 }, (short) 5);
		// A byte widens to short, so setByte is accepted on short storage.
		elevation.setByte(new int[] { 0, 1 }, (byte) 6);
		// Writes 100 and 200 at {2, 2} and {2, 3}, offsets 10 and 11.
		elevation.copyin(new int[] { 2, 2 }, new MultiArrayImpl(new int[] { 1, 2 }, new short[] { 100, 200 }));

		Accessor other = service.lookup("example").getAccessor("elevation");
		// A fresh accessor shows the writes at offsets 0, 1, 10 and 11 because every accessor of
		// the dataset shares one MultiArray.
		assertArrayEquals(new short[] { 5, 6, 2, 3, 10, 11, 12, 13, -20, -21, 100, 200 },
				(short[]) other.toArray());
	}
}
