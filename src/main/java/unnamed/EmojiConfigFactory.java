package unnamed;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/** Makes the emoji config from the device's emoji font provider (emoji2 DefaultEmojiCompatConfig). */
public final class EmojiConfigFactory {

    private EmojiConfigFactory() {
    }

    /** The config, or null when the device has no emoji font provider. */
    public static EmojiConfig create(Context context) {
        FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(context);
        return config == null ? null : new EmojiConfig(new FontLoader(config));
    }
}
