package ucar.netcdf;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The remote NetCDF service: serves a set of named datasets. It implements NetcdfService itself,
 * so the RMI runtime exports it with NetcdfServer_Stub and NetcdfServer_Skel.
 */
public class NetcdfServer extends UnicastRemoteObject implements NetcdfService {

	private static final long serialVersionUID = 1L;

	/** The system property that names the registry port; the standard port by default. */
	public static final String PORT_PROPERTY = "netcdf.registry.port";

	private final Map<String, NetcdfRemoteProxy> datasets;

	/** Serves each dataset under its name. */
	public NetcdfServer(Map<String, NetcdfRemoteProxy> datasets) throws RemoteException {
		// The map is kept as given; main passes a LinkedHashMap, so list returns names in argument
		// order.
		this.datasets = datasets;
	}

	public String[] list() {
		return datasets.keySet().toArray(new String[0]);
	}

	public NetcdfRemoteProxy lookup(String name) {
		return datasets.get(name);
	}

	public int ping() {
		// A constant reply that only shows the service answers.
		return 0;
	}

	/**
	 * Serves the netCDF files named by args, each as a dataset named after its file name without
	 * the extension, as NetcdfService.SVC_NAME in an RMI registry that it creates.
	 */
	public static void main(String[] args) {
		if (args.length == 0) {
			System.err.println("usage: java ucar.netcdf.NetcdfServer file.nc ...: no netCDF file given");
			// Exit status 2 means bad usage, 1 means a failure reading or serving.
			System.exit(2);
		}
		try {
			Map<String, NetcdfRemoteProxy> datasets = new LinkedHashMap<>();
			for (String arg : args) {
				File file = new File(arg);
				// Only the last extension is stripped, so "a.b.nc" becomes "a.b". A later file
				// with the same name replaces the earlier one.
				String name = file.getName().replaceFirst("\\.[^.]*$", "");
				datasets.put(name, new NetcdfDataset(NetcdfFile.read(file)));
			}
			// A missing or non-numeric property falls back to the standard registry port.
			int port = Integer.getInteger(PORT_PROPERTY, Registry.REGISTRY_PORT);
			// The registry runs in this JVM, and main returns once the service is bound.
			LocateRegistry.createRegistry(port).rebind(SVC_NAME, new NetcdfServer(datasets));
			System.out.println("NetcdfServer serving " + datasets.keySet() + " as " + SVC_NAME
					+ " on registry port " + port);
		} catch (IOException e) {
			// RemoteException is an IOException, so export and registry failures end here too.
			// Nothing is served if any file fails to read.
			System.err.println("NetcdfServer: " + e);
			System.exit(1);
		}
	}
}
