package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.CastVideo;

import org.fourthline.cling.model.meta.Device;

/**
 * The cast dialog for a video: lists the DLNA renderers that a search finds; a tap on one casts the
 * video to it (CallbackDispatcher's item click), which then closes the dialog.
 */
public final class CastDialog extends BaseDialog implements DeviceListener {
    public final CastVideo castVideo;
    /**
     * Initialized after super(context) returns, so createView, run from the base constructor, must
     * not touch it.
     */
    public final BaseQuickAdapter<Device, BaseViewHolder> deviceAdapter = new BaseQuickAdapter<Device, BaseViewHolder>(R.layout.item_cast_device) {
        @Override
        protected void convert(BaseViewHolder holder, Device device) {
            holder.setText(R.id.tvName, device.getDisplayString());
        }
    };

    public CastDialog(Context context, CastVideo castVideo) {
        // super(context) has already set the content, so the views below can be looked up at once.
        super(context);
        this.castVideo = castVideo;
        ((TextView) findViewById(R.id.tvTitle)).setText(castVideo.name);
        RecyclerView list = findViewById(R.id.mGridView);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(deviceAdapter);
        // The dispatcher gets this dialog, so it can reach castVideo and dismiss it.
        deviceAdapter.setOnItemClickListener(new CallbackDispatcher(this, 0));
        // Starts a fresh search with this dialog as listener; a dialog opened later takes over as
        // listener.
        CastManager.controller.search(this);
    }

    @Override
    public LayoutHolder createView(Context context) {
        // Null parent: the root gets no layout params from a parent; the dialog window sizes it.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_cast, null);
        // The root is inflated once; every getRoot call returns the same view.
        return () -> root;
    }

    @Override
    public void onDeviceFound(Device device) {
        // Told on the main thread, so the adapter can be changed directly.
        deviceAdapter.addData(device);
    }
}
