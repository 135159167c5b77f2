/*
 * Click listener that captures an activity, an action sheet and one AppInfoBean when built, and on
 * each click forwards all three with the clicked view to the static MainAct.handleItemClick.
 * Because the item is fixed at creation, each item needs its own instance.
 */
package com.galvatix.sandbox.home.act;

import android.view.View;

import com.galvatix.sandbox.home.bean.AppInfoBean;

import app.core.ActionSheet;

final class MainItemClickListener implements View.OnClickListener {

    private final MainAct act;
    private final ActionSheet dialog;
    private final AppInfoBean item;

    private MainItemClickListener(MainAct act, ActionSheet dialog, AppInfoBean item) {
        this.act = act;
        this.dialog = dialog;
        this.item = item;
    }

    public static View.OnClickListener create(MainAct act, ActionSheet dialog, AppInfoBean item) {
        return new MainItemClickListener(act, dialog, item);
    }

    @Override
    public void onClick(View v) {
        MainAct.handleItemClick(act, dialog, item, v);
    }
}
