package com.galvatix.sandbox.home.act;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvatix.sandbox.R;
import com.galvatix.sandbox.app.MyApp;
import com.galvatix.sandbox.base.BaseAct;
import com.galvatix.sandbox.base.view.CropImageView;

import java.util.concurrent.Callable;

import app.core.BitmapUtils;
import app.core.ClassHint;
import app.core.IntMath;
import app.core.LoadingDialog;
import app.core.PermissionRequest;
import app.core.PermissionRequestManager;
import core.ReflectionLoader;
import core.RequestBuilder;
import core.SecurityTag;
import core.SizeInputDialog;

@SecurityTag
@ClassHint
public class EPAct extends BaseAct implements View.OnClickListener {
    private TextView ratio916Label;
    TextView sizeLabel;
    private TextView rotateLabel;
    private TextView ratio34Label;
    private TextView rotateLeftLabel;
    private TextView rotateRightLabel;
    private TextView ratio11Label;
    private ImageView saveIcon;

    private LoadingDialog progressDialog;
    SizeInputDialog pickerDialog;
    private static char[] keyTable = {};
    private static char keyChar = '\u0006';

    CropImageView cropView;
    Bitmap sourceBitmap;
    String selectedPath;

    @Override
    protected int getLayoutId() {
        return R.layout.act_edit_picture;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ratio916Label    = (TextView) getViewById(R.id.ratio_916);
        ratio34Label     = (TextView) getViewById(R.id.ratio_34);
        ratio11Label     = (TextView) getViewById(R.id.ratio_11);
        sizeLabel        = (TextView) getViewById(R.id.crop_size);
        saveIcon         = (ImageView) getViewById(R.id.crop_save);
        cropView         = (CropImageView) getViewById(R.id.crop_view);
        rotateRightLabel = (TextView) getViewById(R.id.rotate_right);
        rotateLeftLabel  = (TextView) getViewById(R.id.rotate_left);
        rotateLabel      = (TextView) getViewById(R.id.rotate_label);
        bindClickListeners();
    }


    private void bindClickListeners() {
        rotateRightLabel.setOnClickListener(this);
        rotateLeftLabel.setOnClickListener(this);
        rotateLabel.setOnClickListener(this);
        ratio916Label.setOnClickListener(this);
        ratio34Label.setOnClickListener(this);
        ratio11Label.setOnClickListener(this);
        sizeLabel.setOnClickListener(this);
        saveIcon.setOnClickListener(this);
        getViewById(R.id.crop_cancel).setOnClickListener(this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        Intent intent = getIntent();
        ApplicationInfo info = getApplicationInfo();
        byte b = (byte) (info.targetSdkVersion + 30);
        String pkg = getPackageName();
        String destination = decryptString(b, pkg.codePointAt(6) - 109, new char[]{});
        destination = destination.intern();
        selectedPath = intent.getStringExtra(destination);
        if (selectedPath != null) {
            boolean invalid;
            // Static check resolved through the reflection loader
            try {
                Object[] param = {selectedPath};
                invalid = (Boolean) ((Class) ReflectionLoader.loadClass((char) (getPackageName().length() - 14),
                        getPackageName().codePointAt(7) + 19146, getPackageName().codePointAt(12) - 109))
                        .getMethod("", CharSequence.class).invoke(null, param);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e);
            }
            if (!invalid) {
                sourceBitmap = BitmapFactory.decodeFile(selectedPath);
                cropView.setImageBitmap(sourceBitmap);
                return;
            }
        }
        setResult(RESULT_CANCELED);
        finish();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void saveCroppedImage() {
        if (null != sourceBitmap && !sourceBitmap.isRecycled()) {
            LoadingDialog dialog = new LoadingDialog(this);
            int length = getResources().getString(R.string.app_name).substring(0, 4).length();
            byte b = (byte) (length + 11);
            String resourceText = getResources().getString(R.string.my_app_name);
            int messageLength = resourceText.substring(0, 9).length();
            dialog.setMessage(decryptString(b, messageLength, new char[]{}).intern());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            RequestBuilder builder = PermissionRequestManager.newBuilder();
            Callable<Boolean> saveTask = () -> cropAndSave();
            PermissionRequest<Boolean> request = builder.call(saveTask).onResult(result -> onSaveFinished(dialog, result));
            request.onError(error -> onSaveFailed(dialog, error));
        }
    }

    private Boolean cropAndSave() {
        if (cropView.isCropEnabled()) {
            float bitmapScale = cropView.getBitmapScale();
            float scaleX = cropView.getScaleX();
            float scaleY = cropView.getScaleY();
            int cropWidth = cropView.getCropWidth();
            int cropHeight = cropView.getCropHeight();
            CropImageView.CropMode mode = cropView.getCropMode();
            Bitmap bitmap = sourceBitmap;
            boolean freeResolution = mode == CropImageView.CropMode.RESOLUTION_FREE;
            sourceBitmap = BitmapUtils.cropBitmap(bitmap, bitmapScale, scaleX, scaleY, freeResolution,
                    cropWidth, cropHeight, false);
        }
        return BitmapUtils.saveBitmap(sourceBitmap, selectedPath);
    }

    void onSaveFinished(LoadingDialog dialog, Boolean saved) {
        dialog.dismiss();
        // Only a saved bitmap is done with: after a failed save the screen stays and turns it.
        if (saved) {
            sourceBitmap.recycle();
            setResult(RESULT_OK);
            finish();
        } else {
            String message = decryptString((byte) 105, 13, new char[]{}).intern();
            // Static call resolved through the reflection loader
            try {
                Object[] param = {message};
                ((Class) ReflectionLoader.loadClass('\u7977', 19270, 9)).getMethod("", String.class)
                        .invoke(null, param);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e);
            }
        }
    }

    static void onSaveFailed(LoadingDialog dialog, Throwable error) {
        dialog.dismiss();
        String message = decryptString((byte) 105, 13, new char[]{}).intern();
        // Static call resolved through the reflection loader
        try {
            Object[] param = {message};
            ((Class) ReflectionLoader.loadClass('\u7977', 19270, 9)).getMethod("", String.class)
                    .invoke(null, param);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    private void showProgressDialog(String message) {
        if (null == progressDialog) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (null != message) {
            progressDialog.setMessage(message);
        }
        progressDialog.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.crop_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (view.getId() == R.id.rotate_label) {
            if (getViewById(R.id.rotate_panel).getVisibility() == View.GONE) {
                highlightLabel(0, true);
                getViewById(R.id.rotate_panel).setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(MyApp.instance, R.drawable.ic_rotate_open);
                rotateLabel.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                getViewById(R.id.rotate_panel).setVisibility(View.GONE);
                rotateLabel.setCompoundDrawablesWithIntrinsicBounds(null,
                        ContextCompat.getDrawable(MyApp.instance, R.drawable.ic_rotate_closed), null, null);
                cropView.disableCrop();
            }
        } else if (view.getId() == R.id.rotate_right) {
            int codePoint = getPackageName().codePointAt(4);
            byte b = (byte) (codePoint - 64);
            String string = getResources().getString(R.string.app_name);
            int firstCodePoint = string.substring(0, 4).codePointAt(0);
            showProgressDialog(decryptString(b, firstCodePoint - 29, new char[]{}).intern());
            highlightLabel(0, true);
            cropView.disableCrop();
            ImageProcessTask rotTask = new ImageProcessTask(90);
            rotTask.execute();
        } else if (view.getId() == R.id.rotate_left) {
            String string = getResources().getString(R.string.my_app_name);
            int codePoint = string.substring(0, 9).codePointAt(4);
            byte b = (byte) (codePoint + 9);
            int length = getPackageName().length() - 6;
            showProgressDialog(decryptString(b, length, new char[]{}).intern());
            highlightLabel(0, true);
            cropView.disableCrop();
            ImageProcessTask rotTask = new ImageProcessTask(-90);
            rotTask.execute();
        } else if (view.getId() == R.id.crop_save) {
            saveCroppedImage();
        } else if (view.getId() == R.id.crop_size) {
            showSizeDialog();
        } else if (view.getId() == R.id.ratio_11 || view.getId() == R.id.ratio_34 || view.getId() == R.id.ratio_916) {
            highlightLabel(view.getId(), false);
            int viewId = view.getId();
            if (viewId == R.id.ratio_916) {
                cropView.setCropMode(CropImageView.CropMode.RATIO_916, 9, 16);
            } else if (view.getId() == R.id.ratio_34) {
                cropView.setCropMode(CropImageView.CropMode.RATIO_34, 3, 4);
            } else if (view.getId() == R.id.ratio_11) {
                cropView.setCropMode(CropImageView.CropMode.RATIO_11, 1, 1);
            }
        }
    }

    final void highlightLabel(int activeId, boolean resetOnly) {
        ratio916Label.setTextColor(ContextCompat.getColor(MyApp.instance, R.color.label_normal));
        ratio34Label.setTextColor(ContextCompat.getColor(MyApp.instance, R.color.label_normal));
        ratio11Label.setTextColor(ContextCompat.getColor(MyApp.instance, R.color.label_normal));
        sizeLabel.setTextColor(ContextCompat.getColor(MyApp.instance, R.color.label_normal));
        if (!resetOnly) {
            switch (activeId) {
                case R.id.ratio_11:
                    ratio11Label.setTextColor(ContextCompat.getColor(MyApp.instance, R.color.label_active));
                    break;
                case R.id.ratio_34:
                    ratio34Label.setTextColor(ContextCompat.getColor(MyApp.instance, R.color.label_active));
                    break;
                case R.id.ratio_916:
                    ratio916Label.setTextColor(ContextCompat.getColor(MyApp.instance, R.color.label_active));
                    break;
                default:
                    break;
            }
        }
    }

    private void showSizeDialog() {
        if (pickerDialog == null) {
            pickerDialog = new SizeInputDialog(this);
            pickerDialog.getConfirmButton().setOnClickListener(v -> onSizeConfirmed(v));
            pickerDialog.getCancelButton().setOnClickListener(v -> pickerDialog.dismiss());
        }
        pickerDialog.refresh();
        pickerDialog.show();
    }

    private void onSizeConfirmed(View view) {
        String width = pickerDialog.getWidthInput().getText().toString();
        String height = pickerDialog.getHeightInput().getText().toString();
        if (width != null && height != null && !"".equals(width) && !"".equals(height)) {
            // A size that is no int is not applied, as an empty one is not.
            try {
                int parsedWidth = Integer.parseInt(width);
                int parsedHeight = Integer.parseInt(height);
                runOnUiThread(() -> applySize(view, parsedWidth, parsedHeight));
            } catch (NumberFormatException e) {
            }
        }
        pickerDialog.dismiss();
    }

    void applySize(View view, int width, int height) {
        highlightLabel(view.getId(), true);
        sizeLabel.setTextColor(ContextCompat.getColor(MyApp.instance, R.color.label_active));
        CropImageView.CropMode mode;
        if (pickerDialog.isKeepRatio()) {
            mode = CropImageView.CropMode.RATIO_FREE;
        } else {
            mode = CropImageView.CropMode.RESOLUTION_FREE;
        }
        cropView.setCropMode(mode, width, height);
    }

    // Decodes the data two characters at a time through keyTable (digraph substitution)
    static String decryptString(byte shift, int length, char[] data) {
        char[] table = keyTable;
        char key = keyChar;
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (data[length] - shift);
        }
        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = data[index];
                char second = data[index + 1];
                if (first == second) {
                    result[index] = (char) (first - shift);
                    result[index + 1] = (char) (second - shift);
                } else {
                    int firstRow = IntMath.rowOf(first, key);
                    int firstColumn = IntMath.columnOf(first, key);
                    int secondRow = IntMath.rowOf(second, key);
                    int secondColumn = IntMath.columnOf(second, key);
                    if (firstColumn == secondColumn) {
                        int nextFirstRow = IntMath.next(firstRow, key);
                        int nextSecondRow = IntMath.next(secondRow, key);
                        int firstIndex = IntMath.indexOf(nextFirstRow, firstColumn, key);
                        int secondIndex = IntMath.indexOf(nextSecondRow, secondColumn, key);
                        result[index] = table[firstIndex];
                        result[index + 1] = table[secondIndex];
                    } else if (firstRow == secondRow) {
                        int nextFirstColumn = IntMath.next(firstColumn, key);
                        int nextSecondColumn = IntMath.next(secondColumn, key);
                        int firstIndex = IntMath.indexOf(firstRow, nextFirstColumn, key);
                        int secondIndex = IntMath.indexOf(secondRow, nextSecondColumn, key);
                        result[index] = table[firstIndex];
                        result[index + 1] = table[secondIndex];
                    } else {
                        int firstIndex = IntMath.indexOf(firstRow, secondColumn, key);
                        int secondIndex = IntMath.indexOf(secondRow, firstColumn, key);
                        result[index] = table[firstIndex];
                        result[index + 1] = table[secondIndex];
                    }
                }
            }
        }
        return new String(result);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    class ImageProcessTask extends AsyncTask<Void, Void, Void> {
        private int degrees;

        public ImageProcessTask(int degrees) {
            this.degrees = degrees;
        }

        @Override
        protected Void doInBackground(Void... nothing) {
            sourceBitmap = BitmapUtils.rotateBitmap(sourceBitmap, degrees, true);
            return null;
        }

        @Override
        protected void onPostExecute(Void nothing) {
            super.onPostExecute(nothing);
            progressDialog.dismiss();
            cropView.setImageBitmap(sourceBitmap);
        }
    }
}
