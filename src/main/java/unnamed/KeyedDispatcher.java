package unnamed;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Consumer;

import java.util.ArrayList;

/**
 * With kind 0, the holder is posted to the key's FontResultPoster. Otherwise, every callback queued
 * under the key string runs once.
 */
public final class KeyedDispatcher implements Consumer {
    public final int kind;
    public final Object key;

    public KeyedDispatcher(Object key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final void accept(Object obj) {
        FontHolder fontHolder = (FontHolder) obj;
        if (this.kind == 0) {
            // A null holder is replaced by a new FontHolder(-3).
            FontHolder result = fontHolder == null ? new FontHolder(-3) : fontHolder;
            ((FontResultPoster) this.key).postMessage(result);
            return;
        }
        ArrayList pending;
        synchronized (CallbackRegistry.lock) {
            SimpleArrayMap map = CallbackRegistry.callbacks;
            pending = (ArrayList) map.getOrDefault((String) this.key, null);
            if (pending == null) {
                return;
            }
            // The list is removed while holding the lock, so a second call for the same key finds
            // nothing and returns.
            map.remove((String) this.key);
        }
        // Callbacks run outside the lock
        for (int i = 0; i < pending.size(); i++) {
            ((Consumer) pending.get(i)).accept(fontHolder);
        }
    }
}
