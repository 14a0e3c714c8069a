/*
 * Reports a user-info lookup: a message via onError, otherwise the UserInfo.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

public interface UserInfoCallback {
    void onError(String str);

    void onUserInfo(UserInfo userInfo);
}
