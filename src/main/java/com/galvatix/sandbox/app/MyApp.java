package com.galvatix.sandbox.app;

import android.app.Application;

/** The application; {@link #instance} is the context that helpers without one use. */
public class MyApp extends Application {

    public static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
