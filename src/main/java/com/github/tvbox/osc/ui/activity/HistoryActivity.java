package com.github.tvbox.osc.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.base.BaseActivity;

/** The watch-history screen: the records shown, and whether a click deletes instead of opening. */
public class HistoryActivity extends BaseActivity {
    /** Read by HistoryItemListener; nothing sets it. */
    public static int MODE;

    /** The history entries shown (VodInfo items). */
    public BaseQuickAdapter historyAdapter;
    /** True while a click on an entry deletes it instead of opening its detail page. */
    public boolean deleteMode;
    /** Request code of the history screen's requests. */
    public static final int REQUEST_CODE = 7;

    /** Reads the history records again (ClickActionListener kind 7). */
    public void preferenceLoads() {
    }
}
