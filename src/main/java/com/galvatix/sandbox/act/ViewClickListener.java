/*
 * Turns a view click into a call to a static UserHomeAct handler, passing the ClickAction supplied
 * to create and the clicked view.
 */
package com.galvatix.sandbox.act;

import android.view.View;

import core.ClickAction;

final class ViewClickListener implements View.OnClickListener {
    /**
     * Captured once at creation and handed unchanged to every click.
     */
    private final ClickAction action;

    private ViewClickListener(ClickAction action) {
        this.action = action;
    }

    public static View.OnClickListener create(ClickAction action) {
        return new ViewClickListener(action);
    }

    @Override
    public void onClick(View view) {
        UserHomeAct.lambda$buildUI$8$UserHomeAct(action, view);
    }
}
