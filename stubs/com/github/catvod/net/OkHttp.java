/*
 * Stand-in for the app maker's own library (com.github.catvod, not published): the app's shared
 * okhttp client, written from its callers (OkGoTask sets the DoH provider and the "setting_proxy" text
 * before fetching client(); the drive and remote requests use client()). The client resolves names
 * through the chosen DoH provider (system DNS when its url is empty) and connects through the proxy
 * when one is set ("http://host:port", "https://host:port" or "socks5://host:port"; empty means direct).
 * Setting either value makes the next client() call build a new client.
 */
package com.github.catvod.net;

import android.net.Uri;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.dnsoverhttps.DnsOverHttps;

public class OkHttp {

    private static Doh doh = new Doh();
    private static String proxy = "";
    private static OkHttpClient client;

    public static synchronized void setDoh(Doh doh) {
        OkHttp.doh = doh == null ? new Doh() : doh;
        client = null;
    }

    public static synchronized void setProxy(String proxy) {
        OkHttp.proxy = proxy == null ? "" : proxy.trim();
        client = null;
    }

    public static synchronized OkHttpClient client() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder().dns(dns());
            Proxy p = proxy();
            if (p != null) builder.proxy(p);
            client = builder.build();
        }
        return client;
    }

    private static Dns dns() {
        if (doh.getUrl().isEmpty()) return Dns.SYSTEM;
        DnsOverHttps.Builder builder = new DnsOverHttps.Builder().client(new OkHttpClient()).url(HttpUrl.get(doh.getUrl()));
        List<InetAddress> bootstrap = new ArrayList<>();
        if (doh.getIps() != null) {
            for (String ip : doh.getIps()) {
                try {
                    bootstrap.add(InetAddress.getByName(ip));
                } catch (UnknownHostException ignored) {
                }
            }
        }
        if (!bootstrap.isEmpty()) builder.bootstrapDnsHosts(bootstrap);
        return builder.build();
    }

    private static Proxy proxy() {
        if (TextUtils.isEmpty(proxy)) return null;
        Uri uri = Uri.parse(proxy);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (uri.getHost() == null || uri.getPort() <= 0) return null;
        Proxy.Type type = scheme.startsWith("socks") ? Proxy.Type.SOCKS : Proxy.Type.HTTP;
        return new Proxy(type, InetSocketAddress.createUnresolved(uri.getHost(), uri.getPort()));
    }
}
