/*
 * A single adapter implements many callback interfaces and forwards each call to one stored
 * target, casting it to whatever type that interface needs: a playback host, a view pager, a task
 * queue of media loads, a MediaCodec, an ArrayPool, a parse-list adapter or a profile-install
 * receiver. Which methods can be called depends on what the constructor stored, because every cast
 * throws ClassCastException on a mismatched target. The task-queue methods share the queue's
 * entries, error, pendingResult, paused and retryCount fields. startTasks builds the entries,
 * onProgressUpdate and onError react to load outcomes, and syncFiles reconciles the entries with
 * incoming timing data.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.C;
import androidx.media3.decoder.CryptoInfo;
import androidx.media3.exoplayer.upstream.Loader;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.player.controller.BaseController;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.github.tvbox.osc.ui.adapter.ParseAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.BindException;
import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

public class ActionBridge implements
	PlayerControl, AccessibilityViewCommand,
	PlayerHost, Navigator,
	Lifecycle, Renderer,
	LoadListener, BufferEnqueuer,
	LayoutChangeListener, Updater,
	OptionListener, Poster,
	Resetter {
	// Object the callbacks delegate to; its type depends on which interface is in use
	public final Object target;

	@Override
	public void flush() {}

	@Override
	public boolean isPlaying() {
		// Valid only when the target is a PlayHost.
		return ((PlayHost) target).activity.player.isPlaying();
	}

	@Override
	public boolean perform(View view, AccessibilityViewCommand.CommandArguments args) {
		// The index comes from the view passed in, but the page change is applied to the target's
		// pager. For example, on item 3 it scrolls smoothly back to item 2.
		int index = ((ViewPager2) view).getCurrentItem() - 1;
		ViewPager2 pager = (ViewPager2) ((PagerHost) target).pager;
		// The command reports success even when user input is disabled and nothing moves.
		if (pager.isUserInputEnabled())
			pager.setCurrentItem(index, true);
		return true;
	}

	@Override
	public void shutdown() {}

	@Override
	public void start() {}

	/**
	 * Each job becomes an Entry carrying its list position and the queue's config. The entries are
	 * appended and prepared before the queue's loader runs, so they are all registered when the
	 * callback starts firing.
	 */
	public void startTasks(ResultCallback callback, ItemList tasks) {
		for (int i = 0; i < tasks.size(); i++) {
			Job job = (Job) tasks.get(i);
			Entry entry = new Entry((TaskQueue) target, job, i,
				((TaskQueue) target).config);
			((TaskQueue) target).entries.add(entry);
			entry.prepare();
		}
		TaskQueue.get((TaskQueue) target).run(callback);
	}

	@Override
	public void onReady() {}

	@Override
	public void onSettle() { ((androidx.fragment.app.u8d2du5207u8d39u52ffu52ff) target).宝盒完全免费(); }

	@Override
	public void scheduleDispatch() {
		TaskQueue task = (TaskQueue) target;
		task.view.post(new DispatchTask(task, 1));
	}

	@Override
	public Loader.LoadErrorAction onError(Source source, long position, long elapsed,
		IOException e, int errorCount) {
		Progress loadable = (Progress) source;
		TaskQueue task = (TaskQueue) target;
		// There are three outcomes. Before the queue is finished, the error is recorded and the
		// load is not retried. After it finishes, a bind failure is retried. Any other error is
		// wrapped with the track URI as the pending result.
		if (!task.finished) {
			task.error = e;
		} else if (e.getCause() instanceof BindException) {
			// The post-increment lets retryCount values 0, 1 and 2 retry. The fourth bind failure,
			// with the count at 3, falls through to DONT_RETRY.
			if (task.retryCount++ < 3)
				return Loader.RETRY;
		} else {
			task.pendingResult = new RtspIoException(
				loadable.track.uri.toString(), e);
		}
		return Loader.DONT_RETRY;
	}

	@Override
	public void onProgress(Source source, long position, long elapsed, boolean canceled) {
	}

	@Override
	public void onProgressUpdate(Source source, long position, long timestamp) {
		Progress loadable = (Progress) source;
		TaskQueue queue = (TaskQueue) target;
		// When nothing has loaded yet, loading restarts unless the queue is paused. Otherwise only
		// the first entry whose worker is this loadable is marked done, and the slot state is then
		// set to 1.
		if (queue.getLoaded() == 0) {
			if (!queue.paused)
				TaskQueue.restartLoading(queue);
		} else {
			for (int i = 0; i < queue.entries.size(); i++) {
				Entry entry = (Entry) queue.entries.get(i);
				if (entry.holder.worker == loadable) {
					entry.onDone();
					break;
				}
			}
			queue.slot.state = 1;
		}
	}

	@Override
	public void saveSetting(int which, Object value) {
		// The index is persisted under "language" before the label is updated. 0 selects the first
		// label and any other value selects the second.
		Cache.put("language", (Integer) value);
		((LanguageHolder) target).binding.languageText.setText(
			(Integer) value == 0 ? "\u4e2d\u6587" : "\u82f1\u6587");
	}

	@Override
	public String formatSettingValue(Object value) {
		int index = (Integer) value;
		// This uses the same mapping as saveSetting, so a value of 2 also yields the second label.
		return index == 0 ? "\u4e2d\u6587" : "\u82f1\u6587";
	}

	/**
	 * The buffer offset is always 0, so size counts from the start of the input buffer.
	 */
	@Override
	public void queueInput(int index, int size, long timestamp, int flags) {
		((MediaCodec) target).queueInputBuffer(index, 0, size, timestamp, flags);
	}

	@Override
	public void onRowBound(int position, View view) {}

	public void focusCurrentView() {
		View current = (View) target;
		if (current == null) {
			return;
		}
		View focusedView = null;
		// A view that edits text is focused directly. Otherwise the view that already holds focus
		// in the window is used, and the content view is the fallback.
		if (current.isInEditMode() || current.onCheckIsTextEditor()) {
			current.requestFocus();
			focusedView = current;
		} else {
			focusedView = current.getRootView().findFocus();
		}
		if (focusedView == null) {
			focusedView = current.getRootView()
				.findViewById(android.R.id.content);
		}
		// The keyboard is only requested for a view whose window has focus. The call is posted so
		// it runs on a later pass of the view's message queue.
		if (focusedView == null || !focusedView.hasWindowFocus()) {
			return;
		}
		View shown = focusedView;
		shown.post(() -> ((InputMethodManager) shown.getContext().getSystemService("input_method")).showSoftInput(shown, 0));
	}

	public void hideKeyboard() {
		View currentFocus = (View) target;
		// The target's window token identifies which window's soft input to hide. A null target
		// does nothing.
		if (currentFocus != null) {
			((InputMethodManager) currentFocus.getContext().getSystemService("input_method"))
				.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
		}
	}

	public void applyPendingResult(RtspIoException result) {
		// A TcpError while the queue is not paused triggers a restart instead of being stored for
		// later.
		if (result instanceof TcpError && !((TaskQueue) target).paused) {
			TaskQueue.restartLoading((TaskQueue) target);
		} else {
			((TaskQueue) target).pendingResult = result;
		}
	}

	public void setError(String msg, IOException cause) {
		// A null cause produces a plain IOException carrying only the message.
		IOException error = cause == null ? new IOException(msg) :
			new IOException(msg, cause);
		((TaskQueue) target).error = error;
	}

	public void syncFiles(long position, ItemList list) {
		TaskQueue task = (TaskQueue) target;
		// These paths are the set of tracks still present in the incoming list and are used in the
		// next loop.
		ArrayList paths = new ArrayList(list.size());
		for (int i = 0; i < list.size(); i++) {
			String path = ((RtpInfoParser.TrackTiming) list.get(i)).uri.getPath();
			StateChecks.requireNonNullClass(path);
			paths.add(path);
		}

		for (int i = 0; i < TaskQueue.entriesOf(task).size(); i++) {
			// An entry whose path is missing from the list cancels the loader. If jobs remain, the
			// queue is marked completed, detached, reported done and stopped.
			if (!paths.contains(((Holder) TaskQueue.entriesOf(task).get(i)).get().getPath())) {
				TaskQueue.get(task).cancel();
				if (TaskQueue.hasJobs(task)) {
					task.completed = true;
					TaskQueue.detach(task);
					TaskQueue.reportDone(task);
					TaskQueue.stopAll(task);
				}
			}
		}

		for (int i = 0; i < list.size(); i++) {
			RtpInfoParser.TrackTiming chunk = (RtpInfoParser.TrackTiming) list.get(i);
			Uri uri = chunk.uri;
			Progress worker = null;
			// The first entry that is not done and whose URI equals the chunk's URI supplies the
			// worker. Entries that are already done are skipped.
			for (int j = 0; j < task.entries.size(); j++) {
				if (!((Entry) task.entries.get(j)).isDone) {
					Holder item =
						((Entry) task.entries.get(j)).holder;
					if (item.get().equals(uri)) {
						worker = item.worker;
						break;
					}
				}
			}
			if (worker != null) {
				// The chunk's rtpTimestamp becomes the worker's size, and its sequenceNumber
				// becomes the marker.
				long size = chunk.rtpTimestamp;
				worker.setSize(size);
				worker.setMarker(chunk.sequenceNumber);
				// The worker is moved to the position only when jobs are pending and the queue's
				// size equals its progress.
				if (TaskQueue.hasJobs(task) && 
					TaskQueue.getSize(task) == TaskQueue.getProgress(task)) {
					worker.update(position, size);
				}
			}
		}

		if (TaskQueue.hasJobs(task)) {
			long realSize = TaskQueue.getSize(task);
			long filledSize = TaskQueue.getProgress(task);
			TaskQueue.detach(task);
			// With jobs pending, equal size and progress means the load is complete. Otherwise the
			// queue seeks to the current progress to resume.
			if (realSize == filledSize) {
				TaskQueue.reportDone(task);
			} else {
				task.seekTo(TaskQueue.getProgress(task));
			}
		} else if (TaskQueue.pendingState(task) != C.TIME_UNSET && task.paused) {
			task.seekTo(TaskQueue.pendingState(task));
			TaskQueue.stopAll(task);
		}
	}

	@Override
	public void showPlayer() {
		PlayActivity.startPlay(((PlayHost) target).activity);
	}

	@Override
	public void onPrepared() {
		PlayHost host = (PlayHost) target;
		PlayActivity.hideTip(host.activity);
		PlayActivity activity = host.activity;
		// The loading, retry and hint views are hidden once playback is ready.
		activity.loadingView.setVisibility(View.GONE);
		activity.retryView.setVisibility(View.GONE);
		activity.hintView.setVisibility(View.GONE);
		BaseController controller = activity.controller;
		if (controller != null) {
			// Message 101 is sent to the controller's handler only when a controller is attached.
			controller.handler.sendEmptyMessage(101);
		}
		// Very short media is treated as a likely ad and skipped
		if (!activity.skipAdCheck && activity.sourceSwitcher != null
			&& activity.player.getDuration() < 60000L) {
			activity.player.release();
			activity.setTip("\u7591\u4f3c\u5e7f\u544a", false, true);
			if (activity.sourceSwitcher.hasNext()) {
				activity.sourceSwitcher.playNext();
			} else {
				EventBus.getDefault()
					.post(new RefreshEvent(20, null));
			}
		}
	}

	@Override
	public void onPlayError() {
		((PlayHost) target).activity
			.setTip("\u89c6\u9891\u64ad\u653e\u51fa\u9519", false, true);
	}

	@Override
	public void onSkipCompressed() {
		Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
	}

	@Override
	public void setParameters(Bundle bundle) {
		((MediaCodec) target).setParameters(bundle);
	}

	@Override
	public void startForResult(Intent intent, int requestCode) {
		((Activity) target).startActivityForResult(intent, requestCode);
	}

	@Override
	public void onLayoutChanged(Activity activity, WindowLayoutInfo info) {
		StateChecks.requireNotNull(activity, "activity");
		// Only wrappers registered for this same activity receive the info. lastInfo is stored
		// before the notify task is handed to that wrapper's own executor.
		for (CallbackWrapper wrapper : ((ActivityHost) target).callbacks) {
			if (!StateChecks.safeEquals(wrapper.activity, activity)) {
				continue;
			}
			wrapper.lastInfo = info;
			NotifyTask notifyTask = new NotifyTask(wrapper, info, 1);
			wrapper.executor.execute(notifyTask);
		}
	}

	@Override
	public void queueSecure(
		int index, CryptoInfo crypto, long timestamp, int flags) {
		// The media3 CryptoInfo is converted to the framework type that queueSecureInputBuffer
		// takes, with offset 0.
		MediaCodec.CryptoInfo info = crypto.getFrameworkCryptoInfo();
		((MediaCodec) target).queueSecureInputBuffer(index, 0, info,
			timestamp, flags);
	}

	@Override
	public boolean writeToFile(Object data, File file, Options callback) {
		InputStream inputStream = (InputStream) data;
		// A standard-size buffer is borrowed from the pool and returned in the finally block on
		// every path, including failure.
		byte[] chunk = (byte[]) ((ArrayPool) target)
			.get(ArrayPool.STANDARD_BUFFER_SIZE_BYTES, byte[].class);
		boolean success;
		OutputStream output = null;
		try {
			output = new FileOutputStream(file);
			int length;
			// The stream is copied chunk by chunk until read returns -1. The input stream itself
			// is not closed here.
			while ((length = inputStream.read(chunk)) != -1)
				output.write(chunk, 0, length);
			output.close();
			success = true;
		} catch (IOException e) {
			// A failure is logged only when debug logging is enabled for the tag, and the method
			// then returns false.
			if (Log.isLoggable("StreamEncoder", Log.DEBUG))
				Log.d("StreamEncoder",
					"Failed to encode data onto the OutputStream", e);
			success = false;
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (IOException ignored) {
				}
			}
			((ArrayPool) target).put(chunk);
		}
		return success;
	}

	@Override
	public void reportAdDone(boolean removeCache) {
		PlayActivity act = ((PlayHost) target).activity;
		// The key is read before finishPlayer runs. The cached entry is deleted only when
		// removeCache is set and a key exists.
		String url = act.progressKey;
		PlayActivity.finishPlayer(act);
		if (removeCache && url != null)
			Cache.delete(StateChecks.cachePath(url));
	}

	@Override
	public void onFocus(int pos, View view) {
		((TextView) view.findViewById(R.id.tvParse))
			.setTextColor(Color.WHITE);
	}

	@Override
	public void onParseSelected(int pos, View view) {
		TextView tvParse = view.findViewById(R.id.tvParse);
		// Only the default parse entry takes the theme colour instead of white, read from the top
		// activity on the stack.
		int color = Color.WHITE;
		if (((ParseBean) ((ParseAdapter) target).getData().get(pos))
			.isDefault()) {
			int colorIndex = R.styleable.themeColor_color_theme;
			TypedArray attributes = ((Activity) StringDecoder.activityStack.lastElement())
				.obtainStyledAttributes(R.styleable.themeColor);
			// If the theme does not define the attribute, the colour falls back to 0.
			color = attributes.getColor(colorIndex, 0);
			attributes.recycle();
		}
		tvParse.setTextColor(color);
	}

	@Override
	public void onInstallResult(int code, Serializable data) {
		String msg;
		// Each known result code maps to its constant's name, and any unknown code logs an empty
		// message.
		switch (code) {
			case ProfileInstaller.RESULT_INSTALL_SUCCESS:
				msg = "RESULT_INSTALL_SUCCESS";
				break;
			case ProfileInstaller.RESULT_ALREADY_INSTALLED:
				msg = "RESULT_ALREADY_INSTALLED";
				break;
			case ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION:
				msg = "RESULT_UNSUPPORTED_ART_VERSION";
				break;
			case ProfileInstaller.RESULT_NOT_WRITABLE:
				msg = "RESULT_NOT_WRITABLE";
				break;
			case ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED:
				msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
				break;
			case ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND:
				msg = "RESULT_BASELINE_PROFILE_NOT_FOUND";
				break;
			case ProfileInstaller.RESULT_IO_EXCEPTION:
				msg = "RESULT_IO_EXCEPTION";
				break;
			case ProfileInstaller.RESULT_PARSE_EXCEPTION:
				msg = "RESULT_PARSE_EXCEPTION";
				break;
			case ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS:
				msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
				break;
			case ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS:
				msg = "RESULT_DELETE_SKIP_FILE_SUCCESS";
				break;
			default:
				msg = "";
				break;
		}
		// For these three failure codes data is cast to Throwable and logged as an error. All
		// other codes log at debug level. The code is always forwarded to the receiver.
		if (code == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND || code == ProfileInstaller.RESULT_IO_EXCEPTION || code == ProfileInstaller.RESULT_PARSE_EXCEPTION)
			Log.e("ProfileInstaller", msg, (Throwable) data);
		else
			Log.d("ProfileInstaller", msg);
		((ProfileInstallReceiver) target).setResultCode(code);
	}

	public ActionBridge(ActivityHost activity) {
		// This rejects a null host before storing it.
		StateChecks.requireNotNull(activity, "this$0");
		target = activity;
	}

	public ActionBridge(Object target) { this.target = target; }

	public ActionBridge(ItemList incoming) {
		// The target becomes the list returned by ItemList.copyOf, not the argument itself.
		this.target = ItemList.copyOf(incoming);
	}
}
