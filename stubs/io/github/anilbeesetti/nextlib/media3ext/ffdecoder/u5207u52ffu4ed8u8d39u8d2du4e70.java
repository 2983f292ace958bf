// Stands in for the nextlib (io.github.anilbeesetti) FFmpeg audio renderer under the obfuscated name
// the app's code uses; nextlib isn't served here. Holds the renderer state its audio-sink listener
// (SourceLoader) writes: the event dispatcher and the two flags the sink sets.
package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

import unnamed.AudioEventDispatcher;

public class u5207u52ffu4ed8u8d39u8d2du4e70 {
    /** Dispatches renderer events to the app's listener on its handler. */
    public AudioEventDispatcher 勿买宝完买勿全付;
    /** Set when the sink skipped silence. */
    public boolean 买全买盒完购;
    /** Set when the sink reports a position discontinuity. */
    public boolean 切宝免盒全买勿;
}
