/*
 * Robolectric tests for the photo crop screen EPAct, the bitmap crop helper and CropImageView. Two
 * tests fix where the screen stops. Setting it up with a "path" extra throws
 * NegativeArraySizeException from decryptString. A failed save throws
 * ArrayIndexOutOfBoundsException from the same method. The other tests check crop sizes from
 * cropBitmap and the frame CropImageView keeps once it is laid out at 400x600.
 */
package com.galvatix.sandbox.home.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.galvatix.sandbox.base.view.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.BitmapUtils;
import app.core.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
public class EPActTest {

    @Test
    public void cropScreenStopsAtItsEmptyStringTable() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EPAct.class).putExtra("path", "/tmp/photo.jpg");
        try {
            // setup() runs the whole create-start-resume chain, so the exception can come from any
            // of those steps; only the top stack frame is checked.
            Robolectric.buildActivity(EPAct.class, intent).setup();
            fail("the string table ships empty");
        } catch (NegativeArraySizeException e) {
            assertEquals("decryptString", e.getStackTrace()[0].getMethodName());
        }
    }

    @Test
    public void failedSaveKeepsThePictureToTurn() {
        EPAct act = Robolectric.buildActivity(EPAct.class).get();
        // The bitmap is set by hand because the activity was only built, never created, so no
        // image was loaded.
        act.sourceBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try {
            act.onSaveFinished(new LoadingDialog(act), false);
            fail("the failure message is in the empty string table");
        } catch (ArrayIndexOutOfBoundsException e) {
            assertEquals("decryptString", e.getStackTrace()[0].getMethodName());
        }
        // Even though the save failed and threw, the source picture stays usable (not recycled),
        // so it can still be turned.
        assertFalse(act.sourceBitmap.isRecycled());
    }

    @Test
    public void cropKeepsTheRatioOrScalesToTheFreeResolution() {
        Bitmap source = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // The expected 200x267 agrees with half of the 400-pixel width at a 3:4 ratio: 200 * 4 / 3
        // = 266.7, rounded to 267.
        Bitmap ratio = BitmapUtils.cropBitmap(source, 0.5f, 0.25f, 0.1f, false, 3, 4, false);
        assertEquals(200, ratio.getWidth());
        assertEquals(267, ratio.getHeight());
        // With the free flag set, the output is scaled to the given 64x48 instead of following a
        // ratio.
        Bitmap free = BitmapUtils.cropBitmap(source, 0.5f, 0f, 0f, true, 64, 48, true);
        assertEquals(64, free.getWidth());
        assertEquals(48, free.getHeight());
        // By the end of the two calls, the source has been recycled, so a caller must not reuse a
        // bitmap it passed to cropBitmap.
        assertTrue(source.isRecycled());
    }

    @Test
    public void cropViewSwitchesItsFrameWithTheRatio() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        view.setScaleType(CropImageView.ScaleType.FIT_XY);
        view.setImageBitmap(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888));
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 600);
        assertFalse(view.isCropEnabled());
        // Crop stays off until a ratio mode is chosen.
        view.setCropMode(CropImageView.CropMode.RATIO_11, 1, 1);
        assertEquals(1f, view.getBitmapScale(), 0.001f);
        assertEquals(100f / 600, view.getScaleY(), 0.001f);
        view.setCropMode(CropImageView.CropMode.RATIO_916, 9, 16);
        assertEquals(CropImageView.CropMode.RATIO_916, view.getCropMode());
        assertEquals(9, view.getCropWidth());
        // A 9:16 frame inside a 400x600 view is limited by its 600 height, which gives a width of
        // 600 * 9 / 16 = 337.5 and a scale of 337.5 / 400.
        assertEquals(337.5f / 400, view.getBitmapScale(), 0.001f);
        view.disableCrop();
        assertFalse(view.isCropEnabled());
    }

    @Test
    public void cropRatioBeforeLayoutFindsNoBoundsAndStops() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        view.setCropMode(CropImageView.CropMode.RATIO_34, 3, 4);
        // Choosing a ratio before any measure or layout still turns crop on and does not throw.
        assertTrue(view.isCropEnabled());
    }
}
