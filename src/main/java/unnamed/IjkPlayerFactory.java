package unnamed;

import android.content.Context;

import com.github.tvbox.osc.bean.IJKCode;

import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Makes the IJK player backend for the video view with the chosen IJK codec setting.
 */
public final class IjkPlayerFactory extends PlayerFactory<IjkMediaPlayer> {
    public final IJKCode codec;

    public IjkPlayerFactory(IJKCode codec) {
        this.codec = codec;
    }

    @Override
    public IjkMediaPlayer createPlayer(Context context) {
        // The application context keeps the player from holding an Activity. Every player made
        // gets the same codec setting.
        return new IjkMediaPlayer(context.getApplicationContext(), codec);
    }
}
