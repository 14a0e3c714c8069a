package com.syvetor.basis.componentprovider.provider;

/** The page that is not kept on the activity stack. */
public interface IPageProvider {
    String getPageClassName();
}
