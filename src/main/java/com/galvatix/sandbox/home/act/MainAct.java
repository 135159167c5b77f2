package com.galvatix.sandbox.home.act;

import android.os.Bundle;

import com.galvatix.sandbox.R;
import com.galvatix.sandbox.base.BaseAct;

/** The main screen, that WelcomeAct opens. */
public class MainAct extends BaseAct {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }
}
