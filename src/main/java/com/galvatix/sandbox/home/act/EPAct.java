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
    private static final int CODE_THREE = 3;
    private static final int CODE_TWO = 2;
    private static final int CODE_ONE = 1;
    private static final int CODE_ZERO = 0;

    private TextView titleView;
    TextView toggleLabel;
    private TextView rotateLabel;
    private TextView resetLabel;
    private TextView ratioLabelExtra;
    private TextView sizeLabel;
    private TextView ratioLabel;
    private ImageView rotateIcon;

    private LoadingDialog progressDialog;
    SizeInputDialog pickerDialog;
    private static char[] keyTable = {};
    private static char keyChar = '\u0006';

    CropImageView cropView;
    Bitmap sourceBitmap;
    String selectedPath;

    @Override
    protected int getLayoutId() {
        return 2130968623;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleView     = (TextView) getViewById(2131689757);
        resetLabel    = (TextView) getViewById(2131689756);
        ratioLabel    = (TextView) getViewById(2131689755);
        toggleLabel   = (TextView) getViewById(2131689754);
        rotateIcon    = (ImageView) getViewById(2131689762);
        cropView      = (CropImageView) getViewById(2131689752);
        sizeLabel      = (TextView) getViewById(2131689759);
        ratioLabelExtra= (TextView) getViewById(2131689758);
        rotateLabel   = (TextView) getViewById(2131689760);
        bindClickListeners();
    }


    private void bindClickListeners() {
        sizeLabel.setOnClickListener(this);
        ratioLabelExtra.setOnClickListener(this);
        rotateLabel.setOnClickListener(this);
        titleView.setOnClickListener(this);
        resetLabel.setOnClickListener(this);
        ratioLabel.setOnClickListener(this);
        toggleLabel.setOnClickListener(this);
        rotateIcon.setOnClickListener(this);
        getViewById(2131689761).setOnClickListener(this);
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
        setResult(CODE_ZERO);
        finish();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void saveCroppedImage() {
        if (null != sourceBitmap && !sourceBitmap.isRecycled()) {
            LoadingDialog dialog = new LoadingDialog(this);
            int length = getResources().getString(2131296316).substring(0, 4).length();
            byte b = (byte) (length + 11);
            String resourceText = getResources().getString(2131296317);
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
            setResult(-1);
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
        if (view.getId() == 2131689761) {
            setResult(CODE_ZERO);
            finish();
        } else if (view.getId() == 2131689760) {
            if (getViewById(2131689753).getVisibility() == 8) {
                highlightLabel(0, true);
                getViewById(2131689753).setVisibility(0);
                Drawable drawable = ContextCompat.getDrawable(MyApp.instance, 2130837636);
                rotateLabel.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                getViewById(2131689753).setVisibility(8);
                rotateLabel.setCompoundDrawablesWithIntrinsicBounds(null,
                        ContextCompat.getDrawable(MyApp.instance, 2130837635), null, null);
                cropView.disableCrop();
            }
        } else if (view.getId() == 2131689759) {
            int codePoint = getPackageName().codePointAt(4);
            byte b = (byte) (codePoint - 64);
            String string = getResources().getString(2131296316);
            int firstCodePoint = string.substring(0, 4).codePointAt(0);
            showProgressDialog(decryptString(b, firstCodePoint - 29, new char[]{}).intern());
            highlightLabel(0, true);
            cropView.disableCrop();
            ImageProcessTask rotTask = new ImageProcessTask(90);
            rotTask.execute(new Void[0]);
        } else if (view.getId() == 2131689758) {
            String string = getResources().getString(2131296317);
            int codePoint = string.substring(0, 9).codePointAt(4);
            byte b = (byte) (codePoint + 9);
            int length = getPackageName().length() - 6;
            showProgressDialog(decryptString(b, length, new char[]{}).intern());
            highlightLabel(0, true);
            cropView.disableCrop();
            ImageProcessTask rotTask = new ImageProcessTask(-90);
            rotTask.execute(new Void[0]);
        } else if (view.getId() == 2131689762) {
            saveCroppedImage();
        } else if (view.getId() == 2131689754) {
            showSizeDialog();
        } else if (view.getId() == 2131689755 || view.getId() == 2131689756 || view.getId() == 2131689757) {
            highlightLabel(view.getId(), false);
            int viewId = view.getId();
            if (viewId == 2131689757) {
                cropView.setCropMode(CropImageView.CropMode.RATIO_916, 9, 16);
            } else if (view.getId() == 2131689756) {
                cropView.setCropMode(CropImageView.CropMode.RATIO_34, 3, 4);
            } else if (view.getId() == 2131689755) {
                cropView.setCropMode(CropImageView.CropMode.RATIO_11, 1, 1);
            }
        }
    }

    final void highlightLabel(int activeId, boolean isHighlighted) {
        titleView.setTextColor(ContextCompat.getColor(MyApp.instance, 2131624061));
        resetLabel.setTextColor(ContextCompat.getColor(MyApp.instance, 2131624061));
        ratioLabel.setTextColor(ContextCompat.getColor(MyApp.instance, 2131624061));
        toggleLabel.setTextColor(ContextCompat.getColor(MyApp.instance, 2131624061));
        if (!isHighlighted) {
            switch (activeId) {
                case 2131689755:
                    ratioLabel.setTextColor(ContextCompat.getColor(MyApp.instance, 2131624067));
                    break;
                case 2131689756:
                    resetLabel.setTextColor(ContextCompat.getColor(MyApp.instance, 2131624067));
                    break;
                case 2131689757:
                    titleView.setTextColor(ContextCompat.getColor(MyApp.instance, 2131624067));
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
        toggleLabel.setTextColor(ContextCompat.getColor(MyApp.instance, 2131624067));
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
        private int mode;

        public ImageProcessTask(int mode) {
            this.mode = mode;
        }

        @Override
        protected Void doInBackground(Void... nothing) {
            sourceBitmap = BitmapUtils.rotateBitmap(sourceBitmap, mode, true);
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
