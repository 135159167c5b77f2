// Stand-in for the easypermissions library (the served 3.0.0 needs androidx, not the support
// library): a request for permissions, made by its Builder.
package pub.devrel.easypermissions;

import android.app.Activity;

public final class PermissionRequest {

    final Activity activity;
    final int requestCode;
    final String[] perms;
    final String rationale;

    private PermissionRequest(Builder builder) {
        activity = builder.activity;
        requestCode = builder.requestCode;
        perms = builder.perms;
        rationale = builder.rationale;
    }

    public static final class Builder {
        private final Activity activity;
        private final int requestCode;
        private final String[] perms;
        private String rationale;

        public Builder(Activity activity, int requestCode, String... perms) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.perms = perms;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public PermissionRequest build() {
            // build() keeps a null rationale when setRationale was never called, unlike
            // easypermissions, which fills in a default rationale string.
            return new PermissionRequest(this);
        }
    }
}
