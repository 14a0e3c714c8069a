/*
 * Declares three callbacks that receive an SDK response, a UserInfo and a Profile.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public interface WxLoginCallback {
   void onResp(BaseResp resp);

   void onUserInfo(UserInfo userInfo);

   void onLoginResult(Profile profile);
}
