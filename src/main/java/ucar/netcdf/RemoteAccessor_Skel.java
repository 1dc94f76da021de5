/*
 * Server-side dispatcher for remote element and block access on a RemoteAccessor. dispatch checks
 * the interface hash, casts the target and uses the operation number as an index into the 22
 * entries of operations. Each case reads its arguments from the call's input stream in parameter
 * order, releases that stream and calls the same-named method on the server. It then opens a
 * normal result stream and writes any return value. Object arguments and results travel through
 * readObject and writeObject, and primitives through the matching typed read and write calls, so
 * the caller must use the same order and types.
 */
package ucar.netcdf;

/**
  * Skeleton class for RemoteAccessor object.
  * @see RemoteAccessor
  **/
public final class RemoteAccessor_Skel implements java.rmi.server.Skeleton {

        /** Operations array. */
	private static java.rmi.server.Operation[] operations = {
		new java.rmi.server.Operation("void copyin(int[], ucar.multiarray.MultiArray)"),
	        new java.rmi.server.Operation("ucar.multiarray.MultiArray copyout(int[], int[])"),
	        new java.rmi.server.Operation("java.lang.Object get(int[])"),
	        new java.rmi.server.Operation("boolean getBoolean(int[])"),
	        new java.rmi.server.Operation("byte getByte(int[])"),
	        new java.rmi.server.Operation("char getChar(int[])"),
	        new java.rmi.server.Operation("double getDouble(int[])"),
	        new java.rmi.server.Operation("float getFloat(int[])"),
	        new java.rmi.server.Operation("int getInt(int[])"),
	        new java.rmi.server.Operation("long getLong(int[])"),
	        new java.rmi.server.Operation("short getShort(int[])"),
	        new java.rmi.server.Operation("void set(int[], java.lang.Object)"),
	        new java.rmi.server.Operation("void setBoolean(int[], boolean)"),
	        new java.rmi.server.Operation("void setByte(int[], byte)"),
	        new java.rmi.server.Operation("void setChar(int[], char)"),
	        new java.rmi.server.Operation("void setDouble(int[], double)"),
	        new java.rmi.server.Operation("void setFloat(int[], float)"),
	        new java.rmi.server.Operation("void setInt(int[], int)"),
	        new java.rmi.server.Operation("void setLong(int[], long)"),
	        new java.rmi.server.Operation("void setShort(int[], short)"),
	        new java.rmi.server.Operation("java.lang.Object toArray()"),
	        new java.rmi.server.Operation("java.lang.Object toArray(java.lang.Object, int[], int[])")
	};
	
        /** Interface hash */
	private static final long interfaceHash = 8235901714422196690L;

	/**
	 * Returns the static array itself, so the caller sees the same Operation objects that dispatch
	 * indexes by.
	 */
	public java.rmi.server.Operation[] getOperations() {
		return operations;
	}

	public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
		throws java.rmi.RemoteException, Exception {
		// A hash from a caller built for another operation list is refused before any argument is
		// read, so opnum cannot select the wrong case.
		if (hash != interfaceHash)
			throw new java.rmi.server.SkeletonMismatchException("Hash mismatch");

		// The cast fails with ClassCastException if the exported object is not a RemoteAccessor.
		RemoteAccessor server = (RemoteAccessor) obj;
		java.io.ObjectInput in;
		java.io.ObjectOutput out;

		// opnum is the position in operations: 0 and 1 are block copies, 2 to 10 the getters, 11
		// to 19 the setters, and 20 and 21 the two toArray forms.
		switch (opnum) {
		case 0: { // copyin
		        { 
			        int[] indices;
	        		ucar.multiarray.MultiArray array;
				
				try {
					in = call.getInputStream();	        	
			    		// indices is read before array because copyin's parameters come in that
			    		// order; reading them the other way round would fail the casts.
			    		indices = (int[]) in.readObject();
	        			array = (ucar.multiarray.MultiArray) in.readObject();
			    	} catch (java.io.IOException e) {
					// Only IOException is wrapped here; a ClassNotFoundException from readObject
					// leaves dispatch unchanged through its throws clause.
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					// This is in finally so the input stream is released whether or not
					// unmarshalling succeeds, and always before the server method runs.
					call.releaseInputStream();
				}
				
				// The server call sits outside both try blocks, so an exception it throws leaves
				// dispatch unwrapped rather than becoming a MarshalException or
				// UnmarshalException.
				server.copyin(indices, array);
			        	
		        	try {
				    		// copyin returns void, yet the result stream is still opened with true
				    		// so the caller gets a normal-return reply; nothing is written to it.
				    		out = call.getResultStream(true);
				} catch (java.io.IOException e) {
					// An IOException while opening the result stream is reported as
					// MarshalException even though no value is written.
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 1: { // copyout
		        { 
			        int[] origin;
	        		int[] size;
				
				try {
					in = call.getInputStream();	        	
			    		// origin comes first, then size, matching copyout's parameter order.
			    		origin = (int[]) in.readObject();
	        			size = (int[]) in.readObject();
			    	} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				
				ucar.multiarray.MultiArray __result;
				
				__result = server.copyout(origin, size);
			        	
		        	try {
				    		out = call.getResultStream(true);
				    		// If writeObject fails with an IOException, for example on a class
				    		// that cannot be serialized, the caller gets a MarshalException after
				    		// copyout has already run.
				    		out.writeObject(__result);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 2: { // get
		        { 
			        int[] origin;
				
				try {
					in = call.getInputStream();	        	
			    		// get, like each getter through getShort, reads just one int array,
			    		// origin, as its argument.
			    		origin = (int[]) in.readObject();
			    	} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				
				java.lang.Object __result;
				
				// The result is an Object and travels through writeObject, so the caller must read
				// it with readObject.
				__result = server.get(origin);
			        	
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
		case 3: { // getBoolean
		        { 
			        int[] origin;
				
				try {
					in = call.getInputStream();	        	
			    		origin = (int[]) in.readObject();
			    	} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				
				boolean __result;
				
				// Nothing here checks origin's length or range before it is passed on.
				__result = server.getBoolean(origin);
			        	
		        	try {
				    		out = call.getResultStream(true);
				    		// This is written with writeBoolean, so the caller must read it with
				    		// readBoolean; each typed getter below pairs its write call with its
				    		// return type the same way.
				    		out.writeBoolean(__result);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 4: { // getByte
		        { 
			        int[] origin;
				
				try {
					in = call.getInputStream();	        	
			    		origin = (int[]) in.readObject();
			    	} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				
				byte __result;
				
				// getByte follows the same pattern as getBoolean: origin alone is read, then one
				// byte is written back.
				__result = server.getByte(origin);
			        	
		        	try {
				    		out = call.getResultStream(true);
				    		out.writeByte(__result);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 5: { // getChar
		        { 
			        int[] origin;
				
				try {
					in = call.getInputStream();	        	
			    		origin = (int[]) in.readObject();
			    	} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				
				char __result;
				
				__result = server.getChar(origin);
			        	
		        	try {
				    		out = call.getResultStream(true);
				    		// writeChar sends two bytes, so the reader must take exactly one char
				    		// from the stream.
				    		out.writeChar(__result);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 6: { // getDouble
		        { 
			        int[] origin;
				
				try {
					in = call.getInputStream();	        	
			    		origin = (int[]) in.readObject();
			    	} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				
				double __result;
				
				__result = server.getDouble(origin);
			        	
		        	try {
				    		out = call.getResultStream(true);
				    		// The double takes eight bytes; getFloat, getInt, getLong and getShort
				    		// below differ only in the width of the value written.
				    		out.writeDouble(__result);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 7: { // getFloat
		        { 
			        int[] origin;
				
				try {
					in = call.getInputStream();	        	
			    		origin = (int[]) in.readObject();
			    	} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				
				float __result;
				
				__result = server.getFloat(origin);
			        	
		        	try {
				    		out = call.getResultStream(true);
				    		out.writeFloat(__result);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 8: { // getInt
		        { 
			        int[] origin;
				
				try {
					in = call.getInputStream();	        	
			    		origin = (int[]) in.readObject();
			    	} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				
				int __result;
				
				__result = server.getInt(origin);
			        	
		        	try {
				    		out = call.getResultStream(true);
				    		out.writeInt(__result);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 9: { // getLong
		        { 
			        int[] origin;
				
				try {
					in = call.getInputStream();	        	
			    		origin = (int[]) in.readObject();
			    	} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				
				long __result;
				
				__result = server.getLong(origin);
			        	
		        	try {
				    		out = call.getResultStream(true);
				    		// writeLong sends eight bytes, so the matching readLong must be used
				    		// on the reading side.
				    		out.writeLong(__result);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 10: { // getShort
		        { 
			        int[] origin;
				
				try {
					in = call.getInputStream();	        	
			    		origin = (int[]) in.readObject();
			    	} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				
				short __result;
				
				__result = server.getShort(origin);
			        	
		        	try {
				    		out = call.getResultStream(true);
				    		// writeShort writes the low two bytes of its int argument, here the
				    		// short result.
				    		out.writeShort(__result);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 11: { // set
		        { 
			        int[] origin;
	        		java.lang.Object value;
				
				try {
					in = call.getInputStream();	        	
			    		origin = (int[]) in.readObject();
	        			// value is read as a plain Object with no cast, so whatever object the
	        			// caller wrote reaches set without a type check here.
	        			value = in.readObject();
			    	} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				
				// set returns nothing; as with copyin, only a normal result stream is opened
				// afterwards.
				server.set(origin, value);
			        	
		        	try {
				    		out = call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 12: { // setBoolean
		        { 
			        int[] origin;
	        		boolean value;
				
				try {
					in = call.getInputStream();	        	
			    		origin = (int[]) in.readObject();
	        			// The value is a primitive read with readBoolean after origin, so the
	        			// caller must write origin as an object first and then call writeBoolean.
	        			value = in.readBoolean();
			    	} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				
				server.setBoolean(origin, value);
			        	
		        	try {
				    		out = call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 13: { // setByte
		        { 
			        int[] origin;
	        		byte value;
				
				try {
					in = call.getInputStream();	        	
			    		origin = (int[]) in.readObject();
	        			// Each primitive setter from here to setShort reads origin, then one value
	        			// with the read method of its type.
	        			value = in.readByte();
			    	} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				
				server.setByte(origin, value);
			        	
		        	try {
				    		out = call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 14: { // setChar
		        { 
			        int[] origin;
	        		char value;
				
				try {
					in = call.getInputStream();	        	
			    		origin = (int[]) in.readObject();
	        			// readChar takes two bytes as a single UTF-16 char.
	        			value = in.readChar();
			    	} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				
				server.setChar(origin, value);
			        	
		        	try {
				    		out = call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 15: { // setDouble
		        { 
			        int[] origin;
	        		double value;
				
				try {
					in = call.getInputStream();	        	
			    		origin = (int[]) in.readObject();
	        			// readDouble consumes eight bytes; if fewer remain, the resulting
	        			// EOFException, an IOException, is reported as UnmarshalException.
	        			value = in.readDouble();
			    	} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				
				server.setDouble(origin, value);
			        	
		        	try {
				    		out = call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 16: { // setFloat
		        { 
			        int[] origin;
	        		float value;
				
				try {
					in = call.getInputStream();	        	
			    		origin = (int[]) in.readObject();
	        			// readFloat takes four bytes, the width writeFloat produces.
	        			value = in.readFloat();
			    	} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				
				server.setFloat(origin, value);
			        	
		        	try {
				    		out = call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 17: { // setInt
		        { 
			        int[] origin;
	        		int value;
				
				try {
					in = call.getInputStream();	        	
			    		origin = (int[]) in.readObject();
	        			// readInt takes four bytes after the serialized origin array.
	        			value = in.readInt();
			    	} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				
				// setInt, like every setter, sends back no value, only the normal-return reply
				// from getResultStream(true).
				server.setInt(origin, value);
			        	
		        	try {
				    		out = call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 18: { // setLong
		        { 
			        int[] origin;
	        		long value;
				
				try {
					in = call.getInputStream();	        	
			    		origin = (int[]) in.readObject();
	        			value = in.readLong();
			    	} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				
				server.setLong(origin, value);
			        	
		        	try {
				    		out = call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 19: { // setShort
		        { 
			        int[] origin;
	        		short value;
				
				try {
					in = call.getInputStream();	        	
			    		origin = (int[]) in.readObject();
	        			// readShort is the last typed read; setShort then runs with origin and the
	        			// two-byte value.
	        			value = in.readShort();
			    	} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				
				server.setShort(origin, value);
			        	
		        	try {
				    		out = call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 20: { // toArray
		        { 
				// The no-argument toArray reads nothing, so the input stream is released at once.
				call.releaseInputStream();
			        java.lang.Object __result;
				
				__result = server.toArray();
			        	
		        	try {
				    		out = call.getResultStream(true);
				    		// If the result cannot be serialized, the IOException becomes a
				    		// MarshalException, but by then toArray has already run.
				    		out.writeObject(__result);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException(
							    "Error marshaling return", e);
				}
				break;
			}
		}
		case 21: { // toArray
		        { 
			        java.lang.Object array;
	        		int[] origin;
	        		int[] size;
				
				try {
					in = call.getInputStream();	        	
			    		// array is read first, then origin and size, matching the parameter order
			    		// of the three-argument toArray.
			    		array = in.readObject();
	        			// origin and size are cast to int[]; a different type written by the
	        			// caller fails with ClassCastException, which is not wrapped.
	        			origin = (int[]) in.readObject();
	        			size = (int[]) in.readObject();
			    	} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(
							    "Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				
				java.lang.Object __result;
				
				// array is the object deserialized on this side, not the caller's instance; only
				// what toArray returns is sent back.
				__result = server.toArray(array, origin, size);
			        	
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
		default:
			// This is reached for any opnum outside 0 to 21.
			throw new java.rmi.RemoteException("Method number out of range");
		}
	}
}
