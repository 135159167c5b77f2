/*
 * Callable that binds an activity and an item list when created and, when called, returns whatever
 * MainAct.buildItems gives for them; the stored list reference is passed at call time, so changes
 * made to it before then are seen.
 */
package com.galvatix.sandbox.home.act;

import java.util.List;
import java.util.concurrent.Callable;

final class ListCallable implements Callable {

    private final MainAct activity;
    private final List items;

    private ListCallable(MainAct activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    public static Callable create(MainAct activity, List items) {
        return new ListCallable(activity, items);
    }

    @Override
    public Object call() {
        return MainAct.buildItems(activity, items);
    }
}
