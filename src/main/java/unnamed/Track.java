package unnamed;

/** A track of a media period: its id and the decoder that reads its samples. */
public final class Track {
    /**
     * Both fields are fixed at construction.
     */
    public final Decoder decoder;
    public final int id;

    public Track(Decoder decoder, int id) {
        this.decoder = decoder;
        this.id = id;
    }
}
