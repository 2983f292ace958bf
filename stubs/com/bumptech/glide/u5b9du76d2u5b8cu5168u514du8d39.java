// Stands in for Glide's entry point as the app's code names it by this obfuscated name in
// com.bumptech.glide. Glide 4.16 has no class of this name, so it is an adapter over the real one:
// 切切完费免购免(context) is Glide.with(context), 费购() starts a drawable request (asDrawable) and
// 购免购切勿勿宝盒(model) is load(model).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class u5b9du76d2u5b8cu5168u514du8d39 {
    private final RequestManager manager;

    private u5b9du76d2u5b8cu5168u514du8d39(RequestManager manager) {
        this.manager = manager;
    }

    public static u5b9du76d2u5b8cu5168u514du8d39 切切完费免购免(Context context) {
        return new u5b9du76d2u5b8cu5168u514du8d39(Glide.with(context));
    }

    public Request 费购() {
        return new Request(manager.asDrawable());
    }

    /** A request being built. */
    public static final class Request {
        private final RequestBuilder<Drawable> builder;

        Request(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        public RequestBuilder<Drawable> 购免购切勿勿宝盒(Object model) {
            return builder.load(model);
        }
    }
}
