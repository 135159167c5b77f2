/*
 * Edit text with a clear icon in its right compound-drawable slot. The icon is shown only while
 * the field has text, and a tap in that area empties the field. init picks the icon from the
 * clearIcon attribute and adds a TextWatcher that calls updateClearIcon after every edit, so the
 * icon follows the text.
 */
package com.galvatix.sandbox.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galvatix.sandbox.R;

public class ClearEditText extends AppCompatEditText {

    private static final int DEFAULT_ICON = R.drawable.ic_clear_search;

    private Drawable clearIcon;

    public ClearEditText(Context context) {
        super(context);
        init(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
        // Falls back to the default icon when the attribute is unset or attrs is null.
        int iconResId = attributes.getResourceId(R.styleable.ClearEditText_clearIcon, DEFAULT_ICON);

        // setIconClear swaps the icon in the same way.
        clearIcon = getResources().getDrawable(iconResId);

        // Runs once here so text already set from XML shows the icon at once.
        updateClearIcon();
        // Recycled after its last read, as the TypedArray contract requires.
        attributes.recycle();

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int after, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the initial press is tested. The hit zone is the right compound padding, which
        // includes the icon width: with width 600 and padding 80, x from 520 up to 599 clears the
        // text.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            if (x >= (getWidth() - getCompoundPaddingRight()) && x < getWidth()) {
                // Emptying the text triggers afterTextChanged, which removes the icon.
                setText("");
            }
        }

        // Always forwarded, so focus and cursor handling still run for taps on the icon.
        return super.onTouchEvent(event);
    }

    /**
     * Sets the clear button visibility to match the current text state.
     */
    public void updateClearIcon() {
        // Slot order is left, top, right, bottom. Only the right slot changes; the other three are
        // put back as they were.
        Drawable[] compoundDrawables = getCompoundDrawables();
        if (length() > 0) {
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1],
                    clearIcon, compoundDrawables[3]);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1],
                    null, compoundDrawables[3]);
        }
    }

    public void setIconClear(@DrawableRes int resId) {
        clearIcon = getResources().getDrawable(resId);
        updateClearIcon();
    }
}
