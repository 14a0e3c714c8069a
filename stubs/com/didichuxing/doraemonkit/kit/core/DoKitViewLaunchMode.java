// Stand-in for DoKit (com.didichuxing.doraemonkit) debug-panel launch modes.
package com.didichuxing.doraemonkit.kit.core;

public enum DoKitViewLaunchMode {
    SINGLE_INSTANCE
}
