package unnamed;

/** A period of a timeline (media3 Timeline.Period role) that a queue tracker reuses; only passed along. */
public final class PeriodInfo {
}
