/*
 * Implements many unrelated callback interfaces in one class: each callback casts the stored
 * target to the type it needs and acts on it, and callbacks with several behaviours pick one by
 * the integer mode. Both fields are final and set only in the constructors, so an instance keeps a
 * single behaviour for its whole life. A caller must pair each mode with a target of the type that
 * mode's branch casts to, or the cast throws ClassCastException. No state is shared between
 * instances; the callbacks are independent and need no call order.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.Metadata;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.decoder.VideoDecoderOutputBuffer;
import androidx.media3.decoder.av1.Gav1Decoder;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.bean.CastVideo;
import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.github.tvbox.osc.ui.adapter.HomeMultipleItemQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.common.collect.ImmutableList;
import com.obsez.android.lib.filechooser.ChooserDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.AsyncDns;
import okhttp3.Dns;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.greenrobot.eventbus.EventBus;

/* Shared callback implementation; the mode selects which behaviour each callback runs on the target. */
public final class CallbackDispatcher implements ChooserDialog.Result, Dns, RowVisitor, OnItemClickListener, ValueFunction, ValueConsumer, ViewCommand, FeatureFactory, ScoreProvider, TimeScaler, SpanSizeLookup, CanvasCompat.CanvasOperation, BufferOwner {
    /**
     * Selects the branch in invoke, onChoosePath, consume and run; the other callbacks ignore it.
     */
    public final int mode;
    /**
     * The object every callback casts and delegates to; its expected type depends on which
     * callback is used and, for multi-branch callbacks, on mode.
     */
    public final Object target;

    /**
     * Only loadData is kept; fixing mode at 7 makes invoke copy loadData.value into the tag of the
     * stats it receives.
     */
    public CallbackDispatcher(EventSource owner, LoadInfo unused, LoadData loadData, IOException iOException, boolean unused2) {
        this.mode = 7;
        this.target = loadData;
    }

    public CallbackDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public CallbackDispatcher(EventSource owner, Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Keeps only obj; mode 8 makes invoke do nothing beyond a null check on its argument.
     */
    public CallbackDispatcher(EventSource owner, Object obj, long j) {
        this.mode = 8;
        this.target = obj;
    }

    @Override // okhttp3.Dns
    public List lookup(String hostname) {
        // In this use the target must be an AsyncDns array, passed on with the host name.
        return AsyncDns.Companion.宝盒完全免费((AsyncDns[]) this.target, hostname);
    }

    @Override
    public Object apply(Object item) {
        MappedItem mappedItem = (MappedItem) item;
        ((ItemMapper) this.target).getClass();
        return mappedItem;
    }

    @Override
    public long scaleTime(long timeUs) {
        SampleTiming sampleTiming = (SampleTiming) this.target;
        // Turns microseconds into a sample index, then passes it to NumberUtil.constrain with
        // bounds 0 and sampleCount - 1; for example 500000 µs at 44100 Hz gives 22050.
        return NumberUtil.constrain((timeUs * sampleTiming.sampleRate) / C.MICROS_PER_SECOND, 0L, sampleTiming.sampleCount - 1L);
    }

    @Override
    public void invoke(Object it) {
        // Modes 5 to 8 update a stats object and modes 13 to 16 notify a player listener; any mode
        // not tested here reaches the final else of the nested chain and treats the target as
        // Metadata.
        if (mode == 5) {
            ((MutableStats) it).source = (StatsSource) this.target;
        } else if (mode == 6) {
            ((MutableStats) it).count += ((StatsDelta) this.target).countDelta;
            ((MutableStats) it).total += ((StatsDelta) this.target).totalDelta;
        } else if (mode == 7) {
            ((MutableStats) it).getClass();
            ((MutableStats) it).tag = ((LoadData) this.target).value;
        } else if (mode == 8) {
            ((Stats) it).getClass();
        } else if (mode == 13) {
            ((PlayerListener) it).onStateChanged((PlayerState) this.target);
        } else if (mode != 14) {
            // Reached for every mode not handled above except 14, which takes the outer else and
            // calls onEvent.
            if (mode == 15) {
                ((PlayerListener) it).onUpdate((PlayerUpdate) this.target);
            } else if (mode != 16) {
                ((PlayerListener) it).onMetadata((Metadata) this.target);
            } else {
                ((PlayerListener) it).onStateChanged(((PlayerInfo) this.target).snapshot.state);
            }
        } else {
            ((PlayerListener) it).onEvent((PlayerEvent) this.target);
        }
    }

    @Override
    public void onChoosePath(String path, File file) {
        // Mode 0 fills a path dialog, mode 11 registers a local drive, and any other mode fills a
        // folder dialog.
        Object obj = this.target;
        switch (this.mode) {
            case 0: {
                LocalPathDialog localPathDialog = (LocalPathDialog) obj;
                localPathDialog.getClass();
                // Stores the parent directory under a cache key so the chooser can reopen where
                // the user last was.
                Cache.put("before_selected_path", file.getParent());
                String localUri = file.getAbsolutePath().replace("/storage/emulated/0", "clan://localhost");
                localPathDialog.pathInput.setText(localUri);
                return;
            }
            case 11: {
                DriveActivity activity = (DriveActivity) obj;
                activity.getClass();
                String absolutePath = file.getAbsolutePath();
                // Rejects a folder already saved as a LOCAL drive with the same absolute path,
                // showing a toast and returning before anything is stored.
                for (DriveFolderFile folderFile : activity.driveFiles) {
                    if (folderFile.getDriveType() == DriveType.LOCAL
                            && absolutePath.equals(folderFile.getDriveData().name)) {
                        ToastUtil.show("\u6b64\u6587\u4ef6\u5939\u4e4b\u524d\u5df2\u88ab\u6dfb\u52a0\u5230\u7a7a\u95f4\u5217\u8868\uff01");
                        return;
                    }
                }
                DriveStore.add(absolutePath, DriveType.LOCAL, null);
                // Posts message 10 on the default EventBus once the new drive has been stored.
                Messenger.send(10, EventBus.getDefault());
                return;
            }
            default: {
                FolderPathDialog folderPathDialog = (FolderPathDialog) obj;
                folderPathDialog.getClass();
                // Same path handling as mode 0, but the text goes to the folder dialog's path
                // view.
                Cache.put("before_selected_path", file.getParent());
                String localUri = file.getAbsolutePath().replace("/storage/emulated/0", "clan://localhost");
                folderPathDialog.pathView.setText(localUri);
                return;
            }
        }
    }

    @Override
    public void consume(ReleasableBuffer it) {
        // Every mode except 4 hands the buffer to the Gav1Decoder target.
        if (this.mode != 4) {
            ((Gav1Decoder) this.target).免全((VideoDecoderOutputBuffer) it);
            return;
        }
        PooledBuffer pooledBuffer = (PooledOutputBuffer) it;
        BufferPool bufferPool = (BufferPool) this.target;
        bufferPool.getClass();
        // The buffer is cleared before it rejoins the pool, so the next user gets it empty.
        pooledBuffer.clear();
        bufferPool.availableBuffers.add(pooledBuffer);
    }

    @Override
    public void onPositionChanged(RowCursor row, int newPosition) {
    }

    @Override
    public void appendRow(RowCursor row, int appendRowCount) {
        // Appends the row's text to the StringBuilder held as target; appendRowCount is not used.
        RowFormatter.append(row, (StringBuilder) this.target);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CastDialog castDeviceDialog = (CastDialog) this.target;
        castDeviceDialog.getClass();
        Device device = (Device) adapter.getItem(position);
        // Casting runs only when the adapter holds a device at the clicked position; the toast and
        // delayed task below run either way.
        if (device != null) {
            CastController castController = CastManager.controller;
            DeviceSession previousSession = castController.currentSession;
            // Any earlier session gets a Stop request first, and only when its transport service
            // offers a Stop action.
            if (previousSession != null) {
                TransportClient previousClient = (TransportClient) ((ServiceHolder) previousSession.holder).value;
                SessionCallback stopCallback = previousSession.createCallback(TransportAction.STOP);
                Service stopService = previousClient.service;
                if (stopService != null && stopService.getAction("Stop") != null) {
                    StopAction stopAction = new StopAction(previousClient, previousClient.service, stopCallback);
                    previousClient.controlPoint.execute(stopAction);
                }
            }
            DeviceSession deviceSession = new DeviceSession(castController.upnpService.getControlPoint(), device, castController.deviceCallback);
            // The new session replaces the old one on the shared controller before the URI is
            // sent.
            castController.currentSession = deviceSession;
            CastVideo castVideo = castDeviceDialog.castVideo;
            castVideo.getUri();
            TransportClient transportClient = (TransportClient) ((ServiceHolder) deviceSession.holder).value;
            SessionCallback uriCallback = new TransportCallback(deviceSession);
            String uri = castVideo.getUri();
            Service service = transportClient.service;
            // The video URI is sent only when the device's transport service exposes
            // SetAVTransportURI.
            if (service != null && service.getAction("SetAVTransportURI") != null) {
                SetUriAction setUriAction = new SetUriAction(transportClient, transportClient.service, uri, uriCallback, uri);
                transportClient.controlPoint.execute(setUriAction);
            }
        }
        ToastUtil.show("\u6295\u653e\u4e2d...");
        // The no-argument Handler uses the calling thread's looper, so this must run on a thread
        // that has one; the task is posted 400 ms later.
        new Handler().postDelayed(new TaskRunnable(castDeviceDialog, 5), 400L);
    }

    @Override
    public boolean perform(View view, ViewCommandArguments arguments) {
        // Returns whatever performClick returns for the drag handle held as target.
        return ((BottomSheetDragHandleView) this.target).performClick();
    }

    public boolean commitContent(AudioPresets inputContentInfo, int flags, Bundle bundle) {
        // Read permission is requested only from API 25 on and only when the IME set the grant
        // flag; if the request throws, the content is refused with false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((InputContentInfoCompat) inputContentInfo.target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContentInfoCompat) inputContentInfo.target).unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // Copies the caller's bundle so adding the content-info extra never changes the
                // bundle that was passed in.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoCompat contentInfoImpl = (InputContentInfoCompat) inputContentInfo.target;
        ClipData clipData = new ClipData(contentInfoImpl.getDescription(), new ClipData.Item(contentInfoImpl.getContentUri()));
        ContentBuilder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // SOURCE_INPUT_METHOD is passed on both paths so the API 31 builder and the compat builder
            // describe the content the same way.
            builder = new SourceLoader(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        } else {
            CompatContentBuilder compatBuilder = new CompatContentBuilder();
            compatBuilder.clip = clipData;
            compatBuilder.source = ContentInfoCompat.SOURCE_INPUT_METHOD;
            builder = compatBuilder;
        }
        builder.setLinkUri(contentInfoImpl.getLinkUri());
        builder.setExtras(bundle);
        ContentInfoCompat payload = builder.build();
        // ViewCompat.performReceiveContent returns the part of the payload left unhandled, so true
        // means the view consumed all of it.
        return ViewCompat.performReceiveContent((View) this.target, payload) == null;
    }

    @Override
    public void run(Canvas canvas) {
        // Mode 25 draws a MaskableFrameLayout; any other mode draws a NavigationView.
        if (this.mode != 25) {
            ((NavigationView) this.target).draw(canvas);
        } else {
            ((MaskableFrameLayout) this.target).draw(canvas);
        }
    }

    @Override
    public ImmutableList buildFeatures(int displayFeatureType, TrackGroup displayFeatureState, int[] rects) {
        ImmutableList.Builder builder = ImmutableList.builder();
        // Adds one entry per index up to displayFeatureState.length, reading rects[i] for each, so
        // rects must have at least that many elements.
        for (int i = 0; i < displayFeatureState.length; i++) {
            int rect = rects[i];
            DefaultTrackSelector.Parameters featureOptions = (DefaultTrackSelector.Parameters) this.target;
            builder.add(new SortableFoldingFeature(displayFeatureType, displayFeatureState, i, featureOptions, rect));
        }
        return builder.build();
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return HomeMultipleItemQuickAdapter.spanSizeOf((HomeMultipleItemQuickAdapter) this.target, position);
    }

    @Override
    public int matchScore(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        codecInfo.getClass();
        androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70 format = (androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70) this.target;
        String formatMime = format.费购买购费费宝付;
        String codecMime = codecInfo.mimeType;
        // Scores 1 only when the codec MIME equals the format's field or CodecUtil's alternative
        // MIME and isSupported(format, false) also holds; for example, a matching MIME that fails
        // the support check scores 0.
        return (!codecMime.equals(formatMime)
                && !codecMime.equals(CodecUtil.getAlternativeMimeType(format)) ? 0
                : 1) == 0 || !codecInfo.isSupported(format, false) ? 0
                : 1;
    }
}
