/*
 * Turns a view click into a call to a static UserHomeAct handler, passing the activity captured by
 * create and the clicked view.
 */
package com.galvatix.sandbox.act;

import android.view.View;

final class UserHomeViewClickListener implements View.OnClickListener {
    /**
     * Captured once at creation and handed unchanged to every click.
     */
    private final UserHomeAct activity;

    private UserHomeViewClickListener(UserHomeAct activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(UserHomeAct activity) {
        return new UserHomeViewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        UserHomeAct.lambda$buildUI$7$UserHomeAct(activity, view);
    }
}
