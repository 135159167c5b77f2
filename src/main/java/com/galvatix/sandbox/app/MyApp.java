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

    public static String getResourceString(int id) {
        return instance.getString(id);
    }

    public static String getFormattedString(int id, Object... args) {
        return instance.getString(id, args);
    }
}
