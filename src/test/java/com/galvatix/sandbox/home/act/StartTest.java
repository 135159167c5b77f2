/*
 * Tests for the app's entry screens. The launch intent of this package is expected to resolve to
 * WelcomeAct. Setting WelcomeAct up throws ExceptionInInitializerError caused by
 * ArrayIndexOutOfBoundsException. OpeningAct goes through a full setup and is not finishing.
 */
package com.galvatix.sandbox.home.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStopsAtItsEmptyStringTable() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(WelcomeAct.class.getName(), intent.getComponent().getClassName());
        try {
            Robolectric.buildActivity(WelcomeAct.class, intent).setup();
            fail("the string table ships empty");
        } catch (ExceptionInInitializerError e) {
            // The error comes from initialising a class, so the real exception is in its cause.
            assertTrue(e.getCause() instanceof ArrayIndexOutOfBoundsException);
        }
    }

    @Test
    public void openingScreenStartsWithoutLayout() {
        OpeningAct act = Robolectric.buildActivity(OpeningAct.class).setup().get();
        assertFalse(act.isFinishing());
    }
}
