/*
 * Holds direct references to the views of one layout: a root LinearLayout, a search field, four
 * panels, six TvRecyclerView lists, four images and a title. The constructor only stores each view
 * as given, so callers reach every view through a final field, and getRoot hands out the outer
 * layout as the LayoutHolder root.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class PlayerLayoutBinding implements LayoutHolder {
    public final TvRecyclerView speedList;
    public final ImageView closeImage;
    public final LinearLayout bottomPanel;
    public final LinearLayout rightPanel;
    public final LinearLayout contentLayout;
    public final EditText searchEdit;
    public final LinearLayout rootLayout;
    public final ImageView backImage;
    public final TvRecyclerView recommendList;
    public final TextView titleText;
    public final ImageView posterImage;
    public final LinearLayout leftPanel;
    public final TvRecyclerView itemList;
    public final TvRecyclerView sourceList;
    public final TvRecyclerView episodeList;
    public final TvRecyclerView categoryList;
    public final ImageView iconImage;

    /**
     * Parameter order differs from field declaration order, so call sites must follow this
     * signature; for example, episodeList is the seventh argument and titleText the last.
     */
    public PlayerLayoutBinding(LinearLayout rootLayout, EditText searchEdit, LinearLayout contentLayout, LinearLayout leftPanel, LinearLayout rightPanel, LinearLayout bottomPanel, TvRecyclerView episodeList, TvRecyclerView sourceList, TvRecyclerView categoryList, TvRecyclerView speedList, TvRecyclerView itemList, TvRecyclerView recommendList, ImageView posterImage, ImageView iconImage, ImageView backImage, ImageView closeImage, TextView titleText) {
        this.rootLayout = rootLayout;
        this.searchEdit = searchEdit;
        this.contentLayout = contentLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bottomPanel = bottomPanel;
        this.episodeList = episodeList;
        this.sourceList = sourceList;
        this.categoryList = categoryList;
        this.speedList = speedList;
        this.itemList = itemList;
        this.recommendList = recommendList;
        this.posterImage = posterImage;
        this.iconImage = iconImage;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        // Returns the same object passed in as rootLayout, typed as View for LayoutHolder.
        return rootLayout;
    }
}
