/*
 * Base for screens with a title bar, an optional back arrow and a bottom action button. initViews
 * tints the status bar, binds the three views by id, and then fills them from the subclass hooks
 * getTitleText, showBackButton and getActionText. A click on the back arrow finishes the activity
 * through TopNavClickListener. Subclasses that call super.initViews first can use getBottomBar and
 * getBackButton afterwards; before that call both return null.
 */
package com.galvatix.sandbox.base.act;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvatix.sandbox.R;
import com.galvatix.sandbox.app.MyApp;
import com.galvatix.sandbox.base.BaseAct;

import app.core.ClassResolver;
import app.core.StatusBarTint;

/**
 * Activity with a top navigation bar (back button + title) and
 * an optional action button.
 */
public abstract class TopNavBarAct extends BaseAct {

    /**
     * Protected so subclasses can change the title after setup.
     */
    protected TextView titleView;
    private TextView backButton;
    private View bottomBar;

    public boolean showBackButton() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        StatusBarTint.setColor(this, ContextCompat.getColor(MyApp.instance, R.color.primary));

        backButton = (TextView) getViewById(R.id.back_arrow);
        titleView = (TextView) getViewById(R.id.nav_title);
        // Cast to Button when a label is set, so the layout's bottom_bar view must be a Button.
        bottomBar = getViewById(R.id.bottom_bar);

        applyNavBar();
    }

    private void applyNavBar() {
        try {
            titleView.setText(getTitleText());

            if (showBackButton()) {
                backButton.setVisibility(View.VISIBLE);
                backButton.setOnClickListener(TopNavClickListener.create(this));
            } else {
                backButton.setVisibility(View.GONE);
            }

            // A null action hides the bar. Any other value shows it, even when the label itself is
            // not applied.
            String action = getActionText();
            if (null != action) {
                boolean shouldHide;
                try {
                    // A static CharSequence predicate on a class looked up through ClassResolver
                    // decides whether the action text is left off the button.
                    Class<?> registry = (Class<?>) ClassResolver.resolve(
                        (char) (getResources().getString(R.string.base_view)
                            .substring(0, 9).codePointAt(6) - 50),
                        getApplicationInfo().targetSdkVersion + 19235,
                        getResources().getString(R.string.base_any)
                            .substring(0, 4).length() + 5
                    );
                    java.lang.reflect.Method shouldHideMethod =
                        registry.getMethod("\u02cf", CharSequence.class);
                    Object[] args = new Object[]{action};
                    Object result = shouldHideMethod.invoke(null, args);
                    shouldHide = ((Boolean) result).booleanValue();
                } catch (Throwable t) {
                    // Unwraps the reflective wrapper so the predicate's own exception propagates;
                    // a throwable with no cause is rethrown as it is.
                    Throwable toThrow = t.getCause();
                    if (toThrow == null) {
                        throw t;
                    }
                    throw toThrow;
                }
                if (!shouldHide) {
                    ((Button) bottomBar).setText(action);
                }
                bottomBar.setVisibility(View.VISIBLE);
            } else {
                bottomBar.setVisibility(View.GONE);
            }
        } catch (Throwable thrown) {
            // Lets checked throwables from the reflective call escape a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    public abstract String getTitleText();

    public abstract String getActionText();

    public View getBottomBar() {
        return bottomBar;
    }

    public TextView getBackButton() {
        return backButton;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
