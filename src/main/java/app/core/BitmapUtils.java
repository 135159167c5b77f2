package app.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.FileOutputStream;
import java.io.IOException;

/** Bitmap helpers of the crop screen. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** The bitmap turned by degrees; the source is recycled when asked and a new bitmap was made. */
    public static Bitmap rotateBitmap(Bitmap source, int degrees, boolean recycle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        if (recycle && rotated != source) {
            source.recycle();
        }
        return rotated;
    }

    /**
     * Cuts the crop frame out of the bitmap. scaleX and scaleY place the frame's corner, and
     * bitmapScale gives its width, as fractions of the bitmap's width and height; the height follows
     * from the cropWidth:cropHeight ratio. With freeResolution the cut is scaled to exactly
     * cropWidth x cropHeight pixels.
     */
    public static Bitmap cropBitmap(Bitmap source, float bitmapScale, float scaleX, float scaleY,
            boolean freeResolution, int cropWidth, int cropHeight, boolean recycle) {
        int x = Math.round(scaleX * source.getWidth());
        int y = Math.round(scaleY * source.getHeight());
        int width = Math.min(Math.round(bitmapScale * source.getWidth()), source.getWidth() - x);
        int height = Math.min(Math.round(width * (float) cropHeight / cropWidth), source.getHeight() - y);
        Bitmap cropped = Bitmap.createBitmap(source, x, y, width, height);
        if (freeResolution) {
            Bitmap scaled = Bitmap.createScaledBitmap(cropped, cropWidth, cropHeight, true);
            if (scaled != cropped) {
                cropped.recycle();
            }
            cropped = scaled;
        }
        if (recycle && cropped != source) {
            source.recycle();
        }
        return cropped;
    }

    /** Writes the bitmap to path as a JPEG; false when the file cannot be written. */
    public static Boolean saveBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
