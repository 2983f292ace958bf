package unnamed;

/** Asked to move the player into a floating window. */
public interface FloatingWindowListener {
    void enterFloatingWindow(FloatingWindowRequest floatingWindow);
}
