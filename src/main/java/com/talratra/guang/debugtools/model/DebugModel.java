/*
 * Built through newDebugModel and filled with chained appendItem calls, which keep items in
 * insertion order.
 */
package com.talratra.guang.debugtools.model;

import android.app.Application;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/** A page of the debug panel: a title and its items. */
public class DebugModel {
    private final Application application;
    private final String title;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(Application application, String title) {
        this.application = application;
        this.title = title;
    }

    public static DebugModel newDebugModel(Application application, String title) {
        return new DebugModel(application, title);
    }

    public DebugModel appendItem(DebugModelItem item) {
        // Null items are dropped silently, so the item count can be lower than the number of
        // calls.
        if (item != null) {
            items.add(item);
        }
        return this;
    }

    public Application getApplication() {
        return application;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the live list, so changes made through it alter this page.
     */
    public List<DebugModelItem> getItems() {
        return items;
    }
}
