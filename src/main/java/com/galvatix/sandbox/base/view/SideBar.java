/*
 * Draws the 26 letters in equal rows and maps a touch's height to the letter of its row. It tells
 * the listener once for each row the finger enters, and once more when the touch ends or is
 * cancelled.
 */
package com.galvatix.sandbox.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A column of the letters A to Z; touching it reports the letter under the finger. */
public class SideBar extends View {

    /** Takes the touched letter, and the end of the touch. */
    public interface OnTouchingLetterChangedListener {

        void onLetterChanged(String letter);

        void onLetterReleased();
    }

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * -1 means no letter is under a finger, so the first touch of a gesture always reports its
     * letter.
     */
    private int lastIndex = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            // The baseline sits at the bottom of each row: with a height of 520 each row is 20
            // high, A's baseline is at 20 and Z's at 520.
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, rowHeight * (i + 1), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastIndex = -1;
            if (listener != null) {
                listener.onLetterReleased();
            }
            return true;
        }
        // Y as a share of the height, times 26: y 250 in a view 520 high gives 12.5, cast to 12,
        // the letter M.
        int index = (int) (event.getY() / getHeight() * LETTERS.length());
        // Clamps drags past either end to A or Z.
        index = Math.max(0, Math.min(LETTERS.length() - 1, index));
        if (index != lastIndex && listener != null) {
            listener.onLetterChanged(LETTERS.substring(index, index + 1));
        }
        lastIndex = index;
        return true;
    }
}
