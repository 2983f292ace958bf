package unnamed;

import android.view.View;

/** Kind 4: a grid item grows a little while it has the focus. Clicks stay with the adapter. */
public class TvItemListener implements ItemSelector {
    public final int kind;

    public TvItemListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void setUnselectedColor(int position, View itemView) {
        // Back to natural size over the same 250 ms the grow uses.
        itemView.animate().scaleX(1f).scaleY(1f).setDuration(250).start();
    }

    @Override
    public void updateParseItemColor(int position, View itemView) {
        // The scale is absolute, so repeated focus never compounds past 1.05.
        itemView.animate().scaleX(1.05f).scaleY(1.05f).setDuration(250).start();
    }

    /**
     * Left empty: clicks are handled by the adapter.
     */
    @Override
    public void onItemClick(int position, View itemView) {
    }
}
