/*
 * Adapts a dialog dismissal into a call to a static AdvSettingAct handler, passing the activity
 * captured by create together with the dismissed dialog.
 */
package com.galvatix.sandbox.act;

import android.content.DialogInterface;

final class AdvSettingDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Captured once at creation and handed unchanged to every dismissal.
     */
    private final AdvSettingAct activity;

    private AdvSettingDismissListener(AdvSettingAct activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnDismissListener create(AdvSettingAct activity) {
        return new AdvSettingDismissListener(activity);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AdvSettingAct.lambda$null$6$AdvSettingAct(activity, dialog);
    }
}
