/*
 * Keeps a MediaSessionCompat active during playback so headset and hardware media buttons reach
 * the app, and listens for audio becoming noisy. startMediaService stores the controller in a
 * static field before asking the system to start the service. onCreate builds the session and
 * registers the receiver, and onStartCommand forwards media-button intents into the session.
 * onDestroy, reached through stopMediaService, releases both and clears the static controller.
 */
package com.github.tvbox.osc.server;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.KeyEvent;

import com.github.tvbox.osc.player.controller.BaseController;

import unnamed.MediaSessionCallback;
import unnamed.NoisyAudioReceiver;

public class MediaListenerService extends Service {

    /**
     * Static so it is reachable without a service instance; set by startMediaService and nulled in
     * onDestroy.
     */
    public static BaseController mediaController;

    public MediaSessionCompat mediaSession;
    public final MediaSessionCallback mediaCallback;
    public final NoisyAudioReceiver noisyReceiver;

    public MediaListenerService() {
        this.mediaCallback = new MediaSessionCallback();
        this.noisyReceiver = new NoisyAudioReceiver();
    }

    public static void startMediaService(Activity activity, BaseController controller) {
        mediaController = controller;
        Intent intent = new Intent(activity, MediaListenerService.class);
        activity.startService(intent);
    }

    public static void stopMediaService(Activity activity) {
        Intent intent = new Intent(activity, MediaListenerService.class);
        activity.stopService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Forwards only ACTION_MEDIA_BUTTON intents that carry a key event; the session controller
        // hands the event to the session, which invokes mediaCallback.
        if (mediaSession != null && intent != null && Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction()) &&
                intent.hasExtra(Intent.EXTRA_KEY_EVENT)) {
            KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            mediaSession.getController().dispatchMediaButtonEvent(keyEvent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Log.i("BluetoothListenerServic", "onCreate: -->服务开启");
        mediaSession = new MediaSessionCompat(this, "MEDIA");
        mediaSession.setCallback(mediaCallback);
        // Only play, pause, next and previous are advertised, so the session maps media keys to
        // just those callbacks.
        PlaybackStateCompat.Builder stateBuilder = new
                PlaybackStateCompat.Builder().setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);
        mediaSession.setPlaybackState(stateBuilder.build());
        mediaSession.setActive(true);

        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // Unregistered in onDestroy, so the receiver lives as long as the service.
        registerReceiver(noisyReceiver, filter);
    }

    @Override
    public void onDestroy() {
        Log.i("BluetoothListenerServic", "onDestroy: -->服务被销毁");
        mediaSession.release();
        mediaController = null;
        unregisterReceiver(noisyReceiver);
    }
}
