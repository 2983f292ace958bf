package com.github.tvbox.osc.base;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's activities. */
public abstract class BaseActivity extends AppCompatActivity {
}
