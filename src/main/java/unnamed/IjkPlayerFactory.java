package unnamed;

import android.content.Context;

import com.github.tvbox.osc.bean.IJKCode;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Makes the IJK player backend for the video view with the chosen IJK codec options. The IJK
 * native player (tv.danmaku.ijk) is not part of this build, so asking for it fails.
 */
public final class IjkPlayerFactory extends PlayerFactory<AbstractPlayer> {
    public final IJKCode codec;

    public IjkPlayerFactory(IJKCode codec) {
        this.codec = codec;
    }

    @Override
    public AbstractPlayer createPlayer(Context context) {
        throw new UnsupportedOperationException("IJK player is not available in this build");
    }
}
