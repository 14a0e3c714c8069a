package com.syvetor.basis.componentprovider.provider;

/** Channel and privacy consent. */
public interface IAppComponent {
    String getChannel();

    Boolean isPrivacyAgreed();
}
