/*
 * Pairs a Handler with a Callback and a mutable flag recording whether it is running.
 */
package unnamed;

import android.os.Handler;

public final class DelayedMessageHolder {
    public final Handler handler;

    public final Handler.Callback callback;

    public boolean isRunning;

    public  DelayedMessageHolder(Handler handler, Handler.Callback callback){
        this.handler=handler;
        this.callback=callback;
    }
}
