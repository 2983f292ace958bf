/*
 * A WebView client that watches a ParseTask's page loads for media URLs. When a page finishes, it
 * injects the site's click selector and then the parser's JavaScript. Each intercepted request,
 * and each redirect, goes through interceptRequest, which handles favicons, skips ad-blocked URLs
 * and blanks keyword-matched ones. For the rest, it asks the site's spider or the URL checks
 * whether the URL is a video. A found URL, with its forwarded headers and cookie, reaches the
 * host's sniffCallback at most once, but a SniffResultEvent is posted on every match.
 */
package unnamed;

import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.catvod.crawler.Spider;
import com.github.tvbox.osc.base.App;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SniffWebViewClient extends WebViewClient {
    /**
     * Shared ParseTask whose url, site, parser and sniffCallback are read on each request.
     */
    public final ParseTask host;

    public SniffWebViewClient(ParseTask host) {
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every URL itself.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A missing site yields an empty selector, which the isEmpty check below skips.
        String siteClickSelector = host.site == null ? "" : host.site.getClickSelector();
        ErrorReporter.record("onPageFinished url:" + url);
        if (!TextUtils.isEmpty(siteClickSelector)) {
            host.loadUrl("javascript:" + siteClickSelector);
        }
        if (!TextUtils.isEmpty(host.parser.getJs())) {
            host.loadUrl("javascript:" + host.parser.getJs());
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        ErrorReporter.record("shouldInterceptRequest url:" + url);
        HashMap<String, String> headers = new HashMap<>();
        Map<String, String> requestHeaders = request.getRequestHeaders();
        if (requestHeaders != null) {
            Set<String> keys = requestHeaders.keySet();
            if (!keys.isEmpty()) {
                for (String key : keys) {
                    if (key.equalsIgnoreCase("user-agent") ||
                            key.equalsIgnoreCase("referer") ||
                            key.equalsIgnoreCase("origin")) {
                        String value = requestHeaders.get(key);
                        headers.put(key, " " + value);
                    }
                }
            }
        }
        // A null return lets the WebView fetch the resource normally, and a non-null one replaces
        // it.
        return interceptRequest(url, headers);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Only redirects are inspected, and only from API 24, where isRedirect exists. The sniff
        // result is ignored and false always lets the load go on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && request.isRedirect()) {
            String url = request.getUrl().toString();
            ErrorReporter.record("shouldInterceptRequest url:" + url);
            HashMap<String, String> headers = new HashMap<>();
            Map<String, String> requestHeaders = request.getRequestHeaders();
            if (requestHeaders != null) {
                Set<String> keys = requestHeaders.keySet();
                if (!keys.isEmpty()) {
                    for (String key : keys) {
                        if (key.equalsIgnoreCase("user-agent") ||
                                key.equalsIgnoreCase("referer") ||
                                key.equalsIgnoreCase("origin")) {
                            String value = requestHeaders.get(key);
                            headers.put(key, " " + value);
                        }
                    }
                }
            }
            interceptRequest(url, headers);
        }
        return false;
    }

    public final WebResourceResponse interceptRequest(String url, HashMap<String, String> headers) {
        boolean isMediaUrl = false;
        // Favicons end the check early and are never treated as media.
        if (url.endsWith("/favicon.ico")) {
            if (url.startsWith("http://127.0.0.1")) {
                return new WebResourceResponse("image/x-icon", "UTF-8", null);
            }
            return null;
        }

        boolean adBlocked = false;
        try {
            String currentUrl = host.url;
            // Rules are looked up by the host of the page being parsed, not of the request, and
            // the request URL is tested only when that host has rules.
            if (!AdBlocker.hostRules.isEmpty() && currentUrl != null) {
                Uri uri = Uri.parse(currentUrl);
                String host = uri.getHost();
                ArrayList<String> rules = AdBlocker.hostRules.containsKey(host) ?
                        (ArrayList<String>) AdBlocker.hostRules.get(host) : null;
                if (rules != null) {
                    adBlocked = AdBlocker.isFiltered(uri.getHost(), url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An ad-blocked URL still loads, since null is returned, but it is never reported as
        // media.
        if (adBlocked) {
            ErrorReporter.record("shouldInterceptLoadRequest filter:" + url);
            return null;
        }

        boolean filtered = false;
        String lowerUrl = url.toLowerCase();
        // Keywords are compared with the lowercased URL, so only lowercase keywords can match.
        for (Object keyword : ResourceFilters.blockedKeywords) {
            if (lowerUrl.contains((String) keyword)) {
                filtered = true;
                break;
            }
        }
        if (!filtered) {
            String currentUrl = host.url;
            try {
                checkVideo:
                if (!url.contains("url=http") && !url.contains(".html")) {
                    // For type 3 sites, a spider that claims manual checking gives the final
                    // verdict, and the generic checks below are skipped.
                    if (host.site.getType() == 3) {
                        Spider spider = ChannelRepository.get().getCSP(host.site);
                        boolean manualCheck = false;
                        // manualVideoCheck runs before the null check, so a null spider throws
                        // here, is caught, and leaves manualCheck false.
                        try {
                            manualCheck = spider.manualVideoCheck();
                        } catch (Throwable e) {
                            // the spider may be missing or not support manual checks
                        }
                        if (spider != null && manualCheck) {
                            isMediaUrl = spider.isVideoFormat(url);
                            break checkVideo;
                        }
                    }
                    try {
                        boolean isVideo = UrlChecker.checkUrl(url);
                        // When default rules exist and UrlChecker says no, the result becomes the
                        // rule match. That uses the page host's rules if it has any, else the
                        // wildcard rules.
                        if (!AdBlocker.defaultRules.isEmpty() && !isVideo && currentUrl != null) {
                            Uri uri = Uri.parse(currentUrl);
                            String host = uri.getHost();
                            ArrayList<String> rules = AdBlocker.defaultRules.containsKey(host) ?
                                    (ArrayList<String>) AdBlocker.defaultRules.get(host) : null;
                            boolean blocked = false;
                            if (rules != null) {
                                blocked = AdBlocker.matchesRule(uri.getHost(), url);
                            } else {
                                blocked = AdBlocker.matchesRule("*", url);
                            }
                            isVideo = blocked;
                        }
                        isMediaUrl = isVideo;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // a missing site leaves the url unmatched
            }
            if (isMediaUrl) {
                // The cookie stored for the media URL joins the forwarded headers with the same
                // leading space.
                String cookie = CookieManager.getInstance().getCookie(url);
                if (!TextUtils.isEmpty(cookie)) {
                    headers.put("Cookie", " " + cookie);
                }
                // The parser's name is passed to the callback as the source of the match.
                String from = host.parser.getName();
                SniffCallback callback;
                // Taken and cleared at once, so later matches, from any thread, still post events
                // but no longer reach the callback.
                synchronized (host) {
                    callback = host.sniffCallback;
                    host.sniffCallback = null;
                }
                if (callback != null) {
                    callback.onSniffFound(url, from, headers);
                }
                // Posted on every match, even after the callback has been taken.
                App.postEvent(new SniffResultEvent(host, 1));
            }
        }
        // Keyword-matched URLs get the empty body and skip the media check entirely.
        return filtered ? new WebResourceResponse("text/plain", "utf-8",
                new ByteArrayInputStream("".getBytes())) : null;
    }
}
