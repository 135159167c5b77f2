package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the photo picker library, which no registry serves: it starts the system image
 * picker for the caller's request code. Camera, GIF and preview options have no effect there.
 */
public final class PhotoPicker {

    private int photoCount = 1;

    private PhotoPicker() {
    }

    public static PhotoPicker builder() {
        return new PhotoPicker();
    }

    public PhotoPicker setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
        return this;
    }

    public PhotoPicker setShowCamera(boolean showCamera) {
        return this;
    }

    public PhotoPicker setShowGif(boolean showGif) {
        return this;
    }

    public PhotoPicker setPreviewEnabled(boolean previewEnabled) {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, photoCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
