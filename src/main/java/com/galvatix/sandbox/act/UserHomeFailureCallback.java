/*
 * Passes each reported failure to a static UserHomeAct handler together with the activity captured
 * by create.
 */
package com.galvatix.sandbox.act;

import app.core.ErrorCallback;

final class UserHomeFailureCallback implements ErrorCallback {
    private final UserHomeAct activity;

    private UserHomeFailureCallback(UserHomeAct activity) {
        this.activity = activity;
    }

    public static ErrorCallback create(UserHomeAct activity) {
        return new UserHomeFailureCallback(activity);
    }

    @Override
    public void onError(Object error) {
        // The error is cast to Throwable; null passes through, while any other type throws
        // ClassCastException.
        UserHomeAct.lambda$null$12$UserHomeAct(activity, (Throwable) error);
    }
}
