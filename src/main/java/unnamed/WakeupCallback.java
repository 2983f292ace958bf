package unnamed;

/** Marker type AudioPresets carries; no caller calls a method through it. */
public interface WakeupCallback {
}
