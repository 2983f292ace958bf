/*
 * Implements a media3 ListenerSet event whose only data is an integer kind, fixed by the
 * constructor that was used. Most constructors ignore their arguments and set a constant such as
 * 1, 5, 10, 11, 12, 13 or 26. invoke only casts its argument to AnalyticsListener and calls
 * getClass, so no listener callback is actually run.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;

public final class SwitchingInvoker implements ListenerSet.Event {
    public final int kind;
    public SwitchingInvoker(int kind) { this.kind = kind; }
    public SwitchingInvoker(SearchResult result) { this.kind = 12; }
    public SwitchingInvoker(EventTime eventTime) { this.kind = 10; }
    public SwitchingInvoker(EventTime eventTime, int type) { this.kind = 13; }
    /**
     * This constructor and the int constructor are the only ones that take kind from the caller.
     * Here eventTime and data are unused.
     */
    public SwitchingInvoker(EventTime eventTime, Object data, int type) { this.kind = type; }
    public SwitchingInvoker(EventTime eventTime, androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70 format, DecoderReuseEvaluation evaluation) { this.kind = 1; }
    public SwitchingInvoker(EventTime eventTime, String rs, long at, long until) { this.kind = 5; }
    public SwitchingInvoker(EventTime eventTime, int failCount, long fastBefore, long cutoffB) { this.kind = 11; }
    public SwitchingInvoker(EventTime eventTime, boolean processClicks) { this.kind = 26; }

    @Override
    public final void invoke(Object o) {
        // A non-AnalyticsListener argument fails here with ClassCastException.
        AnalyticsListener listener = (AnalyticsListener) o;
        // every kind only requires the target to be present
        listener.getClass();
    }
}
