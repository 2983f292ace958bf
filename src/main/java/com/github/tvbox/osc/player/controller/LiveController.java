package com.github.tvbox.osc.player.controller;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.tvbox.osc.R;

/**
 * The live player's controller. It shows the current EPG programme name twice: in its bottom bar
 * (epgNameView) and on the main screen (the view with id tv_epg_name_main).
 */
public class LiveController extends BaseController {
    public final TextView epgNameView;

    public LiveController(Context context) {
        super(context);
        epgNameView = new TextView(context);
        addView(epgNameView, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.START));
        TextView mainName = new TextView(context);
        mainName.setId(R.id.tv_epg_name_main);
        addView(mainName, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }
}
