package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;

import java.util.Arrays;

public final class StateSnapshot {

    public final Object payload;

    public final int code;

    public final MediaItem mode;

    public final Object extra;

    public final int count;

    public final long timeoutMs;

    public final long elapsedMs;

    public final int priority;

    public final int retries;

    static {
        int sdkInt = Util.SDK_INT;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
    }

    public StateSnapshot(Object payload, int code, MediaItem mode, Object extra, int count, long timeoutMs, long elapsedMs, int priority, int retries) {
        this.payload = payload;
        this.code = code;
        this.mode = mode;
        this.extra = extra;
        this.count = count;
        this.timeoutMs = timeoutMs;
        this.elapsedMs = elapsedMs;
        this.priority = priority;
        this.retries = retries;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;

        Class clazz = obj.getClass();

        // Exact class match, not instanceof, so an object of any other class never compares equal.
        if (StateSnapshot.class != clazz) return false;

        StateSnapshot that = (StateSnapshot) obj;

        // Primitive fields are compared first. Nullable object fields are compared last through
        // safeEquals.
        if (this.code != that.code) return false;

        if (this.count != that.count) return false;
        if (this.priority != that.priority) return false;
        if (this.retries != that.retries) return false;

        if (this.timeoutMs != that.timeoutMs) return false;
        if (this.elapsedMs != that.elapsedMs) return false;
        if (!StateChecks.safeEquals(this.mode, that.mode)) {
            return false;
        }

        if (!StateChecks.safeEquals(this.payload, that.payload)) {
            return false;
        }
        if (!StateChecks.safeEquals(this.extra, that.extra)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal snapshots always hash
        // equally.
        Object[] dataArray = new Object[9];

        // 对象字段直接放入
        dataArray[0] = this.payload;

        // 原始类型字段进行自动装箱 (Autoboxing)
        Integer codeObj = this.code;       // int -> Integer
        dataArray[1] = codeObj;

        dataArray[2] = this.mode;

        dataArray[3] = this.extra;

        Integer countObj = this.count;     // int -> Integer
        dataArray[4] = countObj;

        Long timeoutObj = this.timeoutMs;  // long -> Long
        dataArray[5] = timeoutObj;

        Long elapsedObj = this.elapsedMs;  // long -> Long
        dataArray[6] = elapsedObj;

        Integer priorityObj = this.priority; // int -> Integer
        dataArray[7] = priorityObj;

        Integer retriesObj = this.retries;   // int -> Integer
        dataArray[8] = retriesObj;

        // The fields are boxed in constructor order. Reordering them changes every hash value.
        return Arrays.hashCode(dataArray);
    }
}
