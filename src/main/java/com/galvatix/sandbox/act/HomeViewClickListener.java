/*
 * Turns a view click into a call to a static UserHomeAct handler, which receives the ActionSheet
 * supplied to create along with the clicked view.
 */
package com.galvatix.sandbox.act;

import android.view.View;

import app.core.ActionSheet;

final class HomeViewClickListener implements View.OnClickListener {
    private final ActionSheet action;

    private HomeViewClickListener(ActionSheet action) {
        this.action = action;
    }

    public static View.OnClickListener create(ActionSheet action) {
        return new HomeViewClickListener(action);
    }

    @Override
    public void onClick(View view) {
        UserHomeAct.lambda$buildUI$6$UserHomeAct(action, view);
    }
}
