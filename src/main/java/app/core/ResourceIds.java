package app.core;

import com.galvatix.sandbox.R;

/** Resource ids that views read by name. */
public final class ResourceIds {

    private ResourceIds() {
    }

    /** Attribute sets of the app's own views. */
    public static final class Styleable {

        public static final int[] ClearEditText = R.styleable.ClearEditText;

        private Styleable() {
        }
    }
}
