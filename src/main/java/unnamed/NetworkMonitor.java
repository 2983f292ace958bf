package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.fragment.app.Fragment;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Util;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One class serving several roles chosen by kind: 0 network state, 1 keyframe curve, 2 permission
 * result, 3 authorization, 4 a record with a payload. The untyped fields are cast to match that
 * kind.
 */
public final class NetworkMonitor implements StateListener {
    public static NetworkMonitor instance;
    public Object keys;
    public int mode;
    public Object lock;
    public Object values;
    public final int kind;

    public NetworkMonitor() {
        this.kind = 1;
        this.keys = new double[0];
        this.values = new float[0];
    }

    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
        return instance;
    }

    /**
     * Only an actual change of mode notifies listeners; the lock guards the compare and set, and
     * callbacks run outside it.
     */
    public static void setNetworkState(int i, NetworkMonitor monitor) {
        Object obj = monitor.lock;
        synchronized (obj) {
            if (monitor.mode != i) {
                monitor.mode = i;
            } else {
                return;
            }
        }
        Iterator<WeakReference<StateListener>> it = ((CopyOnWriteArrayList) monitor.keys).iterator();
        while (it.hasNext()) {
            WeakReference<StateListener> weakReference = it.next();
            StateListener callback = weakReference.get();
            if (callback != null) {
                callback.onStateChanged(i);
            } else {
                ((CopyOnWriteArrayList) monitor.keys).remove(weakReference);
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "pos =" + Arrays.toString((double[]) this.keys) + " period=" + Arrays.toString((float[]) this.values);
            default:
                return super.toString();
        }
    }

    @Override // unnamed.StateListener
    public void checkPermissions(ArrayList arrayList, boolean z) {
        PermissionRequest request = (PermissionRequest) this.lock;
        if (!((Fragment) request.fragment).isAdded()) {
            return;
        }
        ArrayList list = (ArrayList) this.values;
        int[] iArr = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // A permission present in keys yields -1, otherwise 0.
            iArr[i] = PermissionUtil.hasPermission((ArrayList) this.keys, (String) list.get(i)) ? -1 : 0;
        }
        ((Fragment) request.fragment).onRequestPermissionsResult(this.mode, (String[]) list.toArray(new String[0]), iArr);
    }

    /**
     * Maps mode 2 to 2048 and mode 3 to 512; any other mode gives 0.
     */
    public int getFlags() {
        int i = this.mode;
        if (i == 2) {
            return 2048;
        }
        if (i != 3) {
            return 0;
        }
        return 512;
    }

    /**
     * Inserts d in sorted order, growing keys, values and lock by one; an equal existing key gets
     * the new entry before it.
     */
    public void addKeyframe(double d, float f) {
        int i = ((float[]) this.values).length + 1;
        int binarySearch = Arrays.binarySearch((double[]) this.keys, d);
        if (binarySearch < 0) {
            binarySearch = (-binarySearch) - 1;
        }
        this.keys = Arrays.copyOf((double[]) this.keys, i);
        this.values = Arrays.copyOf((float[]) this.values, i);
        // lock becomes a fresh array of the new length, filled below with the area up to each key.
        this.lock = new double[i];
        double[] dArr = (double[]) this.keys;
        // Shifts keys and values from the insert point right by one before their slot is written.
        System.arraycopy(dArr, binarySearch, dArr, binarySearch + 1, (i - binarySearch) - 1);
        System.arraycopy((float[]) this.values, binarySearch, (float[]) this.values, binarySearch + 1, (i - binarySearch) - 1);
        ((double[]) this.keys)[binarySearch] = d;
        ((float[]) this.values)[binarySearch] = f;
        for (int k = 1; k < i; k++) {
            ((double[]) this.lock)[k] = ((double[]) this.lock)[k - 1] + (dArr[k] - dArr[k - 1]) * (((float[]) this.values)[k - 1] + ((float[]) this.values)[k]) / 2.0d;
        }
    }

    /**
     * Clamps d to 0..1, then integrates the piecewise linear values from the preceding key using
     * the stored prefix in lock.
     */
    public double getValue(double d) {
        double d2;
        if (d < 0.0d) {
            d2 = 0.0d;
        } else {
            d2 = d > 1.0d ? 1.0d : d;
        }
        int binarySearch = Arrays.binarySearch((double[]) this.keys, d2);
        // An exact hit returns 1 for any index above 0 and 0 for index 0.
        if (binarySearch > 0) {
            return 1.0d;
        }
        if (binarySearch == 0) {
            return 0.0d;
        }
        int i = -binarySearch;
        int i2 = i - 1;
        float[] fArr = (float[]) this.values;
        float f = fArr[i2];
        int i3 = i - 2;
        float f2 = fArr[i3];
        double[] dArr = (double[]) this.keys;
        double d7 = dArr[i2];
        double d8 = dArr[i3];
        // Slope of the segment; with keys 0 and 1 and values 2 and 4 it is 2.
        double d9 = (f - f2) / (d7 - d8);
        return ((((d2 * d2) - (d8 * d8)) * d9) / 2.0d) + (((d2 - d8) * (f2 - (d8 * d9))) + ((double[]) this.lock)[i3]);
    }

    public int getState() {
        int i;
        synchronized (this.lock) {
            i = this.mode;
        }
        return i;
    }

    @Override // unnamed.StateListener
    public void onToggle(boolean z) {
        if (z) {
            PermissionRequest request = (PermissionRequest) this.lock;
            if (((Fragment) request.fragment).isAdded()) {
                ArrayList list = (ArrayList) this.values;
                int[] iArr = new int[list.size()];
                Arrays.fill(iArr, 0);
                ((Fragment) request.fragment).onRequestPermissionsResult(this.mode, (String[]) list.toArray(new String[0]), iArr);
            }
        }
    }

    /**
     * Mode 1 builds Basic, mode 2 Digest from keys as nonce, values as realm and lock as opaque;
     * any other mode throws.
     */
    public String buildAuthorization(RtspPatterns.UserInfo authInfo, Uri uri, int i) throws ParserException {
        int i2 = this.mode;
        String str = "";
        if (i2 != 1) {
            if (i2 == 2) {
                String str2 = (String) this.keys;
                String str3 = (String) this.values;
                try {
                    MessageDigest instance = MessageDigest.getInstance("MD5");
                    String name = RtspPatterns.statusText(i);
                    Charset charset = StandardCharsets.UTF_8;
                    // HA1 is MD5 of user:realm:password, HA2 of method:uri; the response hashes
                    // HA1:nonce:HA2.
                    String hex = Util.toHexString(instance.digest((authInfo.username + ":" + str3 + ":" + authInfo.password).getBytes(charset)));
                    String hex2 = Util.toHexString(instance.digest((name + ":" + uri).getBytes(charset)));
                    Locale locale = Locale.US;
                    String format = String.format(locale, "%s:%s:%s", hex, str2, hex2);
                    String hex3 = Util.toHexString(instance.digest(format.getBytes(charset)));
                    // The opaque parameter is added only when lock is non-empty.
                    if (!((String) this.lock).isEmpty()) {
                        str = ", opaque=\"" + (String) this.lock + "\"";
                    }
                    return String.format(locale, "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"%s", authInfo.username, str3, str2, uri, hex3, str);
                } catch (NoSuchAlgorithmException e) {
                    throw ParserException.createForManifestWithUnsupportedFeature(null, e);
                }
            }
            throw ParserException.createForManifestWithUnsupportedFeature(null, new UnsupportedOperationException());
        }
        // Basic credentials are user:password in Base64 on one line (no line breaks).
        String encodeToString = Base64.encodeToString((authInfo.username + ":" + authInfo.password).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        int flag = FlagHolder.FLAG;
        Locale locale = Locale.US;
        return Messenger.concat("Basic ", encodeToString);
    }

    /**
     * Shapes the shifted curve position with a periodic wave selected by mode; the default is a
     * sine of period 1.
     */
    public double getInterpolation(double d, double d2) {
        double value = getValue(d) + d2;
        switch (this.mode) {
            case 1:
                // Square wave: 1 for the first half of each period, -1 for the second.
                return Math.signum(0.5d - (value % 1.0d));
            case 2:
                // Triangle wave in -1..1.
                return 1.0d - Math.abs((((value * 4.0d) + 1.0d) % 4.0d) - 2.0d);
            case 3:
                return (((value * 2.0d) + 1.0d) % 2.0d) - 1.0d;
            case 4:
                return 1.0d - (((value * 2.0d) + 1.0d) % 2.0d);
            case 5:
                return Math.cos((d2 + value) * 6.283185307179586d);
            case 6:
                double abs = 1.0d - Math.abs(((value * 4.0d) % 4.0d) - 2.0d);
                return 1.0d - (abs * abs);
            case 7:
                // Mode 7 always throws.
                throw null;
            default:
                return Math.sin(6.283185307179586d * value);
        }
    }

    public NetworkMonitor(int i, String str, int i2, ArrayList arrayList, byte[] bArr) {
        this.kind = 4;
        this.values = str;
        this.mode = i2;
        // A null list becomes an empty list; otherwise an unmodifiable view.
        this.keys = arrayList == null ? Collections.emptyList() : Collections.unmodifiableList(arrayList);
        this.lock = bArr;
    }

    public NetworkMonitor(PermissionRequest request, ArrayList arrayList, int i, ArrayList arrayList2) {
        this.kind = 2;
        this.lock = request;
        this.values = arrayList;
        this.mode = i;
        this.keys = arrayList2;
    }

    public NetworkMonitor(Context context) {
        this.kind = 0;
        this.values = new Handler(Looper.getMainLooper());
        this.keys = new CopyOnWriteArrayList<>();
        this.lock = new Object();
        this.mode = 0;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registers for connectivity broadcasts that report changes through NetworkReceiver.
        context.registerReceiver(new NetworkReceiver(this, 2), intentFilter);
    }

    public NetworkMonitor(String str, int i, String str2, String str3) {
        this.kind = 3;
        this.mode = i;
        this.values = str;
        this.keys = str2;
        this.lock = str3;
    }
}
