/*
 * Stateless Runnable that calls a static UserHomeAct method; getInstance always returns the same
 * shared instance.
 */
package com.galvatix.sandbox.act;

final class UserHomeRunnable implements Runnable {
    private static final UserHomeRunnable instance = new UserHomeRunnable();

    private UserHomeRunnable() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        UserHomeAct.lambda$buildUI$1();
    }
}
