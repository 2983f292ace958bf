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
        return session.getMethod() == Method.POST && "/action".equals(uri);
    }

    @Override
    public Response serve(String uri, HashMap files) {
        FloatAnimator animator = server.runner;
        if (!"/action".equals(uri)) {
            return ResponseFactory.createResponse(Response.Status.NOT_FOUND, "text/plain", "Error 404, file not found.");
        }
        if (files.get("do") != null && animator != null) {
            String findKey = (String) files.get("do");
            switch (findKey) {
                case "repo":
                    int type = Integer.valueOf(((String) files.get("type")).trim());
                    String url = ((String) files.get("url")).trim();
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
                    String urlPu = ((String) files.get("url")).trim();
                    EventBus.getDefault().post(new RefreshEvent(9, urlPu));
                    break;
                case "epg":
                    int type1 = Integer.valueOf(((String) files.get("type")).trim());
                    String title1 = ((String) files.get("url")).trim();

                    if (type1 == 1) {
                        if (!TextUtils.isEmpty(title1)) {
                            BaseProvider.addEpg(title1);
                            ToastHelper.showToast("添加成功");
                        }
                    } else {
                        EventBus.getDefault().post(new RefreshEvent(14, title1));
                    }
                    break;
                case "live": {
                    int typed = Integer.valueOf(((String) files.get("type")).trim());
                    String named = ((String) files.get("name")).trim();
                    String urld = ((String) files.get("url")).trim();
                    if (typed == 1) {
                        if (!TextUtils.isEmpty(urld)) {
                            ApiBean api = new ApiBean();
                            api.setUrl(urld);
                            api.setName(TextUtils.isEmpty(named) ? urld : named);
                            LiveSourceConfig.addLiveSource(api);

                            ToastHelper.showToast("添加成功");
                        }
                    } else {
                        ApiBean api = new ApiBean();
                        api.setName(named);
                        api.setUrl(urld);
                        EventBus.getDefault().post(new RefreshEvent(13, api));
                    }
                    break;
                }
                case "api": {
                    int type1d = Integer.valueOf(((String) files.get("type")).trim());
                    String named = ((String) files.get("name")).trim();
                    String urld = ((String) files.get("url")).trim();

                    if (type1d == 1) {
                        if (!TextUtils.isEmpty(urld)) {
                            String finalUrl = urld;

                            if (urld.startsWith("file://")) {
                                finalUrl = finalUrl.replace("file://", "clan://localhost/");
                            } else if (urld.startsWith("./")) {
                                finalUrl = "clan://localhost/" + finalUrl.substring(2);
                            }

                            String finalName = named.isEmpty() ? finalUrl : named;

                            ApiBean api = new ApiBean();
                            api.setUrl(finalUrl);
                            api.setName(finalName);

                            StringDecoder.saveApiBean(api);
                            if (StringDecoder.getApiHistory().size() == 1) {
                                Cache.put("api_url", api.getUrl());
                            }
                            ToastHelper.showToast("添加成功");
                            Messenger.send(25, EventBus.getDefault());
                        }
                    } else {
                        ApiBean api = new ApiBean();
                        api.setName(named);
                        api.setUrl(urld);
                        EventBus.getDefault().post(new RefreshEvent(8, api));
                    }

                    break;
                }
                case "wp": {
                    String titleW = ((String) files.get("url")).trim();
                    EventBus.getDefault().post(new RefreshEvent(22, titleW));
                    break;
                }
                case "search":
                    String title = ((String) files.get("word")).trim();
                    if (!TextUtils.isEmpty(title)) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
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
