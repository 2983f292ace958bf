package unnamed;

/**
 * Each constructor fixes kind (10, 13, the given type, 1, 5, 11 or 26); other arguments are not
 * kept.
 */
public final class SwitchingInvoker implements Consumer2 {
    public final int kind;
    public SwitchingInvoker(int kind) { this.kind = kind; }
    public SwitchingInvoker(Owner g) { this.kind = 10; }
    public SwitchingInvoker(Owner g, int type) { this.kind = 13; }
    public SwitchingInvoker(Owner g, Object data, int type) { this.kind = type; }
    public SwitchingInvoker(Owner g, androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70 fmt, LoaderConfig lcc) { this.kind = 1; }
    public SwitchingInvoker(Owner g, String rs, long at, long until) { this.kind = 5; }
    public SwitchingInvoker(Owner g, int failCount, long fastBefore, long cutoffB) { this.kind = 11; }
    public SwitchingInvoker(Owner g, boolean processClicks) { this.kind = 26; }

    @Override
    public final void invoke(Object o) {
        // A non-Target argument fails here with ClassCastException.
        Target p = (Target) o;
        // every kind only requires the target to be present
        p.getClass();
    }
}
