package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.github.tvbox.osc.player.controller.BaseController;
import com.github.tvbox.osc.server.MediaListenerService;

/** Pauses the player when the audio is about to become noisy (headphones unplugged). */
public final class NoisyAudioReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        BaseController controller = MediaListenerService.mediaController;
        // Acts only on the noisy action, and only while a controller exists and is playing. Other
        // intents and an idle player are ignored.
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()) && controller != null && controller.isPlaying()) {
            controller.playerHolder.pause();
        }
    }
}
