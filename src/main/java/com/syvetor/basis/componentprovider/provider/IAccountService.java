/*
 * Login and account binding; every method is void, so results come only through a listener or
 * callback object.
 */
package com.syvetor.basis.componentprovider.provider;

import android.content.Context;
import com.android.volley.VolleyError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;
import unnamed.ConfigCallback;
import unnamed.LoginListener2;
import unnamed.LoginListener;
import unnamed.LoginResult;

/** Account login and binding (WeChat), and the bound user. */
public interface IAccountService {
    void login(Context context, LoginListener2 listener);

    /**
     * Success gets a JSONObject and failure a Volley VolleyError, both through Kotlin function
     * types.
     */
    void bindAccount(LoginResult loginResult, Function1<? super JSONObject, Unit> onSuccess, Function1<? super VolleyError, Unit> onError);

    /**
     * Shares its name with the first login; the two are told apart only by the listener type.
     */
    void login(Context context, LoginListener listener);

    void requestUserInfo(ConfigCallback callback, boolean useCache);

    void requestUserBindInfo(ConfigCallback callback, boolean useCache);
}
