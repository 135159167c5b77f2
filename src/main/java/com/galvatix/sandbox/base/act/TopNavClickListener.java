/*
 * Click listener for the top bar's back arrow; every click finishes the owning activity. Instances
 * are made only through create.
 */
package com.galvatix.sandbox.base.act;

import android.view.View;

final class TopNavClickListener implements View.OnClickListener {
    private final TopNavBarAct owner;

    private TopNavClickListener(TopNavBarAct owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(TopNavBarAct activity) {
        return new TopNavClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
