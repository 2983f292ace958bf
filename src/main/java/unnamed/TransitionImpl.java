package unnamed;

/** A listener of a transition's pause and resume. */
public interface TransitionImpl {
    /**
     * Each call gets the transition that is being paused or resumed.
     */
    void onTransitionPause(TransitionObject transition);

    void onTransitionResume(TransitionObject transition);
}
