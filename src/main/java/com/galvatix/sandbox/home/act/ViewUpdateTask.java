package com.galvatix.sandbox.home.act;

import android.view.View;

/**
 * Runnable whose x and y are fixed when it is created, not read when it runs, then applied through
 * EPAct.applySize.
 */
final class ViewUpdateTask implements Runnable {

    private final EPAct activity;
    private final View view;
    private final int viewX;
    private final int viewY;

    private ViewUpdateTask(EPAct activity, View view, int viewX, int viewY) {
        this.activity = activity;
        this.view = view;
        this.viewX = viewX;
        this.viewY = viewY;
    }

    public static Runnable create(EPAct activity, View view, int viewX, int viewY) {
        return new ViewUpdateTask(activity, view, viewX, viewY);
    }

    @Override
    public void run() {
        activity.applySize(view, viewX, viewY);
    }
}
