/*
 * Base type for one object that handles both item clicks and item long clicks.
 */
package unnamed;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

public abstract class AbstractItemListener implements OnItemClickListener, OnItemLongClickListener {
}
