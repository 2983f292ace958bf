package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.ui.adapter.ParseAdapter;

/** A tap on a parser in the player settings dialog closes it and plays the episode through that parser. */
public final class ParseItemClickListener implements OnItemClickListener {
    public final PlayerSettingDialog dialog;
    public final ParseAdapter adapter;
    public final int kind;

    public ParseItemClickListener(PlayerSettingDialog dialog, ParseAdapter adapter, int kind) {
        this.dialog = dialog;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
        // Dismissed first, so the dialog is gone before playback switches.
        dialog.dismiss();
        // position indexes the adapter given at construction, not baseAdapter.
        dialog.controller.getListener().playParsedUrl((ParseBean) adapter.getItem(position));
    }
}
