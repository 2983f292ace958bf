package unnamed;

import android.os.Handler;

/** Points at the owner whose handler (a TickHandler) runs the ticks. */
public final class TickHolder {
    public Owner tickOwner;

    public static final class Owner {
        /**
         * The Handler the ticks are posted to.
         */
        public Handler handler;
    }
}
