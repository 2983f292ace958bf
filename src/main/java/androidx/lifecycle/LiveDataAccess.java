package androidx.lifecycle;

/**
 * Reaches LiveData's package-private post-value state (mDataLock, mPendingData, NOT_SET) and its
 * protected setValue for unnamed.SwitchRunnable, which carries LiveData's post-value runnable.
 */
public final class LiveDataAccess {
    /**
     * Sentinel, compared by identity, that tells an empty pending slot apart from a posted null.
     */
    public static final Object NOT_SET = LiveData.NOT_SET;

    private LiveDataAccess() {
    }

    /**
     * Lock for the pending value. pending and setPending do not take it themselves.
     */
    public static Object lock(LiveData<?> data) {
        return data.mDataLock;
    }

    public static Object pending(LiveData<?> data) {
        return data.mPendingData;
    }

    public static void setPending(LiveData<?> data, Object value) {
        data.mPendingData = value;
    }

    @SuppressWarnings("unchecked")
    public static void setValue(LiveData<?> data, Object value) {
        ((LiveData<Object>) data).setValue(value);
    }
}
