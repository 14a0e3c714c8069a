/*
 * Defines a Binder IPC contract for reading device identifiers, either for the caller or for a
 * named package. A client gets an implementation from Stub.asInterface. In the same process that
 * is the service object itself; otherwise it is a Proxy2 that writes an interface token and any
 * package name into a Parcel, sends a numbered transaction and reads the reply. On the service
 * side, Stub.onTransact checks the token, calls the matching method and writes a no-exception
 * marker followed by the result. Both processes must agree on the descriptor, the transaction
 * codes and the order in which values are written and read.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Device ID interface.
 */
public interface DeviceIdService extends IInterface {
    String getOaid() throws RemoteException;

    boolean isSupported() throws RemoteException;

    String getVaid() throws RemoteException;

    /**
     * The per-package variants carry one argument: the package name is written right after the
     * interface token and read back in the same position by onTransact.
     */
    String getAaidOf(String packageName) throws RemoteException;

    String getVaidOf(String packageName) throws RemoteException;

    boolean isSupportedOf(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements DeviceIdService {
        /**
         * The proxy sends this as the interface token, onTransact checks it with enforceInterface,
         * and attachInterface registers the stub under it. Changing it breaks calls in both
         * directions.
         */
        private static final String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";

        /**
         * Codes 1 to 6 are the wire contract. Each must be distinct and must match on both sides,
         * or a call reaches the wrong method or falls through to the default handler.
         */
        public static final int TRANSACTION_getOaid = 1;

        public static final int TRANSACTION_getVaid = 2;

        public static final int TRANSACTION_isSupported = 3;

        public static final int TRANSACTION_getAaidOf = 4;

        public static final int TRANSACTION_getVaidOf = 5;

        public static final int TRANSACTION_isSupportedOf = 6;

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, so a
            // client in the same process calls it directly without parceling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a DeviceIdService interface, generating a proxy if needed.
         *
         * @param obj binder object
         * @return a DeviceIdService interface
         */
        public static DeviceIdService asInterface(IBinder obj) {
            // A null binder gives null rather than a proxy, so callers must check the result
            // before use.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Only a local object that really implements this interface is returned as is; any
            // other binder is wrapped in a new Proxy2 on every call.
            if (iin != null && (iin instanceof DeviceIdService)) {
                return (DeviceIdService) iin;
            }

            return new Proxy2(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The descriptor query is answered without enforceInterface, because the caller
                // sends no interface token with it.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getOaid: {
                    // The token is the first value in the parcel, so it has to be checked and
                    // consumed before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getOaid();
                    // The success marker must come before the result, because the proxy calls
                    // readException before it reads the value.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getVaid: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getVaid();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_isSupported: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isSupported();
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false. The proxy treats any
                    // nonzero value as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getAaidOf: {
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments must be read in the order the proxy wrote them, which is the
                    // package name right after the token.
                    String packageName = data.readString();
                    String result = this.getAaidOf(packageName);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getVaidOf: {
                    data.enforceInterface(DESCRIPTOR);
                    String packageName = data.readString();
                    String result = this.getVaidOf(packageName);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_isSupportedOf: {
                    data.enforceInterface(DESCRIPTOR);
                    String packageName = data.readString();
                    boolean result = this.isSupportedOf(packageName);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling instead of being reported as handled.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Proxy that forwards calls to a remote binder.
         */
        public static class Proxy2 implements DeviceIdService {
            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not the proxy, so passing it to asInterface again
                // yields a new proxy around the same binder.
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public String getOaid() throws RemoteException {
                // Both parcels come from a pool and are recycled in finally, so they go back even
                // when transact or readException throws. The exception then reaches the caller
                // with no result.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call: the calling thread blocks until the
                    // remote side writes the reply.
                    remote.transact(TRANSACTION_getOaid, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply, before the result
                    // is read.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public String getVaid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getVaid, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isSupported, data, reply, 0);
                    reply.readException();
                    // Reverses the stub's writeInt, so a reply of 1 gives true and 0 gives false.
                    result = 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public String getAaidOf(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The package name follows the token, which matches the readString in the
                    // stub's TRANSACTION_getAaidOf case.
                    data.writeString(packageName);
                    remote.transact(TRANSACTION_getAaidOf, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public String getVaidOf(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    remote.transact(TRANSACTION_getVaidOf, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public boolean isSupportedOf(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    remote.transact(TRANSACTION_isSupportedOf, data, reply, 0);
                    reply.readException();
                    // Any nonzero int read back here counts as supported.
                    result = 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }
}
