package unnamed;

/**
 * Keeps one released buffer per slot for each thread, so a thread gets back the buffer it gave up.
 */
public final class DirectBufferHolder extends ByteBufferHolder {
    private static final class Slots {
        Buffer primary;
        Buffer secondary;
        Buffer other;
    }

    private final ThreadLocal<Slots> slots = new ThreadLocal<Slots>() {
        @Override
        protected Slots initialValue() {
            return new Slots();
        }
    };

    public DirectBufferHolder(BufferType primaryType, int primaryIndex, BufferType secondaryType, int secondaryIndex,
                              BufferType tertiaryType) {
        super(primaryType, primaryIndex, secondaryType, secondaryIndex, tertiaryType);
    }

    @Override
    public Buffer getPrimaryBuffer() {
        Slots s = slots.get();
        if (s.primary != null) {
            Buffer buffer = s.primary;
            s.primary = null;
            return buffer;
        }
        // the other slot may hold a buffer that fits the primary slot
        if (s.other != null && isPrimaryMatch(s.other)) {
            Buffer buffer = s.other;
            s.other = null;
            return buffer;
        }
        return createPrimary();
    }

    @Override
    public Buffer getSecondaryBuffer() {
        Slots s = slots.get();
        if (s.secondary != null) {
            Buffer buffer = s.secondary;
            s.secondary = null;
            return buffer;
        }
        if (s.other != null && isSecondaryMatch(s.other)) {
            Buffer buffer = s.other;
            s.other = null;
            return buffer;
        }
        return createSecondary();
    }

    @Override
    public Buffer allocateBuffer(int size) {
        Slots s = slots.get();
        if (s.other != null && s.other.getIndex() == size) {
            Buffer buffer = s.other;
            s.other = null;
            return buffer;
        }
        return createTertiary(size);
    }

    @Override
    public void releaseBuffer(Buffer buffer) {
        Slots s = slots.get();
        if (s.primary == null && isPrimaryMatch(buffer)) {
            s.primary = buffer;
        } else if (s.secondary == null && isSecondaryMatch(buffer)) {
            s.secondary = buffer;
        } else {
            s.other = buffer;
        }
    }
}
