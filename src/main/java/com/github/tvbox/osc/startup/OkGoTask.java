/*
 * Startup task that configures OkHttp's DoH and proxy settings. It then fills the shared
 * HttpConfigHolder instance with the app context, the OkHttp client and a User-Agent common
 * header. It lists DatabaseTask as a dependency and runs off the main thread without being waited
 * on.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.base.App;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import unnamed.AudioPresets;
import unnamed.HeaderMap;
import unnamed.HttpConfig;
import unnamed.HttpConfigHolder;
import unnamed.RequestUtils;
import unnamed.Task;
import unnamed.UserAgentConfig;

public class OkGoTask extends Task {

    @Override
    public boolean callCreateOnMainThread() {
        return false;
    }

    @Override
    public boolean waitOnMainThread() {
        return false;
    }

    @Nullable
    @Override
    public List<String> dependenciesByName() {
        final ArrayList<String> classes = new ArrayList<>();
        classes.add("com.github.tvbox.osc.startup.DatabaseTask");
        return classes;
    }

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        OkHttp.setDoh(AudioPresets.getCurrentDoh());
        // When no "setting_proxy" value is saved, the empty-string default is passed on.
        OkHttp.setProxy(Cache.get("setting_proxy", ""));
        HeaderMap httpHeaders = new HeaderMap();
        httpHeaders.put("User-Agent", UserAgentConfig.userAgent);
        // HttpConfigHolder.instance is a shared object, so these assignments affect every later
        // reader of it.
        HttpConfig httpConfig = HttpConfigHolder.instance;
        httpConfig.context = App.instance;
        // DoH and proxy are set before the client is fetched and stored.
        OkHttpClient client = OkHttp.client();
        RequestUtils.checkNotNull(client, "okHttpClient == null");
        httpConfig.okHttpClient = client;
        // commonHeaders is created only when absent, so any headers already present are kept and
        // the User-Agent map is put into them.
        if (httpConfig.commonHeaders == null) {
            httpConfig.commonHeaders = new HeaderMap();
        }
        httpConfig.commonHeaders.put(httpHeaders);
        return null;
    }
}
