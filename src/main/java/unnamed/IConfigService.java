/*
 * Defines a five-call remote service and the Binder code that carries it across processes. Callers
 * get an IConfigService from Stub.asInterface, which returns the local object in the same process
 * or wraps the IBinder in Proxy2. Each Proxy2 method writes an interface token and its arguments
 * into a Parcel, sends a numbered transaction and reads a status and then a result from the reply.
 * Stub.onTransact checks the token, passes the code to the abstract method a subclass implements,
 * and writes the status and result in the same order, so codes and parcel layouts must match on
 * both sides.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Transaction codes are isAvailable 1, resolveName 2, getLabel 3, getVersion 4 and lookupValue 5;
 * any call can throw RemoteException when the remote call fails.
 */
public interface IConfigService extends IInterface {
    String resolveName(String key) throws RemoteException;

    String lookupValue(String key) throws RemoteException;

    String getVersion() throws RemoteException;

    boolean isAvailable() throws RemoteException;

    String getLabel() throws RemoteException;

    abstract class Stub extends Binder implements IConfigService {

        /**
         * Returns null here, so the fallback branches in Proxy2 never run and every proxy call
         * reads its own reply.
         */
        public static IConfigService getDefaultImpl() {
            return null;
        }

        static {
            // Runs once when Stub is first initialised, and the decoded value is not kept.
            decodeString("", 88);
        }

        // Decodes a pair-of-chars-per-byte string, then undoes a chained XOR with the given key.
        private static String decodeString(String input, int key) {
            try {
                // Two input characters form one byte, so an odd final character is ignored.
                int length = input.length() / 2;
                char[] chars = input.toCharArray();
                byte[] bytes = new byte[length];

                for (int i = 0; i < length; i++) {
                    int index = i * 2;
                    // The character's position in the alphabet literal gives the high four bits,
                    // and the next character's position gives the low four bits.
                    int first = "".indexOf(chars[index]) << 4;
                    int second = "".indexOf(chars[index + 1]);
                    int value = first | second;
                    bytes[i] = (byte) value;
                }

                // The mask mixes the caller's key with a fixed character, so each call site passes
                // its own key.
                byte shift = (byte) (key ^ 'e');
                // The first byte is unmasked with a fixed constant only; with fewer than two input
                // characters the array is empty, this access throws and the catch returns the
                // empty string.
                int first = bytes[0] ^ '\\';
                bytes[0] = (byte) first;
                int previous = first;

                // Each later byte is XORed with the previous decoded byte and the mask, so bytes
                // must be decoded in order; previous 0x10, stored 0x22 and mask 0x05 give 0x10 ^
                // 0x22 ^ 0x05 = 0x37.
                for (int i = 1; i < length; i++) {
                    int current = bytes[i];
                    int value = previous ^ current ^ shift;
                    bytes[i] = (byte) value;
                    previous = value;
                }

                return new String(bytes, "");
            } catch (Exception e) {
                // Any failure, including an unknown charset name, is printed and gives the empty
                // string instead of propagating.
                e.printStackTrace();
                return "";
            }
        }

        /**
         * A null binder gives null; a same-process binder whose local interface is an
         * IConfigService is returned directly and skips parcelling; anything else is wrapped in a
         * new Proxy2.
         */
        public static IConfigService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(decodeString("", 15));
            if (iin != null && iin instanceof IConfigService) {
                return (IConfigService) iin;
            }
            return new Proxy2(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Decoded on every transaction; it is both reported for INTERFACE_TRANSACTION and
            // checked against the caller's token.
            String descriptor = decodeString("", 87);

            String result;

            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case 1: {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from the descriptor, so no method runs on a mismatched parcel.
                    data.enforceInterface(descriptor);
                    boolean _result = this.isAvailable();
                    // The status goes before the value, matching the proxy's readException
                    // followed by readInt.
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 2: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    result = this.resolveName(name);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 5: {
                    data.enforceInterface(descriptor);
                    String key = data.readString();
                    result = this.lookupValue(key);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 3: {
                    data.enforceInterface(descriptor);
                    result = this.getLabel();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 4: {
                    data.enforceInterface(descriptor);
                    result = this.getVersion();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
            }

            // Unknown codes go to Binder, which handles system transactions and returns false for
            // the rest.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side bound to one remote IBinder; every call uses flags 0, so it waits until the
         * remote method returns.
         */
        public static final class Proxy2 implements IConfigService {
            private IBinder binder;

            // Decodes a pair-of-chars-per-byte string, then undoes a chained XOR with the given key.
            private static String decodeString(String input, int key) {
                try {
                    int length = input.length() / 2;
                    char[] chars = input.toCharArray();
                    byte[] b = new byte[length];

                    for (int i = 0; i < length; i++) {
                        int index = i * 2;
                        int high = "".indexOf(chars[index]) << 4;
                        int low = "".indexOf(chars[index + 1]);
                        b[i] = (byte) (high | low);
                    }

                    // Differs from Stub's decoder only in the fixed character and the first-byte
                    // constant.
                    int mask = key ^ 'C';
                    b[0] ^= 126;

                    for (int i = 1; i < length; i++) {
                        // b[i - 1] already holds the decoded previous byte, which keeps the chain
                        // the same as Stub's.
                        b[i] = (byte) (b[i - 1] ^ b[i] ^ mask);
                    }

                    return new String(b, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            public Proxy2(IBinder remote) {
                this.binder = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.binder;
            }

            @Override
            public final String resolveName(String key) throws RemoteException {
                // Parcels come from a pool and go back in the finally block, even on an early
                // return or a thrown RemoteException.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    // The token must match the descriptor Stub enforces, or the remote side throws
                    // SecurityException.
                    _data.writeInterfaceToken(decodeString("", 90));
                    _data.writeString(key);
                    // transact returns false when the remote side does not handle the code, and
                    // only then, with a default implementation set, is the call delegated.
                    if (!this.binder.transact(2, _data, _reply, 0) && IConfigService.Stub.getDefaultImpl() != null) {
                        return IConfigService.Stub.getDefaultImpl().resolveName(key);
                    }
                    // Rethrows an exception reported by the remote side; it must come before
                    // reading the result because the stub writes the status first.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public final String lookupValue(String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 0));
                    _data.writeString(key);
                    if (!this.binder.transact(5, _data, _reply, 0) && IConfigService.Stub.getDefaultImpl() != null) {
                        return IConfigService.Stub.getDefaultImpl().lookupValue(key);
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
            public final String getVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 112));
                    if (!this.binder.transact(4, _data, _reply, 0) && IConfigService.Stub.getDefaultImpl() != null) {
                        return IConfigService.Stub.getDefaultImpl().getVersion();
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
            public final boolean isAvailable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 69));
                    // The test is inverted compared with the other methods but means the same: the
                    // reply is read unless transact failed and a default implementation exists.
                    if (this.binder.transact(1, _data, _reply, 0) || IConfigService.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // Stub writes 1 for true and 0 for false, and any nonzero value reads as
                        // true.
                        _result = (_reply.readInt() != 0);
                    } else {
                        return IConfigService.Stub.getDefaultImpl().isAvailable();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public final String getLabel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 91));
                    if (!this.binder.transact(3, _data, _reply, 0) && IConfigService.Stub.getDefaultImpl() != null) {
                        return IConfigService.Stub.getDefaultImpl().getLabel();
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
    }
}
