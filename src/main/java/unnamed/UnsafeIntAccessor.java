/*
 * Writes 0 into one int field of a shared OffsetTarget through sun.misc.Unsafe, using a field
 * offset that is looked up once when the class loads. resetOrdered is an ordered store that other
 * threads may see later, while resetVolatile is a full volatile write.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeIntAccessor {

    public static final OffsetTarget target = new OffsetTarget();

    public static final Unsafe unsafe = UnsafeAccess.unsafe;
    public static final long valueOffset; // 同步值偏移量

    public static void resetOrdered() {
        UnsafeIntAccessor.unsafe.putOrderedInt(target, valueOffset, 0);
    }

    public static void resetVolatile() {
        UnsafeIntAccessor.unsafe.putIntVolatile(target, valueOffset, 0);
    }

    static {
        try {
            valueOffset = unsafe.objectFieldOffset(OffsetTarget.class.getDeclaredField("宝盒完全免费"));
        } catch (Exception e) {
            // If the field lookup fails, class initialization fails, and any later use of this
            // class throws NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }
}
