package unnamed;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SiteBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves a play URL of a site into a playable address for the player screen (the player's parse
 * part). site and flag are the video's site and play flag, url the address being resolved, parser
 * the parser in use; listeners are the parsers running. A JSON parser (type 1) runs through
 * ParseTaskRunnable and SiteParser; a web parser (type 0) loads its page with the URL in a WebView
 * whose SniffWebViewClient takes the first video request (sniffCallback gets it). A found address
 * is played, a failure shows "解析错误".
 */
public class ParseTask {
    public SiteBean site;
    public String flag;
    /**
     * Cleared at each parseBean, so a new run starts with no parsers listed.
     */
    public final List<Object> listeners = new ArrayList<>();
    /** The player the resolved address goes to. */
    public final PlayFragment fragment;
    public String url;
    public ParseBean parser;
    /** Where sniffing reports the video it found; cleared after the first. */
    public SniffCallback sniffCallback;
    /** The sniffing page's WebView while one runs. */
    public android.webkit.WebView webView;
    /** The video's site key, which the mix parser (type 3) is asked under. */
    public String key;
    /** Extra parameters for the mix parser; nothing in the tree gives any, so null. */
    public java.util.Map<String, String> extraParams;

    public ParseTask(PlayFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Resolves url of the site's flag with the config's parser in use (the default one, else the
     * first); with no parser configured it fails at once.
     */
    public void start(SiteBean site, String flag, String url) {
        this.site = site;
        this.flag = flag;
        this.url = url;
        // A null site leaves key null, and the mix parser then gets null.
        this.key = site == null ? null : site.getKey();
        ParseBean chosen = null;
        for (ParseBean bean : ChannelRepository.get().getParseList()) {
            // Picks the first default parser, else the first in the list. For example, [A, B*, C*]
            // gives B.
            if (chosen == null || bean.isDefault()) chosen = bean;
            if (bean.isDefault()) break;
        }
        // With an empty parse list it fails at once instead of posting.
        if (chosen == null) {
            onParseFailed();
            return;
        }
        // Posted, so resolving starts on the main thread after start has returned.
        App.post(new ActionTask(this, chosen, 23));
    }

    /** The player settings' parse row: the episode's URL is resolved again with the parser picked there. */
    public void parse(ParseBean bean) {
        // Nothing has been started yet, so there is no URL to resolve again.
        if (url == null) return;
        // The current playback stops before the new parser runs.
        fragment.videoView.release();
        App.post(new ActionTask(this, bean, 23));
    }

    /** Resolves url with the parser bean (ActionTask 23); callback holds the bean used. */
    public void parseBean(ParseBean bean, CallbackTask callback) {
        parser = bean;
        listeners.clear();
        // Any earlier sniffing WebView is torn down before the new run.
        stopSniffing();
        if (bean.getType() == 0) {
            // The episode URL is appended straight to the parser's URL, for example after a parser
            // URL ending in "?url=".
            sniff(bean, bean.getUrl() + url, new MultiKindHandler(this, 6));
            return;
        }
        if (bean.getType() == 3) {
            // The mix parser asks the config's JSON parsers (TaskRunnable2 kind 7).
            java.util.LinkedHashMap<String, String> jsonParsers = new java.util.LinkedHashMap<>();
            for (ParseBean each : ChannelRepository.get().getParseList()) {
                // Names map to URLs in list order; a repeated name keeps its first position but
                // the later URL.
                if (each.getType() == 1) jsonParsers.put(each.getName(), each.getUrl());
            }
            App.execute(new TaskRunnable2(this, 7, url, jsonParsers));
            return;
        }
        // Every other type, such as 1, goes through ParseTaskRunnable mode 0.
        App.post(new ParseTaskRunnable(this, bean, url, 0));
    }

    /** Loads page in a WebView whose SniffWebViewClient gives callback the first video it requests (bean: the parser and its script). */
    public void sniff(ParseBean bean, String page, SniffCallback callback) {
        parser = bean;
        // Only one sniffing WebView exists at a time.
        stopSniffing();
        sniffCallback = callback;
        // fragment.activity must be live, and this must run on the main thread, where a WebView
        // has to be created.
        webView = new android.webkit.WebView(fragment.activity);
        // Scripts must run, since sniffed pages and "javascript:" loads depend on them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new SniffWebViewClient(this));
        loadUrl(page);
    }

    /** Plays url (found by parser "from") with the headers (null for none), on the main thread. */
    public void startParse(String url, String from, HashMap headers) {
        // Posted because the WebView and the player are both touched on the main thread.
        App.post(() -> {
            stopSniffing();
            // A null or empty source shows no toast.
            if (from != null && !from.isEmpty()) ToastHelper.showToast("解析来自:" + from);
            fragment.startPlayback(url, headers);
        });
    }

    /** No parser could resolve the URL: the player shows "解析错误". */
    public void onParseFailed() {
        App.post(() -> {
            // The sniffing WebView goes first, so it stops making requests.
            stopSniffing();
            fragment.showError("解析错误");
        });
    }

    /** Loads url (a page, or "javascript:" to run a script) in the sniffing WebView. */
    public void loadUrl(String url) {
        // Ignored when no WebView is sniffing.
        if (webView != null) webView.loadUrl(url);
    }

    /**
     * Does nothing when no WebView exists, so repeated calls are harmless.
     */
    public void stopSniffing() {
        if (webView == null) return;
        webView.stopLoading();
        // The reference is dropped after destroy, so later loadUrl calls do nothing.
        webView.destroy();
        webView = null;
    }
}
