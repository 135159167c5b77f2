package com.galvatix.sandbox.home.act;

import android.view.View;

/**
 * Runnable whose width and height are fixed when it is created, not read when it runs, then
 * applied through EPAct.applySize.
 */
final class ViewUpdateTask implements Runnable {

    private final EPAct activity;
    private final View view;
    private final int width;
    private final int height;

    private ViewUpdateTask(EPAct activity, View view, int width, int height) {
        this.activity = activity;
        this.view = view;
        this.width = width;
        this.height = height;
    }

    public static Runnable create(EPAct activity, View view, int width, int height) {
        return new ViewUpdateTask(activity, view, width, height);
    }

    @Override
    public void run() {
        activity.applySize(view, width, height);
    }
}
