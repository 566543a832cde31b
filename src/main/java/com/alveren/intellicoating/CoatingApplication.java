package com.alveren.intellicoating;

import android.app.Application;

import com.b.a.a.a_2;

/**
 * Hands the application context to the preferences helper before any screen reads a setting.
 */
public class CoatingApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        a_2.init(this);
    }
}
