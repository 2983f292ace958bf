package unnamed;

/** Tells a transition's listener of a step of it (FileChooserCallback: 0 pause, other modes resume). */
public interface TransitionCallback {
    /**
     * Called once per step; the mode decides whether listener is paused or resumed.
     */
    void applyTransition(TransitionImpl listener, TransitionObject transition, boolean reverse);
}
