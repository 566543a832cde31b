package com.alveren.intellicoating.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base class of the app's screens. By now, it only extends AppCompatActivity.
 */
public abstract class BaseActivity extends AppCompatActivity
{
}
