package com.talratra.guang.adcore.core.managers;

public class ProcessLifecycleObserver {
}
