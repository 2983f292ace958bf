package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.ApiBean;

/**
 * The options of one API (source config) history entry: its name is edited and saved, keeping the
 * entry's place; the listener is told the outcome text.
 */
public final class ApiOptionsDialog extends BaseDialog {
    public final ApiBean bean;
    public ApiResultListener listener;

    public ApiOptionsDialog(Context context, boolean isTv, ApiBean bean) {
        super(context);
        this.bean = bean;
        // Set only after super(context) has returned, so nothing that BaseDialog's constructor ran
        // could see it.
        this.isTv = isTv;
        EditText name = findViewById(R.id.etApiName);
        name.setText(bean.getName());
        ((TextView) findViewById(R.id.tvApiUrl)).setText(bean.getUrl());
        findViewById(R.id.tvApiSave).setOnClickListener(v -> {
            String text = name.getText().toString().trim();
            // A blank name is ignored: the dialog stays open and nothing is saved.
            if (text.isEmpty()) {
                return;
            }
            bean.setName(text);
            // The same bean is saved again, so the entry keeps its place in the history.
            StringDecoder.saveApiBean(bean);
            // Dismissed before the listener runs, so the listener finds the dialog already closed.
            dismiss();
            if (listener != null) {
                listener.onApiResult(getContext().getString(R.string.api_saved));
            }
        });
    }

    public void setOnListener(ApiResultListener listener) {
        this.listener = listener;
    }

    @Override
    public LayoutHolder createView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_api_options, null, false);
        // The binding is kept in BaseDialog's field as well as returned.
        return binding = new SourceUploadBinding(root, 16);
    }
}
