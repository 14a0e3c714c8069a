/*
 * Device advertising ids and device id encoding.
 */
package com.syvetor.basis.componentprovider.provider;

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

/** Device advertising ids. */
public interface IMdidProvider {
    /**
     * UserProviderImpl reads oaid from the result without a null check, so a null return throws
     * there.
     */
    MdidInfoBean getMdidInfo();

    String encodeDeviceId(String deviceId);
}
