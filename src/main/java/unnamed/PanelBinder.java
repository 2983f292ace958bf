package unnamed;

/**
 * Wraps a fragment host (androidx FragmentController) so its fragment manager can be brought up to
 * date: refresh runs the pending fragment transactions.
 */
public final class PanelBinder {
    public final ButtonState binding;

    public PanelBinder(ButtonState binding) {
        this.binding = binding;
    }

    public final void refresh() {
        this.binding.impl.executePendingTransactions();
    }
}
