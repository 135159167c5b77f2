/*
 * Delivers a successful result to a static UserHomeAct handler together with the activity captured
 * by create.
 */
package com.galvatix.sandbox.act;

import app.core.SuccessCallback;

final class UserHomeStringCallback implements SuccessCallback {
    private final UserHomeAct activity;

    private UserHomeStringCallback(UserHomeAct activity) {
        this.activity = activity;
    }

    public static SuccessCallback create(UserHomeAct activity) {
        return new UserHomeStringCallback(activity);
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to String; null passes through, while any other type throws
        // ClassCastException.
        UserHomeAct.lambda$buildUI$5$UserHomeAct(activity, (String) result);
    }
}
