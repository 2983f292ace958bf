package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;

/**
 * Item taps of the live channel panel: 0 a group (shows its channels; a locked one asks for its
 * password), 1 a programme, 2 an EPG date (loads that day), 3 a channel (plays it), 4 a source of
 * the playing channel (plays it).
 */
public final class LiveChannelItemClickListener implements OnItemClickListener {
    public final LiveChannelDialog dialog;
    public final int kind;

    public LiveChannelItemClickListener(LiveChannelDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        LivePlayActivity activity = dialog.activity;
        switch (kind) {
            case 0:
                // Asks for the password only while the group's channel list is empty and the group
                // has a password set.
                if (activity.getChannelList(position).isEmpty() && !activity.channelGroupList.get(position).getGroupPassword().isEmpty()) {
                    LivePasswordDialog passwordDialog = new LivePasswordDialog(activity);
                    passwordDialog.setOnListener(new PasswordListener(activity, position, 0));
                    passwordDialog.show();
                }
                // Choosing a different group resets the channel position to -1; tapping the same
                // group again keeps it.
                if (position != activity.groupPosition) {
                    activity.groupPosition = position;
                    activity.channelPosition = -1;
                }
                dialog.updateLists(false);
                return;
            case 1:
                dialog.epgAdapter.setSelectedPosition(position);
                return;
            case 2:
                dialog.epgDateAdapter.setSelectedPosition(position);
                // Position 6 is today and each lower position is one day earlier: position 4 loads
                // two days ago, 2 × 86400000 ms back.
                activity.loadEpg(new java.util.Date(System.currentTimeMillis() - (6 - position) * 86400000L));
                return;
            case 3:
                // Plays the tapped channel of the current group, starting with its first source
                // (index 0).
                activity.playChannel(activity.groupPosition, position, 0);
                dialog.updateLists(false);
                return;
            default:
                // Any other kind is a source tap, which plays that source of the channel now
                // playing.
                activity.playChannel(activity.groupPosition, activity.channelPosition, position);
                dialog.updateLists(false);
        }
    }
}
