package com.galvatix.sandbox.home.act;

import app.core.ErrorCallback;

final class MainErrorCallback implements ErrorCallback {
    private final MainAct mainAct;

    private MainErrorCallback(MainAct mainAct) {
        this.mainAct = mainAct;
    }

    public static ErrorCallback create(MainAct mainAct) {
        return new MainErrorCallback(mainAct);
    }

    @Override
    public void onError(Object arg) {
        // Throws ClassCastException if the error argument is not a Throwable.
        MainAct.reportError(this.mainAct, (java.lang.Throwable) arg);
    }
}
