package com.syvetor.basis.componentprovider.provider;

/** Common parameters added to the app's web page addresses. */
public interface IComponentProvider {
    String getUrlParams();
}
