package com.syvetor.basis.componentprovider.provider;

/** Start-up facts of the install. */
public interface IAppProvider {
    String getStartupKey();

    String getReferrer();

    void refresh();
}
