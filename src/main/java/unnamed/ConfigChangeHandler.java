package unnamed;

/**
 * The source of frame callbacks an ArrayAccumulator runs on (dynamicanimation's
 * AnimationFrameCallbackProvider).
 */
public abstract class ConfigChangeHandler {
}
