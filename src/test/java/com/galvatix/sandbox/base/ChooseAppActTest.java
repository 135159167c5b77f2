/*
 * Tests the app chooser in three ways. It starts ChooseAppAct with fake installed packages and a
 * noShowsApps list and expects ClassNotFoundException. It touches a HintSideBar to check its
 * letter hint and listener. It sorts AppInfo rows and asks an AppAdapter for letter positions and
 * selections.
 */
package com.galvatix.sandbox.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galvatix.sandbox.R;
import com.galvatix.sandbox.base.view.HintSideBar;
import com.galvatix.sandbox.base.view.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.core.AppAdapter;
import app.core.AppInfo;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseAppActTest {

    /**
     * Registers a package with Robolectric's package manager; system sets FLAG_SYSTEM, otherwise
     * flags stay 0.
     */
    private static void install(String packageName, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void chooserStopsAtTheNavBarsHiddenCheck() {
        install("com.example.system", true);
        install("com.example.hidden", false);
        install("com.example.mail", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseAppAct.class)
                .putExtra("showSysApps", true)
                .putStringArrayListExtra("noShowsApps", new ArrayList<>(Arrays.asList("com.example.hidden")));
        try {
            Robolectric.buildActivity(ChooseAppAct.class, intent).setup();
            fail("the nav bar's check class is hidden");
        } catch (Exception e) {
            // Any Exception is caught and its type checked here, so a different exception fails on
            // this assertion instead of propagating.
            assertTrue(e instanceof ClassNotFoundException);
        }
    }

    @Test
    public void sideBarLetterShowsItsHintAndReachesTheListener() {
        HintSideBar bar = new HintSideBar(RuntimeEnvironment.getApplication(), null);
        // A fixed 480x260 measure and layout give the bar a real size, so a touch position maps to
        // a letter.
        bar.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(260, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 480, 260);
        List<String> seen = new ArrayList<>();
        bar.setOnChooseLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                seen.add(letter);
            }

            @Override
            public void onLetterReleased() {
                seen.add("released");
            }
        });
        SideBar sideBar = bar.findViewById(R.id.side_bar);
        long now = SystemClock.uptimeMillis();
        // In this layout a touch down at x=5, y=25 lands on C, and the hint must show C and become
        // visible at once.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 25, 0));
        TextView hint = bar.findViewById(R.id.hint_view);
        assertEquals("C", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        // Releasing at the same point makes the hint INVISIBLE rather than GONE and calls
        // onLetterReleased; the listener must see exactly C then released, so the down event
        // causes one letter change.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 25, 0));
        assertEquals(View.INVISIBLE, hint.getVisibility());
        assertEquals(Arrays.asList("C", "released"), seen);
    }

    @Test
    public void listIsOrderedByInitialAndFindsTheFirstRowOfALetter() {
        List<AppInfo> apps = new ArrayList<>();
        for (String label : new String[]{"Mail", "camera", "Maps", "Clock"}) {
            AppInfo app = new AppInfo();
            app.label = label;
            app.packageName = "com.example." + label.toLowerCase();
            // initial is the uppercased first letter, so camera and Clock both fall under C.
            app.initial = Character.toUpperCase(label.charAt(0));
            apps.add(app);
        }
        // Index 2 is Maps before sorting, and the selected flag moves with the object through the
        // sort.
        apps.get(2).selected = true;
        // The test needs camera ahead of Clock and Mail at index 2 (camera, Clock, Mail, Maps), so
        // the order is not a plain case-sensitive comparison of labels, which would put Clock
        // first.
        Collections.sort(apps);
        assertEquals("camera", apps.get(0).label);
        assertEquals("Mail", apps.get(2).label);
        AppAdapter adapter = new AppAdapter(RuntimeEnvironment.getApplication(), apps, false);
        // positionOfLetter gives the first row whose initial matches, 2 for M here, and -1 when no
        // row has the letter.
        assertEquals(2, adapter.positionOfLetter('M'));
        assertEquals(-1, adapter.positionOfLetter('Z'));
        // getSelected returns the package names of selected rows, here only Maps.
        assertEquals(Arrays.asList("com.example.maps"), adapter.getSelected());
    }
}
