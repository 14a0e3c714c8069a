/*
 * Registers the Kuaishou ad source with AdSourceManager when androidx.startup runs this
 * initializer. create delegates to registerSource, which builds a ReflectionEntry from
 * newAdSourceInfo and hands it to AdSourceManager.addSourceConfig. The entry links KuaishouAdapter
 * as owner type to SecondaryAdLoaderFactory as target type, and no other initializer has to run
 * first.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceManager;
import unnamed.KuaishouAdapter;
import unnamed.ReflectionEntry;
import unnamed.SecondaryAdLoaderFactory;
import unnamed.StringDecoder;

public class KuaishouSourceInitializer implements Initializer {

    /**
     * An empty list tells androidx.startup that this initializer has no prerequisites, so it can
     * run in any order relative to the others.
     */
    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> dependencyList = Collections.emptyList();
        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472567691L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dependencyList;
    }


    /**
     * Each call builds a fresh entry; the owner and target types plus the flag value 30002 are
     * fixed here, so every registration describes the same adapter.
     */
    private ReflectionEntry newAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        var item = new ReflectionEntry();
        item.methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        item.ownerType = KuaishouAdapter.class;
        item.targetType = SecondaryAdLoaderFactory.class;
        item.flags = 30002;
        item.propertyName =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472567691L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }


    /**
     * Returns the Boolean from registerSource, which is always true, so the startup result carries
     * no failure signal.
     */
    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        Object result = registerSource(context);
        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472567691L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (Boolean) result;
    }

    /**
     * Public so the registration can also be done directly without androidx.startup; each call
     * builds and submits a new entry.
     */
    @NonNull
    public Boolean registerSource(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        var sourceInfo = newAdSourceInfo();
        AdSourceManager.addSourceConfig(sourceInfo);
        Object result = true;
        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472567691L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (Boolean) result;
    }
}
