/*
 * Forwards each dialog button click, with the dialog and the chosen button index, to a static
 * handler on UserHomeAct.
 */
package com.galvatix.sandbox.act;

import android.content.DialogInterface;

final class DialogClickForwarder implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    private static final DialogClickForwarder instance = new DialogClickForwarder();

    private DialogClickForwarder() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserHomeAct.lambda$exitAccount$9$UserHomeAct(dialog, which);
    }
}
