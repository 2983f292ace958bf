package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** On a cancelled collect(), takes its receiver off the channel's waiting list. */
public final class CollectTask implements Function1<Throwable, Unit> {
    final FlowSource source;
    final Emitter receiver;

    public CollectTask(FlowSource source, Emitter receiver) {
        this.source = source;
        this.receiver = receiver;
    }

    @Override
    public Unit invoke(Throwable cause) {
        // The receiver is removed whatever the cause, so a cancelled or failed collect leaves no
        // waiter behind.
        source.remove(receiver);
        return Unit.INSTANCE;
    }
}
