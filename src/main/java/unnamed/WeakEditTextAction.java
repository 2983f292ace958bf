package unnamed;

import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class WeakEditTextAction extends BaseAction {
    /**
     * Weak so this action does not keep the EditText alive. get may yield null once it is
     * collected.
     */
    public final WeakReference<EditText> editTextRef;

    public WeakEditTextAction(EditText editText) {
        this.editTextRef = new WeakReference<>(editText);
    }

    @Override // unnamed.BaseAction
    public final void onInitialized() {
        EditHelper.processText(this.editTextRef.get(), 1);
    }
}
