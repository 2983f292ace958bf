/*
 * Holds an EditText weakly and, once EmojiCompat finishes initializing, passes it with the value 1
 * to EmojiTextWatcher.processTextOnEnablingEvent; a view that has been collected arrives there as
 * null.
 */
package androidx.emoji2.viewsintegration;

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class WeakEditTextAction extends EmojiCompat.InitCallback {
    public final WeakReference<EditText> editTextRef;

    public WeakEditTextAction(EditText editText) {
        this.editTextRef = new WeakReference<>(editText);
    }

    @Override // EmojiCompat.InitCallback
    public final void onInitialized() {
        EmojiTextWatcher.processTextOnEnablingEvent(this.editTextRef.get(), 1);
    }
}
