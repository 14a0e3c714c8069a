/*
 * Defines a Binder IPC interface through which one process asks another whether a feature is
 * allowed and fetches five string values, four of them keyed by a string argument. A serving
 * subclass of Stub receives each numbered transaction in onTransact, checks the interface token,
 * runs the matching method and writes the result to the reply. Clients pass the IBinder to
 * Stub.asInterface, which returns a same-process object directly or wraps the binder in Proxy2,
 * whose methods marshal arguments and send the same numbered transactions. Both sides must agree
 * on the descriptor string and on each method's code.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteService2 extends IInterface {
    public boolean isAllowed() throws RemoteException;

    public String fetchConfig(String cp) throws RemoteException;

    public String fetchAdId(String cp) throws RemoteException;

    public String fetchToken(String cp) throws RemoteException;

    public String fetchExtras(String cp) throws RemoteException;

    public String fetchSessionId() throws RemoteException;

    /**
     * Server-side base class: a concrete subclass supplies the six methods, and its binder
     * receives the calls through onTransact.
     */
    public static abstract class Stub extends Binder implements IRemoteService2 {

        static {
            // Runs one decode when the class loads and discards the result.
            decodeString("", 108);
        }

        // 将成对字符还原为字节，再做异或链解码
        private static String decodeString(String encoded, int key) {
            // Any failure while decoding, such as too short an input or an unsupported charset
            // name, is caught below, so callers get a fallback string instead of an exception.
            try {
                char[] chars = encoded.toCharArray();
                // Two characters make one byte, so an odd trailing character is ignored; for
                // example, eleven characters give five bytes.
                byte[] bytes = new byte[chars.length / 2];

                for(int i = 0; i < bytes.length; ++i) {
                    // The first character of each pair supplies the high four bits and the second
                    // the low four bits, each found by its position in a lookup string.
                    bytes[i] = (byte)(("".indexOf(chars[2 * i]) << 4) | "".indexOf(chars[2 * i + 1]));
                }

                // The key sets the mask: the static block's key 108 gives 108 ^ 50 = 94, and
                // asInterface's key 76 gives 76 ^ 50 = 126.
                byte mask = (byte)(key ^ 50);
                // An input under two characters leaves the array empty, so this access throws and
                // the catch returns the fallback.
                bytes[0] = (byte)(bytes[0] ^ 113);

                for(int i = 1; i < bytes.length; ++i) {
                    // Each byte is XORed with the already decoded byte before it and the mask, so
                    // decoding must run left to right; with input bytes a and b, b becomes b ^ (a
                    // ^ 113) ^ m.
                    bytes[i] = (byte)(bytes[i] ^ bytes[i - 1] ^ mask);
                }

                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        public Stub() {}

        /**
         * A null binder gives null; otherwise the object attached in this process is returned if
         * there is one, and in every other case calls go through a new Proxy2.
         */
        public static IRemoteService2 asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // queryLocalInterface returns an object only if one was attached to this binder
                // under a matching descriptor.
                IInterface local = binder.queryLocalInterface(decodeString("", 76));
                if (local != null && local instanceof IRemoteService2) {
                    return (IRemoteService2)local;
                } else {
                    return new IRemoteService2.Stub.Proxy2(binder);
                }
            }
        }

        /**
         * Always null here, so the delegation branches in Proxy2 never run.
         */
        public static IRemoteService2 getDefaultImpl() {
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            // Must equal the token each Proxy2 method writes, or enforceInterface rejects the call
            // with a SecurityException.
            String descriptor = decodeString("", 82);
            String result;
            // Codes must match those Proxy2 passes to transact: 1 fetchConfig, 2 fetchAdId, 3
            // fetchToken, 4 fetchExtras, 5 isAllowed, 6 fetchSessionId.
            switch (code) {
                case 1:
                    data.enforceInterface(descriptor);
                    result = this.fetchConfig(data.readString());
                    // Writes the header that the proxy's readException reads before it reads the
                    // result.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;

                case 2:
                    data.enforceInterface(descriptor);
                    result = this.fetchAdId(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;

                case 3:
                    data.enforceInterface(descriptor);
                    result = this.fetchToken(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;

                case 4:
                    data.enforceInterface(descriptor);
                    result = this.fetchExtras(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;

                case 5:
                    data.enforceInterface(descriptor);
                    boolean sdkAllowedResult = this.isAllowed();
                    reply.writeNoException();
                    // The boolean crosses the binder as an int, 1 for true and 0 for false, and
                    // the proxy treats any nonzero value as true.
                    reply.writeInt(sdkAllowedResult ? 1 : 0);
                    return true;

                case 6:
                    data.enforceInterface(descriptor);
                    result = this.fetchSessionId();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;

                // IBinder.INTERFACE_TRANSACTION: answers a descriptor query with the decoded
                // descriptor, with no token check.
                case 1598968902:
                    reply.writeString(descriptor);
                    return true;

                default:
                    // Binder's default handling returns false for codes it does not recognise.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side wrapper around a remote IBinder: every call obtains two Parcels, writes the
         * token and any argument, transacts synchronously with flags 0, and recycles both Parcels
         * in finally, whether the call returns or throws.
         */
        public static final class Proxy2 implements IRemoteService2 {
            private IBinder remote;

            // 将成对字符还原为字节，再做异或链解码
            private static String decodeString(String encoded, int key) {
                try {
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[chars.length / 2];

                    for(int i = 0; i < bytes.length; ++i) {
                        bytes[i] = (byte)(("".indexOf(chars[2 * i]) << 4) | "".indexOf(chars[2 * i + 1]));
                    }

                    // Same scheme as Stub's decoder with other constants: for example, isAllowed's
                    // key 5 gives mask 5 ^ 66 = 71, and the first byte is XORed with 83.
                    byte mask = (byte)(key ^ 66);
                    bytes[0] = (byte)(bytes[0] ^ 83);

                    for(int i = 1; i < bytes.length; ++i) {
                        bytes[i] = (byte)(bytes[i] ^ bytes[i - 1] ^ mask);
                    }

                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            public final boolean isAllowed() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean fallback;
                try {
                    // Each method decodes its token with its own key, and every token must come
                    // out equal to the descriptor that onTransact checks.
                    data.writeInterfaceToken(decodeString("", 5));
                    boolean allowed = false;
                    // transact returns false when the remote side did not handle the code, and
                    // only then, with a default implementation present, is the call delegated; in
                    // every other case the reply is parsed.
                    if (this.remote.transact(5, data, reply, 0) || IRemoteService2.Stub.getDefaultImpl() == null) {
                        // Rethrows any exception the server recorded in the reply header, so it
                        // must run before the result is read.
                        reply.readException();
                        if (reply.readInt() != 0) {
                            allowed = true;
                        }

                        boolean result = allowed;
                        return result;
                    }

                    fallback = IRemoteService2.Stub.getDefaultImpl().isAllowed();
                } finally {
                    // Recycling in finally returns both Parcels on every path, including the early
                    // return and a thrown RemoteException.
                    reply.recycle();
                    data.recycle();
                }

                return fallback;
            }

            public final String fetchConfig(String cp) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String fallback;
                try {
                    data.writeInterfaceToken(decodeString("", 69));
                    // A null cp is written as a null string, and the stub reads it back as null.
                    data.writeString(cp);
                    if (this.remote.transact(1, data, reply, 0) || IRemoteService2.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        String result = reply.readString();
                        return result;
                    }

                    fallback = IRemoteService2.Stub.getDefaultImpl().fetchConfig(cp);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return fallback;
            }

            public final String fetchAdId(String cp) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String fallback;
                try {
                    data.writeInterfaceToken(decodeString("", 84));
                    data.writeString(cp);
                    if (this.remote.transact(2, data, reply, 0) || IRemoteService2.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        String result = reply.readString();
                        return result;
                    }

                    fallback = IRemoteService2.Stub.getDefaultImpl().fetchAdId(cp);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return fallback;
            }

            public final String fetchToken(String cp) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String fallback;
                try {
                    data.writeInterfaceToken(decodeString("", 22));
                    data.writeString(cp);
                    if (this.remote.transact(3, data, reply, 0) || IRemoteService2.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        String result = reply.readString();
                        return result;
                    }

                    fallback = IRemoteService2.Stub.getDefaultImpl().fetchToken(cp);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return fallback;
            }

            public final String fetchExtras(String cp) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String fallback;
                try {
                    data.writeInterfaceToken(decodeString("", 21));
                    data.writeString(cp);
                    if (this.remote.transact(4, data, reply, 0) || IRemoteService2.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        String result = reply.readString();
                        return result;
                    }

                    fallback = IRemoteService2.Stub.getDefaultImpl().fetchExtras(cp);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return fallback;
            }

            public final String fetchSessionId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String fallback;
                try {
                    // No argument follows the token, matching case 6, which reads nothing after
                    // enforceInterface.
                    data.writeInterfaceToken(decodeString("", 45));
                    if (this.remote.transact(6, data, reply, 0) || IRemoteService2.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        String result = reply.readString();
                        return result;
                    }

                    fallback = IRemoteService2.Stub.getDefaultImpl().fetchSessionId();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return fallback;
            }
        }
    }
}
