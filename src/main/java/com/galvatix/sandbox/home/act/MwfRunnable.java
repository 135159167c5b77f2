package com.galvatix.sandbox.home.act;

final class MwfRunnable implements Runnable {
    private final MWFAct mwfAct;

    private MwfRunnable(MWFAct mwfAct) {
        this.mwfAct = mwfAct;
    }

    public static Runnable create(MWFAct mwfAct) {
        return new MwfRunnable(mwfAct);
    }

    @Override
    public void run() {
        // Runs connectWifi for the captured activity on whichever thread executes this runnable.
        MWFAct.connectWifi(this.mwfAct);
    }
}
