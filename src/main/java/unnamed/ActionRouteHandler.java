/*
 * Handles POST requests to /action and turns each form submission into one app-side effect, picked
 * by the "do" field: adding a repo, EPG, live or API source, posting a RefreshEvent on the default
 * EventBus, or broadcasting a search. canHandle gates the route and serve does the work, reading
 * fields from the files map it is handed. Every path that gets past the URI check answers "ok",
 * whether or not an action ran, so callers cannot tell success from a skipped request.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.bean.ApiBean;
import com.github.tvbox.osc.receiver.SearchReceiver;

import java.util.HashMap;

import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Method;
import fi.iki.elonen.NanoHTTPD.Response;
import org.greenrobot.eventbus.EventBus;

public final class ActionRouteHandler implements RouteHandler {
    public ResponseFactory server;

    @Override
    public boolean canHandle(IHTTPSession session, String uri) {
        // Only POST to exactly "/action" is claimed; a GET or any other path falls to other
        // handlers.
        return session.getMethod() == Method.POST && "/action".equals(uri);
    }

    @Override
    public Response serve(String uri, HashMap files) {
        FloatAnimator runner = server.runner;
        // serve can be reached without canHandle, so the URI is checked again here and anything
        // else gets a 404.
        if (!"/action".equals(uri)) {
            return ResponseFactory.createResponse(Response.Status.NOT_FOUND, "text/plain", "Error 404, file not found.");
        }
        // Nothing runs unless "do" is present and the server's runner is set; an unknown "do"
        // value matches no case and still returns "ok".
        if (files.get("do") != null && runner != null) {
            String action = (String) files.get("do");
            switch (action) {
                case "repo":
                    // "type" and "url" must both be present: a missing field throws
                    // NullPointerException on trim, and a non-numeric type throws
                    // NumberFormatException.
                    int type = Integer.valueOf(((String) files.get("type")).trim());
                    String url = ((String) files.get("url")).trim();
                    // Type 1 adds the repo as RepoSource(url, 0) and type 2 as RepoSource(url, 1),
                    // both only when url is non-empty; any other type posts event 15 with the raw
                    // url, even if it is empty.
                    if (type == 1) {
                        if (!TextUtils.isEmpty(url)) {
                            RepoManager.addRepo(new RepoSource(url, 0));
                        }
                    } else if (type == 2) {
                        if (!TextUtils.isEmpty(url)) {
                            RepoManager.addRepo(new RepoSource(url, 1));
                        }
                    } else {
                        EventBus.getDefault().post(new RefreshEvent(15, url));
                    }
                    break;
                case "push":
                    String pushUrl = ((String) files.get("url")).trim();
                    EventBus.getDefault().post(new RefreshEvent(9, pushUrl));
                    break;
                case "epg":
                    int epgType = Integer.valueOf(((String) files.get("type")).trim());
                    String epgUrl = ((String) files.get("url")).trim();

                    // Only type 1 stores the EPG url directly, and it shows the toast just when
                    // something was added; any other type hands the url on as event 14.
                    if (epgType == 1) {
                        if (!TextUtils.isEmpty(epgUrl)) {
                            BaseProvider.addEpg(epgUrl);
                            ToastHelper.showToast("添加成功");
                        }
                    } else {
                        EventBus.getDefault().post(new RefreshEvent(14, epgUrl));
                    }
                    break;
                case "live": {
                    int liveType = Integer.valueOf(((String) files.get("type")).trim());
                    String liveName = ((String) files.get("name")).trim();
                    String liveUrl = ((String) files.get("url")).trim();
                    if (liveType == 1) {
                        if (!TextUtils.isEmpty(liveUrl)) {
                            ApiBean api = new ApiBean();
                            api.setUrl(liveUrl);
                            api.setName(TextUtils.isEmpty(liveName) ? liveUrl : liveName);
                            LiveSourceConfig.addLiveSource(api);

                            ToastHelper.showToast("添加成功");
                        }
                    } else {
                        ApiBean api = new ApiBean();
                        api.setName(liveName);
                        api.setUrl(liveUrl);
                        EventBus.getDefault().post(new RefreshEvent(13, api));
                    }
                    break;
                }
                case "api": {
                    int apiType = Integer.valueOf(((String) files.get("type")).trim());
                    String apiName = ((String) files.get("name")).trim();
                    String apiUrl = ((String) files.get("url")).trim();

                    if (apiType == 1) {
                        if (!TextUtils.isEmpty(apiUrl)) {
                            String finalUrl = apiUrl;

                            if (apiUrl.startsWith("file://")) {
                                finalUrl = finalUrl.replace("file://", "clan://localhost/");
                            } else if (apiUrl.startsWith("./")) {
                                finalUrl = "clan://localhost/" + finalUrl.substring(2);
                            }

                            String finalName = apiName.isEmpty() ? finalUrl : apiName;

                            ApiBean api = new ApiBean();
                            api.setUrl(finalUrl);
                            api.setName(finalName);

                            StringDecoder.saveApiBean(api);
                            // A history size of 1 after saving means this is the only API, so it
                            // is also cached as the current "api_url".
                            if (StringDecoder.getApiHistory().size() == 1) {
                                Cache.put("api_url", api.getUrl());
                            }
                            ToastHelper.showToast("添加成功");
                            Messenger.send(25, EventBus.getDefault());
                        }
                    } else {
                        ApiBean api = new ApiBean();
                        api.setName(apiName);
                        api.setUrl(apiUrl);
                        EventBus.getDefault().post(new RefreshEvent(8, api));
                    }

                    break;
                }
                case "wp": {
                    String wallpaperUrl = ((String) files.get("url")).trim();
                    EventBus.getDefault().post(new RefreshEvent(22, wallpaperUrl));
                    break;
                }
                case "search":
                    // An empty or whitespace-only word sends nothing. Otherwise the word goes as
                    // the "title" extra in an explicit broadcast aimed at SearchReceiver inside
                    // this app's own package.
                    String word = ((String) files.get("word")).trim();
                    if (!TextUtils.isEmpty(word)) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", word);
                        intent.setAction("android.content.movie.search.Action");
                        intent.setPackage(AudioPresets.appContext.getPackageName());
                        intent.setComponent(new ComponentName(AudioPresets.appContext, SearchReceiver.class));
                        intent.putExtras(bundle);
                        AudioPresets.appContext.sendBroadcast(intent);
                    }
                    break;
            }
        }
        return ResponseFactory.createResponse(Response.Status.OK, "text/plain", "ok");
    }
}
