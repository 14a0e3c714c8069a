/*
 * Defines a two-method Binder interface, with a stub and a proxy for calling it across processes.
 * A service subclasses Stub and implements getInfo and checkState, and onTransact maps transaction
 * code 1 to getInfo and code 2 to checkState. A client passes the service's IBinder to
 * asInterface, which returns the local object in the same process or a Proxy2 that marshals each
 * call into Parcels and reads the reply. Interface descriptors are decoded at call time by decode
 * or decodeString rather than written as literals.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteInfoService extends IInterface {

   abstract class Stub extends Binder implements RemoteInfoService {
      static {
         // Runs decode once at class load and discards the result.
         decode("", 17);
      }

      /**
       * Reads the input as pairs of characters, each mapped through table to a 4-bit value, so a
       * 2n-character input gives n bytes. The first byte is XORed with 124, and each later byte
       * with the previous decoded byte and with key ^ 38; for example key 17 becomes 17 ^ 38 = 55.
       * Any exception, including input shorter than two characters, prints a stack trace and
       * yields an empty string.
       */
      private static String decode(String encryptedStr, int key) {
         try {
            int length = encryptedStr.length() / 2;
            char[] encryptedChars = encryptedStr.toCharArray();
            String table = "";
            byte[] decryptedBytes = new byte[length];
            for (int i = 0; i < length; i++) {
               int high = table.indexOf(encryptedChars[i << 1]) << 4;
               int low = table.indexOf(encryptedChars[(i << 1) + 1]);
               decryptedBytes[i] = (byte) (high | low);
            }

            key = key ^ 38;
            decryptedBytes[0] = (byte) (decryptedBytes[0] ^ 124);
            byte previousXor = decryptedBytes[0];
            for (int i = 1; i < length; i++) {
               decryptedBytes[i] = (byte) (previousXor ^ decryptedBytes[i] ^ key);
               previousXor = decryptedBytes[i];
            }

            // The charset name is itself a string argument; an unknown name throws
            // UnsupportedEncodingException, which is caught below.
            return new String(decryptedBytes, "");
         } catch (Exception e) {
            e.printStackTrace();
         }

         return "";
      }

      /**
       * A null binder gives null. A local object that implements this interface is returned as is,
       * with no parceling; otherwise calls go through Proxy2.
       */
      public static RemoteInfoService asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface(decode("", 69));
            return localInterface != null && localInterface instanceof RemoteInfoService ? (RemoteInfoService) localInterface : new Proxy2(binder);
         }
      }

      /**
       * Always returns null, so the fallback branches in Proxy2 never delegate.
       */
      public static RemoteInfoService getDefaultImpl() {
         return null;
      }

      @Override
      public boolean onTransact( int code,  Parcel data,  Parcel reply,  int flags) throws RemoteException {
         // The descriptor is decoded on every call, and enforceInterface rejects a Parcel whose
         // token does not match it before the implementation runs.
         String descriptor = decode("", 121);
         switch (code) {
            case IBinder.INTERFACE_TRANSACTION:
               reply.writeString(descriptor);
               return true;
            case 1:
               data.enforceInterface(descriptor);
               String _result_0 = this.getInfo();
               reply.writeNoException();
               reply.writeString(_result_0);
               return true;
            case 2:
               data.enforceInterface(descriptor);
               boolean _result_1 = this.checkState();
               reply.writeNoException();
               // Booleans travel as an int, 1 for true and 0 for false.
               reply.writeInt(_result_1 ? 1 : 0);
               return true;
            default:
               // Unknown codes fall through to Binder's default handling.
               return super.onTransact(code, data, reply, flags);
         }
      }

      public static final class Proxy2 implements RemoteInfoService {
         private IBinder remote;

         public Proxy2(IBinder remoteIn) {
            this.remote = remoteIn;
         }

         /**
          * Same decoding as Stub.decode, but the first byte is XORed with 0x7a and the key with
          * 0x38; for example key 27 becomes 0x1B ^ 0x38 = 0x23.
          */
         private static String decodeString(String encryptedStr, int key) {
            try {
               int length = encryptedStr.length() / 2;
               char[] encryptedChars = encryptedStr.toCharArray();
               String table = "";
               byte[] decryptedBytes = new byte[length];
               for (int i = 0; i < length; i++) {
                  int high = table.indexOf(encryptedChars[i << 1]) << 4;
                  int low = table.indexOf(encryptedChars[(i << 1) + 1]);
                  decryptedBytes[i] = (byte) (high | low);
               }

               key = key ^ 0x38;
               decryptedBytes[0] = (byte) (decryptedBytes[0] ^ 0x7a);
               byte previousXor = decryptedBytes[0];
               for (int i = 1; i < length; i++) {
                  decryptedBytes[i] = (byte) (previousXor ^ decryptedBytes[i] ^ key);
                  previousXor = decryptedBytes[i];
               }

               return new String(decryptedBytes, "");
            } catch (Exception e) {
               e.printStackTrace();
            }

            return "";
         }

         /**
          * Writes the interface token, sends transaction 2 synchronously with flags 0, and uses
          * readException to rethrow any remote exception before reading the int; any non-zero
          * value means true.
          */
         public boolean checkState() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean result = false;

            try {
               data.writeInterfaceToken(decodeString("", 27));
               if (!this.remote.transact(2, data, reply, 0) && RemoteInfoService.Stub.getDefaultImpl() != null) {
                  return RemoteInfoService.Stub.getDefaultImpl().checkState();
               }

               reply.readException();
               result = 0 != reply.readInt();
            } finally {
               // Both Parcels are recycled in finally, also on the early return and when
               // readException throws.
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         /**
          * Same pattern with transaction 1; the reply string may be null if the service wrote
          * null.
          */
         public String getInfo() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decodeString("", 124));
               if (!this.remote.transact(1, data, reply, 0) && RemoteInfoService.Stub.getDefaultImpl() != null) {
                  return RemoteInfoService.Stub.getDefaultImpl().getInfo();
               }

               reply.readException();
               return reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }
      }
   }

   String getInfo() throws RemoteException;

   boolean checkState() throws RemoteException;
}
