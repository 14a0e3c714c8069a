package com.syvetor.basis.componentprovider.provider;

import unnamed.LaunchConfig;

/** Start-up with the launch settings. */
public interface IInitProvider {
    void init(LaunchConfig config);
}
