// Stand-in for the Kuaishou (kwad) ad and content SDK (vendor AAR, served by no registry): only the members the app calls.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsVideoPlayConfig;

public class KSAdVideoPlayConfigImpl extends KsVideoPlayConfig {
    public KSAdVideoPlayConfigImpl() {
    }
}
