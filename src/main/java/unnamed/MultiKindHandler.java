/*
 * Routes many unrelated callback interfaces through one class, picking behaviour from the kind
 * field and from the type held in target. Each interface method casts target to the one type its
 * path expects, so a method only works on a handler built with a matching target. For kind 11,
 * header lines are split, trimmed and gathered into a multimap builder. For kind 4, MP4-boxed
 * WebVTT bytes become cues, and kind 17 hands manifests to the SmoothStreaming parser. Other paths
 * drive the VodController bar animations, a one-segment DASH index, loader results for SNTP setup,
 * player-setting labels and saves, and permission outcomes.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.C;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.dash.DashSegmentIndex;
import androidx.media3.exoplayer.dash.manifest.RangedUri;
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifestParser;
import androidx.media3.exoplayer.upstream.Loader;
import androidx.media3.exoplayer.upstream.ParsingLoadable;
import androidx.media3.exoplayer.util.SntpClient;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.webvtt.CueParser;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;
import androidx.viewpager2.widget.ViewPager2;

import com.google.common.collect.ImmutableListMultimap;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.ui.adapter.ParseAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONException;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public final class MultiKindHandler implements MediaCallback, OptionListener, StreamDecoder, SniffCallback, Loader.Callback<Loader.Loadable>, ParsingLoadable.Parser<Object>, ItemSelector, EventSink, AccessibilityViewCommand, DashSegmentIndex, Resettable, PermissionCallback, Selectable, Tracker {
   /**
    * Public and not final, so it can change after construction; formatSettingValue, saveSetting,
    * onPermissionsResult, handlePermissionResult, onLoadError, onLoadCompleted and the loader
    * callbacks branch on its current value.
    */
   public int kind;
   /**
    * Fixed at construction but cast anew on every call, so a target of the wrong type fails with
    * ClassCastException only when that path runs.
    */
   public final Object target;

   public MultiKindHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Creates target from kind: 4 gets a ParsableByteArray for fillBuffer, 11 gets a multimap builder for addHeader, 17
    * gets an SsManifestParser for parse(Uri, InputStream), and any other kind gets an InterleavedRtpDataSource(500L).
    */
   public MultiKindHandler(int kind) {
      this.kind = kind;
      switch (kind) {
         case 4:
            this.target = new ParsableByteArray();
            break;
         case 11:
            this.target = ImmutableListMultimap.<String, String>builder();
            break;
         case 17:
            this.target = new SsManifestParser();
            break;
         default:
            // Any kind other than 4, 11 and 17 reaches this branch.
            this.target = new InterleavedRtpDataSource(500L);
      }

   }

   public MultiKindHandler(Field field) {
      this.kind = 13;
      this.target = field;
      // Access checks are turned off here, once, so later reflective reads or writes through this
      // Field do not throw IllegalAccessException for a private member.
      field.setAccessible(true);
   }

   public MultiKindHandler(String userAgent, String sessionId, int cseq) {
      // Must come first, so target is the multimap builder before addHeader casts it.
      this(11);
      this.addHeader("User-Agent", userAgent);
      // The sequence number is stored as its decimal text, so cseq 3 becomes the value "3".
      this.addHeader("CSeq", String.valueOf(cseq));
      if (sessionId != null) {
         this.addHeader("Session", sessionId);
      }

   }

   public RtspHeaders createListener() {
      return new RtspHeaders(this);
   }

   public void parseHeaders(List headers) {
      for(int i = 0; i < headers.size(); ++i) {
         String line = (String)headers.get(i);
         // The limit of 2 keeps later colons in the value: "Range: npt=0:10" gives key "Range" and
         // value "npt=0:10". Because a positive limit keeps trailing empty parts, "Accept:" yields
         // an empty value, while a line with no colon gives length 1 and is dropped.
         String[] data = line.split(":\\s?", 2);
         if (data.length == 2) {
            this.addHeader(data[0], data[1]);
         }
      }

   }

   public void addHeader(String key, String value) {
      // Keys are trimmed before RtspHeaders.normalize sees them. The builder keeps duplicate keys,
      // so every value for a repeated header is kept in the order added.
      key = RtspHeaders.normalize(key.trim());
      value = value.trim();
      ((ImmutableListMultimap.Builder<String, String>)this.target).put(key, value);
   }

   @Override
   public void handleMessage(Message msg) {
      VodController controller = (VodController)this.target;
      // While locked only 1000 and 1001 are dropped: the bars still show and hide, and a pending
      // 1004 retry still applies the speed.
      if (controller.locked && msg.what < 1002) {
         return;
      }
      switch (msg.what) {
         case 1000:
            // 1000 shows the top controls and, with showBottom, hides the bottom ones; 1001 does
            // the reverse.
            controller.topControls.setVisibility(View.VISIBLE);
            if (controller.showBottom) {
               controller.bottomControls.setVisibility(View.GONE);
            }
            break;
            
         case 1001:
            controller.topControls.setVisibility(View.GONE);
            if (controller.showBottom) {
               controller.bottomControls.setVisibility(View.VISIBLE);
            }
            break;
            
         case 1002:  // 显示控制栏
            controller.topBar.setVisibility(View.VISIBLE);
            // The bar starts invisible and half its height above its rest place, then slides down.
            // With height 121, integer division starts it at -60. A bar that is not yet laid out
            // has height 0, so it only fades in.
            controller.topBar.setAlpha(0f);
            controller.topBar.setTranslationY(-controller.topBar.getHeight() / 2);
            controller.topBar.animate()
                  .translationY(0)
                  .alpha(1f)
                  .setDuration(250)
                  .setInterpolator(new DecelerateInterpolator())
                  .setListener(null);
            controller.bottomBar.setVisibility(View.VISIBLE);
            controller.bottomBar.setAlpha(0f);
            controller.bottomBar.setTranslationY(controller.bottomBar.getHeight() / 2);
            controller.bottomBar.animate()
                  .translationY(0)
                  .alpha(1f)
                  .setDuration(250)
                  .setInterpolator(new DecelerateInterpolator())
                  .setListener(null);
            controller.bottomBar.requestFocus();
            // Posted 255 ms ahead, just after the 250 ms show animation ends.
            controller.handler.postDelayed(controller.hideRunnable, 255);
            // The lock button, progress bar and right panel are touched only on devices that
            // report a touchscreen; the lock button also needs isTouchEnabled.
            if (((BaseActivity) controller.activity).getPackageManager().hasSystemFeature("android.hardware.touchscreen")) {
                if (controller.isTouchEnabled) {
                    controller.lockButton.setVisibility(View.VISIBLE);
                } else {
                    controller.lockButton.setVisibility(View.GONE);
                }
                controller.progressBar.setVisibility(View.VISIBLE);
                controller.rightPanel.setVisibility(View.VISIBLE);
            }
            // skipFirstFocus is used up once and leaves focus on bottomBar. Otherwise a pending
            // lock request moves focus to lockView once, and in the default case focusView takes
            // it over from bottomBar.
            if (controller.skipFirstFocus) {
                controller.skipFirstFocus = false;
            } else if (controller.pendingFocusLock) {
                controller.lockView.requestFocus();
                controller.pendingFocusLock = false;
            } else {
                controller.focusView.requestFocus();
            }
            break;
            
         case 1003:  // 隐藏控制栏
            // Mirrors the show animation in reverse. The bars are not set GONE here; the
            // listeners, tagged 0 for topBar and 1 for bottomBar, get the animation end.
            controller.topBar.animate()
                  .translationY(-controller.topBar.getHeight() / 2)
                  .alpha(0f)
                  .setDuration(250)
                  .setInterpolator(new DecelerateInterpolator())
                  .setListener(new ViewHideListener(this, 0));  // topBar
            controller.bottomBar.animate()
                  .translationY(controller.bottomBar.getHeight() / 2)
                  .alpha(0f)
                  .setDuration(250)
                  .setInterpolator(new DecelerateInterpolator())
                  .setListener(new ViewHideListener(this, 1));  // bottomBar
            controller.progressBar.setVisibility(View.GONE);
            controller.lockButton.setVisibility(View.GONE);
            // While locked, the right panel stays on screen, but the progress bar and lock button
            // are hidden either way.
            if (!controller.locked) {
                controller.rightPanel.setVisibility(View.GONE);
            }
            if (controller.listener != null) {
                controller.listener.hideStatusBar();
            }
            break;
            
         case 1004:
            // Polls every 100 ms until seeking is ready, then applies "sp" from params, narrowed
            // from double to float. If the player is not ready for three polls, the speed lands
            // about 300 ms later. A missing "sp" only prints the JSONException, leaving the speed
            // as it was with no retry.
            if (controller.isSeekReady()) {
                try {
                    float speed = (float) controller.params.getDouble("sp");
                    controller.playerHolder.setSpeed(speed);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                controller.handler.sendEmptyMessageDelayed(1004, 100);
            }
            break;
            
         default:
            break;
      }
      
   }

   @Override
   public void resetAdapter() {
      ((ControlsHolder)this.target).start(0, 1);
   }

   @Override
   public long getSegmentCount(long limit) {
      // The methods below describe one segment, numbered 0 and starting at time 0, that spans the
      // whole period. With durationUs 10,000,000, segment 0 covers 0 to 10 s, and any time maps to
      // segment 0.
      return 1L;
   }

   @Override
   public long getSegmentNum(long timeUs, long durationUs) {
      return 0L;
   }

   @Override
   public long getNextSegmentAvailableTimeUs(long durationUs, long nowUs) {
      // TIME_UNSET here means no further segment will become available.
      return C.TIME_UNSET;
   }

   @Override
   public long getFirstAvailableSegmentNum(long durationUs, long nowUs) {
      return 0L;
   }

   @Override
   public long getAvailableSegmentCount(long durationUs, long nowUs) {
      return 1L;
   }

   @Override
   public long getDurationUs(long index, long durationUs) {
      return durationUs;
   }

   @Override
   public long getTimeUs(long index) {
      return 0L;
   }

   @Override
   public long getFirstSegmentNum() {
      return 0L;
   }

   @Override
   public boolean isExplicit() {
      // Explicit, so the count of one is known up front and is not derived from a template.
      return true;
   }

   @Override
   public int getStatus() {
      return 2;
   }

   @Override
   public void onSniffFound(String name, String value, HashMap extras) {
      ((ParseTask)this.target).startParse(name, value, extras);
   }

   @Override
   public void startActivityForResult2(Intent intent, int code) {
      ((Fragment)this.target).startActivityForResult(intent, code);
   }

   @Override
   public String formatSettingValue(Object item) {
      // Must be an Integer. Outside kind 3, only 1 reads "IJK", and every other value, such as 0
      // or 2, reads "Exo".
      Integer value = (Integer)item;
      String label;
      switch(this.kind) {
         case 3:
            label = StateChecks.getSubscriptionModeName(value);
            break;
         default:
            if (value.intValue() == 1) {
               label = "IJK";
            } else {
               label = "Exo";
            }
      }

      return label;
   }

   @Override
   public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
      ViewPager2 current = (ViewPager2)view;
      // The next index comes from the view passed in, but the change is applied to the pager in
      // target. For example, current item 2 moves to 3 with a smooth scroll.
      int nextItem = current.getCurrentItem() + 1;
      ViewPager2 pager = (ViewPager2)this.target;
      if (pager.isUserInputEnabled()) {
         pager.setCurrentItem(nextItem, true);
      }

      // Reports the action as handled even when user input is disabled and the page did not move.
      return true;
   }

   @Override
   public RangedUri getSegmentUrl(long index) {
      // Every index yields the same RangedUri, which matches the one-segment index above.
      return (RangedUri)this.target;
   }

   @Override
   public void setUnselectedColor(int index, View itemView) {
      TextView tvText = itemView.findViewById(R.id.tvParse);
      tvText.setTextColor(Color.WHITE);
   }

   @Override
   public void updateParseItemColor(int position, View itemView) {
      TextView tvParse = itemView.findViewById(R.id.tvParse);
      List<?> items = ((ParseAdapter) this.target).getData();
      int color = Color.WHITE;
      ParseBean item = (ParseBean) items.get(position);
      // Only the default parse entry gets the theme colour, read from the activity on top of
      // StringDecoder.activityStack. If the attribute is missing, the fallback is 0, which is
      // transparent. The TypedArray is recycled right after the read.
      if (item.isDefault()) {
        TypedArray typedArray2 = ((Activity) StringDecoder.activityStack.lastElement()).obtainStyledAttributes(R.styleable.themeColor);
        color = typedArray2.getColor(R.styleable.themeColor_color_theme, 0);
        typedArray2.recycle();
      }
      tvParse.setTextColor(color);
    }

   @Override
   public void onParseError() {
      ((ParseTask)this.target).onParseFailed();
   }

   @Override
   public void saveSetting(int type, Object playerId) {
      // The type argument plays no part; only the cast value and kind decide the result.
      Integer value = (Integer)playerId;
      switch(this.kind) {
         case 3:
            ((OptionViews)this.target).kindLabel.setText(StateChecks.getSubscriptionModeName(value.intValue()));
            Cache.put("play_ad_type", value);
            break;
         default:
            // A null value fails here, before anything is cached or shown.
            Objects.requireNonNull(value);
            Cache.put("play_type", value);
            // Runs on every save, whatever value was chosen, and before any view is updated.
            IjkMediaPlayer.loadLibrariesOnce(null);
            DecodeView decodeView = (DecodeView)this.target;
            ((DecodeBinding) decodeView.holder).panel.label.setText(value == 1 ? "IJK" : "Exo");
            // Worked cases: 1 shows the decode and IJK-cache rows, hides the tunnel row and
            // refreshes. 2 shows decode and tunnel, hides the IJK cache and refreshes. Any other
            // value hides all three and skips refresh.
            if (value != 1 && value != 2) {
               decodeView.findViewById(R.id.llDecode).setVisibility(View.GONE);
               decodeView.findViewById(R.id.llIjkCache).setVisibility(View.GONE);
            } else {
               decodeView.findViewById(R.id.llDecode).setVisibility(View.VISIBLE);
               if (value.intValue() == 1) {
                  decodeView.findViewById(R.id.llIjkCache).setVisibility(View.VISIBLE);
               } else {
                  decodeView.findViewById(R.id.llIjkCache).setVisibility(View.GONE);
               }

               decodeView.refresh();
            }

            View tunnelView = decodeView.findViewById(R.id.llExoTunnel);
            int visibility;
            if (value.intValue() == 2) {
               visibility = View.VISIBLE;
            } else {
               visibility = View.GONE;
            }

            tunnelView.setVisibility(visibility);
      }

   }

   @Override
   public void onItemClick(int pos, View view) {
   }

   @Override
   public void onPermissionsResult(ArrayList result, boolean interrupted) {
      switch(this.kind) {
         case 7:
            // interrupted selects a longer message and also calls showFileChooser with the result
            // list. Otherwise only the short message shows. Kind 7 takes its context from the
            // fragment's activity, and other kinds from the dialog.
            if (interrupted) {
               ToastHelper.showToast("\u83b7\u53d6\u901a\u77e5\u6743\u9650\u5931\u8d25,\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5f00\u542f");
               PermissionHelper.showFileChooser(((PlayFragmentActions)this.target).fragment.activity, result);
            } else {
               ToastHelper.showToast("\u83b7\u53d6\u901a\u77e5\u6743\u9650\u5931\u8d25");
            }
            break;
         default:
            if (interrupted) {
               ToastHelper.showToast("\u83b7\u53d6\u5b58\u50a8\u6743\u9650\u5931\u8d25,\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5f00\u542f");
               PermissionHelper.showFileChooser(((SourceUploadDialog)this.target).getContext(), result);
            } else {
               ToastHelper.showToast("\u83b7\u53d6\u5b58\u50a8\u6743\u9650\u5931\u8d25");
            }
      }
   }

   @Override
   public void onRefresh() {
      ControlsHolder holder = (ControlsHolder)this.target;
      // The view is checked before the presenter is enabled. isRefreshed is set only after enable
      // returns, so if either call throws, the flag keeps its old value.
      StateChecks.requireNonNullState(holder.view);
      holder.presenter.enable(holder.view);
      holder.isRefreshed = true;
   }

   @Override
   public void handlePermissionResult(boolean result) {
      switch(this.kind) {
         case 7:
            // A granted result posts ProgressRunnable with 4 on the content view 300 ms later; a
            // denial does nothing on this path.
            if (result) {
               ((PlayFragmentActions)this.target).fragment.contentView.postDelayed(new ProgressRunnable(this, 4), 300L);
            }
            break;
         default:
            // For other kinds a grant shows a toast and then opens the file chooser at once; a
            // denial does nothing here.
            if (result) {
               ToastHelper.showToast("已获得存储权限");
               ((SourceUploadDialog)this.target).openFileChooser();
            }
      }

   }

   private void onLoadReleased(Loader.Loadable task, long elapsedMs, long durationMs, boolean released) {
   }

   @Override
   public Loader.LoadErrorAction onLoadError(Loader.Loadable task, long elapsedMs, long durationMs, IOException error, int errorCount) {
      switch(this.kind) {
         // Load errors here are never retried; the result is always DONT_RETRY.
         case 12:
            Loader.Loadable loadable = task;
            if (!((SourceView)this.target).released) {
               // A view that is not yet released must still hold its source, or this throws
               // NullPointerException from inside the loader callback.
               Objects.requireNonNull(((SourceView)this.target).source);
            }
            return Loader.DONT_RETRY;
         default:
            SntpClient.InitializationCallback session = (SntpClient.InitializationCallback)this.target;
            // With a null callback the error is dropped silently.
            if (session != null) {
               session.onInitializationFailed(error);
            }

            return Loader.DONT_RETRY;
      }
   }

   @Override
   public void reset() {
   }

   @Override
   public void onLoadCanceled(Loader.Loadable task, long elapsedMs, long durationMs, boolean released) {
      // Cancellation is ignored for every kind, and no callback is told.
      switch(this.kind) {
         case 12: {
            Loader.Loadable loadable = task;
            return;
         }
         default:
            return;
      }

   }

   @Override
   public FrameData readFrame(int frameNumber, byte[] data, int size) {
      // frameNumber takes no part; only the bytes, the size and this handler are passed on.
      return Checks.decode(this, data, size);
   }

   @Override
   public void onLoadCompleted(Loader.Loadable task, long elapsedMs, long durationMs) {
      switch(this.kind) {
         case 12: {
            Loader.Loadable loadable = task;
            return;
         }
         default: {
            SntpClient.InitializationCallback session = (SntpClient.InitializationCallback)this.target;
            if (session != null) {
               boolean initialized;
               // isInitialized reads under SntpClient's lock, so a value written on another thread is seen.
               initialized = SntpClient.isInitialized();
               // Completion alone does not count as success. If SntpClient is still not set up,
               // the same failure callback as onLoadError is used.
               if (!initialized) {
                  IOException error = new IOException(new ConcurrentModificationException());
                  session.onInitializationFailed(error);
               } else {
                  session.onInitialized();
               }
            }
            return;
         }
      }
   }

   @Override
   public void fillBuffer(byte[] data, int offset, int length, SubtitleParser.OutputOptions options, Consumer<CuesWithTiming> output) {
      ParsableByteArray reader = (ParsableByteArray)this.target;
      // The limit becomes offset + length, so bytesLeft counts only this window. With offset 10
      // and length 40, the limit is 50, the position is 10 and 40 bytes are left.
      reader.reset(data, offset + length);
      reader.setPosition(offset);
      ArrayList list = new ArrayList<>();
      while (reader.bytesLeft() > 0) {
         // Each box starts with an 8-byte size and type, and the size includes those 8 bytes.
         // Fewer than 8 bytes left throws IllegalArgumentException.
         androidx.media3.common.util.Assertions.checkArgument(reader.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.");
         int boxSize = reader.readInt();
         // box type 'vttc'
         if (reader.readInt() == 1987343459) {
            // Worked case: a 'vttc' box of size 30 holding one child of size 22 starts with 22
            // remaining. The child header brings it to 14, and the 14-byte payload brings it to 0,
            // which ends the loop.
            int remaining = boxSize - 8;
            CharSequence text = null;
            Cue.Builder cueBuilder = null;
            while (remaining > 0) {
               androidx.media3.common.util.Assertions.checkArgument(remaining >= 8, "Incomplete vtt cue box header found.");
               int childSize = reader.readInt();
               int childType = reader.readInt();
               remaining -= 8;
               int payloadLength = childSize - 8;
               byte[] bytes = reader.getData();
               int position = reader.getPosition();
               // Decodes the payload in place from the backing array as UTF-8, then skips past it.
               // A child of size 8 gives an empty string.
               String payload = new String(bytes, position, payloadLength, StandardCharsets.UTF_8);
               reader.skipBytes(payloadLength);
               remaining -= payloadLength;
               // box type 'sttg': cue settings
               if (childType == 1937011815) {
                  cueBuilder = CueParser.parseCueSettingsList(payload);
                  continue;
               }
               // box type 'payl': cue text
               if (childType == 1885436268) {
                  // Any other child type is read and discarded. If there are several 'payl'
                  // children, the last one wins.
                  text = CueParser.parseCueText(null, payload.trim(), Collections.emptyList());
               }
            }
            // A box with no 'payl' child still adds a cue, with empty text.
            if (text == null) {
               text = "";
            }
            Cue cue;
            if (cueBuilder != null) {
               cueBuilder.setText(text);
               cue = cueBuilder.build();
            } else {
               Pattern pattern = WebvttCueParser.CUE_HEADER_PATTERN;
               // Without a 'sttg' child, the cue gets default settings built from its text alone.
               cue = WebvttCueParser.newCueForText(text);
            }
            list.add(cue);
            continue;
         }
         // Boxes other than 'vttc' are skipped whole by their declared size.
         reader.skipBytes(boxSize - 8);
      }
      // All cues found in the window go out in one call, even when the list is empty, with start
      // and duration unset. The output options are not consulted.
      output.accept(new CuesWithTiming(list, C.TIME_UNSET, C.TIME_UNSET));
   }

   @Override
   public Object parse(Uri manifestUri, InputStream manifestInputStream) throws IOException {
    // media3's SmoothStreaming parser: an XML pull parser with the encoding detected from the
    // stream; parser errors are reported as a malformed manifest with no message.
    return ((SsManifestParser) this.target).parse(manifestUri, manifestInputStream);
}
}
