package com.syvetor.basis.componentprovider.provider;

import unnamed.UserInfo;

/** The user record (refreshable). */
public interface IUserComponent {
    void refresh();

    UserInfo getUserInfo();
}
