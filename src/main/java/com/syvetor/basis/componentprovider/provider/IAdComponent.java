package com.syvetor.basis.componentprovider.provider;

import unnamed.AdHandler2;
import unnamed.DialogConfig;

/** Ad handlers for a placement, and whether a placement is switched off. */
public interface IAdComponent {
    AdHandler2 createAdHandler(DialogConfig config);

    boolean isAdDisabled(String placementId);
}
