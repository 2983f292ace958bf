package unnamed;

/** Receives a {@link PeriodSource}'s callbacks (media3 MediaPeriod.Callback shape). */
public interface ParentSchedule {
    /** The source asks to be given a chance to continue loading. */
    void onContinueLoadingRequested(PeriodSource source);

    /** The source has finished preparing. */
    void onPrepared(PeriodSource source);
}
