package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/** When a resumed collect() is cancelled before it takes its value, passes the value to the undelivered handler. */
public final class ContinuationWrapper implements Function1<Throwable, Unit> {
    final Function1 onUndelivered;
    final Object element;
    final CoroutineContext context;

    public ContinuationWrapper(Function1 onUndelivered, Object element, CoroutineContext context) {
        this.onUndelivered = onUndelivered;
        this.element = element;
        this.context = context;
    }

    @Override
    public Unit invoke(Throwable cause) {
        try {
            onUndelivered.invoke(element);
        } catch (Throwable t) {
            CoroutineExceptionHandlerKt.handleCoroutineException(context, t);
        }
        return Unit.INSTANCE;
    }
}
