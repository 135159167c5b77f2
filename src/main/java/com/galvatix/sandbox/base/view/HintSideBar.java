/*
 * Wraps a SideBar together with a hint text view inflated from vu_side_bar. The wrapper listens to
 * its own SideBar, shows the touched letter in the hint, and hides the hint on release. Both
 * events are then passed on to the listener given to setOnChooseLetterChangedListener, if one is
 * set.
 */
package com.galvatix.sandbox.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatix.sandbox.R;

public class HintSideBar extends RelativeLayout implements SideBar.OnTouchingLetterChangedListener {

    private TextView hintView;
    /**
     * May stay null; events then only update the hint.
     */
    private SideBar.OnTouchingLetterChangedListener letterListener;

    public HintSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.vu_side_bar, this);

        bindViews();
    }

    private void bindViews() {
        SideBar sideBar = (SideBar) findViewById(R.id.side_bar);
        hintView = (TextView) findViewById(R.id.hint_view);

        // The wrapper listens first so the hint always updates before the outside listener runs.
        sideBar.setOnTouchingLetterChangedListener(this);
    }

    @Override
    public void onLetterChanged(String letter) {
        hintView.setText(letter);
        hintView.setVisibility(View.VISIBLE);

        if (null != letterListener) {
            letterListener.onLetterChanged(letter);
        }
    }

    @Override
    public void onLetterReleased() {
        // INVISIBLE keeps the hint's layout space, so the layout does not shift between touches.
        hintView.setVisibility(View.INVISIBLE);

        if (null != letterListener) {
            letterListener.onLetterReleased();
        }
    }

    public void setOnChooseLetterChangedListener(SideBar.OnTouchingLetterChangedListener listener) {
        letterListener = listener;
    }
}
