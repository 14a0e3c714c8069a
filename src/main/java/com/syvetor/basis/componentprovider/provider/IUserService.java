package com.syvetor.basis.componentprovider.provider;

import unnamed.UserInfo;

/** The signed-in user. */
public interface IUserService {
    UserInfo getUserInfo();

    IUserService.InviteLottery getInviteLottery();

    /** The invite lottery the user takes part in. */
    interface InviteLottery {
        String getName();
    }
}
