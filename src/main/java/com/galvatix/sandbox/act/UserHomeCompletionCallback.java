/*
 * Routes the outcome of a permission request task to a static UserHomeAct handler, along with the
 * activity captured by create.
 */
package com.galvatix.sandbox.act;

import app.core.PermissionRequest;
import app.core.PermissionRequestCallback;

final class UserHomeCompletionCallback implements PermissionRequestCallback {
    private final UserHomeAct activity;

    private UserHomeCompletionCallback(UserHomeAct activity) {
        this.activity = activity;
    }

    public static PermissionRequestCallback create(UserHomeAct activity) {
        return new UserHomeCompletionCallback(activity);
    }

    @Override
    public void onResult(PermissionRequest.Task task, Object result, Object error) {
        // The result is cast to Void and the error to Throwable; nulls pass through, but a
        // non-null value of any other type throws ClassCastException.
        UserHomeAct.lambda$buildUI$2$UserHomeAct(activity, task, (Void) result, (Throwable) error);
    }
}
