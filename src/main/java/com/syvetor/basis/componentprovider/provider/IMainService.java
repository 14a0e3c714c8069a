package com.syvetor.basis.componentprovider.provider;

/** Runs work on the main thread or in the background. */
public interface IMainService {
    void runTask(Runnable task);

    void execute(Runnable task);

    void runOnUiThread(Runnable task);

    void postTask(Runnable task);

    void runWhenReady(Runnable task);
}
