package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;

import java.util.List;

/** The words a quick search can look for. */
public final class SearchWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final int mode;

    public SearchWordAdapter(int layout, int mode, List<String> words) {
        super(layout, words);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The item layout must contain tvSearchWord.
        holder.setText(R.id.tvSearchWord, item);
    }
}
