package com.github.tvbox.osc.subtitle.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Cache;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;
import unnamed.SubtitleDecoder;
import unnamed.SubtitleFile;
import unnamed.SubtitleManager;
import unnamed.SubtitlePair;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The external subtitle shown over the video: a subtitle file (SRT, or ASS/SSA by its name; a
 * local path or an http URL) is parsed by SubtitleDecoder into SubtitleManager's cues, and every
 * 100 ms (message 2184) the caption at the player's position is shown. The delay moves every cue
 * by SubtitleManager's offset; the loaded path is kept under the episode's subtitle key.
 */
public class SimpleSubtitleView extends TextView {
    public final SubtitleManager manager = new SubtitleManager();
    public VideoView player;
    /** Cache key of the episode's subtitle path ("subtitle#name#flag#episode" through StateChecks.cachePath). */
    public String cacheKey;
    public String path;
    /** The delay applied to the cues now, in milliseconds. */
    public int delay;

    public SimpleSubtitleView(Context context) {
        super(context);
    }

    public SimpleSubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindToMediaPlayer(VideoView player) {
        this.player = player;
        // The handler runs on the main looper, so every tick reads the player and sets the text on
        // the UI thread. Each message 2184 runs one tick.
        manager.handler = new Handler(Looper.getMainLooper(), msg -> {
            tick();
            return true;
        });
    }

    /** Loads and parses the file in the background, then shows its captions with the saved delay. */
    public void setSubtitlePath(String path) {
        // The path is recorded before the load starts, so loaded can tell whether a later call or
        // close has replaced it.
        this.path = path;
        // With the cues cleared, tick returns at once, so the old captions stop while the new file
        // loads.
        manager.cues = null;
        setText("");
        new Thread(() -> {
            SubtitleFile file = null;
            try (InputStream in = open(path)) {
                String name = path.toLowerCase();
                // A name ending in ".ass" or ".ssa" (any case) selects decoder mode 21. Every
                // other name selects 22.
                file = new SubtitleDecoder(name.endsWith(".ass") || name.endsWith(".ssa") ? 21 : 22).decode(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SubtitleFile parsed = file;
            // The result is handed back to the view's thread.
            post(() -> loaded(path, parsed));
        }).start();
    }

    private static InputStream open(String path) throws Exception {
        if (!path.startsWith("http://") && !path.startsWith("https://")) return new FileInputStream(path);
        try (Response response = OkHttp.client().newCall(new Request.Builder().url(path).build()).execute()) {
            if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
            // The body is read fully into memory so the response can close before the stream is
            // returned. A non-2xx status throws instead.
            return new ByteArrayInputStream(response.body().bytes());
        }
    }

    private void loaded(String path, SubtitleFile file) {
        // A result for a path that is no longer current is dropped. After close the path is null,
        // so late results are dropped too.
        if (!path.equals(this.path)) return;
        if (file == null || file.captions.isEmpty()) {
            unnamed.ToastUtil.show("字幕加载失败");
            return;
        }
        manager.cues = new ArrayList(file.captions.values());
        // The new cues carry no shift yet, so delay restarts at 0 before the saved delay is added.
        // For example, a saved 500 gives delay 500 and every cue moved 500 ms later.
        delay = 0;
        setSubtitleDelay(Cache.get("subtitle_time_delay", 0));
        if (cacheKey != null) Cache.put(cacheKey, path);
        // Any pending tick is removed first so only one 100 ms loop runs.
        manager.handler.removeMessages(2184);
        manager.handler.sendEmptyMessage(2184);
    }

    /** Moves the captions by change milliseconds (later when positive). */
    public void setSubtitleDelay(int change) {
        // Changes add up: +500 and then -200 leave delay at 300, and the cues moved by the same
        // amounts.
        delay += change;
        manager.shiftAll(change);
        tick();
    }

    /** Drops the subtitle (the settings' close). */
    public void close() {
        path = null;
        manager.cues = null;
        // The handler stays null until bindToMediaPlayer runs.
        if (manager.handler != null) manager.handler.removeMessages(2184);
        if (cacheKey != null) Cache.delete(cacheKey);
        setText("");
    }

    private void tick() {
        if (manager.cues == null || player == null) return;
        long position = player.getCurrentPosition();
        String text = "";
        for (Object o : manager.cues) {
            SubtitlePair cue = (SubtitlePair) o;
            // A cue's start is inclusive and its end exclusive. When cues overlap, the first one
            // in the list wins.
            if (cue.start.millis <= position && position < cue.end.millis) {
                text = Html.fromHtml(cue.text, Html.FROM_HTML_MODE_LEGACY).toString().trim();
                break;
            }
        }
        // The text is set only when it changes, which avoids a relayout every 100 ms.
        if (!text.contentEquals(getText())) setText(text);
        // Removing before resending keeps a tick called from setSubtitleDelay from starting a
        // second loop.
        manager.handler.removeMessages(2184);
        manager.handler.sendEmptyMessageDelayed(2184, 100);
    }
}
