/*
 * Client-side proxy for the remote NetCDF service. Each of list, lookup and ping opens a call
 * through the inherited remote reference with its operation index and the interface hash. It
 * writes any argument, invokes the call, reads the reply and then ends the call with done.
 * Transport and unmarshalling failures are rewrapped as RMI exceptions. The indices and hash must
 * match those the skeleton dispatches on.
 */
package ucar.netcdf;

/**
  * Stub class for NetcdfServer object.
  * @see NetcdfServer
  **/
public final class NetcdfServer_Stub extends java.rmi.server.RemoteStub implements ucar.netcdf.NetcdfService, java.rmi.Remote {

	// constructors
	public NetcdfServer_Stub() {
		super();
	}

	/**
	 * Wraps the given remote reference; every stub method sends its calls through it as ref.
	 */
	public NetcdfServer_Stub(java.rmi.server.RemoteRef ref) {
		super(ref);
	}

        /** Operations array. */
	private static java.rmi.server.Operation[] operations = {
		new java.rmi.server.Operation("java.lang.String list()[]"),
	        new java.rmi.server.Operation("ucar.netcdf.NetcdfRemoteProxy lookup(java.lang.String)"),
	        new java.rmi.server.Operation("int ping()")
	};
	
        /** Interface hash */
	private static final long interfaceHash = 5429017236893343787L;

	// stub methods for interface NetcdfService
	public java.lang.String[] list() throws java.io.IOException, java.rmi.RemoteException {
		// Index 0 selects list in operations, and the same index picks case 0 in the skeleton's
		// dispatch.
		java.rmi.server.RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		java.io.ObjectInput in;
               	
		try {
			ref.invoke(call);
		} catch (java.io.IOException e) {
			// IOException, including RemoteException, passes through unchanged because list
			// declares it; any other checked failure becomes UnexpectedException.
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
			    "Unexpected exception", e);
		}

		java.lang.String[] __result;
		
		try {
			in = call.getInputStream();
        		__result = (java.lang.String[]) in.readObject();
        	} catch (java.io.IOException e) {
			throw new java.rmi.UnmarshalException(
			    "Error unmarshaling return", e);
		} catch (java.lang.ClassNotFoundException e) {
			throw new java.rmi.UnmarshalException(
			    "Return value class not found", e);
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
			    "Unexpected exception", e);
		} finally {
			// done runs in finally so the call is finished whether or not reading the reply
			// succeeds.
			ref.done(call);
		}

		return __result;
	}
	public ucar.netcdf.NetcdfRemoteProxy lookup(java.lang.String name) throws java.io.IOException, java.rmi.RemoteException {
		java.rmi.server.RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		java.io.ObjectOutput out;		
		java.io.ObjectInput in;
       		
		try {
			out = call.getOutputStream();
			// The name is the only argument and must be written before invoke, which sends it.
			out.writeObject(name);
	    	} catch(java.io.IOException e) {
			throw new java.rmi.MarshalException(
			    "Error marshaling arguments", e);
		}
		
		try {
			ref.invoke(call);
		} catch (java.io.IOException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
			    "Unexpected exception", e);
		}

		ucar.netcdf.NetcdfRemoteProxy __result;
		
		try {
			in = call.getInputStream();
        		__result = (ucar.netcdf.NetcdfRemoteProxy) in.readObject();
        	} catch (java.io.IOException e) {
			throw new java.rmi.UnmarshalException(
			    "Error unmarshaling return", e);
		} catch (java.lang.ClassNotFoundException e) {
			throw new java.rmi.UnmarshalException(
			    "Return value class not found", e);
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
			    "Unexpected exception", e);
		} finally {
			ref.done(call);
		}

		return __result;
	}
	public int ping() throws java.rmi.RemoteException {
		java.rmi.server.RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
		java.io.ObjectInput in;
               	
		try {
			ref.invoke(call);
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
			    "Unexpected exception", e);
		}

		int __result;
		
		try {
			in = call.getInputStream();
        		// This is read as a primitive int to match the writeInt in the skeleton's ping
        		// case.
        		__result = in.readInt();
        	} catch (java.io.IOException e) {
			throw new java.rmi.UnmarshalException(
			    "Error unmarshaling return", e);
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
			    "Unexpected exception", e);
		} finally {
			ref.done(call);
		}

		return __result;
	}
}
