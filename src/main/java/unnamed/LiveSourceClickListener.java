package unnamed;

import android.view.View;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.bean.ApiBean;

/**
 * Buttons of the live source dialog: 0 clears the URL, 1 clears the name, 2 saves the source to
 * the live history and makes it the one in use, 3 opens the local file chooser.
 */
public final class LiveSourceClickListener implements View.OnClickListener {
    public final LiveSourceDialog dialog;
    public final int action;

    public LiveSourceClickListener(LiveSourceDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                dialog.liveUrlInput.setText("");
                return;
            case 1:
                dialog.liveNameInput.setText("");
                return;
            case 2: {
                String url = dialog.liveUrlInput.getText().toString().trim();
                // An empty or whitespace-only URL saves nothing and leaves the dialog open.
                if (url.isEmpty()) {
                    return;
                }
                String name = dialog.liveNameInput.getText().toString().trim();
                ApiBean bean = new ApiBean();
                bean.setUrl(url);
                // A blank name falls back to the URL, so every entry saved here has a non-empty
                // name.
                bean.setName(name.isEmpty() ? url : name);
                LiveSourceConfig.addLiveSource(bean);
                // The source becomes the current one even when its URL was already in the history.
                Cache.put("live_url", url);
                dialog.dismiss();
                return;
            }
            // Any action other than 0, 1 or 2 opens the file chooser.
            default:
                dialog.showFileChooser();
        }
    }
}
