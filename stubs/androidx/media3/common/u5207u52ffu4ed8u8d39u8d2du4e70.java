// Stands in for the media format class that the carried media3 code names by this obfuscated name
// in androidx.media3.common (a stream's format: a multivariant playlist's primary format;
// VideoSink uses media3 Format itself). media3 1.4.1 has no class of this name and its Format is final, so it
// can't be joined by subclassing. HlsMultivariantPlaylist only stores it; members go here as
// callers that read them are joined.
package androidx.media3.common;

public final class u5207u52ffu4ed8u8d39u8d2du4e70 {
    /** The sample MIME type (a codec is scored against it). */
    public String 费购买购费费宝付;
}
