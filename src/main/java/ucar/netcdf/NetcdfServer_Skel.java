/*
 * Server-side dispatcher for the list, lookup and ping remote calls. dispatch checks the caller's
 * interface hash, casts the target to NetcdfServer and picks the operation by its index in
 * operations. It then reads any argument from the call, invokes the matching server method and
 * writes the result back. The index and hash must agree with those the matching stub sends.
 */
package ucar.netcdf;

/**
  * Skeleton class for NetcdfServer object.
  * @see NetcdfServer
  **/
public final class NetcdfServer_Skel implements java.rmi.server.Skeleton {

        /** Operations array. */
	private static java.rmi.server.Operation[] operations = {
		new java.rmi.server.Operation("java.lang.String list()[]"),
	        new java.rmi.server.Operation("ucar.netcdf.NetcdfRemoteProxy lookup(java.lang.String)"),
	        new java.rmi.server.Operation("int ping()")
	};
	
        /** Interface hash */
	private static final long interfaceHash = 5429017236893343787L;

	public java.rmi.server.Operation[] getOperations() {
		return operations;
	}

	public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
		throws java.rmi.RemoteException, Exception {
		// A caller built against a different operation list sends another hash, so it is rejected
		// here and an opnum cannot select the wrong method.
		if (hash != interfaceHash)
			throw new java.rmi.server.SkeletonMismatchException("Hash mismatch");

		NetcdfServer server = (NetcdfServer) obj;
		java.io.ObjectInput in;
		java.io.ObjectOutput out;

		switch (opnum) {
		case 0: { // list
		        { 
				// list takes no arguments, so the input stream is released before the server is
				// called.
				call.releaseInputStream();
			        String[] __result;
				
				__result = server.list();
			        	
		        	try {
				    		out = call.getResultStream(true);
				    		out.writeObject(__result);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 1: { // lookup
		        { 
			        java.lang.String name;
				
				try {
					in = call.getInputStream();	        	
			    		name = (java.lang.String) in.readObject();
			    	} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					// This runs in finally so the input stream is freed even when reading the name
					// fails.
					call.releaseInputStream();
				}
				
				ucar.netcdf.NetcdfRemoteProxy __result;
				
				__result = server.lookup(name);
			        	
		        	try {
				    		out = call.getResultStream(true);
				    		out.writeObject(__result);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 2: { // ping
		        { 
				call.releaseInputStream();
			        int __result;
				
				__result = server.ping();
			        	
		        	try {
				    		out = call.getResultStream(true);
				    		// The int goes out as a primitive, so the reader must use readInt
				    		// rather than readObject.
				    		out.writeInt(__result);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		default:
			throw new java.rmi.RemoteException("Method number out of range");
		}
	}
}
