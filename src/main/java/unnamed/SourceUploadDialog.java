/*
 * Dialog for entering a source address. The constructor loads the cached last address into the URL
 * field and wires the clear, add, replace and local-file views to one shared click listener class.
 * createView inflates the layout and checks that each required child exists before building the
 * binding. refresh, an EventBus handler delivered on the main thread, copies type-15 payloads into
 * the field and, in import mode, closes on type 25 and posts a type-21 event. openFileChooser
 * opens a txt/json picker starting at the last remembered folder.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.obsez.android.lib.filechooser.ChooserDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SourceUploadDialog extends BaseDialog {

    public final boolean importMode;

    public UploadListener listener;

    public final EditText urlInput;

    public SourceUploadDialog(Context context, boolean isImport) {
        super(context);
        this.listener = null;
        this.importMode = isImport;
        setCanceledOnTouchOutside(true);
        urlInput = findViewById(R.id.etSourceUrl);
        // In import mode the add button is hidden, so the replace button, relabelled, is the only
        // submit action left.
        if (isImport) {
            findViewById(R.id.sourceAddSubmit).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.sourceReplaceSubmit)).setText("导入");
        }
        // Every click listener is the same class; the integer code tells it which view fired, so
        // these codes must stay in step with that class.
        findViewById(R.id.ivClearUrl).setOnClickListener(new SourceUploadClickListener(this, 0));
        findViewById(R.id.sourceAddSubmit).setOnClickListener(new SourceUploadClickListener(this, 1));
        findViewById(R.id.sourceReplaceSubmit).setOnClickListener(new SourceUploadClickListener(this, 2));
        findViewById(R.id.tvLocalApi).setOnClickListener(new SourceUploadClickListener(this, 3));
        urlInput.addTextChangedListener(new ClearButtonWatcher(this, 5));
        // When nothing is cached under "multi_repo_url", the built-in default address is shown
        // instead.
        String last = Cache.get("multi_repo_url", "https://source.example/tvbox/jh.txt");
        urlInput.setText(last);
    }

    @Override // unnamed.BaseDialog
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        // The base dialog handles the event first; this override only adds the two type-specific
        // cases.
        super.refresh(event);
        int key = event.type;
        if (key == 15) {
            // A type-15 payload is cast straight to String, so any other payload type throws
            // ClassCastException here.
            String text = (String) event.data;
            urlInput.setText(text);
        } else if (key == 25 && importMode) {
            dismiss();
            EventBus.getDefault().post(new RefreshEvent(21, Boolean.TRUE));
        }
    }

    public void setOnListener(UploadListener listener) {
        this.listener = listener;
    }

    public final void openFileChooser() {
        // The chooser shows only files ending in txt or json.
        ChooserDialog chooseFile = new ChooserDialog(BaseDialog.unwrapActivity(getContext()))
                .withResources(R.string.choose_file_title, R.string.choose_file_choose, R.string.choose_file_cancel)
                .withFilter(false, false, "txt", "json");
        // A missing or empty remembered path falls back to the shared Download folder.
        String startPath = TextUtils.isEmpty((CharSequence) Cache.get("before_selected_path")) ? "/storage/emulated/0/Download" : (String) Cache.get("before_selected_path");
        chooseFile.withStartFile(startPath)
                .withChosenListener(new FileChooserListener(this, 2))
                .build().show();
    }

    @Override
    public final LayoutHolder createView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.dialog_source_upload, null, false);
        FrameLayout layout = (FrameLayout) root;
        int id = R.id.etSourceUrl;
        // Before each lookup, id is set to the view being checked, so when a check fails it still
        // holds the id of the first missing view.
        EditText urlInput = (EditText) ArgumentChecks.findRequiredView(id, root);
        if (urlInput != null) {
            id = R.id.ivClearUrl;
            ImageView clearButton = (ImageView) ArgumentChecks.findRequiredView(id, root);
            if (clearButton != null) {
                id = R.id.sourceAddSubmit;
                TextView addSubmit = (TextView) ArgumentChecks.findRequiredView(id, root);
                if (addSubmit != null) {
                    id = R.id.sourceReplaceSubmit;
                    TextView replaceSubmit = (TextView) ArgumentChecks.findRequiredView(id, root);
                    if (replaceSubmit != null) {
                        id = R.id.sourceTvAddress;
                        TextView tvAddress = (TextView) ArgumentChecks.findRequiredView(id, root);
                        if (tvAddress != null) {
                            id = R.id.tvLocalApi;
                            TextView localApi = (TextView) ArgumentChecks.findRequiredView(id, root);
                            if (localApi != null) {
                                // The looked-up views serve only as a presence check; the binding
                                // is built from the root layout with code 5 and stored in the
                                // inherited field.
                                return binding = new SourceUploadBinding(layout, 5);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of that view goes into the
        // exception message.
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
