package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntSupplier;

import unnamed.ActionBridge;
import unnamed.Assertions;
import unnamed.AudioPresets;
import unnamed.CacheTimeCallback;
import unnamed.CacheTimeDialog;
import unnamed.DecodeBinding;
import unnamed.DecodeView;
import unnamed.Defaults;
import unnamed.HistoryText;
import unnamed.LanguageHolder;
import unnamed.LiveSourceConfig;
import unnamed.MultiKindHandler;
import unnamed.OptionBinding;
import unnamed.OptionListener;
import unnamed.OptionViews;
import unnamed.PlayerCallbackHub;
import unnamed.SelectDialog;
import unnamed.StateChecks;
import unnamed.ThemeOptions;

/**
 * The app's settings (我的 → 设置): a row per setting shows the saved value's label; a tap lists
 * its options in a SelectDialog whose chooser saves the pick and shows its label. The player row
 * is a DecodeView whose rows follow the player picked.
 */
public class SettingsActivity extends BaseActivity implements CacheTimeCallback {
    private AudioPresets cacheTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        View panel = getLayoutInflater().inflate(R.layout.settings_player, null);
        // The player panel goes in at index 0, above every row from the layout.
        DecodeView decode = new DecodeView(this, new DecodeBinding(new DecodeBinding.Panel(panel, panel.findViewById(R.id.playType))));
        ((ViewGroup) findViewById(R.id.settingsList)).addView(decode, 0);
        int type = Defaults.defaultPlayerType();
        // The IJK cache row shows only for player type 1 and the Exo tunnel row only for type 2;
        // any other type hides both.
        panel.findViewById(R.id.llIjkCache).setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        panel.findViewById(R.id.llExoTunnel).setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        // Only player types 1 and 2 are offered.
        row(R.id.playType, new MultiKindHandler(decode, 0), Arrays.asList(1, 2), Defaults::defaultPlayerType);
        OptionViews options = new OptionViews(findViewById(R.id.historySize), findViewById(R.id.defaultSpeed), findViewById(R.id.adType));
        options.themeView = findViewById(R.id.theme);
        row(R.id.adType, new MultiKindHandler(options, 3), Arrays.asList(0, 1, 2, 3), Assertions::getDefaultAdType);
        // History size defaults to 50 when nothing is saved.
        row(R.id.historySize, new OptionBinding(options, 0), HistoryText.entries, () -> Cache.get("history_size", 50));
        row(R.id.defaultSpeed, new OptionBinding(options, 1), Arrays.asList(2, 3, 4, 5, 6, 7, 8, 9, 10), StateChecks::getPlayerSpeed);
        row(R.id.theme, new PlayerCallbackHub(options), new ArrayList<>(ThemeOptions.names.keySet()), () -> Cache.get("theme_select", 0));
        LanguageHolder language = new LanguageHolder();
        language.binding = new LanguageHolder.Binding();
        language.binding.languageText = findViewById(R.id.language);
        row(R.id.language, new ActionBridge(language), Arrays.asList(0, 1), LiveSourceConfig::getLanguageType);
        TextView days = findViewById(R.id.cacheDays);
        cacheTime = new AudioPresets(new CacheTimeDialog(this, days, findViewById(R.id.cacheDaysRow)), 0);
        int saved = Cache.get("cache_time", 0);
        // The saved count is shown as is, e.g. 7 gives "7天"; the row is hidden unless the option
        // is custom days.
        days.setText(saved + "天");
        findViewById(R.id.cacheDaysRow).setVisibility(cacheTimeOption(saved) == 2 ? View.VISIBLE : View.GONE);
        // The supplier reads "cache_time" again on each tap, so the dialog marks the value saved
        // last, not the one read at start.
        row(R.id.cacheTime, cacheTime, Arrays.asList(0, 1, 2), () -> cacheTimeOption(Cache.get("cache_time", 0)));
    }

    /** Shows the chooser's label of the current value on the row; a tap lists values with it marked. */
    private void row(int id, OptionListener chooser, List<Integer> values, IntSupplier current) {
        TextView row = findViewById(id);
        // The label is taken once here; current is read again on every tap.
        row.setText(chooser.formatSettingValue(current.getAsInt()));
        row.setOnClickListener(v -> {
            SelectDialog dialog = new SelectDialog(this);
            dialog.mode = 2;
            // indexOf gives -1 when the current value is not among values.
            dialog.setup(chooser, values, values.indexOf(current.getAsInt()));
            dialog.show();
        });
    }

    /** The cache-time option of a saved "cache_time": 0 off (禁用), 1 never expire (-1), 2 custom days. */
    private static int cacheTimeOption(int days) {
        // For example 0 gives 0, -1 gives 1 and 30 gives 2; any negative count means never expire.
        return days == 0 ? 0 : days < 0 ? 1 : 2;
    }

    /** The cache time picked (saved by the chooser): its label on the row. */
    @Override
    public void setCacheTime(int days) {
        ((TextView) findViewById(R.id.cacheTime)).setText(cacheTime.formatSettingValue(cacheTimeOption(days)));
    }
}
