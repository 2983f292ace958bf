package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Watches an edit text's input (emoji2 EmojiTextWatcher role). */
public class InputWatcher implements TextWatcher {
    public final EditText editText;

    public InputWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Every callback is empty, so attaching this watcher alone leaves the text unchanged.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }
}
