package ucar.netcdf;

import java.rmi.Remote;
import java.rmi.RemoteException;

import ucar.multiarray.Accessor;

/**
 * The remote proxy of one netCDF dataset, looked up from the NetcdfService.
 */
public interface NetcdfRemoteProxy extends Remote {

	/**
	 * Returns a new RemoteAccessor serving the values of the named variable, or null when the
	 * dataset has no variable of that name.
	 */
	Accessor getAccessor(String varName) throws RemoteException;
}
