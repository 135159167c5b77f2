/*
 * Tests BCAct's photo handling on an activity that is never created. photo writes a blank JPEG of
 * the given size into a temporary folder, and withPhoto sets a fresh activity's private filePath
 * by reflection. The tests check that a full start throws from decodeString, that
 * decodeSampledBitmap scales within bounds, and that the private decodeAndShow turns a photo file
 * in place and does not create a missing one.
 */
package com.galvatix.sandbox.home.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class BCActTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String photo(int width, int height) throws Exception {
        // newFile throws if photo.jpg already exists, so photo can be called only once per test.
        File file = folder.newFile("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** A BCAct that is not created (its onCreate stops at the hidden strings), with its photo path. */
    private static BCAct withPhoto(String path) throws Exception {
        // get() without create() returns the instance before onCreate runs.
        BCAct act = Robolectric.buildActivity(BCAct.class).get();
        Field field = BCAct.class.getDeclaredField("filePath");
        field.setAccessible(true);
        field.set(act, path);
        return act;
    }

    @Test
    public void accountScreenStopsAtItsEmptyStringTable() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BCAct.class).putExtra("name", "work");
        try {
            Robolectric.buildActivity(BCAct.class, intent).setup();
            fail("the string table ships empty");
        } catch (ArrayIndexOutOfBoundsException e) {
            assertEquals("decodeString", e.getStackTrace()[0].getMethodName());
        }
    }

    @Test
    public void sampledDecodeScalesToTheWidthKeepingTheRatio() throws Exception {
        String path = photo(400, 300);
        // Bounds of 100x100 on a 400x300 photo give 100x75: the width reaches its bound first
        // (400/100 = 4), and 300/4 = 75 keeps the ratio.
        Bitmap bitmap = withPhoto(path).decodeSampledBitmap(path, 100, 100);
        assertEquals(100, bitmap.getWidth());
        assertEquals(75, bitmap.getHeight());
    }

    @Test
    public void missingPhotoIsNeitherShownNorTurned() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // decodes as a device: no file, no bitmap
        String path = new File(folder.getRoot(), "gone.jpg").getPath();
        BCAct act = withPhoto(path);
        assertNull(act.decodeSampledBitmap(path, 100, 100));
        Method rotate = BCAct.class.getDeclaredMethod("decodeAndShow", int.class);
        rotate.setAccessible(true);
        // An exception inside decodeAndShow would come out as InvocationTargetException and fail
        // the test, so this also checks that a missing photo is handled without throwing and that
        // the file is not created.
        rotate.invoke(act, 90);
        assertFalse(new File(path).exists());
    }

    @Test
    public void rotationSavesThePhotoTurnedInPlaceOpenToAll() throws Exception {
        String path = photo(40, 30);
        BCAct act = withPhoto(path);
        Method rotate = BCAct.class.getDeclaredMethod("decodeAndShow", int.class);
        rotate.setAccessible(true);
        // A 90 degree turn swaps the sides, so the 40x30 file reads back as 30x40; bounds-only
        // decoding reads the size without loading the pixels.
        rotate.invoke(act, 90);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        assertEquals(30, options.outWidth);
        assertEquals(40, options.outHeight);
        // Execute is the only permission the test checks on the saved file.
        assertTrue(new File(path).canExecute());
    }
}
