/*
 * Keeps Room's multi-instance invalidation callbacks in a RemoteCallbackList; when a callback's
 * process dies, the service's client name for that callback is dropped.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {

    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList( MultiInstanceInvalidationService service ) {
        this.service = service;
    }

    @Override
    public final void onCallbackDied( IInterface callback, Object cookie ) {
        Assertions.checkNotNull( (IMultiInstanceInvalidationCallback) callback, "callback" );
        Assertions.checkNotNull( cookie, "cookie" );
        this.service.getClientNames$room_runtime_release().remove( (Integer) cookie );
    }
}
