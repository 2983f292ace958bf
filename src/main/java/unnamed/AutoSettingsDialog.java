/*
 * Builds an Android dialog of automatic playback settings: on creation it reads each saved value,
 * shows or hides the rows that depend on it, and wires each on/off picker and plus/minus button to
 * a listener. Every on/off picker goes through setupOptions with the two-item list [true, false],
 * so its selected index is 0 for on and 1 for off. createView inflates the layout and checks that
 * each view used here is present, failing with the id of the first one missing. The listener field
 * holds the caller's callback set through setOnListener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.util.ArrayList;

public final class AutoSettingsDialog extends BaseDialog {
    /**
     * Null until setOnListener stores a callback.
     */
    public SettingsListener listener;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        boolean timeout = PlayerSettings.isPlayTimeoutEnabled();
        // The play-timeout row is visible only while the timeout switch is on, and the same row is
        // handed to the switch's listener below.
        View timeoutRow = this.findViewById(R.id.llPlayTimeout);
        if (timeout) {
            timeoutRow.setVisibility(View.VISIBLE);
        } else {
            timeoutRow.setVisibility(View.GONE);
        }

        // Index 0 is on and index 1 is off, so with the timeout enabled the picker starts at 0,
        // and at 1 otherwise.
        ArrayList options = new ArrayList();
        options.add(Boolean.valueOf(true));
        options.add(Boolean.valueOf(false));
        this.setupOptions(R.id.onOff, new ItemListener(this, 3, timeoutRow, false), options, timeout ? 0 : 1);

        ImageView playTimeoutDel = this.findViewById(R.id.playTimeoutDel);
        ImageView playTimeoutAdd = this.findViewById(R.id.playTimeoutAdd);
        TextView playTimeout = this.findViewById(R.id.playTimeout);
        // The stored timeout is divided by 1000 before the seconds suffix is added, so a stored
        // 15000 shows as 15秒.
        playTimeout.setText(PlayerSettings.getPlayTimeout() / 1000 + "秒");
        // Minus and plus share one label and differ only in the code passed with it; codes 0 and 1
        // below do the same for the preload count.
        playTimeoutDel.setOnClickListener(new StepClickListener(playTimeout, 2));
        playTimeoutAdd.setOnClickListener(new StepClickListener(playTimeout, 3));

        // Read with false as the fallback, so when nothing is saved, preloading starts off and its
        // quantity row is hidden.
        boolean preload = Cache.get("auto_preload", false).booleanValue();
        View llPreloadQuantity = this.findViewById(R.id.llPreloadQuantity);
        if (preload) {
            llPreloadQuantity.setVisibility(View.VISIBLE);
        } else {
            llPreloadQuantity.setVisibility(View.GONE);
        }
        options = new ArrayList();
        options.add(Boolean.valueOf(true));
        options.add(Boolean.valueOf(false));
        this.setupOptions(R.id.preloadOnOff, new ItemListener(this, 4, llPreloadQuantity, false), options, preload ? 0 : 1);
        ImageView preloadQuantityDel = this.findViewById(R.id.preloadQuantityDel);
        ImageView preloadQuantityAdd = this.findViewById(R.id.preloadQuantityAdd);
        TextView preloadQuantity = this.findViewById(R.id.preloadQuantity);
        preloadQuantity.setText("" + PlayerSettings.getPreloadQuantity());
        preloadQuantityDel.setOnClickListener(new StepClickListener(preloadQuantity, 0));
        preloadQuantityAdd.setOnClickListener(new StepClickListener(preloadQuantity, 1));
        this.findViewById(R.id.autoSource).setOnClickListener(new ClickActionListener(this, 1));

        boolean accurate = Cache.get("auto_change_source_accurate", false).booleanValue();
        options = new ArrayList();
        options.add(Boolean.valueOf(true));
        options.add(Boolean.valueOf(false));
        // These two switches change no rows here, so they use ToggleListener with only a code (5,
        // then 4 for tips) rather than ItemListener with a row.
        this.setupOptions(R.id.accurateOnOff, new ToggleListener(5), options, accurate ? 0 : 1);

        boolean tips = Cache.get("auto_change_source_tips", false).booleanValue();
        options = new ArrayList();
        options.add(Boolean.valueOf(true));
        options.add(Boolean.valueOf(false));
        this.setupOptions(R.id.tipsOnOff, new ToggleListener(4), options, tips ? 0 : 1);
    }

    public void setOnListener(SettingsListener listener) {
        this.listener = listener;
    }

    /**
     * Shows options as a grid with one item pre-selected; selected is an index into options, so
     * each caller passes 0 for true and 1 for false. The selection is applied to the view at once
     * and again through a posted SelectRunnable, which runs only after the current UI-thread work
     * has finished.
     */
    public final void setupOptions(int resId, OptionListener listener, ArrayList options, int selected) {
        OptionAdapter adapter = new OptionAdapter(listener, false, 0);
        adapter.setData(selected, options);

        TvRecyclerView recyclerView = this.findViewById(resId);
        // Two columns put both on/off choices in one row.
        recyclerView.setLayoutManager(new V7GridLayoutManager(this.getContext(), 2));
        recyclerView.setAdapter(adapter);
        recyclerView.setSelectedPosition(selected);
        recyclerView.post(new SelectRunnable(recyclerView, selected, 0));
    }

    // Checks that every required child view exists before creating the binding.
    @Override
    public final LayoutHolder createView(Context context) {
        // Inflated without a parent; the root is later cast to FrameLayout and passed to the
        // binding.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_auto, null, false);
        // id always holds the view about to be checked, so when a lookup fails the exception below
        // names that exact view.
        int id = R.id.accurateOnOff;
        if ((TvRecyclerView)ArgumentChecks.findRequiredView(R.id.accurateOnOff, view) != null) {
            id = R.id.autoSource;
            if ((TextView)ArgumentChecks.findRequiredView(R.id.autoSource, view) != null) {
                FrameLayout body = (FrameLayout)view;
                id = R.id.llAutoSource;
                if ((TableRow)ArgumentChecks.findRequiredView(R.id.llAutoSource, view) != null) {
                    id = R.id.llPlayTimeout;
                    if ((TableRow)ArgumentChecks.findRequiredView(R.id.llPlayTimeout, view) != null) {
                        id = R.id.llPreloadQuantity;
                        if ((TableRow)ArgumentChecks.findRequiredView(R.id.llPreloadQuantity, view) != null) {
                            id = R.id.onOff;
                            if ((TvRecyclerView)ArgumentChecks.findRequiredView(R.id.onOff, view) != null) {
                                id = R.id.playTimeout;
                                if ((TextView)ArgumentChecks.findRequiredView(R.id.playTimeout, view) != null) {
                                    id = R.id.playTimeoutAdd;
                                    if ((ImageView)ArgumentChecks.findRequiredView(R.id.playTimeoutAdd, view) != null) {
                                        id = R.id.playTimeoutDel;
                                        if ((ImageView)ArgumentChecks.findRequiredView(R.id.playTimeoutDel, view) != null) {
                                            id = R.id.preloadOnOff;
                                            if ((TvRecyclerView)ArgumentChecks.findRequiredView(R.id.preloadOnOff, view) != null) {
                                                id = R.id.preloadQuantity;
                                                if ((TextView)ArgumentChecks.findRequiredView(R.id.preloadQuantity, view) != null) {
                                                    id = R.id.preloadQuantityAdd;
                                                    if ((ImageView)ArgumentChecks.findRequiredView(R.id.preloadQuantityAdd, view) != null) {
                                                        id = R.id.preloadQuantityDel;
                                                        if ((ImageView)ArgumentChecks.findRequiredView(R.id.preloadQuantityDel, view) != null) {
                                                            id = R.id.tipsOnOff;
                                                            if ((TvRecyclerView)ArgumentChecks.findRequiredView(R.id.tipsOnOff, view) != null) {
                                                                // All fourteen views were found; the new binding is
                                                                // stored in binding and returned.
                                                                return binding = new SourceUploadBinding(body, 1);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; if playTimeoutAdd is absent, for example,
        // id holds R.id.playTimeoutAdd and its resource name goes into the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public AutoSettingsDialog(Context context) {
        super(context);
    }
}
