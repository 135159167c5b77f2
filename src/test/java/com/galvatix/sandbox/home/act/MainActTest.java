/*
 * Robolectric tests for the app list on MainAct, plus the waitFor helper that other tests in this
 * package use. Packages are registered on the shadow package manager before the activity is
 * created. The list fills asynchronously, so the tests poll until it has an adapter. Then they
 * click an item and confirm the sheet, and check that a launch or an error toast follows.
 */
package com.galvatix.sandbox.home.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.galvatix.sandbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {

    /** Runs the main looper until the condition holds, while the async runner works. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Tries at most 300 times, sleeping 10 ms and draining the main looper each round, which
        // is about three seconds before the final assertion fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Registers an installed package by name and label. Only a launchable one gets a MAIN/LAUNCHER
     * activity, and that is the kind the list is expected to show.
     */
    private static void install(String packageName, String label, boolean launchable) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        if (launchable) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
    }

    @Test
    public void listsLaunchableAppsInOrderAndOpensOneFromItsSheet() throws Exception {
        install("com.example.zeta", "Zeta", true);
        install("com.example.alpha", "alpha", true);
        install("com.example.service", "Service", false);
        MainAct act = Robolectric.buildActivity(MainAct.class).create().get(); // not shown: the map stays unloaded
        ListView list = act.findViewById(R.id.app_list);
        waitFor(() -> list.getAdapter() != null);
        // There are three entries: the two launchable packages plus this app itself, labelled
        // Sandbox. The package with no launcher activity is left out.
        assertEquals(3, list.getAdapter().getCount());
        String[] labels = new String[3];
        for (int i = 0; i < 3; i++) {
            labels[i] = ((TextView) list.getAdapter().getView(i, null, list)).getText().toString();
        }
        // The order ignores case: "alpha" comes before "Sandbox" and "Zeta", while a plain
        // case-sensitive sort would put lowercase "alpha" last.
        assertEquals("alpha,Sandbox,Zeta", String.join(",", labels));

        // Position 2 is Zeta, per the order checked above.
        shadowOf(list).performItemClick(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.sheet_confirm).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // The launch happens after the sheet closes and off the click path, so the test waits for
        // it.
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals("com.example.zeta", shadowOf(act).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void reportsATaskThatFails() throws Exception {
        install("com.example.gone", "Gone", true);
        MainAct act = Robolectric.buildActivity(MainAct.class).create().get(); // not shown: the map stays unloaded
        ListView list = act.findViewById(R.id.app_list);
        waitFor(() -> list.getAdapter() != null);
        // The package is removed after the list was built, so the item still shows, but starting
        // it fails.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.example.gone");
        shadowOf(list).performItemClick(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.sheet_confirm).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast only has to contain "Exception", so any exception type reported by the task
        // passes.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Exception"));
    }
}
