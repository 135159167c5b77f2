package com.galvatix.sandbox.home.act;

import com.galvatix.sandbox.home.bean.AppInfoBean;

import java.util.Comparator;

final class BeanOrderComparator implements Comparator {
    private BeanOrderComparator() {}

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object first, Object second) {
        // Throws ClassCastException unless both items are AppInfoBean.
        return MainAct.compareItems((AppInfoBean) first, (AppInfoBean) second);
    }

    /**
     * The comparator has no state, so one shared instance serves every caller.
     */
    private static final BeanOrderComparator INSTANCE = new BeanOrderComparator();
}
