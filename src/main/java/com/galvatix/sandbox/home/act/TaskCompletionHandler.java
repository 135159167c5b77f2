/*
 * Permission-request callback that binds an activity and one AppInfoBean, then hands each
 * completion to MainAct.onTaskCompleted. The result is cast to Void and the error to Throwable, so
 * any other non-null type throws ClassCastException before onTaskCompleted runs, while null passes
 * both casts.
 */
package com.galvatix.sandbox.home.act;

import com.galvatix.sandbox.home.bean.AppInfoBean;

import app.core.PermissionRequest;
import app.core.PermissionRequestCallback;

final class TaskCompletionHandler implements PermissionRequestCallback {

    private final MainAct activity;
    private final AppInfoBean item;

    private TaskCompletionHandler(MainAct activity, AppInfoBean item) {
        this.activity = activity;
        this.item = item;
    }

    public static PermissionRequestCallback create(MainAct activity, AppInfoBean item) {
        return new TaskCompletionHandler(activity, item);
    }

    @Override
    public void onComplete(PermissionRequest.Task task, Object result, Object error) {
        MainAct.onTaskCompleted(activity, item, task, (Void) result, (Throwable) error);
    }
}
