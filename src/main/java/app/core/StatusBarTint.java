/*
 * Sets a screen's status bar to one colour, after letting the window draw its own system bar
 * backgrounds, which the colour needs.
 */
package app.core;

import android.app.Activity;
import android.view.WindowManager;

/** Colours the status bar of a screen. */
public final class StatusBarTint {

    private StatusBarTint() {
    }

    public static void setColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
