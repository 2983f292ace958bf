package unnamed;

/** A partial result that can be merged with another of its kind, as a collector's combiner does. */
public interface Mergeable {

    /** The merge of this and other. */
    Object mergeWith(Mergeable other);
}
