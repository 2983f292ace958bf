/*
 * Singleton whose static initializer builds INSTANCE with a four-slot Drawable array; showToast
 * queues a ToastMessage with code 0.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public final class ToastHelper {

    public static final ToastHelper INSTANCE;

    public Drawable[] drawables;

    public static WeakReference instanceRef;

    static {
        ToastHelper helper = new ToastHelper();
        helper.drawables = new Drawable[4];
        INSTANCE = helper;
    }

    /**
     * 显示 Toast
     *
     * @param message Toast 消息内容
     */
    public static void showToast( CharSequence message ) {

        // A null or empty message is replaced by fixed placeholder text, so a toast is still
        // queued.
        if ( message == null ) {
            message = "toast null";
        } else if ( message.length() == 0 ) {
            message = "toast nothing";
        }

        ToastUtil.enqueue( new ToastMessage( message, 0 ) );
    }


}
