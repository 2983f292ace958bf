package unnamed;

/**
 * A value of three parts chosen by kind: kind 7 is a parsed PSSH atom (system id, version, scheme
 * data); kind 6 is an option list (owner, type, items).
 */
public final class EventDispatcher2 {
    public final Object first;
    public final int second;
    public final Object third;
    public final int kind;

    public EventDispatcher2(Object first, int second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
