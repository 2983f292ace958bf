package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A dispatch that can be requested many times but runs once per request batch: pending is set by
 * whoever requests it and cleared by the run that hands the state to the dispatcher.
 */
public final class DispatchState {
    public final AtomicBoolean pending = new AtomicBoolean();
    public final Dispatcher dispatcher;

    public DispatchState(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Receives the state when its pending dispatch runs. */
    public interface Dispatcher {
        void dispatch(DispatchState state);
    }
}
