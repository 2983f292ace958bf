package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SniffFailure;
import java.io.IOException;
import java.util.List;

/** media3's {@link Extractor} under the names ChunkedSource implements. */
public interface ContainerExtractor extends Extractor {
    /** Whether the input starts like this extractor's format (peeks, doesn't consume). */
    boolean fillBuffer(ExtractorInput input) throws IOException;

    /** Creates the extractor's tracks on output. */
    void setSink(ExtractorOutput output);

    /** Why the last fillBuffer failed, if it did. */
    List<SniffFailure> newTimeout();

    /** The extractor doing the work (itself unless it wraps another). */
    Extractor getSource();

    @Override
    default boolean sniff(ExtractorInput input) throws IOException {
        return fillBuffer(input);
    }

    @Override
    default void init(ExtractorOutput output) {
        setSink(output);
    }

    @Override
    default List<SniffFailure> getSniffFailureDetails() {
        return newTimeout();
    }

    @Override
    default Extractor getUnderlyingImplementation() {
        return getSource();
    }
}
