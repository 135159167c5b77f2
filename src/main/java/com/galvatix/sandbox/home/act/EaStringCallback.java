package com.galvatix.sandbox.home.act;

import app.core.SuccessCallback;

final class EaStringCallback implements SuccessCallback {
    private final EAAct eaAct;

    private EaStringCallback(EAAct eaAct) {
        this.eaAct = eaAct;
    }

    public static SuccessCallback create(EAAct eaAct) {
        return new EaStringCallback(eaAct);
    }

    @Override
    public void onSuccess(Object arg) {
        // The success value must be a String, or the cast throws ClassCastException.
        EAAct.showMessageDialog(this.eaAct, (java.lang.String) arg);
    }
}
