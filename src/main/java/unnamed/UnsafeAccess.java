/*
 * Obtains the sun.misc.Unsafe singleton by reflection during class initialization, trying field
 * theUnsafe and then THE_ONE; any failure becomes an Error, so loading the class fails.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class UnsafeAccess {

	@SuppressWarnings("restriction")
	public final static sun.misc.Unsafe unsafe;

	static {
		try {
			Field field;
			try {
				field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
			} catch (NoSuchFieldException e) {
				field = sun.misc.Unsafe.class.getDeclaredField("THE_ONE");
			}
			field.setAccessible(true);
			unsafe = (sun.misc.Unsafe) field.get(null);
		} catch (Exception e) {
			throw new Error(e);
		}
	}
}
