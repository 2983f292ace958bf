package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.media3.common.C;

/**
 * Connectivity broadcast receiver of a NetworkMonitor: on each change it works out the network
 * type (media3's C.NETWORK_TYPE_* values) and hands it to the monitor.
 */
public final class NetworkReceiver extends BroadcastReceiver {
    public final NetworkMonitor monitor;

    public NetworkReceiver(NetworkMonitor monitor, int kind) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkMonitor.setNetworkState(networkType(context), monitor);
    }

    /**
     * NetworkInfo and its connection types are deprecated platform APIs; the warning is silenced
     * on purpose.
     */
    @SuppressWarnings("deprecation")
    private static int networkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service the type is unknown, not offline.
        if (cm == null) {
            return C.NETWORK_TYPE_UNKNOWN;
        }
        NetworkInfo info;
        try {
            info = cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            // Without ACCESS_NETWORK_STATE the type can't be read.
            return C.NETWORK_TYPE_UNKNOWN;
        }
        // No active network, or one that is not yet connected, counts as offline.
        if (info == null || !info.isConnected()) {
            return C.NETWORK_TYPE_OFFLINE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return C.NETWORK_TYPE_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return C.NETWORK_TYPE_ETHERNET;
            case ConnectivityManager.TYPE_WIMAX:
                // WiMAX is reported as 4G.
                return C.NETWORK_TYPE_4G;
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                // For mobile types the radio subtype decides between 2G, 3G, 4G and 5G.
                return mobileType(info.getSubtype());
            default:
                // Bluetooth, VPN and any other connection type count as OTHER.
                return C.NETWORK_TYPE_OTHER;
        }
    }

    private static int mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
                // Only EDGE and GPRS count as 2G.
                return C.NETWORK_TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return C.NETWORK_TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return C.NETWORK_TYPE_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                // The NR subtype counts as standalone 5G; non-standalone 5G reports an LTE subtype
                // and shows as 4G.
                return C.NETWORK_TYPE_5G_SA;
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                // IWLAN is cellular service carried over Wi-Fi, so it counts as Wi-Fi.
                return C.NETWORK_TYPE_WIFI;
            default:
                // Unlisted or newer subtypes give cellular-unknown rather than OTHER.
                return C.NETWORK_TYPE_CELLULAR_UNKNOWN;
        }
    }
}
