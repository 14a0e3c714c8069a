package com.syvetor.basis.componentprovider.provider;

/** Result codes of the ad results. */
public interface IResultCodes {
    int getSuccessCode();
}
