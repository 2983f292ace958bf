package unnamed;

/** The first step of a chain, the one handed back to its {@link StepRunner} when the chain ends. */
public abstract class StartStep implements Step {
}
