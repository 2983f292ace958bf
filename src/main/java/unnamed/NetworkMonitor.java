/*
 * One class serves several roles, each set up by its own constructor and recorded in kind, and the
 * shared fields keys, values, lock and mode change meaning per role. Kind 0 is a shared instance
 * that registers a connectivity broadcast receiver and notifies weakly held StateListeners when
 * setNetworkState changes mode. Kind 1 holds a piecewise-linear rate curve that getValue
 * integrates and getInterpolation turns into a periodic wave. Kind 2 forwards permission results
 * to a fragment, kind 3 builds Basic or Digest Authorization header values, and kind 4 only stores
 * its arguments. Each method casts the fields to its own role's types, so calling it on another
 * kind throws ClassCastException.
 */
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

public final class NetworkMonitor implements StateListener {
    /**
     * Created lazily by getInstance, whose static synchronized lock keeps two threads from each
     * building one.
     */
    public static NetworkMonitor instance;
    /**
     * keys holds the listener list (kind 0), the sorted positions (kind 1), the denied permissions
     * (kind 2), the nonce (kind 3) or an unmodifiable item list (kind 4).
     */
    public Object keys;
    /**
     * mode holds the network state (kind 0), the waveform selector (kind 1), the request code
     * (kind 2) or the mechanism (kind 3: 1 Basic, 2 Digest).
     */
    public int mode;
    /**
     * lock holds the monitor object (kind 0), the area prefix per key (kind 1), the
     * PermissionRequest (kind 2), the opaque string (kind 3) or the payload (kind 4).
     */
    public Object lock;
    /**
     * values holds a main-thread Handler (kind 0), the rate at each key (kind 1), the requested
     * permissions (kind 2), the realm (kind 3) or the text (kind 4).
     */
    public Object values;
    public final int kind;

    /**
     * Starts with no keyframes and a null lock. getValue needs keys at 0 and 1 so that any clamped
     * time has a key on each side.
     */
    public NetworkMonitor() {
        this.kind = 1;
        this.keys = new double[0];
        this.values = new float[0];
    }

    /**
     * Only the first call's context registers the receiver; later calls ignore their argument.
     */
    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
        return instance;
    }

    /**
     * mode is updated under lock, and the method returns early when the state is unchanged, so
     * listeners hear each distinct change once. Callbacks run on the calling thread outside the
     * lock. Cleared references are removed while iterating, which CopyOnWriteArrayList allows
     * because its iterator reads a snapshot.
     */
    public static void setNetworkState(int state, NetworkMonitor monitor) {
        Object lock = monitor.lock;
        synchronized (lock) {
            if (monitor.mode != state) {
                monitor.mode = state;
            } else {
                return;
            }
        }
        Iterator<WeakReference<StateListener>> it = ((CopyOnWriteArrayList) monitor.keys).iterator();
        while (it.hasNext()) {
            WeakReference<StateListener> weakReference = it.next();
            StateListener callback = weakReference.get();
            if (callback != null) {
                callback.onStateChanged(state);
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

    /**
     * The arguments are ignored. Each requested permission gets -1 (denied) where
     * PermissionUtil.hasPermission reports it for the keys list, and 0 (granted) otherwise.
     * Nothing is sent once the fragment is no longer added.
     */
    @Override // unnamed.StateListener
    public void checkPermissions(ArrayList permissions, boolean all) {
        PermissionRequest request = (PermissionRequest) this.lock;
        if (!((Fragment) request.fragment).isAdded()) {
            return;
        }
        ArrayList requested = (ArrayList) this.values;
        int[] grantResults = new int[requested.size()];
        for (int i = 0; i < requested.size(); i++) {
            grantResults[i] = PermissionUtil.hasPermission((ArrayList) this.keys, (String) requested.get(i)) ? -1 : 0;
        }
        ((Fragment) request.fragment).onRequestPermissionsResult(this.mode, (String[]) requested.toArray(new String[0]), grantResults);
    }

    public int getFlags() {
        int mode = this.mode;
        if (mode == 2) {
            return 2048;
        }
        if (mode != 3) {
            return 0;
        }
        return 512;
    }

    /**
     * Inserts position in sorted order, growing keys, values and lock by one; an equal existing key gets
     * the new entry before it.
     */
    public void addKeyframe(double position, float period) {
        int length = ((float[]) this.values).length + 1;
        int index = Arrays.binarySearch((double[]) this.keys, position);
        if (index < 0) {
            index = (-index) - 1;
        }
        this.keys = Arrays.copyOf((double[]) this.keys, length);
        this.values = Arrays.copyOf((float[]) this.values, length);
        // lock becomes a fresh array of the new length, filled below with the area up to each key.
        this.lock = new double[length];
        double[] positions = (double[]) this.keys;
        // Shifts keys and values from the insert point right by one before their slot is written.
        System.arraycopy(positions, index, positions, index + 1, (length - index) - 1);
        System.arraycopy((float[]) this.values, index, (float[]) this.values, index + 1, (length - index) - 1);
        ((double[]) this.keys)[index] = position;
        ((float[]) this.values)[index] = period;
        // This fills lock[k] with the trapezoid area up to key k, and lock[0] stays 0. For
        // example, keys [0,1] and values [1,3] give lock[1] = 0 + 1*(1+3)/2 = 2.
        for (int k = 1; k < length; k++) {
            ((double[]) this.lock)[k] = ((double[]) this.lock)[k - 1] + (positions[k] - positions[k - 1]) * (((float[]) this.values)[k - 1] + ((float[]) this.values)[k]) / 2.0d;
        }
    }

    /**
     * Clamps time to 0..1, then integrates the piecewise linear values from the preceding key using
     * the stored prefix in lock.
     */
    public double getValue(double time) {
        double clamped;
        if (time < 0.0d) {
            clamped = 0.0d;
        } else {
            clamped = time > 1.0d ? 1.0d : time;
        }
        int index = Arrays.binarySearch((double[]) this.keys, clamped);
        if (index > 0) {
            return 1.0d;
        }
        if (index == 0) {
            return 0.0d;
        }
        // A miss returns -(insertion point)-1, so upper is the insertion point and lower is the
        // key before it.
        int insertion = -index;
        int upper = insertion - 1;
        float[] periods = (float[]) this.values;
        float upperPeriod = periods[upper];
        int lower = insertion - 2;
        float lowerPeriod = periods[lower];
        double[] positions = (double[]) this.keys;
        double upperPosition = positions[upper];
        double lowerPosition = positions[lower];
        // The rate is linear between the two keys, so its integral from lowerPosition to clamped
        // is added to lock[lower]. For example, keys [0,1], values [1,3] and time 0.5 give slope
        // 2, and the result is 0.25*2/2 + 0.5*1 + 0 = 0.75.
        double slope = (upperPeriod - lowerPeriod) / (upperPosition - lowerPosition);
        return ((((clamped * clamped) - (lowerPosition * lowerPosition)) * slope) / 2.0d) + (((clamped - lowerPosition) * (lowerPeriod - (lowerPosition * slope))) + ((double[]) this.lock)[lower]);
    }

    /**
     * Reads mode under the same lock that setNetworkState writes it under.
     */
    public int getState() {
        int state;
        synchronized (this.lock) {
            state = this.mode;
        }
        return state;
    }

    @Override // unnamed.StateListener
    public void onToggle(boolean granted) {
        if (granted) {
            PermissionRequest request = (PermissionRequest) this.lock;
            if (((Fragment) request.fragment).isAdded()) {
                ArrayList requested = (ArrayList) this.values;
                int[] grantResults = new int[requested.size()];
                Arrays.fill(grantResults, 0);
                ((Fragment) request.fragment).onRequestPermissionsResult(this.mode, (String[]) requested.toArray(new String[0]), grantResults);
            }
        }
    }

    /**
     * Mechanism 1 yields Basic, 2 yields Digest, and any other value throws ParserException
     * wrapping UnsupportedOperationException.
     */
    public String buildAuthorization(RtspPatterns.UserInfo authInfo, Uri uri, int requestMethod) throws ParserException {
        int mechanism = this.mode;
        String opaqueParameter = "";
        if (mechanism != 1) {
            if (mechanism == 2) {
                String nonce = (String) this.keys;
                String realm = (String) this.values;
                try {
                    MessageDigest md5 = MessageDigest.getInstance("MD5");
                    String methodName = RtspPatterns.statusText(requestMethod);
                    Charset charset = StandardCharsets.UTF_8;
                    // The response is hex MD5(HA1:nonce:HA2), where HA1 = MD5(user:realm:password)
                    // and HA2 = MD5(method:uri). No qop or cnonce is included.
                    String ha1 = Util.toHexString(md5.digest((authInfo.username + ":" + realm + ":" + authInfo.password).getBytes(charset)));
                    String ha2 = Util.toHexString(md5.digest((methodName + ":" + uri).getBytes(charset)));
                    Locale locale = Locale.US;
                    String ha1NonceHa2 = String.format(locale, "%s:%s:%s", ha1, nonce, ha2);
                    String response = Util.toHexString(md5.digest(ha1NonceHa2.getBytes(charset)));
                    // lock must be non-null, because isEmpty is called on it; an empty opaque
                    // leaves the parameter out.
                    if (!((String) this.lock).isEmpty()) {
                        opaqueParameter = ", opaque=\"" + (String) this.lock + "\"";
                    }
                    return String.format(locale, "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"%s", authInfo.username, realm, nonce, uri, response, opaqueParameter);
                } catch (NoSuchAlgorithmException e) {
                    throw ParserException.createForManifestWithUnsupportedFeature(null, e);
                }
            }
            throw ParserException.createForManifestWithUnsupportedFeature(null, new UnsupportedOperationException());
        }
        // Basic credentials are user:password in Base64 on one line (no line breaks).
        String credentials = Base64.encodeToString((authInfo.username + ":" + authInfo.password).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return Messenger.concat("Basic ", credentials);
    }

    /**
     * Adds phase to the integrated position and maps the sum to a wave chosen by mode. Mode 1
     * gives a ±1 square, 2 a triangle rising from 0, 3 a rising sawtooth from -1 to 1, and 4 a
     * falling sawtooth. Mode 6 gives a 0..1 bump with period 0.5; for example 0.125 gives
     * 1-(-0.5)² = 0.75. Mode 0, the value a fresh kind 1 object has, gives the sine.
     */
    public double getInterpolation(double time, double phase) {
        double value = getValue(time) + phase;
        switch (this.mode) {
            case 1:
                return Math.signum(0.5d - (value % 1.0d));
            case 2:
                return 1.0d - Math.abs((((value * 4.0d) + 1.0d) % 4.0d) - 2.0d);
            case 3:
                return (((value * 2.0d) + 1.0d) % 2.0d) - 1.0d;
            case 4:
                return 1.0d - (((value * 2.0d) + 1.0d) % 2.0d);
            case 5:
                return Math.cos((phase + value) * 6.283185307179586d);
            case 6:
                double abs = 1.0d - Math.abs(((value * 4.0d) % 4.0d) - 2.0d);
                return 1.0d - (abs * abs);
            case 7:
                throw null;
            default:
                return Math.sin(6.283185307179586d * value);
        }
    }

    /**
     * For kind 4, items is kept as an unmodifiable view, or an empty list when it is null.
     */
    public NetworkMonitor(int i, String text, int mode, ArrayList items, byte[] payload) {
        this.kind = 4;
        this.values = text;
        this.mode = mode;
        this.keys = items == null ? Collections.emptyList() : Collections.unmodifiableList(items);
        this.lock = payload;
    }

    public NetworkMonitor(PermissionRequest request, ArrayList permissions, int requestCode, ArrayList deniedPermissions) {
        this.kind = 2;
        this.lock = request;
        this.values = permissions;
        this.mode = requestCode;
        this.keys = deniedPermissions;
    }

    /**
     * The receiver is registered as soon as the object is built.
     */
    public NetworkMonitor(Context context) {
        this.kind = 0;
        this.values = new Handler(Looper.getMainLooper());
        this.keys = new CopyOnWriteArrayList<>();
        this.lock = new Object();
        this.mode = 0;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new NetworkReceiver(this, 2), intentFilter);
    }

    /**
     * For kind 3, opaque must not be null; pass an empty string when there is none.
     */
    public NetworkMonitor(String realm, int mechanism, String nonce, String opaque) {
        this.kind = 3;
        this.mode = mechanism;
        this.values = realm;
        this.keys = nonce;
        this.lock = opaque;
    }
}
