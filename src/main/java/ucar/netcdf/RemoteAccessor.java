/*
 * Forwards every Accessor call to the accessor it wraps. Clients hold an RMI stub of this object,
 * so their calls run here, and results or exceptions travel back to them. Each Accessor method
 * already declares IOException, a superclass of RemoteException, so the whole interface can be
 * remote. NetcdfDataset makes one per getAccessor call, and accessors over the same MultiArray see
 * each other's writes.
 */
package ucar.netcdf;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import ucar.multiarray.Accessor;
import ucar.multiarray.MultiArray;

/**
 * Serves an Accessor to remote clients. It implements java.rmi.Remote itself, so the RMI runtime
 * exports it with RemoteAccessor_Stub and RemoteAccessor_Skel; every call is forwarded to the
 * Accessor it was made with.
 */
public class RemoteAccessor extends UnicastRemoteObject implements Accessor, Remote {

	private static final long serialVersionUID = 1L;

	private final Accessor accessor;

	/**
	 * The UnicastRemoteObject constructor exports this object as it is made.
	 */
	public RemoteAccessor(Accessor accessor) throws RemoteException {
		this.accessor = accessor;
	}

	/**
	 * A MultiArrayImpl from a client arrives by value, since it is Serializable and not Remote.
	 */
	public void copyin(int[] origin, MultiArray values) throws IOException {
		accessor.copyin(origin, values);
	}

	/**
	 * A MultiArrayImpl region goes back to the client by value, so changing it there leaves this
	 * array as it was.
	 */
	public MultiArray copyout(int[] origin, int[] shape) throws IOException {
		return accessor.copyout(origin, shape);
	}

	public Object get(int[] index) throws IOException {
		return accessor.get(index);
	}

	public boolean getBoolean(int[] index) throws IOException {
		return accessor.getBoolean(index);
	}

	public byte getByte(int[] index) throws IOException {
		return accessor.getByte(index);
	}

	public char getChar(int[] index) throws IOException {
		return accessor.getChar(index);
	}

	public double getDouble(int[] index) throws IOException {
		return accessor.getDouble(index);
	}

	public float getFloat(int[] index) throws IOException {
		return accessor.getFloat(index);
	}

	public int getInt(int[] index) throws IOException {
		return accessor.getInt(index);
	}

	public long getLong(int[] index) throws IOException {
		return accessor.getLong(index);
	}

	public short getShort(int[] index) throws IOException {
		return accessor.getShort(index);
	}

	public void set(int[] index, Object value) throws IOException {
		accessor.set(index, value);
	}

	public void setBoolean(int[] index, boolean value) throws IOException {
		accessor.setBoolean(index, value);
	}

	public void setByte(int[] index, byte value) throws IOException {
		accessor.setByte(index, value);
	}

	public void setChar(int[] index, char value) throws IOException {
		accessor.setChar(index, value);
	}

	public void setDouble(int[] index, double value) throws IOException {
		accessor.setDouble(index, value);
	}

	public void setFloat(int[] index, float value) throws IOException {
		accessor.setFloat(index, value);
	}

	public void setInt(int[] index, int value) throws IOException {
		accessor.setInt(index, value);
	}

	public void setLong(int[] index, long value) throws IOException {
		accessor.setLong(index, value);
	}

	public void setShort(int[] index, short value) throws IOException {
		accessor.setShort(index, value);
	}

	public Object toArray() throws IOException {
		return accessor.toArray();
	}

	/**
	 * dst reaches here as a serialized copy, so a remote caller must use the returned array; the
	 * caller's own dst stays unfilled.
	 */
	public Object toArray(Object dst, int[] origin, int[] shape) throws IOException {
		return accessor.toArray(dst, origin, shape);
	}
}
