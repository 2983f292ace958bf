/*
 * Shows a dialog for choosing or typing a live-TV source address and name. The constructor reads
 * the grouped source history from LiveSourceConfig, fills a group list and a URL list with the
 * current source preselected, then wires the buttons and text watchers and copies the current
 * source into both text fields. A type 13 RefreshEvent can later overwrite those fields. The
 * constructor depends on the binding that createView builds and stores.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.ApiBean;
import com.github.tvbox.osc.widget.TvRecyclerView2;
import com.obsez.android.lib.filechooser.ChooserDialog;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class LiveSourceDialog extends BaseDialog
{
    public final EditText liveUrlInput;
    public final EditText liveNameInput;

    public LiveSourceDialog(final Context context)
    {
        super(context);
        setCanceledOnTouchOutside(true);
        this.liveUrlInput = findViewById( R.id.etLiveUrl);
        this.liveNameInput = findViewById( R.id.etLiveName);

        final var liveGroups = LiveSourceConfig.getLiveGroups();
        // With no history neither list gets an adapter; only the buttons, watchers and text fields
        // below are set up.
        if(!liveGroups.isEmpty())
        {
            // The URL adapter is created before the group adapter because both group listeners are
            // given a reference to it.
            final var urlAdapter = new UrlAdapter(new SourceLoader(this, 24), "live");

            final var groupAdapter = new PlayParseAdapter(R.layout.item_play_parse, 2, Collections.emptyList());
            groupAdapter.setOnItemClickListener(new ItemClickListener(this, urlAdapter, groupAdapter));
            groupAdapter.setOnItemLongClickListener(new ItemClickListener(this, groupAdapter, urlAdapter));
            ((DialogLiveBinding) binding).groupList.setAdapter(groupAdapter);

            var groups = new ArrayList<>((liveGroups).keySet());
            final var api = LiveSourceConfig.getCurrentLive();
            var groupIndex = -1;
            // Group name is the part before "::", or the custom group when there is none
            var groupName = api
                .getName()
                .contains("::")
                ? api
                    .getName()
                    .split("::")[0]
                : "自定义";

            // For a current name "IPTV::CCTV" the group is "IPTV"; with groups [A, IPTV] the index
            // is 1, the entry becomes "@@@IPTV" and a scroll to 1 is posted. Only the displayed
            // copy is prefixed, so the map lookup below still uses the plain name. When the group
            // is absent, groupIndex stays -1 and that value is passed as the selected position.
            if((groupIndex = groups.indexOf(groupName)) != -1)
            {
                groups.set(groupIndex, "@@@" + groupName);
                // The scroll is posted so it runs on a later pass of the main loop, after the data
                // set below is applied; position 0 needs no scroll.
                if(groupIndex != 0) ((DialogLiveBinding) binding).groupList.post(new ScrollToPosition(this, groupIndex, 0));
            }
            groupAdapter.setNewData(groups);
            ((DialogLiveBinding) binding).groupList.setSelectedPosition(groupIndex);
            // A groupName that is not a key of the map (a source in use that the history lacks)
            // gets an empty source list.
            final var groupUrls = (List) (liveGroups.containsKey(groupName) ? liveGroups.get(groupName) : Collections.emptyList());
            // Falls back to the first source when the current address is not in the group, which
            // includes the empty-list case.
            var sourceIndex = 0;
            if(groupUrls
                .contains(api.getUrl()))
            {
                sourceIndex = groupUrls
                    .indexOf(api.getUrl());
            }
            urlAdapter.setData(sourceIndex, groupUrls);
            ((DialogLiveBinding) binding).urlList.setAdapter(urlAdapter);
            ((DialogLiveBinding) binding).urlList.setSelectedPosition(sourceIndex);
            if(sourceIndex != -1 && sourceIndex != 0) ((DialogLiveBinding) binding).urlList.post(new ScrollToPosition(this, sourceIndex, 1));
        }
        // All four buttons share one listener class; the integer picks the action for that button.
        findViewById(R.id.ivClearLiveUrl).setOnClickListener(new LiveSourceClickListener(this, 0));
        findViewById(R.id.ivClearLiveName).setOnClickListener(new LiveSourceClickListener(this, 1));
        findViewById(R.id.tvSubmit).setOnClickListener(new LiveSourceClickListener(this, 2));
        findViewById(R.id.tvLocalApi).setOnClickListener(new LiveSourceClickListener(this, 3));
        // Watchers are attached before the initial text is set, so they also run for the values
        // written just below.
        liveUrlInput.addTextChangedListener(new LiveClearButtonWatcher(this, 0));
        liveNameInput.addTextChangedListener(new LiveClearButtonWatcher(this, 1));
        liveUrlInput.setText(LiveSourceConfig.getCurrentLive().getUrl());
        liveNameInput.setText(LiveSourceConfig.getCurrentLive().getName());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(final RefreshEvent eventMessage)
    {
        super.refresh(eventMessage);
        // Only type 13 is read as carrying an ApiBean in data; for other types only the base
        // handling applies.
        if(eventMessage.type == 13)
        {
            final var info = (ApiBean)eventMessage.data;
            final var url = info.getUrl();
            liveUrlInput.setText(url);
            liveNameInput.setText(info.getName());
        }
    }

    public void setOnListener(final LiveSourceListener liveSourceListener)
    {
    }

    /**
     * Starts from the folder cached under before_selected_path, or the Download folder when that
     * entry is empty; only txt and json files are listed, and the chosen file goes to
     * FileChooserListener with code 24.
     */
    public final void showFileChooser()
    {
        //FileChooser 打开本地文件目录
        new ChooserDialog(BaseDialog.unwrapActivity(getContext()))
            .withResources(R.string.choose_file_title, R.string.choose_file_choose, R.string.choose_file_cancel)
            .withFilter(false, false, new String[]{"txt", "json"})
            .withStartFile(TextUtils.isEmpty((CharSequence) Cache.get("before_selected_path")) ? "/storage/emulated/0/Download" : (String) Cache.get("before_selected_path"))
            .withChosenListener(new FileChooserListener(this, 24))
            .build().show();
    }

    @Override
    public final LayoutHolder createView(final Context context)
    {
        // Inflated without a parent, and the root is cast to FrameLayout, so the layout's root
        // view must be one.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_live, null, false);
        final FrameLayout root = (FrameLayout) view;
        // Each required child is checked in turn; the id of the first missing one is reported
        int missingId = R.id.etLiveName;
        if((EditText) ArgumentChecks.findRequiredView(missingId, view) != null)
        {
            missingId = R.id.etLiveUrl;
            if((EditText) ArgumentChecks.findRequiredView(missingId, view) != null)
            {
                missingId = R.id.ivClearLiveName;
                if((ImageView) ArgumentChecks.findRequiredView(missingId, view) != null)
                {
                    missingId = R.id.ivClearLiveUrl;
                    if((ImageView) ArgumentChecks.findRequiredView(missingId, view) != null)
                    {
                        missingId = R.id.list;
                        final TvRecyclerView2 listView = (TvRecyclerView2) ArgumentChecks.findRequiredView(missingId, view);
                        if(listView != null)
                        {
                            missingId = R.id.trLiveGroup;
                            final TvRecyclerView liveGroupView = (TvRecyclerView) ArgumentChecks.findRequiredView(missingId, view);
                            if(liveGroupView != null)
                            {
                                missingId = R.id.tvLocalApi;
                                if((TextView) ArgumentChecks.findRequiredView(missingId, view) != null)
                                {
                                    missingId = R.id.tvSubmit;
                                    if((TextView) ArgumentChecks.findRequiredView(missingId, view) != null)
                                    {
                                        // Only the root and the two lists are kept in the binding;
                                        // the other views are checked here but looked up again by
                                        // id in the constructor.
                                        return binding = new DialogLiveBinding(root, listView, liveGroupView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id whose lookup returned null, so the message names that
        // view's resource.
        final var resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
