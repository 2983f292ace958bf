package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A titled list to pick one option from (tracks, episodes): setup gives the options, the
 * listener that is told the pick and names each option, and the current option.
 */
public class SelectDialog extends BaseDialog {
    public TextView title;
    public RecyclerView list;
    /** The selection mode the options are listed with (see BaseDialog.defaultMode). */
    public int mode;

    public SelectDialog(Context context) {
        super(context);
    }

    @Override
    public LayoutHolder createView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        root.addView(title);
        root.addView(list);
        // setTitle and setup use title and list, so createView must have run before either is
        // called.
        return () -> root;
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    /** Lists data, with the item at selected marked and scrolled to; -1 marks none. */
    public void setup(OptionListener listener, List<?> data, int selected) {
        // A new adapter is built on every call, and it takes mode now. Set mode before calling
        // setup.
        OptionAdapter adapter = new OptionAdapter(listener, isTv, mode);
        adapter.setData(selected, data);
        list.setAdapter(adapter);
        // Scrolling is skipped for a negative selected, so -1 never reaches scrollToPosition.
        if (selected >= 0) list.scrollToPosition(selected);
    }
}
