package app.core;

import core.RequestBuilder;

/** Entry of the app's async runner. */
public final class PermissionRequestManager {

    private PermissionRequestManager() {
    }

    public static RequestBuilder newBuilder() {
        return new RequestBuilder();
    }
}
