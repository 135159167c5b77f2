/*
 * Starts CMActivity with a config bundle, a name, a code and a binder extra and expects creation
 * to throw from decodeString. It also writes a new VSConfig to a parcel and expects an
 * initialization error caused by ClassNotFoundException.
 */
package com.galvatix.platform.appplugin.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.galvatix.platform.appplugin.remote.vs.VSConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CMActivityTest {

    @Test
    public void engineStartStopsAtItsEmptyStringTable() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CMActivity.class);
        Bundle config = new Bundle();
        config.putString("label", "app");
        intent.putExtra("config", config).putExtra("name", "app").putExtra("code", 7);
        // The binder is added through a Bundle that putExtras merges into the intent.
        Bundle binder = new Bundle();
        binder.putBinder("binder", new Binder());
        intent.putExtras(binder);
        try {
            Robolectric.buildActivity(CMActivity.class, intent).create();
            fail("the string table ships empty");
        } catch (ArrayIndexOutOfBoundsException e) {
            // Only the top stack frame is checked, so the exception must be thrown inside
            // decodeString itself, not in one of its callers.
            assertEquals("decodeString", e.getStackTrace()[0].getMethodName());
        }
    }

    @Test
    public void vsConfigParcelNeedsItsHiddenCreator() {
        Parcel parcel = Parcel.obtain();
        try {
            VSConfig config = new VSConfig();
            config.writeToParcel(parcel, 0);
            fail("the creator class is not part of these sources");
        } catch (ExceptionInInitializerError e) {
            assertTrue(e.getCause() instanceof ClassNotFoundException);
        } finally {
            // The parcel is recycled whether or not the write throws.
            parcel.recycle();
        }
    }
}
