/*
 * Keeps a static handle to the running application, set in onCreate, so any screen can read or
 * replace the shared selectedTheme.
 */
package com.pribelio.juangker;

import android.app.Application;

import com.pribelio.juangker.theme.TransitionGroup;

/**
 * The application. Holds the theme chosen on the preview screen, the first TransitionGroup until
 * the user picks another.
 */
public class MainApp extends Application {

    /**
     * Null until onCreate has run.
     */
    private static MainApp instance;

    public TransitionGroup selectedTheme = TransitionGroup.values()[0];

    public static MainApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
