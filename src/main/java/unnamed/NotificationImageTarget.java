package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.tvbox.osc.server.NotificationService;

/** Receives the cover image loaded for the media notification of service. */
public class NotificationImageTarget extends CustomTarget<Bitmap> {
    public final NotificationService service;
    /** The main-thread handler the loaded cover is handed over on. */
    public Handler handler;

    /**
     * Leaves handler null. onResourceReady posts to handler, so it must be set before a cover
     * arrives.
     */
    public NotificationImageTarget(NotificationService service) {
        this.service = service;
    }

    public NotificationImageTarget(NotificationService service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }

    /** Makes the cover the notification's large icon (ActionTask 21) and shows it again. */
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Posted, not run here, so the notification is rebuilt on the handler's thread.
        handler.post(new ActionTask(this, resource, 21));
    }

    /**
     * This target keeps no reference to the bitmap, so there is nothing to drop.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
