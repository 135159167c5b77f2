package com.galvatix.sandbox.home.act;

import app.core.ErrorCallback;
import app.core.LoadingDialog;

/**
 * Error callback that casts the value to Throwable for EPAct.onSaveFailed; any other type throws
 * ClassCastException first.
 */
final class DialogErrorHandler implements ErrorCallback {

    private final LoadingDialog progressDialog;

    private DialogErrorHandler(LoadingDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    public static ErrorCallback create(LoadingDialog progressDialog) {
        return new DialogErrorHandler(progressDialog);
    }

    @Override
    public void onError(Object value) {
        EPAct.onSaveFailed(progressDialog, (Throwable) value);
    }
}
