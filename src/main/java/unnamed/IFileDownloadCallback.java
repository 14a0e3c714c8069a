/*
 * Binder interface through which MessageSnapshot updates reach a callback object, possibly in
 * another process. Stub.asInterface returns the local object when the binder is in this process
 * and otherwise wraps it in Proxy2. Proxy2.onMessage writes the descriptor token, a presence flag
 * and the snapshot into a Parcel and sends it one-way. Stub.onTransact reads them back in the same
 * order and calls the local onMessage.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface IFileDownloadCallback extends IInterface {
    void onMessage(MessageSnapshot snapshot) throws RemoteException;

    abstract class Stub extends Binder implements IFileDownloadCallback {
        /**
         * Must be the same on both ends: the proxy writes it as the interface token and onTransact
         * checks it with enforceInterface.
         */
        private static final String DESCRIPTOR = "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback";
        /**
         * Transaction code that Proxy2.onMessage sends and onTransact dispatches on; both sides
         * must use the same value.
         */
        public static final int TRANSACTION_onMessage = 1;

        public static IFileDownloadCallback asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IFileDownloadCallback)
                return (IFileDownloadCallback) iin;
            // A remote binder, or a local one registered under another interface, is wrapped so
            // that calls go through transact.
            return new Proxy2(obj);
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it in-process.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onMessage:
                    data.enforceInterface(DESCRIPTOR);
                    MessageSnapshot snapshot;
                    // The int flag written by the proxy tells whether a snapshot follows; 0 means
                    // null.
                    if (0 != data.readInt()) {
                        snapshot = MessageSnapshot.CREATOR.createFromParcel(data);
                    } else {
                        snapshot = null;
                    }

                    this.onMessage(snapshot);
                    // No reply is written, matching the one-way call made by the proxy.
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements IFileDownloadCallback {
            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void onMessage(MessageSnapshot snapshot) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (snapshot != null) {
                        data.writeInt(1);
                        snapshot.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // FLAG_ONEWAY makes transact return without waiting, so no reply Parcel is
                    // needed.
                    this.remote.transact(TRANSACTION_onMessage, data, null, FLAG_ONEWAY);
                } finally {
                    // Returns the Parcel to the pool whether or not transact throws.
                    data.recycle();
                }
            }
        }
    }

}
