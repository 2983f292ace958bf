package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.github.tvbox.osc.R;

/**
 * Shows the clear button of a dialog's input only while it holds text: kind 3 the search
 * dialog's search box, any other kind the source upload dialog's URL field.
 */
public final class ClearButtonWatcher implements TextWatcher {
    public final BaseDialog dialog;
    public final int kind;

    public ClearButtonWatcher(BaseDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int id = kind == 3 ? R.id.ivClearSearch : R.id.ivClearUrl;
        // The text is trimmed, so a field holding only spaces also hides the button. This runs
        // after every edit, so the button always follows the current text.
        dialog.findViewById(id).setVisibility(editable.toString().trim().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
