/*
 * Binder client for a remote OpenID service. Stub.asInterface turns an IBinder into an
 * OpenIdService, which is either the in-process object or a Proxy2 that sends getOpenId calls
 * across the binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * OpenID 服务的 Binder 接口.
 */
public interface OpenIdService extends IInterface {
    /**
     * IOpenID 的 Binder 基类.
     */
    public static abstract class Stub extends Binder implements OpenIdService {

        /**
         * 将 IBinder 转换为 OpenIdService 接口.
         *
         * @param obj IBinder 对象
         * @return OpenIdService 接口实例
         */
        public static OpenIdService asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy.
            if (obj == null) {
                return null;
            }
            // A local object registered under the same descriptor is returned directly, so no
            // parcels are used.
            IInterface iInterface = obj.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface != null && (iInterface instanceof OpenIdService)) {
                return (OpenIdService) iInterface;
            }
            return new Proxy2(obj);
        }

        /**
         * Stub 内部的代理类，实现 OpenIdService 接口.
         */
        public static class Proxy2 implements OpenIdService {

            public IBinder obj;

            public Proxy2(IBinder obj) {
                this.obj = obj;
            }

            @Override
            public IBinder asBinder() {
                return obj;
            }

            /**
             * 通过远程调用获取 OpenID.
             *
             * @param packageName 包名
             * @param appId 应用ID
             * @param appKey 应用密钥
             * @return OpenID 字符串
             * @throws RemoteException 远程异常
             */
            public String getOpenId(String packageName, String appId, String appKey) throws RemoteException {
                String result = "";
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // Request layout is the descriptor token first, then package name, app id and
                    // app key in that order.
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(packageName);
                    data.writeString(appId);
                    data.writeString(appKey);
                    // Transaction code 1 with flags 0 is a synchronous call, so the reply is
                    // filled before transact returns.
                    obj.transact(1, data, reply, 0);
                    // readException rethrows any exception the service wrote into the reply,
                    // before the string is read.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    // Both parcels go back to the pool whether or not the call throws, and a
                    // RemoteException then propagates to the caller.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }

}
