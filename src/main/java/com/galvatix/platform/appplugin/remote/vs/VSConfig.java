/*
 * Carries an on/off flag and a text label across a Parcel. writeToParcel writes the flag as one
 * byte and then the label, and the Parcel constructor reads them back in that order, so the two
 * must change together. The CREATOR that Android uses to rebuild instances is not built here but
 * looked up when the class is first loaded.
 */
package com.galvatix.platform.appplugin.remote.vs;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ClassResolver;

public class VSConfig implements Parcelable {
    public boolean enabled;
    public String label;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // True is written as 1 and false as 0; the reading side treats any nonzero byte as true.
        parcel.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        parcel.writeString(this.label);
    }

    public VSConfig() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them, or the label is read
     * from the wrong position.
     */
    public VSConfig(Parcel parcel) {
        this.enabled = parcel.readByte() != 0;
        this.label = parcel.readString();
    }

    public static final Parcelable.Creator CREATOR;

    // The creator class is resolved at runtime and instantiated through its no-arg constructor;
    // a wrapped failure is rethrown as its cause.
    static {
        try {
            Parcelable.Creator creator;
            try {
                creator = (Parcelable.Creator) ((Class) ClassResolver.resolve('\0', 18903, 55)).getDeclaredConstructor(null)
                        .newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Reached only when lookup and construction both succeed; otherwise the static
            // initializer throws and the class fails to initialize.
            CREATOR = creator;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
