package app.core;

import android.content.Context;

import core.RequestBuilder;

/** Entry of the app's async runner. */
public final class PermissionRequestManager {

    private PermissionRequestManager() {
    }

    public static RequestBuilder newBuilder() {
        return new RequestBuilder();
    }

    /** Density-independent pixels to screen pixels. */
    public static int toPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
