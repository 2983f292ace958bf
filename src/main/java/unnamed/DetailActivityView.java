package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.tvbox.osc.R;

/** The detail screen's video info: picture, name, description and the favourite button. */
public final class DetailActivityView {
    public final ImageView picView;
    public final TextView nameView;
    public final TextView desView;
    public final TextView favoriteView;

    /**
     * root must be the detail layout, because all four ids are searched under it.
     */
    public DetailActivityView(View root) {
        // Each lookup runs once here. An id missing from the layout leaves its field null.
        picView = root.findViewById(R.id.ivThumb);
        nameView = root.findViewById(R.id.tvName);
        desView = root.findViewById(R.id.tvDes);
        favoriteView = root.findViewById(R.id.tvCollect);
    }
}
