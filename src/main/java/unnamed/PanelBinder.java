package unnamed;

/**
 * Wraps a binding so its content title can be refreshed.
 */
public final class PanelBinder {
    public final ButtonState binding;

    public PanelBinder(androidx.fragment.app.u8d39u8d2d binding) {
        this.binding = binding;
    }

    public final void refresh() {
        this.binding.content.updateTitle();
    }
}
