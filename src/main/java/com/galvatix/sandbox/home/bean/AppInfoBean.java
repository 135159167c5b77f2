/*
 * Immutable row for the app list. MainAct.buildItems fills it from each launchable
 * ApplicationInfo; the label is shown and sorted on, and the package name is what the confirm
 * sheet launches.
 */
package com.galvatix.sandbox.home.bean;

import android.graphics.drawable.Drawable;

/** An app of the main list: its label, package and icon. */
public class AppInfoBean {

    private final String label;
    private final String packageName;
    private final Drawable icon;

    public AppInfoBean(String label, String packageName, Drawable icon) {
        this.label = label;
        this.packageName = packageName;
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getIcon() {
        return icon;
    }
}
