/*
 * Defines a Binder IPC contract with three string queries, in the AIDL stub and proxy pattern.
 * Stub is the receiving side: onTransact reads a transaction code, checks the interface token,
 * calls the matching abstract query and writes its result. Proxy2 is the calling side: each query
 * writes the token and its argument into a Parcel, sends it with the code that onTransact switches
 * on, and reads back the reply. asInterface chooses between an object in the same process and a
 * new Proxy2.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IRemoteService {
        static {
            // Decoded at class load; the result is unused.
            decodeString("",
                    116);
        }

        /** Decodes an obfuscated hex string. */
        private static String decodeString(String encodedString, int keyNumber) {
            // Each pair of input characters becomes one byte: the position of the first character
            // in the alphabet string gives the high four bits and the second gives the low four,
            // and an odd trailing character is dropped by the halving.
            try {
                int length = encodedString.length();
                String allowedChars = "";
                length /= 2;
                char[] stringArray = encodedString.toCharArray();
                byte[] charIndexes = new byte[length];
                for (int i = 0; i < length; i++) {
                    charIndexes[i] = (byte) ((allowedChars.indexOf(stringArray[i * 2]) << 4) |
                            allowedChars.indexOf(stringArray[(i * 2) + 1]));
                }

                // The decoding is a chained XOR: byte 0 is XORed with the seed 0x7a, and each
                // later byte with the already decoded previous byte and with key. For example,
                // keyNumber 116 (0x74) gives key 0x74 ^ 0x71 = 0x05.
                byte key = (byte) (keyNumber ^ 0x71);
                byte lastChar = (byte) 0x7a;
                charIndexes[0] = (byte) (charIndexes[0] ^ lastChar);
                lastChar = charIndexes[0];
                for (int i = 1; i < length; i++) {
                    charIndexes[i] = (byte) (lastChar ^ charIndexes[i] ^ key);
                    lastChar = charIndexes[i];
                }
                return new String(charIndexes, "");
            } catch (Exception e) {
                // Any exception thrown while decoding or building the string is printed here, and
                // the method then returns an empty string instead of throwing.
                e.printStackTrace();
            }
            return "";
        }

                /**
         * Cast an IBinder object into an IRemoteService interface,
         * generating a proxy if needed.
         */
        public static IRemoteService asInterface(IBinder obj) {
            // A null binder maps to null instead of throwing.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the local object when the binder lives in this process,
            // so calls skip marshalling; otherwise a Proxy2 wraps the remote binder.
            IInterface iin = obj.
                    queryLocalInterface(decodeString("", 104));
            if (((iin != null) && (iin instanceof IRemoteService))) {
                return ((IRemoteService) iin);
            }
            return new Proxy2(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is decoded once per transaction and serves both as the
            // INTERFACE_TRANSACTION reply and as the token each call must carry.
            String returnString = "";
            String decodeStr = decodeString("",30);
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(decodeStr);
                    return true;
                }
            case TRANSACTION_queryDefault: {
                    // enforceInterface throws SecurityException when the caller's token differs,
                    // so the query never runs for a mismatched descriptor.
                    data.enforceInterface(decodeStr);
                    returnString = this.queryDefault();
                    // writeNoException comes before the result so that the proxy's readException
                    // finds a success header and then reads the string.
                    reply.writeNoException();
                    reply.writeString(returnString);
                    return true;
            }
                case TRANSACTION_queryItem: {
                    data.enforceInterface(decodeStr);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    returnString = this.queryItem(_arg0);
                    reply.writeNoException();
                    reply.writeString(returnString);
                    return true;
                }
                case TRANSACTION_queryAlternate: {
                    data.enforceInterface(decodeStr);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    returnString = this.queryAlternate(_arg0);
                    reply.writeNoException();
                    reply.writeString(returnString);
                    return true;
                }
                default: {
                    // Codes not handled here go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static final class Proxy2 implements IRemoteService {
            /**
             * This is the remote binder that every query transacts on, and asBinder returns it.
             */
            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            /** Decodes an obfuscated hex string. */
            private static String decodeString(String encodedString, int keyNumber) {
                try {
                    int length = encodedString.length();
                    String allowedChars = "";
                    length /= 2;
                    char[] stringArray = encodedString.toCharArray();
                    byte[] charIndexes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        charIndexes[i] = (byte) ((allowedChars.indexOf(stringArray[i * 2]) << 4) |
                                allowedChars.indexOf(stringArray[(i * 2) + 1]));
                    }

                    // Decoding works the same way as in Stub but with seed 0x11 and key keyNumber
                    // ^ 0x26, so keyNumber 54 (0x36) gives key 0x10.
                    byte key = (byte) (keyNumber ^ 0x26);
                    byte lastChar = (byte) 0x11;
                    charIndexes[0] = (byte) (charIndexes[0] ^ lastChar);
                    lastChar = charIndexes[0];
                    for (int i = 1; i < length; i++) {
                        charIndexes[i] = (byte) (lastChar ^ charIndexes[i] ^ key);
                        lastChar = charIndexes[i];
                    }
                    return new String(charIndexes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final String queryItem(String key) throws RemoteException {
                // Both parcels come from a pool, and the finally block recycles them even when
                // transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 54));
                    _data.writeString(key);
                    // Flags value 0 makes this a blocking two-way call, and the code must equal
                    // the constant that onTransact switches on.
                    boolean _status = remote.transact(Stub.TRANSACTION_queryItem, _data, _reply,
                            0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().queryItem(key);
                    }
                    // Rethrows any exception the remote side wrote before the result is read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String queryAlternate(String key) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    // Follows the same flow as queryItem but uses the alternate transaction code.
                    _data.writeInterfaceToken(decodeString("", 45));
                    _data.writeString(key);
                    boolean _status = remote.transact(Stub.TRANSACTION_queryAlternate, _data, _reply,
                            0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().queryAlternate(key);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String queryDefault() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    // Only the token is sent, so onTransact reads no argument for this code.
                    _data.writeInterfaceToken(decodeString("", 100));
                    boolean _status = remote.transact(TRANSACTION_queryDefault, _data, _reply,
                            0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().queryDefault();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * The codes start at FIRST_CALL_TRANSACTION and are fixed by position, so changing one
         * means changing the Stub and the proxy together.
         */
        public static final int TRANSACTION_queryDefault = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_queryItem = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_queryAlternate = (IBinder.FIRST_CALL_TRANSACTION + 2);

        /**
         * No default implementation is set; always returns null.
         */
        public static IRemoteService getDefaultImpl() {
            return null;
        }
    }

    /**
     * Implemented by a Stub subclass on the serving side and by Proxy2 on the calling side, and
     * each can throw RemoteException across the process boundary.
     */
    String queryDefault() throws RemoteException;

    String queryItem(String key) throws RemoteException;

    String queryAlternate(String key) throws RemoteException;
}
