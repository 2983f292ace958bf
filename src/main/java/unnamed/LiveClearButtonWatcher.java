/*
 * A text watcher on a LiveSourceDialog input that shows or hides a clear button as the text
 * changes. Only afterTextChanged acts, so visibility updates once each edit has been applied. kind
 * chooses the button: 0 toggles ivClearLiveUrl, and any other value toggles ivClearLiveName. The
 * button is VISIBLE when the trimmed text is non-empty and GONE otherwise.
 */
package unnamed;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.github.tvbox.osc.R;

public final class LiveClearButtonWatcher implements TextWatcher {
    /**
     * 0 targets the URL clear button. Every other value targets the name clear button.
     */
    public final int kind;
    public final LiveSourceDialog dialog;

    public LiveClearButtonWatcher(LiveSourceDialog liveSourceDialog, int kind) {
        this.kind = kind;
        this.dialog = liveSourceDialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    private final void notifyChangeIgnored(CharSequence s, int start, int before, int count) {
    }

    private final void onTextChangedStub(CharSequence s, int start, int before, int count) {
    }

    private final void onTextChangePending(CharSequence s, int start, int before, int count) {
    }

    private final void onTextChangeDone(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                // Trimming treats whitespace-only input as empty, so typing "  " keeps the button
                // hidden.
                if (!editable.toString().trim().isEmpty()) {
                    this.dialog.findViewById(R.id.ivClearLiveUrl).setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.dialog.findViewById(R.id.ivClearLiveUrl).setVisibility(View.GONE);
                    return;
                }
            default:
                if (!editable.toString().trim().isEmpty()) {
                    this.dialog.findViewById(R.id.ivClearLiveName).setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.dialog.findViewById(R.id.ivClearLiveName).setVisibility(View.GONE);
                    return;
                }
        }
    }

}
