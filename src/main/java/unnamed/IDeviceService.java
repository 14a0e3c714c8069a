/*
 * Exposes a cross-process interface with three string getters, two boolean checks and a void
 * reset, plus the Binder Stub and Proxy2 classes that carry those calls between processes. A
 * client hands the IBinder it receives to Stub.asInterface, which returns either an in-process
 * object or a Proxy2 wrapper. Each Proxy2 method writes an interface token into a Parcel, sends it
 * with a fixed transaction code and reads the reply. On the service side, Stub.onTransact checks
 * the token, dispatches the code to the matching method, and writes a no-exception header followed
 * by the result. The codes and the order of values written and read must agree between the two
 * classes.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceService extends IInterface {
    String getVersion() throws RemoteException;

    String getToken() throws RemoteException;

    String getUserId() throws RemoteException;

    boolean isRegistered() throws RemoteException;

    boolean isLoggedIn() throws RemoteException;

    void reset() throws RemoteException;

    /**
     * Base class a service extends to receive the calls: the six interface methods stay
     * unimplemented here, and incoming transactions are turned into calls on them.
     */
    public static abstract class Stub extends Binder implements IDeviceService {
        static {
            decode("", 0);
        }

        // Decodes an obfuscated string constant: hex pairs, then a chained XOR over the bytes.
        private static String decode(String encoded, int key) {
            try {
                // Two characters make one byte, so an odd trailing character is dropped; a
                // 7-character input yields 3 bytes.
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int charIndex = index << 1;
                    int high = "".indexOf(chars[charIndex]) << 4;
                    bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                }

                // The first byte is unmasked with a fixed constant, and every later byte is XORed
                // with the already-decoded byte before it and with a mask derived from key, so the
                // bytes must be processed strictly in order from index 1 upward.
                byte mask = (byte) (key ^ 0x1b);
                bytes[0] ^= 0xd;
                byte previous = bytes[0];
                for (int index = 1; index < length; index++) {
                    bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                    previous = bytes[index];
                }

                return new String(bytes, "");
            }
            catch (Exception e) {
                // Any failure, including an input under two characters where bytes[0] does not
                // exist, is printed and turned into an empty result rather than thrown.
                e.printStackTrace();
                return "";
            }
        }

        /**
         * A null binder gives null. If the binder has a local interface for the descriptor that is
         * an IDeviceService, it is returned directly and calls skip Parcel marshaling; otherwise
         * calls go through a new Proxy2.
         */
        public static IDeviceService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(decode("", 19));
            if (localInterface != null && (localInterface instanceof IDeviceService)) {
                return (IDeviceService) localInterface;
            }
            return new Proxy2(binder);
        }

        /**
         * Consulted by every Proxy2 method when transact reports false; a non-null result would
         * receive the call locally instead.
         */
        public static IDeviceService getDefaultImpl() {
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is computed once per transaction and serves both for enforceInterface
            // and for the descriptor reply below.
            String descriptor = decode("", 28);
            if (code != 1598968902) {
                switch (code) {
                    case 1: {
                        // enforceInterface reads the token the proxy wrote first and rejects the
                        // call if it does not match descriptor, so the token must precede any
                        // arguments.
                        data.enforceInterface(descriptor);
                        // Booleans travel as an int, 1 for true and 0 for false; Proxy2 reads any
                        // nonzero value as true.
                        int result = this.isRegistered() ? 1 : 0;
                        // The no-exception header must come before the result, because Proxy2
                        // calls readException before reading the value.
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 2: {
                        data.enforceInterface(descriptor);
                        int result = this.isLoggedIn() ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 3: {
                        data.enforceInterface(descriptor);
                        String result = this.getToken();
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    }
                    case 4: {
                        data.enforceInterface(descriptor);
                        String result = this.getUserId();
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    }
                    case 5: {
                        data.enforceInterface(descriptor);
                        String result = this.getVersion();
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    }
                    // reset writes only the header, since it returns nothing.
                    case 6:
                        data.enforceInterface(descriptor);
                        this.reset();
                        reply.writeNoException();
                        return true;
                    // Codes outside 1 to 6 fall back to Binder's default handling.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Interface descriptor query
            reply.writeString(descriptor);
            return true;
        }

        /**
         * Client-side implementation that forwards each call over the wrapped IBinder and holds no
         * other state.
         */
        public static final class Proxy2 implements IDeviceService {
            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            // Decodes an obfuscated string constant: hex pairs, then a chained XOR over the bytes.
            private static String decode(String encoded, int key) {
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int charIndex = index << 1;
                        int high = "".indexOf(chars[charIndex]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                    }

                    // Same scheme as Stub.decode but with different constants, so the two give
                    // different results for the same input.
                    byte mask = (byte) (key ^ 0x36);
                    bytes[0] ^= 0x2f;
                    byte previous = bytes[0];
                    for (int index = 1; index < length; index++) {
                        bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                        previous = bytes[index];
                    }

                    return new String(bytes, "");
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final String getVersion() throws RemoteException {
                // Parcels come from the system pool and are recycled in finally, so they return to
                // it even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token goes first so that enforceInterface on the service side can check
                    // it.
                    data.writeInterfaceToken(decode("", 64));
                    // Code 5 must match the getVersion case in Stub.onTransact. transact returns
                    // false when the remote side did not handle the code; only then, and only with
                    // a default implementation, is the call served locally.
                    if (!remote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getVersion();
                    }
                    // readException rethrows an exception the service wrote in place of the
                    // header; otherwise it consumes the header so readString reads the result.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getToken() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("", 50));
                    // Code 3 pairs with the getToken case in Stub.onTransact.
                    if (!remote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getToken();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getUserId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("", 103));
                    // Code 4 pairs with the getUserId case in Stub.onTransact.
                    if (!remote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getUserId();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isRegistered() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("", 4));
                    IBinder binder = this.remote;
                    boolean result = false;
                    // Code 1 pairs with the isRegistered case in Stub.onTransact.
                    if (!binder.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isRegistered();
                    }
                    reply.readException();
                    // Nonzero means true, matching the 1 or 0 the Stub writes.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isLoggedIn() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("", 66));
                    IBinder binder = this.remote;
                    boolean result = false;
                    // Code 2 pairs with the isLoggedIn case in Stub.onTransact.
                    if (!binder.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isLoggedIn();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void reset() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("", 118));
                    // Code 6 pairs with the reset case in Stub.onTransact.
                    if (!remote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().reset();
                    } else {
                        // Even with no return value the header is read, so a service-side
                        // exception still surfaces to the caller.
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

}
