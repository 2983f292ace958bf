package unnamed;

/** The single value stored by the set-like map segments, which keep keys only (Guava MapMaker.Dummy). */
public enum DummyValue {
    VALUE
}
