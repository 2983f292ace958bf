package com.github.tvbox.osc.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The full-screen video player screen. tipView shows the state of loading and errors. */
public class PlayActivity extends AppCompatActivity {
    /** Request code of the player's resume request. */
    public static int FLAG_RESUME = 1;

    public TextView tipView;

    /** Shows msg in the tip line; loading and error say which state it reports. */
    public void startPlayback(String msg, boolean loading, boolean error) {
        tipView.setText(msg);
        tipView.setVisibility(View.VISIBLE);
    }
}
