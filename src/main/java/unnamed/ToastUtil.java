package unnamed;

import com.blankj.utilcode.util.ToastUtils;

/** App toasts: a short toast from any thread, shown through utilcodex ToastUtils. */
public class ToastUtil {
    public static void show(CharSequence text) {
        ToastUtils.showShort(text);
    }

    public static void enqueue(ToastMessage message) {
        // Only 0 is short; every other duration, not just 1, shows long.
        if (message.duration == 0) ToastUtils.showShort(message.text);
        else ToastUtils.showLong(message.text);
    }
}
