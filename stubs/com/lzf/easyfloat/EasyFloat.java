/*
 * Stand-in for EasyFloat (com.lzf.easyfloat, not served here): with(context) starts a floating
 * window's settings, whose show() adds the window and registers it under its tag.
 */
package com.lzf.easyfloat;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.widget.ParentFrameLayout;

import unnamed.FloatHolder;
import unnamed.FloatWindowManager;

public final class EasyFloat {
    private EasyFloat() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        public final FloatConfig config = new FloatConfig();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Adds the layout view, in a ParentFrameLayout, as a window that does not take the focus:
         * over other apps for ShowPattern.ALL_TIME (this takes the overlay permission), else
         * within the app. The window is registered under its tag ("default" without one), handed
         * to the invoke view and reported to the callbacks; a window the system refuses is only
         * reported, as not created.
         */
        public void show() {
            FloatHolder holder = new FloatHolder(context);
            holder.config = config;
            ParentFrameLayout container = new ParentFrameLayout(context);
            container.addView(config.getLayoutView());
            holder.container = container;
            // Unlike EasyFloat, this stub asks for no overlay permission.
            int type = config.getShowPattern() != ShowPattern.ALL_TIME ? WindowManager.LayoutParams.TYPE_APPLICATION
                    : Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            try {
                holder.getWindowManager().addView(container, params);
            } catch (RuntimeException e) {
                container.removeAllViews();
                if (config.getCallbacks() != null) config.getCallbacks().createdResult(false, e.getMessage(), null);
                return;
            }
            String tag = config.getFloatTag();
            // A repeated tag replaces the earlier window here; EasyFloat refuses it and reports it
            // as not created.
            FloatWindowManager.registry.put(tag == null ? "default" : tag, holder);
            View view = holder.getView();
            if (config.getInvokeView() != null) config.getInvokeView().invoke(view);
            if (config.getCallbacks() != null) config.getCallbacks().createdResult(true, null, view);
        }
    }
}
