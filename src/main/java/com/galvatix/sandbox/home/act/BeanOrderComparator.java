package com.galvatix.sandbox.home.act;

import java.util.Comparator;

final class BeanOrderComparator implements Comparator {
    private BeanOrderComparator() {}

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // Throws ClassCastException unless both items are AppInfoBean.
        return MainAct.compareItems((com.galvatix.sandbox.home.bean.AppInfoBean) obj1, (com.galvatix.sandbox.home.bean.AppInfoBean) obj2);
    }

    /**
     * The comparator has no state, so one shared instance serves every caller.
     */
    private static final BeanOrderComparator INSTANCE = new BeanOrderComparator();
}
