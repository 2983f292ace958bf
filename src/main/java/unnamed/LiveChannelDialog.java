/*
 * Builds a side dialog, 60% of the screen wide, that lists channel groups, the channels of the
 * current group, the current channel's sources, and EPG dates with their entries. Group, channel
 * and source adapters are created here, while the two EPG adapters are taken from the hosting
 * activity. All five lists report clicks through one listener class, each with its own index. All
 * list contents and selections are read from the activity's state by updateLists, which runs once
 * at creation and again on refresh events. createView inflates the layout and checks it before
 * onCreate looks the views up.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.adapter.LiveChannelGroupAdapter;
import com.github.tvbox.osc.ui.adapter.LiveChannelItemAdapter;
import com.github.tvbox.osc.ui.adapter.LiveEpgAdapter;
import com.github.tvbox.osc.ui.adapter.LiveEpgDateAdapter;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class LiveChannelDialog extends BaseDialog {
    /**
     * The constructor casts the context to this type, so the dialog can only be built from a
     * LivePlayActivity; any other context throws ClassCastException.
     */
    public final LivePlayActivity activity;

    public LinearLayout groupPanel;
    public TvRecyclerView groupView;
    public LiveChannelGroupAdapter groupAdapter;

    public TvRecyclerView channelView;
    public LiveChannelItemAdapter channelAdapter;

    public LinearLayout sourcePanel;

    public TvRecyclerView sourceView;
    public ChannelSourceAdapter sourceAdapter;

    public LinearLayout groupEpgView;
    public TvRecyclerView epgDateView;
    public LiveEpgDateAdapter epgDateAdapter;

    public TvRecyclerView epgInfoView;
    public LiveEpgAdapter epgAdapter;

    public LinearLayout leftPanel;
    public LinearLayout rightPanel;

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Set in onCreate from the full display, then used for both the dialog width and the channel
     * column width.
     */
    public int screenWidth;

    public LiveChannelDialog(Context context) {
        super(context);
        this.activity = ((LivePlayActivity) context);
        // cancelable and style are inherited fields, set here so they are in place before onCreate
        // runs.
        cancelable = true;
        style = 1;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copying the current attributes first means only width and height change; for example, a
        // 1920 px wide screen gives a 1152 px wide dialog.
        params.copyFrom(getWindow().getAttributes());
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        params.width = (int) (screenWidth * 0.60);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        groupPanel = findViewById(R.id.ll_group);
        sourcePanel = findViewById(R.id.ll_source);
        groupView = findViewById(R.id.trv_group_main);
        channelView = findViewById(R.id.trv_channel_main);
        sourceView = findViewById(R.id.trv_source_main);
        epgDateView = findViewById(R.id.mEpgDateGridView);
        epgInfoView = findViewById(R.id.mEpgInfoGridView);
        groupEpgView = findViewById(R.id.mGroupEPG);
        rightPanel = findViewById(R.id.mDivRight);
        leftPanel = findViewById(R.id.mDivLeft);

            // The width comes from the whole screen, not the dialog, so a 1920 px screen gives a
            // 480 px channel column inside the 1152 px dialog.
            ViewGroup.LayoutParams lp = channelView.getLayoutParams();
            // channel list takes a quarter of the screen width

        lp.width = (int) (screenWidth * 0.25);
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        channelView.setLayoutParams(lp);

        epgDateView.setHasFixedSize(true);
        epgDateView.setLayoutManager(new V7LinearLayoutManager(1));
        // These EPG adapters are the activity's own instances, so both the activity and this
        // dialog work on the same data.
        epgDateAdapter = activity.epgDateAdapter;
        epgDateView.setAdapter(epgDateAdapter);
        // Each list passes a different index to the shared listener class: 0 groups, 1 EPG
        // entries, 2 dates, 3 channels, 4 sources.
        epgDateAdapter.setOnItemClickListener(new LiveChannelItemClickListener(this, 2));
        // Preselects the date at position 6, the seventh entry.
        epgDateAdapter.setSelectedPosition(6);

        epgInfoView.setHasFixedSize(true);
        epgInfoView.setLayoutManager(new V7LinearLayoutManager(1));
        epgAdapter = activity.epgAdapter;
        epgInfoView.setAdapter(epgAdapter);
        epgAdapter.setOnItemClickListener(new LiveChannelItemClickListener(this, 1));

        groupView.setHasFixedSize(true);
        groupView.setLayoutManager(new V7LinearLayoutManager(1));
        groupAdapter = new LiveChannelGroupAdapter();
        groupView.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener(new LiveChannelItemClickListener(this, 0));

        channelView.setHasFixedSize(true);
        channelView.setLayoutManager(new V7LinearLayoutManager(1));
        channelAdapter = new LiveChannelItemAdapter();
        channelView.setAdapter(channelAdapter);
        channelAdapter.setOnItemClickListener(new LiveChannelItemClickListener(this, 3));

        sourceView.setLayoutManager(new V7LinearLayoutManager(1));
        // Unlike the other four lists, the source list does not call setHasFixedSize.
        sourceAdapter = new ChannelSourceAdapter(R.layout.item_live_channel_group, 0, this);
        sourceView.setAdapter(sourceAdapter);
        sourceAdapter.setOnItemClickListener(new LiveChannelItemClickListener(this, 4));

        // Taps on the two side panels go to ClickListener, with 0 for the left panel and 1 for the
        // right.
        leftPanel.setOnClickListener(new ClickListener(this, 0));

        rightPanel.setOnClickListener(new ClickListener(this, 1));

        // The first fill scrolls both lists to the activity's current group and channel.
        this.updateLists(true);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        super.refresh(event);
        int what = event.type;

        if (what == 40) {
           this.updateLists(false);
        } else if (what == 41) {
            this.sourceAdapter.setNewData(this.activity.channelItem.getChannelSourceNames());
        }

    }

    /**
     * Refills all three lists from the activity's current state; scrolling happens only when the
     * flag is true, but selections are always set.
     */
    public final void updateLists(boolean scrollSelectedChannel) {
        LiveChannelGroupAdapter groupListAdapter = this.groupAdapter;
        LivePlayActivity liveActivity = this.activity;
        groupListAdapter.setNewData(liveActivity.channelGroupList);
        LiveChannelItemAdapter channelListAdapter = this.channelAdapter;
        // The channel list depends on groupPosition, so the activity must have updated that
        // position before this call.
        channelListAdapter.setNewData(liveActivity.getChannelList(liveActivity.groupPosition));

        if (scrollSelectedChannel) {
            int channelPosition = liveActivity.channelPosition;
            // Scrolling is skipped when channelPosition is -1 or lower, but that value is still
            // passed to setSelectedPosition below.
            if (channelPosition > -1) {

                this.channelView.scrollToPosition(channelPosition);

            }
        }

        this.channelAdapter.setSelectedPosition(liveActivity.channelPosition);
        if (scrollSelectedChannel) {

            // No bounds check is made here, unlike the channel scroll above.
            this.groupView.scrollToPosition(liveActivity.groupPosition);

        }

        this.groupAdapter.setSelectedPosition(liveActivity.groupPosition);
        ChannelSourceAdapter sourceListAdapter = this.sourceAdapter;
        // channelItem must be non-null here, as in refresh type 41.
        sourceListAdapter.setNewData(liveActivity.channelItem.getChannelSourceNames());

    }

    @Override
    public final LayoutHolder createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_channel, null, false);
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        FrameLayout root = (FrameLayout) view;
        // every view the layout is required to contain
        int[] requiredIds = {
            R.id.iv_arrow,
            R.id.iv_arrow2,
            R.id.ll_group,
            R.id.ll_source,
            R.id.mDivLeft,
            R.id.mDivRight,
            R.id.mEpgDateGridView,
            R.id.mEpgInfoGridView,
            R.id.mGroupEPG,
            R.id.trv_channel_main,
            R.id.trv_group_main,
            R.id.trv_source_main,
            R.id.tv_arrow,
            R.id.tv_arrow0,
            R.id.tv_arrow2,
            R.id.tv_arrow3
        };
        for (int id : requiredIds) {
            // The first missing ID stops the loop with a NullPointerException that carries the
            // view's full resource name.
            if (ArgumentChecks.findRequiredView(id, view) == null) {
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The binding is stored in the inherited field and also returned.
        binding = new LiveDialogBinding(root, 3);
        return binding;
    }
}
