package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Handler that drives periodic ticks (message 12) while active and scheduled. */
public class TickHandler extends Handler {
    public boolean active;
    public boolean scheduled;
    public boolean running;
    /**
     * lastTick holds the time of the latest tick; callback learns of fresh runs.
     */
    public long lastTick;
    public TickCallback callback;

    public TickHandler(Looper looper) {
        super(looper);
    }
}
