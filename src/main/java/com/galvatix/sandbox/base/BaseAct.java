package com.galvatix.sandbox.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/** Base of the app's screens: sets the layout, then finds the views and loads the data. */
public abstract class BaseAct extends AppCompatActivity {

    protected Context context;

    /** The layout of the screen; 0 means no layout. */
    protected abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        initViews(savedInstanceState);
        initData(savedInstanceState);
    }

    public View getViewById(int id) {
        return findViewById(id);
    }
}
