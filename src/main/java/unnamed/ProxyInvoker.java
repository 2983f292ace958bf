package unnamed;

import androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70;

/** The other renderer's input format change (event 1017), with the same parts as FormatInvoker. */
public final class ProxyInvoker extends FormatInvoker {

    public ProxyInvoker(EventStamp stamp, u5207u52ffu4ed8u8d39u8d2du4e70 format, LoaderConfig evaluation) {
        // This differs from FormatInvoker only in type, which marks event 1017.
        super(stamp, format, evaluation);
    }
}
