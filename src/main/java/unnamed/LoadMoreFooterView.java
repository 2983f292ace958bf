package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.R;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** The footer of a home grid while it loads more: loading, done, no more, or failed (tap to retry). */
public class LoadMoreFooterView extends BaseLoadMoreView {
    @Override
    public View getRootView(ViewGroup parent) {
        // attachToRoot is false because the adapter attaches the footer itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.brvah_quick_view_load_more, parent, false);
        // The library's loading text is black: on the app's dark screens it takes the grey of its other states' texts.
        ((TextView) root.findViewById(R.id.loading_text)).setTextColor(parent.getContext().getColor(android.R.color.darker_gray));
        return root;
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        // Each of these four ids must exist in brvah_quick_view_load_more, since the library
        // toggles them to show the state.
        return holder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }
}
