package com.syvetor.basis.componentprovider.provider;

import unnamed.UserInfo;

/** Ids of the user and the device, and the user record. */
public interface IUserProvider {
    String getPrimaryId();

    String getSecondaryId();

    UserInfo getUserInfo();
}
