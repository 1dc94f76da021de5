/*
 * Forwards every Accessor operation to a remote object over Java RMI, so callers can use a remote
 * accessor like a local one. Each method asks the inherited RemoteRef for a new call tagged with
 * its slot in the static operations table. It writes its arguments in parameter order, invokes the
 * call, reads any return value, and releases the call with done. The operations table and
 * interfaceHash are shared by all instances and methods, and no state is kept between calls. The
 * steps must run in the order newCall, marshal, invoke, unmarshal, done.
 */
package ucar.netcdf;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import ucar.multiarray.Accessor;
import ucar.multiarray.MultiArray;

/**
 * Being a RemoteStub gives every method the inherited ref field; implementing Accessor lets it
 * stand wherever an Accessor is expected, and Remote marks it for RMI.
 */
final public class RemoteAccessor_Stub extends RemoteStub implements Accessor, Remote {

// constructors
public RemoteAccessor_Stub() {
// Leaves the inherited ref null, so a stub built this way must get its reference some other way,
// such as RMI deserializing it, before any method is called.
super();
}


public RemoteAccessor_Stub(final RemoteRef ref) {
// The given reference becomes the single channel that every method uses for newCall, invoke and
// done.
super(ref);
}


// methods

/*
 * From remote interface.
 */
public void copyin(final int[] index, final MultiArray values)
		   throws IOException, RemoteException {
	// The operation number is the index into operations, so 0 must stay paired with the copyin
	// entry. Reordering either side sends calls to the wrong remote method.
// interfaceHash goes with every call so the remote side can check it is talking to a matching
// interface.
final RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);

try  {
// The output stream belongs to this call alone; whatever is written here is what the remote side
// receives as arguments.
final ObjectOutput out = call.getOutputStream();
// index goes first and values second, and the receiving side reads them in that order, so swapping
// the writes would hand each argument to the wrong parameter.
out.writeObject(index);
// values is sent by serialization, so the MultiArray passed in must be serializable; if it is not,
// the write throws an IOException that the catch below turns into a MarshalException.
out.writeObject(values);
} catch(final IOException ex)  {
// Any failure while writing arguments is reported as a MarshalException, which is a
// RemoteException, and invoke is never attempted.
throw new MarshalException("Error marshaling arguments", ex);
}

try  {
// invoke sends the marshalled call and blocks until the remote side answers; an exception thrown
// by the remote method is rethrown from here.
ref.invoke(call);
} catch(final IOException ex)  {
// IOException, which includes every RemoteException, is declared by the method and so passes
// through unchanged.
throw ex;
} catch(final Exception ex)  {
// Anything else invoke throws cannot be declared by this signature, so it is wrapped in
// UnexpectedException, which is itself a RemoteException.
throw new UnexpectedException("Unexpected exception", ex);
}

// With nothing to read back for a void result, the call is released right after a successful
// invoke.
ref.done(call);
}

/*
 * From remote interface.
 */
public MultiArray copyout(final int[] origin, final int[] shape)
		   throws IOException, RemoteException {
// Slot 1 selects the copyout(int[], int[]) entry, the second in operations.
final RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);

try  {
final ObjectOutput out = call.getOutputStream();
out.writeObject(origin);
// origin is written before shape, matching the parameter order the remote side reads.
out.writeObject(shape);
} catch(final IOException ex)  {
throw new MarshalException("Error marshaling arguments", ex);
}

try  {
ref.invoke(call);
} catch(final IOException ex)  {
throw ex;
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}

// Starts at null only so the variable is definitely assigned; every path either sets it or throws.
MultiArray $result = null;
try  {
final ObjectInput in = call.getInputStream();
// The cast checks the returned object; if something other than a MultiArray arrives, the
// ClassCastException falls to the general catch and becomes an UnexpectedException.
$result = (MultiArray) in.readObject();
} catch(final IOException ex)  {
throw new UnmarshalException("Error unmarshaling return", ex);
} catch(final ClassNotFoundException ex)  {
// Raised when the class of the returned object cannot be loaded on this side.
throw new UnmarshalException("Return value class not found", ex);
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}
finally  {
// The finally block releases the call whether the result is read or reading throws.
ref.done(call);
}

return $result;
}

/*
 * From remote interface.
 */
public Object get(final int[] index)
		   throws IOException, RemoteException {
// Slot 2 selects get(int[]).
final RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);

try  {
final ObjectOutput out = call.getOutputStream();
out.writeObject(index);
} catch(final IOException ex)  {
throw new MarshalException("Error marshaling arguments", ex);
}

try  {
ref.invoke(call);
} catch(final IOException ex)  {
throw ex;
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}

Object $result = null;
try  {
final ObjectInput in = call.getInputStream();
// The returned object is handed back as read, with no cast, so its runtime type is whatever the
// remote side sent.
$result = in.readObject();
} catch(final IOException ex)  {
throw new UnmarshalException("Error unmarshaling return", ex);
} catch(final ClassNotFoundException ex)  {
throw new UnmarshalException("Return value class not found", ex);
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}
finally  {
ref.done(call);
}

return $result;
}

/*
 * From remote interface.
 */
public boolean getBoolean(final int[] index)
		   throws IOException, RemoteException {
// Slot 3 selects getBoolean(int[]).
final RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);

try  {
final ObjectOutput out = call.getOutputStream();
out.writeObject(index);
} catch(final IOException ex)  {
throw new MarshalException("Error marshaling arguments", ex);
}

try  {
ref.invoke(call);
} catch(final IOException ex)  {
throw ex;
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}

// No initializer is needed, because every path below either assigns a value or throws.
boolean $result;
try  {
final ObjectInput in = call.getInputStream();
// The boolean arrives as a raw primitive rather than an object, so no class can be missing and no
// ClassNotFoundException catch is needed.
$result = in.readBoolean();
} catch(final IOException ex)  {
throw new UnmarshalException("Error unmarshaling return", ex);
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}
finally  {
ref.done(call);
}

return $result;
}

/*
 * From remote interface.
 */
public byte getByte(final int[] index)
		   throws IOException, RemoteException {
// Slot 4 selects getByte(int[]).
final RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);

try  {
final ObjectOutput out = call.getOutputStream();
out.writeObject(index);
} catch(final IOException ex)  {
throw new MarshalException("Error marshaling arguments", ex);
}

try  {
ref.invoke(call);
} catch(final IOException ex)  {
throw ex;
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}

byte $result;
try  {
final ObjectInput in = call.getInputStream();
// Reads exactly one byte as a primitive; a stream that ends early raises an IOException, reported
// as an UnmarshalException.
$result = in.readByte();
} catch(final IOException ex)  {
throw new UnmarshalException("Error unmarshaling return", ex);
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}
finally  {
ref.done(call);
}

return $result;
}

/*
 * From remote interface.
 */
public char getChar(final int[] index)
		   throws IOException, RemoteException {
// Slot 5 selects getChar(int[]).
final RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);

try  {
final ObjectOutput out = call.getOutputStream();
out.writeObject(index);
} catch(final IOException ex)  {
throw new MarshalException("Error marshaling arguments", ex);
}

try  {
ref.invoke(call);
} catch(final IOException ex)  {
throw ex;
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}

char $result;
try  {
final ObjectInput in = call.getInputStream();
// Reads a two-byte char primitive.
$result = in.readChar();
} catch(final IOException ex)  {
throw new UnmarshalException("Error unmarshaling return", ex);
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}
finally  {
ref.done(call);
}

return $result;
}

/*
 * From remote interface.
 */
public double getDouble(final int[] index)
		   throws IOException, RemoteException {
// Slot 6 selects getDouble(int[]).
final RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);

try  {
final ObjectOutput out = call.getOutputStream();
out.writeObject(index);
} catch(final IOException ex)  {
throw new MarshalException("Error marshaling arguments", ex);
}

try  {
ref.invoke(call);
} catch(final IOException ex)  {
throw ex;
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}

double $result;
try  {
final ObjectInput in = call.getInputStream();
// Reads an eight-byte double primitive.
$result = in.readDouble();
} catch(final IOException ex)  {
throw new UnmarshalException("Error unmarshaling return", ex);
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}
finally  {
ref.done(call);
}

return $result;
}

/*
 * From remote interface.
 */
public float getFloat(final int[] index)
		   throws IOException, RemoteException {
// Slot 7 selects getFloat(int[]).
final RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);

try  {
final ObjectOutput out = call.getOutputStream();
out.writeObject(index);
} catch(final IOException ex)  {
throw new MarshalException("Error marshaling arguments", ex);
}

try  {
ref.invoke(call);
} catch(final IOException ex)  {
throw ex;
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}

float $result;
try  {
final ObjectInput in = call.getInputStream();
// Reads a four-byte float primitive.
$result = in.readFloat();
} catch(final IOException ex)  {
throw new UnmarshalException("Error unmarshaling return", ex);
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}
finally  {
ref.done(call);
}

return $result;
}

/*
 * From remote interface.
 */
public int getInt(final int[] index)
		   throws IOException, RemoteException {
// Slot 8 selects getInt(int[]), the ninth entry in operations.
final RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);

try  {
final ObjectOutput out = call.getOutputStream();
out.writeObject(index);
} catch(final IOException ex)  {
throw new MarshalException("Error marshaling arguments", ex);
}

try  {
ref.invoke(call);
} catch(final IOException ex)  {
throw ex;
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}

int $result;
try  {
final ObjectInput in = call.getInputStream();
// Reads a four-byte int primitive.
$result = in.readInt();
} catch(final IOException ex)  {
throw new UnmarshalException("Error unmarshaling return", ex);
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}
finally  {
ref.done(call);
}

return $result;
}

/*
 * From remote interface.
 */
public long getLong(final int[] index)
		   throws IOException, RemoteException {
// Slot 9 selects getLong(int[]).
final RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);

try  {
final ObjectOutput out = call.getOutputStream();
out.writeObject(index);
} catch(final IOException ex)  {
throw new MarshalException("Error marshaling arguments", ex);
}

try  {
ref.invoke(call);
} catch(final IOException ex)  {
throw ex;
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}

long $result;
try  {
final ObjectInput in = call.getInputStream();
// Reads an eight-byte long primitive.
$result = in.readLong();
} catch(final IOException ex)  {
throw new UnmarshalException("Error unmarshaling return", ex);
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}
finally  {
ref.done(call);
}

return $result;
}

/*
 * From remote interface.
 */
public short getShort(final int[] index)
		   throws IOException, RemoteException {
// Slot 10 selects getShort(int[]).
final RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);

try  {
final ObjectOutput out = call.getOutputStream();
out.writeObject(index);
} catch(final IOException ex)  {
throw new MarshalException("Error marshaling arguments", ex);
}

try  {
ref.invoke(call);
} catch(final IOException ex)  {
throw ex;
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}

short $result;
try  {
final ObjectInput in = call.getInputStream();
// Reads a two-byte short primitive.
$result = in.readShort();
} catch(final IOException ex)  {
throw new UnmarshalException("Error unmarshaling return", ex);
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}
finally  {
ref.done(call);
}

return $result;
}

/*
 * From remote interface.
 */
public void set(final int[] index, final Object value)
		   throws IOException, RemoteException {
// Slot 11 selects set(int[], Object).
final RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);

try  {
final ObjectOutput out = call.getOutputStream();
out.writeObject(index);
// value is serialized after index, so it must be serializable; if it is not, the write fails and
// the call ends in a MarshalException before invoke.
out.writeObject(value);
} catch(final IOException ex)  {
throw new MarshalException("Error marshaling arguments", ex);
}

try  {
ref.invoke(call);
} catch(final IOException ex)  {
throw ex;
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}

// Void result: the call is released after invoke returns normally.
ref.done(call);
}

/*
 * From remote interface.
 */
public void setBoolean(final int[] index, final boolean value)
		   throws IOException, RemoteException {
// Slot 12 selects setBoolean(int[], boolean).
final RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);

try  {
final ObjectOutput out = call.getOutputStream();
out.writeObject(index);
// The value is written as a primitive rather than an object, so the remote side must read it with
// the matching primitive read after reading index.
out.writeBoolean(value);
} catch(final IOException ex)  {
throw new MarshalException("Error marshaling arguments", ex);
}

try  {
ref.invoke(call);
} catch(final IOException ex)  {
throw ex;
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}

ref.done(call);
}

/*
 * From remote interface.
 */
public void setByte(final int[] index, final byte value)
		   throws IOException, RemoteException {
// Slot 13 selects setByte(int[], byte).
final RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);

try  {
final ObjectOutput out = call.getOutputStream();
out.writeObject(index);
// writeByte sends only the low eight bits of its int parameter, which for a byte argument is the
// whole value.
out.writeByte(value);
} catch(final IOException ex)  {
throw new MarshalException("Error marshaling arguments", ex);
}

try  {
ref.invoke(call);
} catch(final IOException ex)  {
throw ex;
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}

ref.done(call);
}

/*
 * From remote interface.
 */
public void setChar(final int[] index, final char value)
		   throws IOException, RemoteException {
// Slot 14 selects setChar(int[], char).
final RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);

try  {
final ObjectOutput out = call.getOutputStream();
out.writeObject(index);
// writeChar sends the char as two bytes.
out.writeChar(value);
} catch(final IOException ex)  {
throw new MarshalException("Error marshaling arguments", ex);
}

try  {
ref.invoke(call);
} catch(final IOException ex)  {
throw ex;
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}

ref.done(call);
}

/*
 * From remote interface.
 */
public void setDouble(final int[] index, final double value)
		   throws IOException, RemoteException {
// Slot 15 selects setDouble(int[], double).
final RemoteCall call = ref.newCall(this, operations, 15, interfaceHash);

try  {
final ObjectOutput out = call.getOutputStream();
out.writeObject(index);
// The double travels as its eight-byte primitive form.
out.writeDouble(value);
} catch(final IOException ex)  {
throw new MarshalException("Error marshaling arguments", ex);
}

try  {
ref.invoke(call);
} catch(final IOException ex)  {
throw ex;
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}

ref.done(call);
}

/*
 * From remote interface.
 */
public void setFloat(final int[] index, final float value)
		   throws IOException, RemoteException {
// Slot 16 selects setFloat(int[], float).
final RemoteCall call = ref.newCall(this, operations, 16, interfaceHash);

try  {
final ObjectOutput out = call.getOutputStream();
out.writeObject(index);
// The float travels as its four-byte primitive form.
out.writeFloat(value);
} catch(final IOException ex)  {
throw new MarshalException("Error marshaling arguments", ex);
}

try  {
ref.invoke(call);
} catch(final IOException ex)  {
throw ex;
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}

ref.done(call);
}

/*
 * From remote interface.
 */
public void setInt(final int[] index, final int value)
		   throws IOException, RemoteException {
// Slot 17 selects setInt(int[], int).
final RemoteCall call = ref.newCall(this, operations, 17, interfaceHash);

try  {
final ObjectOutput out = call.getOutputStream();
out.writeObject(index);
// The int travels as four bytes, following index.
out.writeInt(value);
} catch(final IOException ex)  {
throw new MarshalException("Error marshaling arguments", ex);
}

try  {
ref.invoke(call);
} catch(final IOException ex)  {
throw ex;
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}

ref.done(call);
}

/*
 * From remote interface.
 */
public void setLong(final int[] index, final long value)
		   throws IOException, RemoteException {
// Slot 18 selects setLong(int[], long).
final RemoteCall call = ref.newCall(this, operations, 18, interfaceHash);

try  {
final ObjectOutput out = call.getOutputStream();
out.writeObject(index);
// The long travels as eight bytes, following index.
out.writeLong(value);
} catch(final IOException ex)  {
throw new MarshalException("Error marshaling arguments", ex);
}

try  {
ref.invoke(call);
} catch(final IOException ex)  {
throw ex;
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}

ref.done(call);
}

/*
 * From remote interface.
 */
public void setShort(final int[] index, final short value)
		   throws IOException, RemoteException {
// Slot 19 selects setShort(int[], short), the twentieth entry.
final RemoteCall call = ref.newCall(this, operations, 19, interfaceHash);

try  {
final ObjectOutput out = call.getOutputStream();
out.writeObject(index);
// writeShort sends the low sixteen bits of its int parameter, which for a short argument is the
// whole value.
out.writeShort(value);
} catch(final IOException ex)  {
throw new MarshalException("Error marshaling arguments", ex);
}

try  {
ref.invoke(call);
} catch(final IOException ex)  {
throw ex;
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}

ref.done(call);
}

/*
 * From remote interface.
 */
public Object toArray()
		   throws IOException, RemoteException {
// Slot 20 selects the no-argument toArray(). With nothing to marshal, the output stream is never
// opened and the call goes straight to invoke.
final RemoteCall call = ref.newCall(this, operations, 20, interfaceHash);

try  {
ref.invoke(call);
} catch(final IOException ex)  {
throw ex;
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}

Object $result = null;
try  {
final ObjectInput in = call.getInputStream();
// Whatever object the remote side returns is passed back unchanged; no element type is checked
// here.
$result = in.readObject();
} catch(final IOException ex)  {
throw new UnmarshalException("Error unmarshaling return", ex);
} catch(final ClassNotFoundException ex)  {
throw new UnmarshalException("Return value class not found", ex);
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}
finally  {
ref.done(call);
}

return $result;
}

/*
 * From remote interface.
 */
public Object toArray(final Object array, final int[] start, final int[] count)
		   throws IOException, RemoteException {
// Slot 21 selects toArray(Object, int[], int[]), the last entry; the two toArray overloads differ
// only by slot number.
final RemoteCall call = ref.newCall(this, operations, 21, interfaceHash);

try  {
final ObjectOutput out = call.getOutputStream();
// array is serialized to the remote side, so changes made there reach the caller only through the
// object returned by this method, not through the array passed in.
out.writeObject(array);
out.writeObject(start);
// The order array, start, count must match the parameter order of the remote method.
out.writeObject(count);
} catch(final IOException ex)  {
throw new MarshalException("Error marshaling arguments", ex);
}

try  {
ref.invoke(call);
} catch(final IOException ex)  {
throw ex;
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}

Object $result = null;
try  {
final ObjectInput in = call.getInputStream();
// The result is read as a fresh object from the stream, separate from the array argument sent
// above.
$result = in.readObject();
} catch(final IOException ex)  {
throw new UnmarshalException("Error unmarshaling return", ex);
} catch(final ClassNotFoundException ex)  {
throw new UnmarshalException("Return value class not found", ex);
} catch(final Exception ex)  {
throw new UnexpectedException("Unexpected exception", ex);
}
finally  {
// Releases the call whether or not reading the result succeeded, as in the other methods that
// return a value.
ref.done(call);
}

return $result;
}


// fields

private static Operation[] operations = { 
new Operation("void copyin(int[], ucar.multiarray.MultiArray)"),
new Operation("ucar.multiarray.MultiArray copyout(int[], int[])"),
new Operation("java.lang.Object get(int[])"),
new Operation("boolean getBoolean(int[])"),
new Operation("byte getByte(int[])"),
new Operation("char getChar(int[])"),
new Operation("double getDouble(int[])"),
new Operation("float getFloat(int[])"),
new Operation("int getInt(int[])"),
new Operation("long getLong(int[])"),
new Operation("short getShort(int[])"),
new Operation("void set(int[], java.lang.Object)"),
new Operation("void setBoolean(int[], boolean)"),
new Operation("void setByte(int[], byte)"),
new Operation("void setChar(int[], char)"),
new Operation("void setDouble(int[], double)"),
new Operation("void setFloat(int[], float)"),
new Operation("void setInt(int[], int)"),
new Operation("void setLong(int[], long)"),
new Operation("void setShort(int[], short)"),
new Operation("java.lang.Object toArray()"),
new Operation("java.lang.Object toArray(java.lang.Object, int[], int[])")
};


/**
 * Passed unchanged to every newCall together with the operation slot. All instances share this
 * single value.
 */
private static final long interfaceHash = 8235901714422196690L;
}
