package unnamed;

/**
 * The window-insets animation behind a {@link ViewAnimatorHolder}: the platform's own on API 30+
 * ({@link PlatformAnimatorImpl}), otherwise its plain values ({@link LegacyAnimatorImpl}).
 */
public abstract class AnimatorImpl {
}
