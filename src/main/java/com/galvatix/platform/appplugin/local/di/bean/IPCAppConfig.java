/*
 * Mutable holder for one app's settings: three strings and five flags, each null or false until
 * its setter runs. Getters exist for filePath, enabled and imageData. setBreak writes
 * breakEnabled, the one flag whose field name differs from its setter.
 */
package com.galvatix.platform.appplugin.local.di.bean;

/** The configuration of one hosted app, that BCAct edits and the app-sandbox engine reads. */
public class IPCAppConfig {

    private String filePath;
    private boolean enabled;
    private String appName;
    private boolean down;
    private boolean breakEnabled;
    private boolean contentAddress;
    private boolean contentStreamPath;
    private String imageData;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    public void setBreak(boolean breakEnabled) {
        this.breakEnabled = breakEnabled;
    }

    public void setContentAddress(boolean contentAddress) {
        this.contentAddress = contentAddress;
    }

    public void setContentStreamPath(boolean contentStreamPath) {
        this.contentStreamPath = contentStreamPath;
    }

    public String getImageData() {
        return imageData;
    }
}
