/*
 * Runnable that holds a detail activity and, each time it runs, passes it to the static
 * MPIDetailAct.refreshDetail.
 */
package com.galvatix.sandbox.home.act;

final class DetailRefreshTask implements Runnable {

    private final MPIDetailAct activity;

    private DetailRefreshTask(MPIDetailAct activity) {
        this.activity = activity;
    }

    public static Runnable create(MPIDetailAct activity) {
        return new DetailRefreshTask(activity);
    }

    @Override
    public void run() {
        MPIDetailAct.refreshDetail(activity);
    }
}
