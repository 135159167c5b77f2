/*
 * Builds an intent from system properties, runs its activity through Robolectric's full lifecycle,
 * lets the main looper run, then prints the visible text of the window and of any showing dialog.
 * fullName turns a short class name into a qualified one by probing three packages, and print
 * walks the view tree depth first. Any throwable after the intent is built is caught and printed
 * with its cause chain, so the test passes whatever the activity does.
 */
package com.galvatix.sandbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts an activity in Robolectric, the launcher by default or the one
 * named by -Dactivity, with string extras from -Dextras=key=value,..., and prints what its window and
 * any dialog show, or the exception that stopped it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStarter {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "");
        // An empty activity property selects the launch intent; otherwise a blank intent gets its
        // class set just below.
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent();
        if (!name.isEmpty()) {
            intent.setClassName(RuntimeEnvironment.getApplication(), fullName(name));
        }
        // Pairs are split on commas and each at its first '=', so "a=b=c" puts "b=c" under key
        // "a", a pair without '=' is skipped, and a value can hold no comma.
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        String className = intent.getComponent().getClassName();
        System.out.println("== " + className);
        try {
            // asSubclass makes a class that is not an Activity fail here with ClassCastException,
            // which the catch prints.
            Class<? extends Activity> cls = Class.forName(className).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Fifty rounds of a 20 ms sleep and a looper idle give background work about a second
            // to post results that then run on the main thread.
            for (int i = 0; i < 50; i++) { // lets the app's async runner deliver
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            print(activity.getWindow().getDecorView());
            // getLatestDialog gives the last dialog created, which is printed only if it is still
            // showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView());
            }
        } catch (Throwable e) {
            System.out.println("failed: " + e);
            // Prints each cause down to the root, one line each.
            for (Throwable c = e.getCause(); c != null; c = c.getCause()) {
                System.out.println("cause: " + c);
            }
        }
    }

    private static String fullName(String name) {
        // A dotted name is taken as already qualified. Otherwise the packages are tried in order
        // and the first that loads the class wins, so MainAct is looked up in the home.act package
        // first.
        if (name.contains(".")) {
            return name;
        }
        for (String pkg : new String[]{"com.galvatix.sandbox.home.act.", "com.galvatix.sandbox.base.",
                "com.galvatix.platform.appplugin.proxy."}) {
            try {
                Class.forName(pkg + name);
                return pkg + name;
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        // If no package has the class, the short name comes back and Class.forName in start fails,
        // so the failure is printed.
        return name;
    }

    private static void print(View view) {
        // An invisible or gone view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only text that is not empty is printed; buttons and edit fields count too, as they are
        // TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
