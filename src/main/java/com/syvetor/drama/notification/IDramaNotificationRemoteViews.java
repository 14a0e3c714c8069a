/*
 * Abstract RemoteViews for a drama notification; subclasses keep the current title, subtitle and
 * cover in public fields and implement loadDrama, which answers through a BooleanCallback.
 */
package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.BooleanCallback;

public abstract class IDramaNotificationRemoteViews extends RemoteViews {

    public String currentTitle;
    public String currentSubTitle;
    public String currentCover;

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    public abstract void loadDrama(BooleanCallback<Boolean> callback);
}
