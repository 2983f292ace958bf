package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Makes the ExoPlayer backend for the video view, with hardware or software decoding.
 */
public final class ExoPlayerFactory extends PlayerFactory<ExoMediaPlayer> {
    public final Boolean hardwareDecoding;
    /** Tunneled playback asked for in the settings ("exo_tunnel"). */
    public final boolean tunneling;

    public ExoPlayerFactory(Boolean hardwareDecoding, boolean tunneling) {
        this.hardwareDecoding = hardwareDecoding;
        this.tunneling = tunneling;
    }

    @Override
    public ExoMediaPlayer createPlayer(Context context) {
        ExoMediaPlayer player = new ExoMediaPlayer();
        player.context = context.getApplicationContext();
        player.preferHardwareDecoder = hardwareDecoding;
        player.sourceConfig = MediaSourceConfig.getInstance(player.context);
        return player;
    }
}
