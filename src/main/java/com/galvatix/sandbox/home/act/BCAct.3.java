package com.galvatix.sandbox.home.act;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import com.galvatix.sandbox.base.act.TopNavBarAct;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

import app.core.ClassAnnotation;

import app.core.MemberMarker;
import core.ReflectionLoader;
import core.SecurityTag;

@ClassAnnotation
@MemberMarker
@SecurityTag
public class BCAct extends TopNavBarAct implements View.OnClickListener, PopupMenu.OnMenuItemClickListener, CompoundButton.OnCheckedChangeListener {

    public static final int REQUEST_CODE = 1499;

    private TextView titleView3;
    private TextView statusView;
    private ImageView iconView;
    private TextView dimensionsText;
    private String filePath;
    private static int sequenceA = 0, sequenceB = 1;

    private void resetControls() {
        titleView3.setEnabled(true);
        statusView.setEnabled(true);
        // Without a path there is nothing to show, so the control stays disabled.
        if (null == filePath) {
            getViewById(2131689716).setEnabled(false);
        } else {
            startImageTask(false, 0, true);
            getViewById(2131689716).setEnabled(true);
        }
    }

    private void showImageInfo() {
        Bitmap bmp = decodeSampledBitmap(filePath, 360, 360);
        iconView.setImageBitmap(bmp);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // only the image bounds are read here
        opts.inJustDecodeBounds = true;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            BitmapFactory.decodeStream(fis, null, opts);
        } catch (Exception e) {
            // the error is passed to a handler class resolved at runtime
            try {
                ((Class<?>) ReflectionLoader.loadClass(
                        (char) (getResources().getString(2131296316).substring(0, 4).length() + 52624),
                        getResources().getString(2131296317).substring(0, 9).codePointAt(1) + 19092,
                        getResources().getString(2131296316).substring(0, 4).length() + 5))
                        .getMethod("\u02cb", Throwable.class).invoke(null, e);
            } catch (Throwable t) {
                // Reflective invoke wraps the target's exception; the cause is rethrown so the
                // original error surfaces.
                Throwable cause = t.getCause();
                throw sneakyThrow(cause != null ? cause : t);
            }
        } finally {
            // A close failure is ignored so it cannot mask the result of the bounds read.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        }

        Resources resources = getResources();
        int key = resources.getString(2131296316).substring(0, 4).codePointAt(2) - 18;
        char c = (char) (getPackageName().codePointAt(2) - 109);
        String s1 = getResources().getString(2131296317).substring(0, 9);
        String format = decodeString(key, c, s1.length() + 14).intern();
        Object sizeInfo;
        try {
            sizeInfo = ((Class<?>) ReflectionLoader.loadClass(
                    (char) (getResources().getString(2131296317).substring(0, 9).codePointAt(1) + 16164),
                    getApplicationInfo().targetSdkVersion + 19169,
                    getApplicationInfo().targetSdkVersion - 17))
                    .getMethod("\u02cf", int.class, int.class).invoke(null, opts.outWidth, opts.outHeight);
        } catch (Throwable t) {
            Throwable cause = t.getCause();
            throw sneakyThrow(cause != null ? cause : t);
        }
        // Locale.US keeps digit formatting the same on every device locale.
        dimensionsText.setText(String.format(Locale.US, format, sizeInfo, opts.outWidth, opts.outHeight));
    }

    /**
     * Enables the control before branching, so it is on whether the info is shown now or only
     * after the task ends.
     */
    private void startImageTask(boolean isProgressMode, int taskArg, boolean infoOnly) {
        getViewById(2131689716).setEnabled(true);
        // The info-only path runs on the calling thread and starts no task, so resetControls
        // calling back here cannot loop.
        if (infoOnly) {
            showImageInfo();
        } else {
            String s = getResources().getString(2131296317).substring(0, 9);
            String string = getResources().getString(2131296316);
            // The progress dialog is shown before the task starts; onPostExecute dismisses it.
            showProgress(decodeString(s.length() - 1, (char) (string.substring(0, 4).length() + 53117),
                    getApplicationInfo().targetSdkVersion + 15).intern());
            BitmapLoadTask task = new BitmapLoadTask(isProgressMode);
            task.execute(taskArg);
        }
    }

    class BitmapLoadTask extends AsyncTask<Integer, Integer, Void> {
        private boolean isProgressMode;

        public BitmapLoadTask(boolean isProgressMode) {
            this.isProgressMode = isProgressMode;
        }

        @Override
        protected Void doInBackground(Integer... params) {
            if (isProgressMode) {
                loadRotatedPhoto(params[0]);
            } else {
                // decodeFile returns null when the file cannot be decoded, hence the null check
                // before recycle.
                Bitmap bmp = BitmapFactory.decodeFile(filePath);
                try {
                    saveBitmap(bmp);
                } finally {
                    if (null != bmp) {
                        bmp.recycle();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread after doInBackground, so views can be touched here.
            resetControls();
            progressDialog.dismiss();
        }
    }

}
