package unnamed;

/**
 * A view binding reached under another name: same getRoot() as LayoutHolder.
 */
public interface RootHolder extends LayoutHolder {
}
