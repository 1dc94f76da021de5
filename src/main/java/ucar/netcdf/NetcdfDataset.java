package ucar.netcdf;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Map;

import ucar.multiarray.Accessor;
import ucar.multiarray.MultiArray;

/**
 * A netCDF dataset served to remote clients: each variable's values, held in memory and shared by
 * every accessor of the dataset.
 */
public class NetcdfDataset extends UnicastRemoteObject implements NetcdfRemoteProxy {

	private static final long serialVersionUID = 1L;

	private final Map<String, MultiArray> variables;

	public NetcdfDataset(Map<String, MultiArray> variables) throws RemoteException {
		// The map is kept as given. Every accessor wraps the same MultiArray, so a write through
		// one is seen by all later accessors.
		this.variables = variables;
	}

	public Accessor getAccessor(String varName) throws RemoteException {
		MultiArray values = variables.get(varName);
		// Returns null for an unknown name, as NetcdfRemoteProxy promises.
		return values == null ? null : new RemoteAccessor(values);
	}
}
