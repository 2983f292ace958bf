package unnamed;

/**
 * Holds the object a posted task or callback works on ("source") and which of their roles it
 * plays ("type"). Type 16: the SourceLoader of a DriveActivity, whose AList file answer
 * ActionTask (9) plays. Type 22: the root view of a home grid fragment. Type 10: the DanmakuSettingDialog
 * whose on/off list shows or hides its danmaku view.
 */
public class Source implements LayoutHolder, OptionListener {
    public final Object source;
    public final int type;

    public Source(Object source, int type) {
        this.source = source;
        this.type = type;
    }

    @Override
    public android.view.View getRoot() {
        // Only valid when source is a View, as with type 22; any other source throws
        // ClassCastException.
        return (android.view.View) source;
    }

    /** Refreshes what the source shows (TaskRunnable 19); no type here has anything to refresh yet. */
    public void refresh() {
    }

    /** Type 10: on shows the danmaku view, off hides it. */
    @Override
    public void saveSetting(int position, Object value) {
        // Other types ignore the setting. value must be a Boolean, and null throws on unboxing.
        if (type == 10) {
            if ((Boolean) value) ((DanmakuSettingDialog) source).view.show();
            else ((DanmakuSettingDialog) source).view.hide();
        }
    }

    @Override
    public String formatSettingValue(Object value) {
        // Shows "开启" for on and "关闭" for off. A null value throws.
        return (Boolean) value ? "开启" : "关闭";
    }
}
