/*
 * A long-press handler that casts the controller's listener to AudioPresets and its target to
 * LivePlayActivity, then calls setPending on it; any other listener or target type throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;

import com.github.tvbox.osc.player.controller.LiveController;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;

public final class LivePlayLongClickListener implements View.OnLongClickListener {

	public final LiveController controller;


	public LivePlayLongClickListener(final LiveController controller) {
		this.controller = controller;
	}

	@Override
	public final boolean onLongClick(final View view) {
		((LivePlayActivity)((AudioPresets)controller.listener).target).setPending();
		// Returning true consumes the long click, so the view does not also fire its normal click.
		return true;
	}
}
