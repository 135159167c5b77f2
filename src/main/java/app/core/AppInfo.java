package app.core;

import android.graphics.drawable.Drawable;

/** An app of the chooser's list, ordered by its initial, then its label. */
public class AppInfo implements Comparable<AppInfo> {

    public String packageName;
    public String label;
    public Drawable icon;
    public boolean visible;
    public char initial;
    public boolean selected;

    @Override
    public int compareTo(AppInfo other) {
        if (initial != other.initial) {
            return Character.compare(initial, other.initial);
        }
        return label.compareToIgnoreCase(other.label);
    }
}
