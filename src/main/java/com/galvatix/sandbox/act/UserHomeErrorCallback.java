/*
 * Passes each reported error to a static UserHomeAct handler together with the activity captured
 * by create.
 */
package com.galvatix.sandbox.act;

import app.core.ErrorCallback;

final class UserHomeErrorCallback implements ErrorCallback {
    private final UserHomeAct activity;

    private UserHomeErrorCallback(UserHomeAct activity) {
        this.activity = activity;
    }

    public static ErrorCallback create(UserHomeAct activity) {
        return new UserHomeErrorCallback(activity);
    }

    @Override
    public void onError(Object error) {
        // The error is cast to Throwable; null passes through, while any other type throws
        // ClassCastException.
        UserHomeAct.lambda$buildUI$4$UserHomeAct(activity, (Throwable) error);
    }
}
