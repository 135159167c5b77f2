package core;

import java.util.Locale;

/** Formats a coordinate for storage. */
public final class ValueFormatter {

    private ValueFormatter() {
    }

    /** Six decimals, with a dot on every locale. */
    public static String format(double value) {
        return String.format(Locale.US, "%.6f", value);
    }
}
