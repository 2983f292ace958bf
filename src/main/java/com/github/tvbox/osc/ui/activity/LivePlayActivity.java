package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.bean.LiveChannelItem;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.player.controller.LiveController;
import com.github.tvbox.osc.ui.adapter.LiveEpgAdapter;
import com.github.tvbox.osc.ui.adapter.LiveEpgDateAdapter;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;
import unnamed.AudioPresets;
import unnamed.ChannelRepository;
import unnamed.LiveChannelDialog;
import unnamed.LiveControllerTicker;
import unnamed.LivePlayLongClickListener;
import unnamed.LiveSettings;
import unnamed.LiveSourceConfig;
import unnamed.LiveSourceDialog;
import unnamed.LiveSourceDismissListener;
import unnamed.SettingsHost;
import unnamed.ToastHelper;

/**
 * The live TV screen: loads the live source in use through the local web server's /proxy, lists its
 * groups and channels (the channel panel, opened by a tap on the player) and plays the chosen
 * channel's source in its player. "channelItem" is the channel now playing (null before the first).
 * A long press on the player opens the settings menu; the up and down keys change the channel.
 */
public class LivePlayActivity extends AppCompatActivity {
    public LiveChannelItem channelItem;

    /** Request code of the live screen's requests. */
    public static int liveRequestCode = 1;
    public MyVideoView player;
    public LiveController controller;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService loader = Executors.newSingleThreadExecutor();
    /** The groups of the live source; a group's channels and their sources. */
    public final List<LiveChannelGroup> channelGroupList = new ArrayList<>();
    /** The group the panel shows, the channel of it playing (-1: none). */
    public int groupPosition;
    public int channelPosition = -1;
    /** Password groups opened this session. */
    public final List<Integer> groupHistory = new ArrayList<>();
    public final LiveEpgDateAdapter epgDateAdapter = new LiveEpgDateAdapter();
    public final LiveEpgAdapter epgAdapter = new LiveEpgAdapter();
    public LiveChannelDialog channelDialog;
    /** Set while the screen goes to the background on purpose. */
    public boolean stopping;
    private TextView channelInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_play);
        player = findViewById(R.id.mVideoView);
        controller = new LiveController(this);
        player.setVideoController(controller);
        channelInfo = findViewById(R.id.tvChannelInfo);
        player.setOnClickListener(v -> showChannelPanel());
        player.setOnLongClickListener(new LivePlayLongClickListener(controller));
        findViewById(R.id.tvLiveSource).setOnClickListener(v -> showLiveSource());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        List<String> dates = new ArrayList<>();
        // Seven dates, oldest first and today last, each 86400000 ms (24 × 60 × 60 × 1000) apart:
        // i = 6 is six days back.
        for (int i = 6; i >= 0; i--) dates.add(day.format(new Date(System.currentTimeMillis() - i * 86400000L)));
        epgDateAdapter.setNewData(dates);
        String url = LiveSourceConfig.getCurrentLive().getUrl();
        // With no live URL nothing loads and channelGroupList stays empty, so the channel panel
        // will not open.
        if (TextUtils.isEmpty(url)) {
            ToastHelper.showToast("请先添加直播源");
            return;
        }
        // URL_SAFE and NO_WRAP keep the encoded URL free of '+', '/' and line breaks, so it fits a
        // query parameter as is.
        String ext = Base64.encodeToString(url.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        loadProxyLives(AudioPresets.getInstance().buildLocalUrl(true) + "proxy?do=live&type=txt&ext=" + ext);
    }

    /** Loads the channel list the local proxy answers, then plays the first channel. */
    public void loadProxyLives(String url) {
        // The download runs on the single loader thread, one request at a time, and the lists
        // change only in the post to the main thread.
        loader.execute(() -> {
            List<LiveChannelGroup> groups = new ArrayList<>();
            try (Response response = OkHttp.client().newCall(new Request.Builder().url(url).build()).execute()) {
                // A failed response leaves groups empty, which counts as a load failure below.
                if (response.isSuccessful()) groups = parseLives(response.body().string());
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<LiveChannelGroup> loaded = groups;
            handler.post(() -> {
                channelGroupList.clear();
                channelGroupList.addAll(loaded);
                ChannelRepository.get().channelGroupList.addAll(loaded);
                if (loaded.isEmpty()) {
                    ToastHelper.showToast("直播源加载失败");
                    return;
                }
                // Plays the first group that shows any channel, so empty and password groups are
                // passed over; if none shows one, nothing plays.
                for (int i = 0; i < loaded.size(); i++) {
                    if (!getChannelList(i).isEmpty()) {
                        playChannel(i, 0, 0);
                        return;
                    }
                }
            });
        });
    }

    /** The groups of a channel list: the plain text list ("group,#genre#", then "name,url") or an #EXTM3U playlist. */
    public static List<LiveChannelGroup> parseLives(String text) {
        List<LiveChannelGroup> groups = new ArrayList<>();
        // The format is chosen once for the whole text, from its first non-blank characters.
        boolean m3u = text.trim().startsWith("#EXTM3U");
        LiveChannelGroup group = null;
        String title = null;
        Pattern groupTitle = Pattern.compile("group-title=\"([^\"]*)\"");
        // Splits on LF and on CRLF.
        for (String line : text.split("\r?\n")) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (m3u) {
                if (line.startsWith("#EXTINF")) {
                    Matcher matcher = groupTitle.matcher(line);
                    // An #EXTINF line without group-title goes to "未分组", the same group as plain
                    // list channels before any genre line.
                    String name = matcher.find() ? matcher.group(1) : "未分组";
                    group = group(groups, name);
                    // The title is the text after the last comma: '#EXTINF:-1
                    // group-title="News",One' gives group "News" and title "One".
                    title = line.substring(line.lastIndexOf(',') + 1).trim();
                } else if (!line.startsWith("#") && group != null && title != null) {
                    group.channel(title).getChannelUrls().add(line);
                    title = null;
                }
                continue;
            }
            int comma = line.indexOf(',');
            // Lines without a comma are skipped.
            if (comma < 0) continue;
            String name = line.substring(0, comma).trim();
            String value = line.substring(comma + 1).trim();
            // A "#genre#" line starts a group, or returns to an earlier group of the same name.
            if (value.equals("#genre#")) {
                group = group(groups, name);
            } else {
                if (group == null) group = group(groups, "未分组");
                for (String source : value.split("#")) {
                    if (!source.isEmpty()) group.channel(name).getChannelUrls().add(source);
                }
            }
        }
        return groups;
    }

    /**
     * Returns the group of that name, appending a new one at the end if none exists, so groups
     * keep the order they first appear in.
     */
    private static LiveChannelGroup group(List<LiveChannelGroup> groups, String name) {
        LiveChannelGroup group = new LiveChannelGroup(name);
        for (LiveChannelGroup known : groups) {
            if (known.getGroupName().equals(group.getGroupName())) return known;
        }
        groups.add(group);
        return group;
    }

    /** The channels of a group; none while its password hasn't been given (unless live_skip_password). */
    public List<LiveChannelItem> getChannelList(int group) {
        // An index out of range yields an empty list rather than an exception; playStep and
        // playChannel rely on this.
        if (group < 0 || group >= channelGroupList.size()) return new ArrayList<>();
        LiveChannelGroup channelGroup = channelGroupList.get(group);
        if (!channelGroup.getGroupPassword().isEmpty() && !groupHistory.contains(group)
                && !Cache.get("live_skip_password", Boolean.FALSE)) {
            return new ArrayList<>();
        }
        // A copy, so reversing leaves the group's own order alone. Channel positions index this
        // returned list, so they depend on live_channel_reverse.
        List<LiveChannelItem> channels = new ArrayList<>(channelGroup.getLiveChannels());
        if (Cache.get("live_channel_reverse", Boolean.FALSE)) Collections.reverse(channels);
        return channels;
    }

    /** Plays the first channel of group (just opened by its password) with source, and redraws the panel. */
    public void playGroup(int group, int source) {
        playChannel(group, 0, source);
        if (channelDialog != null) channelDialog.updateLists(false);
    }

    /** Plays source of channel in group. */
    public void playChannel(int group, int channel, int source) {
        List<LiveChannelItem> channels = getChannelList(group);
        // An out-of-range channel is ignored and the current one keeps playing.
        if (channel < 0 || channel >= channels.size()) return;
        channelItem = channels.get(channel);
        // The source is clamped to the last one: source 3 on a channel with 2 sources plays index
        // 1.
        channelItem.setSourceIndex(Math.min(source, channelItem.getSourceNum() - 1));
        groupPosition = group;
        channelPosition = channel;
        // Shows the source 1-based, e.g. "One [2/3]".
        channelInfo.setText(channelItem.getChannelName() + " [" + (channelItem.getSourceIndex() + 1) + "/" + channelItem.getSourceNum() + "]");
        // The old stream is released before the new URL is set.
        player.release();
        player.setUrl(channelItem.getUrl());
        player.start();
        controller.handler.post(new LiveControllerTicker(controller, 0));
        // Programmes for today.
        loadEpg(new Date());
    }

    /**
     * Plays the channel step places after (or before) the playing one: past either end of its
     * group, into the next (previous) group while live_cross_group is on, else round its own group.
     */
    public void playStep(int step) {
        // The keys do nothing until a channel has played.
        if (channelItem == null) return;
        int group = groupPosition;
        int channel = channelPosition + step;
        // Empty and password groups have size 0, so both 0 and -1 fall outside them and the loop
        // moves on to the next group.
        while (channel < 0 || channel >= getChannelList(group).size()) {
            if (!LiveSettings.isCrossGroup()) {
                // Without cross group it wraps round its own group: -1 becomes the last channel,
                // and one past the end becomes 0.
                channel = channel < 0 ? getChannelList(group).size() - 1 : 0;
                break;
            }
            // Adding the size first keeps the index non-negative: group 0, step -1, 5 groups gives
            // (0 - 1 + 5) % 5 = 4.
            group = (group + (step > 0 ? 1 : -1) + channelGroupList.size()) % channelGroupList.size();
            channel = step > 0 ? 0 : getChannelList(group).size() - 1;
        }
        playChannel(group, channel, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Up plays the previous channel and down the next one. The key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            playStep(keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? 1 : -1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The player's long press (LivePlayLongClickListener): opens the settings menu. */
    public void setPending() {
        showSettingsMenu(false);
    }

    /** The settings menu: live source, EPG URL, cast, display options, more options. */
    public void showSettingsMenu(boolean isTv) {
        new SettingsHost(this, 0, isTv).show();
    }

    /** Display options: clock and net speed. */
    public void showDisplayOptions() {
        new SettingsHost(this, 1, false).show();
    }

    /** More options: channel order, cross group, skip password. */
    public void showMoreOptions() {
        new SettingsHost(this, 2, false).show();
    }

    /** Opens the channel panel: groups, channels, sources and EPG. */
    public void showChannelPanel() {
        if (channelGroupList.isEmpty()) return;
        channelDialog = new LiveChannelDialog(this);
        channelDialog.show();
    }

    /** Opens the live source dialog; a source chosen there reloads the channels. */
    public void showLiveSource() {
        LiveSourceDialog dialog = new LiveSourceDialog(this);
        // The listener gets the live URL in use when the dialog opens.
        dialog.setOnDismissListener(new LiveSourceDismissListener(this, LiveSourceConfig.getCurrentLive().getUrl(), 0));
        dialog.show();
    }

    /**
     * Loads the programmes of the playing channel on date from the XMLTV guide at Cache "epg_url"
     * (programme elements of channel = the channel's name, start/stop as yyyyMMddHHmmss), and shows
     * the one on now in the controller.
     */
    public void loadEpg(Date date) {
        String url = Cache.get("epg_url", "");
        // The channel is captured now, so a channel change during the download doesn't change
        // which name is matched.
        LiveChannelItem item = channelItem;
        if (TextUtils.isEmpty(url) || item == null) return;
        // Both strings are local time and are compared with the first 14 digits of start and stop;
        // any zone offset after them is ignored.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(date);
        String now = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        loader.execute(() -> {
            List<String> programmes = new ArrayList<>();
            String current = "";
            try (Response response = OkHttp.client().newCall(new Request.Builder().url(url).build()).execute()) {
                // The attributes must come in the order start, stop, channel. DOTALL lets ".*?"
                // span the lines up to the programme's first title.
                Matcher matcher = Pattern.compile("<programme[^>]*start=\"(\\d{14})[^\"]*\"[^>]*stop=\"(\\d{14})[^\"]*\"[^>]*channel=\"([^\"]*)\"[^>]*>.*?<title[^>]*>([^<]*)</title>", Pattern.DOTALL)
                        .matcher(response.body().string());
                while (matcher.find()) {
                    // Only the playing channel's exact name, and programmes starting on the
                    // requested day.
                    if (!matcher.group(3).equals(item.getChannelName()) || !matcher.group(1).startsWith(day)) continue;
                    // A start of "yyyyMMdd203000" with title "News" is listed as "20:30 News".
                    programmes.add(matcher.group(1).substring(8, 10) + ":" + matcher.group(1).substring(10, 12) + " " + matcher.group(4));
                    // On now means start ≤ now < stop; plain string comparison works because all
                    // three are 14-digit yyyyMMddHHmmss. The last such match wins.
                    if (matcher.group(1).compareTo(now) <= 0 && now.compareTo(matcher.group(2)) < 0) current = matcher.group(4);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String shown = current;
            handler.post(() -> {
                epgAdapter.setNewData(programmes);
                ((TextView) controller.findViewById(R.id.tv_epg_name_main)).setText(shown);
                controller.epgNameView.setText(shown);
            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
        // shutdownNow interrupts a running channel or EPG load and drops the queued ones.
        loader.shutdownNow();
    }
}
