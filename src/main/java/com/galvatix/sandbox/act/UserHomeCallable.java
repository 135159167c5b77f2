/*
 * Stateless Callable whose call returns the result of a static UserHomeAct method; getInstance
 * always returns the single shared instance.
 */
package com.galvatix.sandbox.act;

import java.util.concurrent.Callable;

final class UserHomeCallable implements Callable {
    private static final UserHomeCallable instance = new UserHomeCallable();

    private UserHomeCallable() {
    }

    public static Callable getInstance() {
        return instance;
    }

    @Override
    public Object call() {
        return UserHomeAct.lambda$null$11();
    }
}
