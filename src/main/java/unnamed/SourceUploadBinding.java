package unnamed;

import android.view.View;

/**
 * The binding of a dialog whose views are looked up from its root: type 1 the auto settings
 * dialog, 3 the loading dialog, 5 the source upload dialog, 6 the message dialog, 7 the WebDAV
 * settings dialog, 8 the drive dialog, 15
 * the filter dialog, 16 the API options dialog.
 */
public final class SourceUploadBinding implements LayoutHolder {
    public final View root;
    /**
     * Only tells which dialog the root belongs to; getRoot ignores it.
     */
    public final int type;

    public SourceUploadBinding(View root, int type) {
        this.root = root;
        this.type = type;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
