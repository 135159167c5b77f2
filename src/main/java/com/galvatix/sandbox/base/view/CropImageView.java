/*
 * ImageView that lays a movable crop frame over its displayed image. onLayout stores imageRect,
 * the on-screen bounds of the drawable taken from the image matrix. setCropMode sizes cropRect to
 * the largest centred frame of the given ratio that fits inside imageRect. Touch drags then move
 * that frame without letting it leave the image, and onDraw outlines it while crop is enabled. The
 * scale getters report the frame's position and width as fractions of the displayed image size.
 * setCropMode depends on imageRect, so it gives a real frame only after layout with a drawable
 * set.
 */
package com.galvatix.sandbox.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galvatix.sandbox.app.MyApp;

import app.core.PermissionRequestManager;

public class CropImageView extends AppCompatImageView {

    private Paint borderPaint;
    private Paint outerPaint;

    /**
     * View coordinates of the drawn image; empty until layout, or when there is no drawable.
     */
    private RectF imageRect = new RectF();
    private RectF cropRect = new RectF();

    private boolean cropActive = false;

    private int lastX;
    private int lastY;
    /**
     * Both default to 1, so getRatioValue returns 1 before any crop mode is set.
     */
    private int ratioX = 1;
    private int ratioY = 1;



    public enum CropMode{
        RATIO_916,
        RATIO_34,
        RATIO_11,
        RATIO_FREE,
        RESOLUTION_FREE
    }
    private CropMode cropMode;

    public boolean isCropEnabled() {
        return cropActive;
    }

    public float getRatioValue(){
        return ratioX*1.0f/ratioY;
    }

    public CropMode getCropMode(){
        return cropMode;
    }

    @Override
    public float getScaleX() {
        // Divides the frame's left edge in view coordinates by the image width: left 100 over
        // width 400 gives 0.25.
        return cropRect.left / (imageRect.right - imageRect.left);
    }

    @Override
    public float getScaleY() {
        return cropRect.top / (imageRect.bottom - imageRect.top);
    }

    /** The crop frame's width divided by the displayed image width. */
    public float getBitmapScale() {
        return (cropRect.right - cropRect.left) / (imageRect.right - imageRect.left);
    }

    /**
     * Returns the ratio numerator given to setCropMode, not a pixel size.
     */
    public int getCropWidth() {
        return ratioX;
    }

    public int getCropHeight() {
        return ratioY;
    }

    public void setCropMode(CropMode cropMode, int x, int y) {

        this.cropMode = cropMode;
        cropActive = true;
        ratioX = x;
        ratioY = y;
        float imageWidth = imageRect.right - imageRect.left;
        float imageHeight = imageRect.bottom - imageRect.top;

        // A taller image is tried full-width first and a wider or square one full-height; each
        // helper falls back to the other when the frame does not fit.
        if(imageHeight > imageWidth){
            fitCropHeight(x * 1f / y);
        }
        else{
            fitCropWidth(x * 1f / y);
        }
        invalidate();
    }

    private void fitCropHeight(float ratio) {
        float newCropHeight;
        float cropHeightDiff;
        float imageWidth;
        float imageHeight;

        imageWidth = imageRect.right - imageRect.left;
        imageHeight = imageRect.bottom - imageRect.top;
        // Example: a 400x800 image at ratio 9/16 gives height 711.1 and a 44.4 margin above and
        // below.
        newCropHeight = imageWidth / ratio;
        cropHeightDiff = (imageHeight - newCropHeight) / 2;

        cropRect.left = imageRect.left;
        cropRect.right = imageRect.right;
        cropRect.top = imageRect.top + cropHeightDiff;
        cropRect.bottom = imageRect.bottom - cropHeightDiff;

        // Fails only when the computed height exceeds the image height. Fitting by height then
        // gives a narrower frame that lies inside. Empty bounds (no drawable, or before layout)
        // contain no frame, so they stop here.
        if (!imageRect.isEmpty() && !imageRect.contains(cropRect)) {
            fitCropWidth(ratio);
        }
    }

    private void fitCropWidth(float ratio) {
        float newCropWidth;
        float cropWidthDiff;
        float imageWidth;
        float imageHeight;

        imageWidth = imageRect.right - imageRect.left;
        imageHeight = imageRect.bottom - imageRect.top;
        // Example: a 400x500 image at ratio 3/4 first tries height 533 in fitCropHeight, which
        // overflows; here the width is 375, with a 12.5 margin each side.
        newCropWidth = imageHeight * ratio;
        cropWidthDiff = (imageWidth - newCropWidth) / 2;

        cropRect.left = imageRect.left + cropWidthDiff;
        cropRect.right = imageRect.right - cropWidthDiff;
        cropRect.top = imageRect.top;
        cropRect.bottom = imageRect.bottom;

        // RectF.contains is false whenever imageRect is empty. The fallback call then stops on the
        // guard in fitCropHeight, so the two methods cannot recurse forever.
        if (!imageRect.contains(cropRect)) {
            fitCropHeight(ratio);
        }
    }

    public void disableCrop() {
        cropActive = false;
        invalidate();
    }

    public CropImageView(Context context) {
        super(context);
        initPaints(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    private void initPaints(Context context) {

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        // The border is 2 units wide, which drawCropFrame relies on when it insets by 1.
        borderPaint.setStrokeWidth(PermissionRequestManager.toPixels(context, 2));
        borderPaint.setColor(Color.parseColor("#3292ff"));

        outerPaint = new Paint();
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeWidth(PermissionRequestManager.toPixels(context, 5));
        outerPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (cropActive) {
            drawCropFrame(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed on every layout so the frame bounds follow view size and image matrix
        // changes.
        imageRect = computeImageBounds();
    }

    // Computes the region the drawn image occupies within the view.
    private RectF computeImageBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            // An empty rectangle means no frame can be fitted and drags are clamped to nothing.
            return new RectF();
        }

        float[] matrixValues = new float[9];
        getImageMatrix().getValues(matrixValues);

        float scaleX = matrixValues[Matrix.MSCALE_X];
        float scaleY = matrixValues[Matrix.MSCALE_Y];
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        // Example: a 1000x500 drawable fitted into a 500x500 view has scale 0.5 and translation
        // (0,125), giving bounds (0,125,500,375).
        int scaledWidth = Math.round(width * scaleX);
        int scaledHeight = Math.round(height * scaleY);

        // Clamp to view bounds (image may be wider/taller than the view)
        float left = (transX > 0) ? transX : 0;
        float top = (transY > 0) ? transY : 0;
        float right = Math.min(scaledWidth + transX, getWidth());
        float bottom = Math.min(scaledHeight + transY, getHeight());

        return new RectF(left, top, right, bottom);
    }

    private void drawCropFrame(Canvas canvas) {
        // Each edge moves in by half the stroke width, so the stroke, which is centred on its
        // path, ends exactly at cropRect's edges.
        RectF insetRect = new RectF();
        insetRect.top = cropRect.top + PermissionRequestManager.toPixels(MyApp.instance, 1);
        insetRect.bottom = cropRect.bottom - PermissionRequestManager.toPixels(MyApp.instance, 1);
        insetRect.left = cropRect.left + PermissionRequestManager.toPixels(MyApp.instance, 1);
        insetRect.right = cropRect.right - PermissionRequestManager.toPixels(MyApp.instance, 1);
        canvas.drawRect(insetRect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // With crop off, touches are not consumed and fall through to views behind.
        if(!cropActive) {
            return false;
        }
        switch (event.getAction()) {
            // Consuming the press is what makes the MOVE events arrive. Raw screen coordinates
            // keep the deltas steady even if the view itself moves.
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveCropRect((int)event.getRawX() - lastX, (int)event.getRawY() - lastY);
                lastX = (int)event.getRawX();
                lastY = (int)event.getRawY();
                return true;
            default:
                return false;
        }
    }
    private void moveCropRect(int diffX, int diffY) {
        // Preserve crop dimensions while clamping to image bounds
        float newLeft = (cropRect.left + diffX);
        float newRight = (cropRect.right + diffX);
        float newTop = (cropRect.top + diffY);
        float newBottom = (cropRect.bottom + diffY);

        // Check X axis: fit within bounds or stop at edge
        if (imageRect.left <= newLeft && imageRect.right >= newRight) {
            // Within bounds, move freely
            cropRect.left = newLeft;
            cropRect.right = newRight;
        } else if (imageRect.left > newLeft) {
            // Would go past left edge, clamp to left boundary
            cropRect.left = imageRect.left;
            cropRect.right = cropRect.left - newLeft + newRight;
        } else if (imageRect.right < newRight) {
            // Would go past right edge, clamp to right boundary
            cropRect.left = newLeft - (newRight - imageRect.right);
            cropRect.right = imageRect.right;
        }

        // Check Y axis: fit within bounds or stop at edge
        if (imageRect.top <= newTop && imageRect.bottom >= newBottom) {
            // Within bounds, move freely
            cropRect.top = newTop;
            cropRect.bottom = newBottom;
        } else if (imageRect.top > newTop) {
            // Would go past top edge, clamp to top boundary
            cropRect.top = imageRect.top;
            cropRect.bottom = cropRect.top - newTop + newBottom;
        } else if (imageRect.bottom < newBottom) {
            // Would go past bottom edge, clamp to bottom boundary
            cropRect.top = newTop - (newBottom - imageRect.bottom);
            cropRect.bottom = imageRect.bottom;
        }

        invalidate();
    }
}
