package com.github.tvbox.osc.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.LayoutHolder;

/** Base of the app's activities. */
public abstract class BaseActivity extends AppCompatActivity {

    /** The views of the screen's layout, set by the screen when it inflates it. */
    public LayoutHolder binding;

    /** Opens the given activity. */
    public void jumpActivity(Class<?> activity) {
        // Started from this activity's context, so no new-task flag is needed.
        startActivity(new Intent(this, activity));
    }

    /** Opens the given activity with bundle as its extras. */
    public void jumpActivity(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        // The entries are copied into the intent here, so later changes to bundle do not reach it.
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
