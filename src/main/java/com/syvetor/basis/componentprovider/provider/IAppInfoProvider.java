package com.syvetor.basis.componentprovider.provider;

/** App facts the screens show. */
public interface IAppInfoProvider {
    boolean isShowCaseNumber();
}
