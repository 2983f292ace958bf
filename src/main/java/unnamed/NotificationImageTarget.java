package unnamed;

import com.github.tvbox.osc.server.NotificationService;

/** Receives the cover image loaded for the media notification of service. */
public class NotificationImageTarget {
    public final NotificationService service;

    public NotificationImageTarget(NotificationService service) {
        this.service = service;
    }
}
