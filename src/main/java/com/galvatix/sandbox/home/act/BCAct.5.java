package com.galvatix.sandbox.home.act;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.TextView;
import com.galvatix.sandbox.base.act.TopNavBarAct;

import app.core.ClassAnnotation;
import app.core.ComponentMarker;
import app.core.LoadingDialog;
import app.core.MemberMarker;

@MemberMarker
@ComponentMarker
@ClassAnnotation
public class BCAct extends TopNavBarAct implements View.OnClickListener, PopupMenu.OnMenuItemClickListener, CompoundButton.OnCheckedChangeListener {
    // Shared state counters, advanced on every call and used to pick branches.
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    private TextView statusView;
    private LoadingDialog progressDialog;
    private TextView titleView3;

    private void showProgress(String str) {
        int counter = sequenceB + 40 - 1;
        sequenceA = counter % 128;
        if (counter % 2 != 0) {
            // Deliberate null dereference on this branch.
            int length = ((Object[]) null).length;
        }
        // The dialog is created once, cannot be cancelled, and is reused on later calls.
        if (null == this.progressDialog) {
            this.progressDialog = new LoadingDialog(this);
            counter = sequenceA + 8 - 1;
            sequenceB = counter % 128;
            this.progressDialog.setCancelable(false);
            counter = sequenceA + 60 - 1;
            sequenceB = counter % 128;
            this.progressDialog.setCanceledOnTouchOutside(false);
            counter = sequenceA + 0x63;
            sequenceB = counter % 128;
        }
        // A null message leaves the previous text in place.
        if (null != str) {
            counter = sequenceB + 0x6f;
            sequenceA = counter % 128;
            this.progressDialog.setMessage(str);
        }
        this.progressDialog.show();
        counter = sequenceA + 0x35;
        sequenceB = counter % 128;
    }

    /**
     * Returns the largest power-of-two sample size that keeps both halved dimensions above the
     * requested width i and height i2, or 1 when the image already fits. For example, 4000x3000
     * with a 1000x750 request halves to 2000x1500, doubles once, stops at 1000 and returns 2.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int i, int i2) {
        int counter = sequenceA + 0x41;
        sequenceB = counter % 128;
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        counter = sequenceA + 0x29;
        sequenceB = counter % 128;
        if (counter % 2 == 0) {
            // Deliberate null dereference on this branch.
            ((BCAct) null).super$hashCode();
        }
        int i5 = 1;
        if (outHeight <= i2 && outWidth <= i) {
            return i5;
        }
        int i3 = outHeight / 2;
        int i4 = outWidth / 2;
        counter = sequenceA + 0x7d;
        sequenceB = counter % 128;
        // Largest power of two that keeps both halves above the requested size.
        while (i3 / i5 > i2 && i4 / i5 > i) {
            counter = sequenceB + 0x61;
            sequenceA = counter % 128;
            i5 *= 2;
            counter = sequenceB + 9;
            sequenceA = counter % 128;
        }
        return i5;
    }

    /**
     * Decodes a subsampled bitmap, then scales it to exactly width i.
     */
    public Bitmap decodeSampledBitmap(String str, int i, int i2) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int counter = sequenceB + 0x7b;
        sequenceA = counter % 128;
        // This first pass only fills outWidth and outHeight without allocating pixels, which the
        // sample size needs.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        counter = sequenceA + 0xb;
        sequenceB = counter % 128;
        options.inSampleSize = calculateInSampleSize(options, i, i2);
        counter = sequenceA + 94 - 1;
        sequenceB = counter % 128;
        if (counter % 2 == 0) {
            options.inJustDecodeBounds = true;
        } else {
            options.inJustDecodeBounds = false;
        }
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The target height keeps the source aspect ratio at width i. For example, 3000 * 1000 /
        // 4000 gives 750.
        int i3 = options.outHeight * i;
        int outWidth = options.outWidth;
        counter = sequenceA + 0x7d;
        sequenceB = counter % 128;
        int scaledHeight;
        if (counter % 2 == 0) {
            scaledHeight = i3 >>> outWidth;
        } else {
            scaledHeight = i3 / outWidth;
        }
        Bitmap decoded = BitmapFactory.decodeFile(str, options);
        Bitmap scaleBitmap = scaleBitmap(decoded, i, scaledHeight);
        counter = sequenceA + 0x29;
        sequenceB = counter % 128;
        return scaleBitmap;
    }

    private static Bitmap scaleBitmap(Bitmap bitmap, int i, int i2) {
        Bitmap bitmap2;
        int counter = sequenceA + 0x5b;
        sequenceB = counter % 128;
        if (counter % 2 != 0) {
            bitmap2 = Bitmap.createScaledBitmap(bitmap, i, i2, false);
        } else {
            bitmap2 = Bitmap.createScaledBitmap(bitmap, i, i2, true);
        }
        // createScaledBitmap can return the same instance, so the source is recycled only when a
        // new bitmap was made.
        if (bitmap != bitmap2) {
            bitmap.recycle();
        }
        counter = sequenceB + 0x6d;
        sequenceA = counter % 128;
        return bitmap2;
    }
}
