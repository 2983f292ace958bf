/*
 * Bundles many unrelated callbacks behind one class whose int type picks the behavior of the few
 * methods that switch on it. Those are getDataClass and convert (ByteBuffer for 8, InputStream
 * otherwise), and saveSetting and formatSettingValue, which pair a Cache key with its display
 * labels for the same type values. The other instance methods ignore type, including the subtitle
 * decoder factory, the HLS parser factory, the bitmap pool and the Glide encoder. The static
 * helpers stand alone: Media3 retry and fallback choices for failed loads, base64 image data URL
 * decoding, marshalling fragment lists to Parcel bytes, and a ValueAnimator that slides a floating
 * window view in from or out to a screen edge.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Service;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.Loader;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ByteArrayLoader.Converter;
import com.bumptech.glide.util.ByteBufferUtil;

import com.github.catvod.utils.Cache;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Triple;
import org.greenrobot.eventbus.EventBus;

public class FloatAnimator implements EmptyMarker, HlsPlaylistParserFactory, Encoder, OptionListener, ResourceCallback, BitmapPool, SampleFactory, Releasable, ParsingLoadable.Parser, ResultHandler, Converter, SampleDecoder, ItemAnimator {
    /**
     * Fixed at construction; the Service and boolean constructors set 20 and 27 without storing
     * their argument.
     */
    public final int type;

    public FloatAnimator(int type) {
        this.type = type;
    }

    /**
     * Type 8 works on ByteBuffer and every other type on InputStream. This must match convert.
     */
    public Class getDataClass() {
        switch (this.type) {
            case 8:
                return ByteBuffer.class;
            default:
                return InputStream.class;
        }
    }

    /**
     * Only the HTTP statuses 403, 404, 410, 416, 500 and 503 lead to a fallback. A location
     * fallback is preferred over a track fallback, and each excludes the failed choice for
     * Media3's default duration. Any other exception or status, or no available fallback, returns
     * null, and Media3 then takes no fallback.
     */
    public static LoadErrorHandlingPolicy.FallbackSelection getRetryDecision(LoadErrorHandlingPolicy.FallbackOptions retryPolicy, LoadErrorHandlingPolicy.LoadErrorInfo retryInfo) {
        IOException exception = (IOException) retryInfo.exception;
        if (!(exception instanceof HttpDataSource.InvalidResponseCodeException)) {
            return null;
        }
        HttpDataSource.InvalidResponseCodeException httpResponseException = (HttpDataSource.InvalidResponseCodeException) exception;
        int responseCode = httpResponseException.responseCode;
        if (responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 || responseCode == 500 || responseCode == 503) {
            if (retryPolicy.isFallbackAvailable(LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION)) {
                return new LoadErrorHandlingPolicy.FallbackSelection(LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION, DefaultLoadErrorHandlingPolicy.DEFAULT_LOCATION_EXCLUSION_MS);
            }
            if (retryPolicy.isFallbackAvailable(LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK)) {
                return new LoadErrorHandlingPolicy.FallbackSelection(LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK, DefaultLoadErrorHandlingPolicy.DEFAULT_TRACK_EXCLUSION_MS);
            }
            return null;
        }
        return null;
    }

    /**
     * Returns C.TIME_UNSET, which Media3 treats as no retry, for parse errors, missing files,
     * blocked cleartext traffic, unexpected loader errors and out-of-range reads. Other errors
     * retry after (errorCount - 1) seconds, capped at 5 s: the first error retries at once, the
     * third after 2000 ms, and the seventh and later after 5000 ms.
     */
    public static long getRetryDelay(LoadErrorHandlingPolicy.LoadErrorInfo retryInfo) {
        IOException error = (IOException) retryInfo.exception;
        if (error instanceof ParserException) {
            return C.TIME_UNSET;
        }
        if (!(error instanceof FileNotFoundException) && !(error instanceof HttpDataSource.CleartextNotPermittedException) && !(error instanceof Loader.UnexpectedLoaderException) && !DataSourceException.isCausedByPositionOutOfRange(error)) {
            return Math.min((retryInfo.errorCount - 1) * 1000, 5000);
        }
        return C.TIME_UNSET;
    }

    /**
     * Example: "data:image/png;base64,AAAA" passes all three checks, since the header before the
     * comma ends with ";base64"; only "AAAA" after the comma is decoded. Invalid base64 in the
     * payload makes Base64.decode throw IllegalArgumentException as well.
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // 44 is the character code of ',', so this finds the first comma, which separates the
        // header from the payload.
        int commaIdx = dataUrl.indexOf(44);
        if (commaIdx == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!dataUrl.substring(0, commaIdx).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        byte[] bytes = Base64.decode(dataUrl.substring(commaIdx + 1), Base64.DEFAULT);
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Maps each fragment to a Bundle, stores the list under key "c" and the total duration under
     * "d", then flattens the wrapping Bundle to bytes. marshall must run before recycle, because
     * the Parcel returns to the pool afterwards and only the returned array survives.
     */
    public static byte[] toBundleBytes(List bundleFragments, long totalDuration) {
        BundleMapper bundleMapper = new BundleMapper(6);
        ArrayList bundleArrayList = new ArrayList(bundleFragments.size());
        for (Iterator it = bundleFragments.iterator(); it.hasNext(); ) {
            bundleArrayList.add((Bundle) bundleMapper.apply(it.next()));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", bundleArrayList);
        bundle.putLong("d", totalDuration);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] marshalled = parcel.marshall();
        parcel.recycle();
        return marshalled;
    }

    // Status bar height when the view sits exactly at its layout y position, else 0.
    public static int getStatusBarOffset(View view, WindowManager.LayoutParams params) {
        int offset = 0;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Compares the on-screen y with the layout y. The status bar height is looked up by its
        // system dimen name, and an id of 0 (not found) leaves the offset at 0.
        if (location[1] == params.y) {
            Context appContext = view.getContext().getApplicationContext();
            Resources resources = appContext.getResources();
            int statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (statusBarId > 0) {
                offset = resources.getDimensionPixelSize(statusBarId);
            }
        }
        return offset;
    }

    /**
     * Measures the gap from the view to each edge: x and y to the left and top, rightDistance and
     * bottomDistance to the right and bottom. The chosen side gives an off-screen target plus the
     * current x or y. With backAnima true the animation runs from the current position to
     * off-screen, and with false from off-screen back to it. Example: display right 1080, view
     * right 200 and x 100 give rightDistance 780. A horizontal pattern then picks -200 because 100
     * < 780, so a non-back animation runs from -200 to 100.
     */
    public static ValueAnimator createSlideAnimator(View view, WindowManager.LayoutParams layoutParams, WindowManager windowManager, SidePattern sidePattern, boolean backAnima) {
        Rect display = new Rect();
        windowManager.getDefaultDisplay().getRectSize(display);
        int xOffset = layoutParams.x;
        int rightDistance = display.right - (view.getRight() + xOffset);
        int yOffset = layoutParams.y;
        int bottomDistance = display.bottom - (view.getBottom() + yOffset);
        int horizontalDistance = Math.min(xOffset, rightDistance);
        int verticalDistance = Math.min(yOffset, bottomDistance);
        boolean horizontal;
        int currTarget;
        int endTarget;
        switch (sidePattern) {
            case LEFT:
            case RESULT_LEFT:
                horizontal = true;
                currTarget = layoutParams.x;
                endTarget = -view.getRight();
                break;
            case RIGHT:
            case RESULT_RIGHT:
                horizontal = true;
                currTarget = layoutParams.x;
                endTarget = display.right;
                break;
            case TOP:
            case RESULT_TOP:
                horizontal = false;
                currTarget = layoutParams.y;
                endTarget = -view.getBottom();
                break;
            case BOTTOM:
            case RESULT_BOTTOM:
                horizontal = false;
                currTarget = layoutParams.y;
                // Adds the status bar height whenever getStatusBarOffset finds one, pushing the
                // target past the display bottom.
                endTarget = display.bottom + getStatusBarOffset(view, layoutParams);
                break;
            case DEFAULT:
            case AUTO_HORIZONTAL:
            case RESULT_HORIZONTAL:
                horizontal = true;
                currTarget = layoutParams.x;
                // When the left and right gaps are equal the view leaves through the right edge.
                endTarget = xOffset < rightDistance ? -view.getRight() : display.right;
                break;
            case AUTO_VERTICAL:
            case RESULT_VERTICAL:
                horizontal = false;
                currTarget = layoutParams.y;
                endTarget = yOffset < bottomDistance ? -view.getBottom() : display.bottom + getStatusBarOffset(view, layoutParams);
                break;
            default:
                // Slide out along the axis with the nearer screen edge
                if (horizontalDistance <= verticalDistance) {
                    horizontal = true;
                    currTarget = layoutParams.x;
                    endTarget = xOffset < rightDistance ? -view.getRight() : display.right;
                } else {
                    horizontal = false;
                    currTarget = layoutParams.y;
                    endTarget = yOffset < bottomDistance ? -view.getBottom() : display.bottom + getStatusBarOffset(view, layoutParams);
                }
                break;
        }
        // The Triple holds (off-screen target, current position, axis flag). The update listener
        // receives it together with the params and the window manager.
        Triple placement = new Triple(Integer.valueOf(endTarget), Integer.valueOf(currTarget), horizontal);
        int start = ((Number) (backAnima ? placement.getSecond() : placement.getFirst())).intValue();
        int end = ((Number) (backAnima ? placement.getFirst() : placement.getSecond())).intValue();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.addUpdateListener(new SnapUpdateListener(placement, layoutParams, windowManager, view, valueAnimator, 1));
        return valueAnimator;
    }

    public FloatAnimator(Service service) {
        this.type = 20;
    }

    public FloatAnimator(boolean bool) {
        this.type = 27;
    }

    /**
     * Throws any Throwable without declaring it, because the cast to T is erased. The
     * RuntimeException return type lets callers write throw rethrow(t), so the compiler sees the
     * branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void saveSetting(int position, Object data) {
        // Casts data to Boolean, so any other value throws ClassCastException. Types 4 and 5 each
        // store under their own key. Every other type writes "danmu_color" and also posts a
        // RefreshEvent on the default EventBus.
        Boolean value = (Boolean) data;
        switch (this.type) {
            case 4:
                Cache.put("auto_change_source_tips", value);
                return;
            case 5:
                Cache.put("auto_change_source_accurate", value);
                return;
            default:
                Cache.put("danmu_color", value);
                EventBus.getDefault().post(new RefreshEvent(43, Boolean.TRUE));
                return;
        }
    }

    @Override
    public StreamDecoder createDecoder(Format format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null) {
            List<byte[]> initData = format.initializationData;
            switch (mimeType) {
                case "application/dvbsubs":
                    return new DvbDecoder(initData);
                case "application/pgs":
                    return new PgsDecoder();
                case "application/x-mp4-vtt":
                    return new MultiKindHandler(4);
                case "text/vtt":
                    return new WebVttDecoder(14);
                case "application/x-quicktime-tx3g":
                    return new Tx3gDecoder(initData);
                case "text/x-ssa":
                    return new SsaDecoder(initData);
                case "application/x-subrip":
                    return new SubripDecoder();
                case "application/ttml+xml":
                    return new TtmlDecoder();
                default:
                    break;
            }
        }
        throw new IllegalArgumentException(Strings.format("Unsupported MIME type: ", mimeType));
    }

    @Override
    public boolean supportsFormat(Format format) {
        String mimeType = format.sampleMimeType;
        return Objects.equals(mimeType, "text/x-ssa") || Objects.equals(mimeType, "text/vtt") || Objects.equals(mimeType, "application/x-mp4-vtt") || Objects.equals(mimeType, "application/x-subrip") || Objects.equals(mimeType, "application/x-quicktime-tx3g") || Objects.equals(mimeType, "application/pgs") || Objects.equals(mimeType, "application/dvbsubs") || Objects.equals(mimeType, "application/ttml+xml");
    }

    @Override
    public void animateSelected(int lastPos, View holder) {
        holder.animate().scaleX(1.05f).scaleY(1.05f).setDuration(300L).setInterpolator(new BounceInterpolator()).start();
    }

    @Override
    public void animateDeselected(int lastPos, View holder) {
        holder.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300L).setInterpolator(new BounceInterpolator()).start();
    }

    @Override
    public void trimToSize(int trimLevel) {
    }

    @Override
    public void clear() {
    }

    @Override
    public String formatSettingValue(Object value) {
        // Types 4 and 5 share one pair of labels and every other type uses a second pair; a
        // non-Boolean value throws ClassCastException.
        Boolean enabled = (Boolean) value;
        switch (this.type) {
            case 4:
                return enabled.booleanValue() ? "开启" : "关闭";
            case 5:
                return enabled.booleanValue() ? "开启" : "关闭";
            default:
                return enabled.booleanValue() ? "随机" : "默认";
        }
    }

    @Override
    public Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public boolean encode(Object data, File output, Options options) {
        ByteBuffer byteBuffer = (ByteBuffer) data;
        boolean success;
        try {
            ByteBufferUtil.toFile(byteBuffer, output);
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            success = false;
        }
        return success;
    }

    @Override
    public void putBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * Maps 7 to 6 and every other value, including 6, to 3.
     */
    public int mapCompressionLevel(int limit) {
        return limit == 7 ? 6 : 3;
    }

    @Override
    public ParsingLoadable.Parser createPlaylistParser() {
        return new HlsPlaylistParser(HlsMultivariantPlaylist.NONE, null);
    }

    @Override
    public Object parse(Uri uri, InputStream inputStream) throws ParserException {
        try {
            return Util.parseXsDateTime(new BufferedReader(new InputStreamReader(inputStream)).readLine());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public ParsingLoadable.Parser createPlaylistParser(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist previousMediaPlaylist) {
        return new HlsPlaylistParser(multivariantPlaylist, previousMediaPlaylist);
    }

    @Override
    public int getTrackSupport(Format format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/dvbsubs":
                case "application/pgs":
                case "application/x-mp4-vtt":
                    return 2;
                case "text/vtt":
                    return 1;
                case "application/x-quicktime-tx3g":
                    return 2;
                case "text/x-ssa":
                case "application/x-subrip":
                case "application/ttml+xml":
                    return 1;
                default:
                    break;
            }
        }
        throw new IllegalArgumentException(Strings.format("Unsupported MIME type: ", mimeType));
    }

    @Override
    public long normalizeTimestamp(long data) {
        return data;
    }

    @Override
    public void onViewAttached(int index, View parameter) {
    }

    @Override
    public void onResourceReleased(Resource resource) {
        resource.recycle();
    }

    @Override
    public void onResourceAcquired(Resource resource) {
    }

    /**
     * Both forms share the given array instead of copying it, so later writes to data show
     * through.
     */
    public Object convert(byte[] data) {
        switch (this.type) {
            case 8:
                return ByteBuffer.wrap(data);
            default:
                return new ByteArrayInputStream(data);
        }
    }
}
