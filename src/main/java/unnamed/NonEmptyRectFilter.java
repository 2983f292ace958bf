/*
 * Kotlin predicate that keeps a sidecar display feature unless its rectangle has both width and
 * height zero.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NonEmptyRectFilter extends Lambda implements Function1 {
    public static final NonEmptyRectFilter INSTANCE = new NonEmptyRectFilter();

    public NonEmptyRectFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return invoke((SidecarDisplayFeature) p1);
    }

    /**
     * Returns true when either side is nonzero, so a 0 by 5 rect passes and only a 0 by 0 rect is
     * rejected; a null feature fails the null check.
     */
    public final Boolean invoke(SidecarDisplayFeature require) {
        Intrinsics.checkNotNullParameter(require, "$this$require");
        return require.getRect().width() != 0 || require.getRect().height() != 0;
    }
}
