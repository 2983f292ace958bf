package unnamed;

/**
 * A named marker value (kotlinx.coroutines Symbol shape): compared by identity, printed as "&lt;name&gt;".
 */
public final class LoadState {
    public final String symbol;
    public final int kind;

    /**
     * There is no equals override, so two LoadStates with the same symbol are still different
     * markers.
     */
    public LoadState(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
