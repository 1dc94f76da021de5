package ucar.netcdf;

/**
  * The remote NetCDF service.
  * A client can find the service in a registry and lookup remote
  * proxies here for each netCDF dataset.
  * @see ucar.netcdf.NetcdfServer
  *
  */

public interface NetcdfService extends java.rmi.Remote {

        /** service name */
        public static final String SVC_NAME = "NetcdfService";

        /**
          * Return a list of all servers provided by this service.
          */
        public String[] list() throws java.io.IOException, java.rmi.RemoteException;

        /**
          * Lookup named NetcdfRemoteProxy from this service, if it exists.
          */
        public NetcdfRemoteProxy lookup(String location) 
              throws java.io.IOException, java.rmi.RemoteException;

        /** Ping the service. */
        public int ping() throws java.rmi.RemoteException;

}
