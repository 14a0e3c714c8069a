package com.syvetor.basis.componentprovider.provider;

/** Ids of the account and the channel. */
public interface IAccountProvider {
    String getAccountId();

    String getChannelId();
}
