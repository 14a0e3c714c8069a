/*
 * Report URL, readiness and info; this is not ARouter's IProvider, which the other services
 * extend.
 */
package com.syvetor.basis.componentprovider.provider;

/** Device report facts. */
public interface IProvider {
    String getReportUrl();

    boolean isReady();

    String getInfo();
}
