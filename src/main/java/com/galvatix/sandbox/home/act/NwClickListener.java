package com.galvatix.sandbox.home.act;

import android.view.View;

import app.core.ActionSheet;

final class NwClickListener implements View.OnClickListener {
    private final NWAct nwAct;
    private final ActionSheet settings;
    private final android.net.wifi.WifiManager wifiManager;

    /**
     * Captures the activity, settings sheet and WifiManager once, so every click reuses these same
     * instances.
     */
    private NwClickListener(NWAct nwAct, ActionSheet settings, android.net.wifi.WifiManager wifiManager) {
        this.nwAct = nwAct;
        this.settings = settings;
        this.wifiManager = wifiManager;
    }

    public static View.OnClickListener create(NWAct nwAct, ActionSheet settings, android.net.wifi.WifiManager wifiManager) {
        return new NwClickListener(nwAct, settings, wifiManager);
    }

    @Override
    public void onClick(View view) {
        // The clicked view goes last, after the captured objects, in handleItemClick's parameter
        // order.
        NWAct.handleItemClick(this.nwAct, this.settings, this.wifiManager, view);
    }
}
