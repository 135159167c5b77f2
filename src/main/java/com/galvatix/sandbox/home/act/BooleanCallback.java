package com.galvatix.sandbox.home.act;

import app.core.LoadingDialog;
import app.core.SuccessCallback;

/**
 * Success callback that casts the value to Boolean, so any other type throws ClassCastException
 * before EPAct.onSaveFinished runs.
 */
final class BooleanCallback implements SuccessCallback {

    private final EPAct activity;
    private final LoadingDialog progressDialog;

    private BooleanCallback(EPAct activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    public static SuccessCallback create(EPAct activity, LoadingDialog progressDialog) {
        return new BooleanCallback(activity, progressDialog);
    }

    @Override
    public void onSuccess(Object value) {
        activity.onSaveFinished(progressDialog, (Boolean) value);
    }
}
