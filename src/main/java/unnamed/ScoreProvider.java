package unnamed;

/** Scores a codec for a format. */
public interface ScoreProvider {
    int matchScore(Object format);
}
