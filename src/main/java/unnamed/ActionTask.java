/*
 * Defines a single Runnable that carries a target object, an argument and an integer type, and its
 * run() uses that type to choose one of many unrelated actions. Because each branch casts target
 * and arg to the types it expects, a caller must pair each type code with matching objects, or the
 * cast throws ClassCastException. The actions include running a task and then releasing a holder,
 * forwarding listener and player events, uploading a backup over WebDAV, registering floating
 * windows and writing files. Type codes 17 to 28 delegate to private helpers, and every other code
 * is handled as a received RTSP message.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.HandlerCompat;
import androidx.fragment.app.strictmode.Violation;
import androidx.media3.common.C;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.metadata.icy.IcyHeaders;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.github.catvod.utils.Cache;
import com.github.catvod.utils.Io;
import com.github.catvod.utils.Json;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SiteBean;
import com.github.tvbox.osc.server.NotificationService;
import com.github.tvbox.osc.ui.activity.BackupActivity;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.widget.ParentFrameLayout;
import com.thegrizzlylabs.sardineandroid.Sardine;
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.fourthline.cling.model.meta.Device;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public final class ActionTask implements Runnable
{
    /**
     * Selects the branch in run(): codes 0 to 28 each have their own case, and any other value,
     * negative ones included, falls to the RTSP message branch.
     */
    public final int type;
    /**
     * The receiver or context for the chosen action; some branches use it as the data instead, for
     * example the device collection in case 4 or the destination File in cases 18 and 19.
     */
    public final Object target;
    /**
     * The payload for the chosen action; in case 4 it is the listener, while target holds the
     * devices.
     */
    public final Object arg;

    /**
     * The parameters come in the order target, arg, type, which differs from the field order; all
     * three are final and never change after construction.
     */
    public ActionTask(Object target, Object arg, int type)
    {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run()
    {
        switch (type) {
            case 0: {
                Runnable runnable = (Runnable) arg;
                ReleasableHolder releasable = (ReleasableHolder) target;
                // getClass() here only dereferences the holder, so a null target throws
                // NullPointerException before the runnable starts.
                releasable.getClass();
                // release() sits in a finally block, so the holder is released even when the
                // runnable throws, and that exception still propagates to the caller.
                try {
                    runnable.run();
                } finally {
                    releasable.release();
                }
                return;
            }

            case 1: {
                AudioEventDispatcher holder = (AudioEventDispatcher) target;
                // Dereferences the holder so that a null target fails at once, before the listener
                // is reached.
                holder.getClass();

                {
                    // The listener reports the released decoder to the analytics collector (event 1012).
                    holder.listener.onAudioDecoderReleased((String) arg);
                    return;
                }
            }

            // Uploads the given backup file to a WebDAV folder named after the app, taking the
            // settings from the cached "webdav_sync" JSON string.
            case 2: {
                File file = (File) arg;
                Context context = (BackupActivity) target;
                context.getClass();

                String webdavConfig = Cache.get("webdav_sync", null);

                // With no cached configuration, the code makes no network call and only shows a
                // prompt to configure WebDAV first.
                if (webdavConfig != null) {
                    try {
                        // The config needs "url", "username" and "password" keys, and a missing
                        // key throws NullPointerException, which the catch below handles. The
                        // folder is the url followed by the app name and a slash, so the url must
                        // end with "/". For example, "dav/" plus name "App" gives "dav/App/".
                        JsonObject config = JsonParser.parseString(webdavConfig).getAsJsonObject();
                        String folderUrl = config.get("url").getAsString() + context.getString(R.string.app_name) + "/";

                        Sardine sardine = new OkHttpSardine();
                        sardine.setCredentials(config.get("username").getAsString(), config.get("password").getAsString());
                        ErrorReporter.record(folderUrl);

                        // Creates the folder if it is missing and deletes any existing "sqlite"
                        // entry, so the put writes a fresh copy. Any "hawk" entry is also deleted
                        // and is not uploaded again.
                        if (!sardine.exists(folderUrl))
                            sardine.createDirectory(folderUrl);
                        if (sardine.exists(folderUrl + "sqlite"))
                            sardine.delete(folderUrl + "sqlite");
                        sardine.put(folderUrl + "sqlite", file, "UTF-8");
                        if (sardine.exists(folderUrl + "hawk"))
                            sardine.delete(folderUrl + "hawk");

                        ToastHelper.showToast("WebDav备份完成！");
                    } catch (Exception unused) {
                        ToastHelper.showToast("WebDav备份出现一点问题");
                    }
                } else {
                    ToastHelper.showToast("请先配置WebDav");
                }
                // Both branches reach this line, so the loading dialog closes after success,
                // failure or a missing configuration.
                AudioPresets.dismissLoadingDialog();
                return;
            }

            case 3: {
                ((ResultListener) target).onResult((TaskException) arg);
                return;
            }

            case 4: {
                // Reports each device to the listener one at a time, in the collection's iteration
                // order; an empty collection produces no calls.
                for (Device device : (Collection <Device >)target)
                    ((DeviceListener)arg).onDeviceFound(device);
                return;
            }

            case 5: {
                ((TrackListener)target).onTrackChanged((FloatAnimator)arg);
                return;
            }

            case 6: {
                // Enqueues the worker on the loop's looper only while the loop has a nonzero
                // pending count and the worker is not already marked as enqueued. The returned
                // result is stored on the worker, and the worker is added to the loop's pending
                // list. This branch does not set flagEnqueued.
                ActionWorker worker = (ActionWorker)target;
                EventLooper loop = worker.loop;
                if (loop.pendingCount != 0) {
                    if (!worker.flagEnqueued) {
                        Looper looper = loop.looper;
                        looper.getClass();
                        worker.result = loop.enqueue(looper, worker.mode, (androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70)arg, false);
                        loop.pendingList.add(worker);
                    }
                }
                return;
            }

            case 7: {
                // Clears loadingActive before calling open(), so open() runs with the source
                // marked as not loading.
                UriSource uriSource = (UriSource)target;
                uriSource.loadingActive = false;
                uriSource.open((Uri)arg);
                return;
            }

            case 8: {
                DetailActivity detailActivity = (DetailActivity)target;
                // With no search session, nothing runs; otherwise the string in arg and the
                // activity's source key go to a SearchTask of kind 2 on the session's executor.
                SearchSession session = detailActivity.session;
                if (session != null) {
                    String sourceKey = detailActivity.sourceKey;
                    SearchTask searchTask = new SearchTask(session, (String)arg, sourceKey, 2);
                    session.executor.execute(searchTask);
                    return;
                }
                return;
            }

            case 9: {
                Source source = ((Source)target);
                // The activity is reached through the loader stored in the source, and the string
                // in arg is passed to it as the URL to play.
                DriveActivity activity = (DriveActivity)((SourceLoader)source.source).value;
                String uri = (String)arg;
                DriveActivity.playUrl(activity, uri);
                return;
            }

            case 10: {
                MediaPlayerCore core = (MediaPlayerCore)target;
                PlaybackUpdate update = (PlaybackUpdate)arg;
                // Subtracts this update's delta from the pending count and keeps the new value.
                // The state is applied only when the count reaches zero. For example, pending 2
                // and delta 1 leaves 1, so nothing is applied; a later update with delta 1 brings
                // it to 0 and applies that update's state.
                int adjustedPending = core.pendingCount -= update.delta;

                // A reset replaces the current index and marks a seek as pending; the flag stays
                // set across updates until the count reaches zero.
                if (update.resetIndex) {
                    core.currentIndex = update.newIndex;
                    core.seekPending = true;
                }

                if (adjustedPending == 0) {
                    SourceKey queueInfo = ((PlaybackInfo)update.state).sourceId;

                    // When the earlier snapshot had a source and the new state has none, the
                    // previous index and last position are cleared, so no stale position carries
                    // over.
                    if (!core.snapshot.sourceId.isEmpty() && queueInfo.isEmpty()) {
                        core.prevIndex = -1;
                        core.lastPositionUs = 0L;
                    }

                    // The queue snapshot must have exactly as many items as the playlist, or
                    // requireStateFlag fails. Each playlist entry then gets the key at the same
                    // index.
                    if (!queueInfo.isEmpty()) {
                        List list = Arrays.asList(((QueueSnapshot)queueInfo).items);
                        StateChecks.requireStateFlag(list.size() == core.playlist.size());
                        for (int i = 0; i < list.size(); i++) {
                            ((PlaylistItem)core.playlist.get(i)).target = (SourceKey)list.get(i);
                        }
                    }

                    boolean seeked = false;
                    long seekPositionMs = C.TIME_UNSET;

                    if (core.seekPending) {
                        // Counts as a seek when the new state's holder differs from the snapshot's
                        // or its start time differs from the snapshot position.
                        seeked = !((PlaybackInfo)update.state).holder.equals(core.snapshot.holder) || ((PlaybackInfo)update.state).startTime != core.snapshot.positionUs;
                        if (seeked) {
                            // For a non-live item with queue data, applyFlags fills the offset for
                            // the item's period, and the offset is added to the start time. For
                            // example, start 2,000,000 plus offset 500,000 gives 2,500,000.
                            // Otherwise the raw start time is used.
                            if (!queueInfo.isEmpty() && !((PlaybackInfo)update.state).holder.isLive()) {
                                PlaybackInfo playbackInfo = (PlaybackInfo)update.state;
                                TrackRecord record = playbackInfo.holder;
                                long startTime = playbackInfo.startTime;
                                Object period = record.target;
                                TimeOffset offset = core.clock;
                                queueInfo.applyFlags(period, offset);
                                seekPositionMs = startTime + offset.value;
                            } else {
                                seekPositionMs = ((PlaybackInfo)update.state).startTime;
                            }
                        }
                    }

                    // Clears the pending-seek flag before applying, so the next batch starts
                    // without it. When no seek was detected, C.TIME_UNSET is passed as the
                    // position.
                    core.seekPending = false;
                    core.applyUpdate((PlaybackInfo)update.state, 1, seeked, core.currentIndex, seekPositionMs, -1);
                }

                return;
            }

            case 11: {
                // Delivers a player message on the current thread to its own handler, using its
                // what code and payload.
                DeliverableMessage message = (DeliverableMessage)arg;
                MessageHandler handler = ((MessageHandler)target);

                handler.getClass();
                try {
                    if (false) {
                        throw (DeliveryException) null;
                    }
                    synchronized (message) {}
                    try {
                        // markDelivered(true) runs in finally, so the message is marked delivered
                        // even when dispatch throws.
                        message.handler.dispatch(message.what, message.payload);
                    } finally {
                        message.markDelivered(true);
                    }
                } catch (DeliveryException exception) {
                    // A DeliveryException is logged under the player tag and then rethrown wrapped
                    // in a RuntimeException, so it still reaches the thread running this task.
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception);
                    throw new RuntimeException(exception);
                }

                return;
            }

            case 12: {
                // Registers a floating window under the tag from its FloatConfig, but only once
                // the receiver reports that it is attached; before that, nothing is registered.
                ControllerHolder controllerHolder = (ControllerHolder) target;
                Assertions.checkNotNull(controllerHolder, "$callback");
                FloatHolder receiver = (FloatHolder) arg;
                Assertions.checkNotNull(receiver, "this$0");

                if (receiver.isAttached()) {
                    ConcurrentHashMap<String, FloatHolder> registry = FloatWindowManager.registry;
                    String tag = ((FloatConfig) controllerHolder.target).getFloatTag();
                    Assertions.checkNotNull(tag);
                    // ConcurrentHashMap.put replaces any holder already registered under the same
                    // tag, so tags act as unique keys.
                    registry.put(tag, (FloatHolder) controllerHolder.arg);
                }
                return;
            }

            case 13: {
                // Hooks touch handling onto the floating window's root layout; the holder's touch
                // helper must be set before this task runs.
                FloatHolder floatHolder = (FloatHolder)target;
                Assertions.checkNotNull(floatHolder, "this$0");
                ParentFrameLayout frameLayout = (ParentFrameLayout)arg;
                Assertions.checkNotNull(frameLayout, "$it");

                TouchHelper touchHelper = floatHolder.touchHelper;

                if (touchHelper == null) {
                    // With no touch helper, failWith reports the missing "touchUtils" field, and
                    // the throw below ends the task with an exception.
                    Assertions.failWith("touchUtils");
                    throw null;
                }

                WindowManager.LayoutParams layoutParams = floatHolder.getLayoutParams();
                WindowManager windowManager = floatHolder.getWindowManager();
                // attach() runs before setupSnap(), and both use the same layout params; snapping
                // also gets the window manager.
                touchHelper.attach(frameLayout, layoutParams);
                touchHelper.setupSnap(frameLayout, layoutParams, windowManager);
                return;
            }

            case 14: {
                // Handles a strict-mode violation whose penalty is death: it logs the violation
                // with the target's string form, then rethrows it, so the thread running this task
                // fails.
                Violation violation = (Violation)arg;
                Assertions.checkNotNull(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + target, violation);
                throw violation;
            }

            case 15: {
                // Looks up the source entry for the URI and marks it as loaded. A URI with no
                // entry yields null, and the onLoaded call then throws NullPointerException.
                Source source = ((SourceHolder)target).source;
                Uri uri = ((UriHolder)arg).uri;
                ((UriSource)((SourceGroup)source.source).source.entries.get(uri)).onLoaded(true);
                return;
            }

            // Shows the site's name in the holder's title view.
            case 16: {
                ((TitleHolder)target).titleView.setText(((SiteBean)arg).getName());
                return;
            }

            // Cases 17 to 28 delegate to private helpers, which read target and arg in the same
            // way.
            case 17: {
                fetchInBackground();
                return;
            }

            case 18: {
                // Writes the string in arg to the target file; case 19 below does the same with a
                // byte array.
                Io.write((File)target, (String)arg);
                return;
            }

            case 19: {
                Io.write((File)target,(byte[])arg);
                return;
            }

            case 20: {
                dispatchResult();
                return;
            }

            case 21: {
                showNotificationIcon();
                return;
            }

            case 22: {
                resolveVideoUrl();
                return;
            }

            case 23: {
                parseWithBean();
                return;
            }

            case 24: {
                playAndRecord();
                return;
            }

            case 25: {
                handleLoadResult();
                return;
            }

            case 26: {
                postDelayedStartup();
                return;
            }

            case 27: {
                updateLiveTiming();
                return;
            }

            case 28: {
                applyTypeface();
                return;
            }

            default: {
                // Handles one received RTSP message, given as a list of lines with the start line
                // first. A status line makes it a response; any other start line is parsed as a
                // request.
                ImmutableList message = (ImmutableList) arg;
                ResponseSink sink = (ResponseSink)target;
                RtspSession client = (RtspSession)sink.arg;
                // The raw lines go to updateSession before any parsing, so this call also sees
                // messages that fail validation later.
                RtspSession.updateSession(client, message);
                Pattern requestPattern = RtspPatterns.requestLinePattern;

                if (RtspPatterns.statusLinePattern.matcher((CharSequence)message.get(0)).matches()) {
                    // incoming response: status line, headers, body
                    Matcher matcher = RtspPatterns.statusLinePattern.matcher((CharSequence)message.get(0));
                    StateChecks.requireValid(matcher.matches());

                    // Group 1 of the status pattern is the numeric code; a value that is not a
                    // number throws NumberFormatException here, outside the error handling below.
                    String statusString = matcher.group(1);
                    statusString.getClass();
                    int statusCode = Integer.parseInt(statusString);

                    // Headers are the lines between the start line and the first empty line, and
                    // the lines after it are joined into the body. For example, ["RTSP/1.0 200
                    // OK", "CSeq: 3", "", "v=0"] gives headerStart 2, headers ["CSeq: 3"] and body
                    // "v=0". A message with no empty line fails requireValid.
                    int headerStart = message.indexOf("");
                    StateChecks.requireValid(headerStart > 0);
                    List list = message.subList(1, headerStart);
                    MultiKindHandler builder = new MultiKindHandler(11);
                    builder.parseHeaders(list);
                    RtspHeaders headers = builder.createListener();
                    String body = Joiner.on(RtspPatterns.lineSeparator).join(message.subList(headerStart + 1, message.size()));
                    MessageRecord response = new MessageRecord(statusCode, headers, body);

                    RtspHeaders responseHeaders = (RtspHeaders)response.first;
                    String cseqValue = responseHeaders.getHeader("CSeq");
                    // Every response must carry a CSeq; it selects the pending request this
                    // response answers.
                    StateChecks.requireNonNullClass(cseqValue);

                    int cseq = Integer.parseInt(cseqValue);
                    ActionRequest actionRequest = (ActionRequest)RtspSession.getPending(client).get(cseq);

                    // A response whose CSeq matches no pending request is ignored.
                    if (actionRequest != null) {
                        // Removes the request before handling the response, so a second response
                        // with the same CSeq is ignored.
                        RtspSession.getPending(client).remove(cseq);
                        int code = response.code;
                        int action = actionRequest.type;

                        try {
                            // Handles the response by status code first and then by the kind of
                            // request it answers.
                            switch (code) {
                                case 200: {
                                    switch (action) {
                                        case 1:
                                        case 3:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 11:
                                        // For these request kinds, a 200 response needs no further
                                        // handling.
                                        case 12: {
                                            break;
                                        }

                                        case 5: {
                                            sink.onTeardown();
                                            break;
                                        }

                                        case 4: {
                                            // An OPTIONS-style reply: the methods listed in the
                                            // Public header are parsed and passed to the sink.
                                            String string = responseHeaders.getHeader("Public");
                                            ActionBridge methods = new ActionBridge(RtspPatterns.parseOption(string));
                                            sink.onOptions(methods);
                                            break;
                                        }

                                        case 2: {
                                            // The response body is parsed as SDP and delivered
                                            // together with the response headers.
                                            sink.onResponse(new CallbackTask(responseHeaders, SdpReader.parse((String)response.second), 6));
                                            break;
                                        }

                                        case 6: {
                                            String range = responseHeaders.getHeader("Range");
                                            // With no Range header, the empty range is used.
                                            RangeInfo rangeInfo = range == null ? RangeInfo.EMPTY : RangeInfo.parse(range);
                                            ImmutableList rtpInfos;
                                            try {
                                                if (false) {
                                                    throw (ParserException) null;
                                                }
                                                String rtpInfo = responseHeaders.getHeader("RTP-Info");
                                                if (rtpInfo == null) {
                                                    rtpInfos = ImmutableList.of();
                                                } else {
                                                    // RTP-Info is parsed against the next value taken
                                                    // from the session. A missing header or a
                                                    // ParserException gives an empty list, so a play
                                                    // response is still delivered.
                                                    rtpInfos = RtpInfoParser.parse(RtspSession.takeNext(client), rtpInfo);
                                                }
                                            } catch (ParserException e) {
                                                rtpInfos = ImmutableList.of();
                                            }
                                            sink.onPlay(new ResponseSink(rangeInfo, rtpInfos));
                                            break;
                                        }

                                        case 10: {
                                            String session = responseHeaders.getHeader("Session");
                                            String transport = responseHeaders.getHeader("Transport");
                                            // A session reply without both Session and Transport
                                            // headers throws a ParserException, which the catch
                                            // below turns into a session error.
                                            if (session == null || transport == null) {
                                                throw ParserException.createForMalformedManifest(
                                                        "Missing mandatory session or transport header",
                                                        null);
                                            }
                                            SessionInfo sessionInfo = RtspPatterns.parseSession(session);
                                            sink.onSession(new SessionEvent(sessionInfo));
                                            break;
                                        }

                                        default:
                                            // An unknown request kind throws
                                            // IllegalStateException; the catch below does not
                                            // handle it, so it leaves run().
                                            throw new IllegalStateException();
                                    }
                                    break;
                                }

                                case 401: {
                                    // Retries with credentials only when a pending URI exists and
                                    // no retry has been made yet; otherwise the 401 is reported as
                                    // an error made of the status text and the code.
                                    if (client.pendingUri != null && !client.authTried) {
                                        ImmutableList authenList = responseHeaders.getAll("WWW-Authenticate");
                                        if (authenList.isEmpty()) {
                                            throw ParserException.createForMalformedManifest(
                                                    "Missing WWW-Authenticate header in a 401 response.", null);
                                        }
                                        // Builds an authorization from each challenge in turn and
                                        // stops at the first of type 2; if there is none, the last
                                        // challenge is used. For example, challenges of types 1, 2
                                        // and 1 pick the second.
                                        for (int i = 0; i < authenList.size(); i++) {
                                            AuthHeader authHeader = RtspPatterns.buildAuthorization((String)authenList.get(i));
                                            client.authorization = authHeader;

                                            if (client.authorization.type == 2) {
                                                break;
                                            }
                                        }
                                        RtspSession.getRequestSender(client).retry();
                                        // Setting authTried means a second 401 takes the error
                                        // branch instead of retrying again.
                                        client.authTried = true;
                                    } else {
                                        RtspSession.sendError(client, new RtspIoException(RtspPatterns.statusText(action) + " " + code));
                                    }
                                    break;
                                }

                                case 461: {
                                    // The original request must carry a Transport header. When it
                                    // was a session request whose transport does not mention
                                    // "TCP", the error is a TcpError; every other case gets a
                                    // plain RtspIoException.
                                    String string = RtspPatterns.statusText(action) + " " + code;
                                    String transport = actionRequest.headers.getHeader("Transport");
                                    StateChecks.requireNonNullClass(transport);
                                    RtspSession.sendError(client, action == 10 && !transport.contains("TCP")
                                            ? new TcpError(string)
                                            : new RtspIoException(string));
                                    break;
                                }

                                case 301:
                                case 302: {
                                    // Resets the redirect count to 0 unless it holds -1.
                                    if (client.redirectCount != -1) {
                                        client.redirectCount = 0;
                                    }
                                    String string = responseHeaders.getHeader("Location");
                                    // A redirect without a Location header reports an error to the
                                    // sink and returns from run() without re-sending.
                                    if (string == null) {
                                        client.sink.showError("Redirection without new location.", null);
                                        return;
                                    }
                                    // The Location value becomes the new session and pending URIs,
                                    // and the request sender is then given the next value with the
                                    // queued delay to send again.
                                    Uri uri = Uri.parse(string);
                                    client.sessionUri = RtspPatterns.parseState(uri);
                                    client.pendingUri = RtspPatterns.parseUri(uri);
                                    RtspSession.getRequestSender(client).addAll(RtspSession.takeNext(client), client.queuedDelay);
                                    break;
                                }

                                default: {
                                    // Any other status code is reported as a session error made of
                                    // the status text and the code.
                                    RtspSession.sendError(client, new RtspIoException(RtspPatterns.statusText(action) + " " + code));
                                    break;
                                }
                            }

                        } catch (ParserException | IllegalArgumentException e) {
                            // ParserException and IllegalArgumentException, which includes
                            // NumberFormatException from header parsing, become an RtspIoException
                            // reported through the session.
                            RtspSession.sendError(client, new RtspIoException(e));
                        }
                    }
                } else {
                    // incoming request: answered with 405
                    Matcher matcher = RtspPatterns.requestLinePattern.matcher((CharSequence)message.get(0));
                    StateChecks.requireValid(matcher.matches());

                    // Group 1 of the request pattern must be a version that checkVersion accepts,
                    // and group 2 must parse as a URI; a failure throws out of run().
                    String versionString = matcher.group(1);
                    versionString.getClass();
                    RtspPatterns.checkVersion(versionString);
                    String uriString = matcher.group(2);
                    uriString.getClass();
                    Uri.parse(uriString);

                    int headerStart = message.indexOf("");
                    StateChecks.requireValid(headerStart > 0);
                    List list = message.subList(1, headerStart);
                    MultiKindHandler builder = new MultiKindHandler(11);
                    builder.parseHeaders(list);
                    RtspHeaders headers = builder.createListener();
                    Joiner.on(RtspPatterns.lineSeparator).join(message.subList(headerStart + 1, message.size()));

                    // The request's CSeq is required, and the reply repeats it so the peer can
                    // match the two.
                    String cseqValue = headers.getHeader("CSeq");
                    cseqValue.getClass();
                    int cseq = Integer.parseInt(cseqValue);

                    MessageRecord sender = client.messageSender;
                    RtspSession rtspSession = (RtspSession)sender.second;

                    // Build a 405 response carrying the request's CSeq
                    MessageRecord response = new MessageRecord(
                            405,
                            new MultiKindHandler(rtspSession.userAgent, rtspSession.queuedDelay, cseq).createListener(), ""
                    );

                    // Response must carry CSeq
                    RtspHeaders respHeaders  = (RtspHeaders)response.first;
                    // requireValid confirms that the built headers carry CSeq before anything is
                    // written.
                    StateChecks.requireValid(respHeaders.getHeader("CSeq") != null);

                    // Serializes the reply as a status line, one "name: value" line per header
                    // value in key order, an empty line and then the body. Here the status line is
                    // "RTSP/1.0 405 Method Not Allowed".
                    ImmutableList.Builder<String> lines = ImmutableList.builder();
                    int status = response.code;
                    String statusReason;
                    switch (status) {
                        case 200: {
                            statusReason = "OK";
                            break;
                        }
                        case 301: {
                            statusReason = "Move Permanently";
                            break;
                        }
                        case 302: {
                            statusReason = "Move Temporarily";
                            break;
                        }
                        case 400: {
                            statusReason = "Bad Request";
                            break;
                        }
                        case 401: {
                            statusReason = "Unauthorized";
                            break;
                        }
                        case 404: {
                            statusReason = "Not Found";
                            break;
                        }
                        case 405: {
                            statusReason = "Method Not Allowed";
                            break;
                        }
                        case 454: {
                            statusReason = "Session Not Found";
                            break;
                        }
                        case 455: {
                            statusReason = "Method Not Valid In This State";
                            break;
                        }
                        case 456: {
                            statusReason = "Header Field Not Valid";
                            break;
                        }
                        case 457: {
                            statusReason = "Invalid Range";
                            break;
                        }
                        case 461: {
                            statusReason = "Unsupported Transport";
                            break;
                        }
                        case 500: {
                            statusReason = "Internal Server Error";
                            break;
                        }
                        case 505: {
                            statusReason = "RTSP Version Not Supported";
                            break;
                        }
                        // A status code not listed above throws IllegalArgumentException; this
                        // branch always builds 405, so it never reaches that case.
                        default: {
                            throw new IllegalArgumentException();
                        }
                    }

                    lines.add(Util.formatInvariant("%s %s %s", "RTSP/1.0", status, statusReason));
                    ImmutableListMultimap<String, String> headerMap = respHeaders.asMap();
                    Iterator iterator = headerMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String header = (String) iterator.next();
                        ImmutableList<String> values = headerMap.get(header);
                        for (int i = 0; i < values.size(); ++i) {
                            lines.add(Util.formatInvariant("%s: %s", header, values.get(i)));
                        }
                    }

                    lines.add("");
                    lines.add((String)response.second);
                    ImmutableList<String> reply = lines.build();
                    // The reply lines go to updateSession before the writer sends them.
                    RtspSession.updateSession(rtspSession, reply);
                    rtspSession.writer.write(reply);

                    // Raises the sender's code to at least one past the request's CSeq and never
                    // lowers it. For example, code 5 and CSeq 7 give 8, while code 9 stays 9.
                    sender.code = Math.max(sender.code, cseq + 1);
                }
                return;
            }
        }
    }

    private final void postDelayedStartup()
    {
        ((ProfileInstallerInitializer)target).getClass();
        // Posts to the main looper; from API 28 (P), it uses an asynchronous handler from
        // HandlerCompat.
        Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());

        // nextInt(1000) returns 0 to 999, so the delay falls between 5000 and 5999 ms.
        long delayMs = new Random().nextInt(Math.max(1000, 1)) + 5000;

        // The startup task gets the context from arg and runs once, after the delay.
        handler.postDelayed(new StartupRunnable((Context)arg, 1), delayMs);
    }

    private final void resolveVideoUrl()
    {
        // arg holds the extra values sent to the site; jsonExt uses them along with the site URL
        // and the task's flag.
        LinkedHashMap map = (LinkedHashMap)arg;
        ParseTask parseTask = (ParseTask)target;
        parseTask.getClass();

        JSONObject obj;
        String videoUrl;

        try {
            obj = ChannelRepository.get().jsonExt(parseTask.site.getUrl(), map, parseTask.flag);
        } catch (Throwable th) {
            parseTask.onParseFailed();
            return;
        }

        // A null result, or one with no "url" key or an empty url, fails the parse before any
        // header is read.
        if (obj == null || !obj.has("url") || obj.optString("url").isEmpty()) {
            parseTask.onParseFailed();
            return;
        }

        HashMap headerMap = null;
        // Copies the "header" object into a map; the map is created only on the first key. If
        // reading fails part way, the entries already copied are kept.
        if (obj.has("header")) {
            try {
                JSONObject headerJson = obj.getJSONObject("header");
                Iterator iter = headerJson.keys();
                while (iter.hasNext()) {
                    String next = (String) iter.next();
                    if (headerMap == null)
                        headerMap = new HashMap();
                    headerMap.put(next, headerJson.getString(next));
                }
            } catch (Throwable th) {
                // keep whatever headers were read before the failure
            }
        }

        // A "ua" value, trimmed, overrides any User-Agent that came from "header". With neither
        // key, headerMap stays null.
        if (obj.has("ua")) {
            String ua = obj.optString("ua").trim();
            if (headerMap == null)
                headerMap = new HashMap();
            headerMap.put("User-Agent", ua);
        }

        // "parse" equal to 1 means the URL still needs a parser. It is wrapped with buildParseUrl,
        // and a type 0 ParseBean named after "jxFrom" and carrying the headers as JSON is posted
        // through App.post instead of playing directly.
        boolean hasJx = obj.optInt("parse", 0) == 1;
        videoUrl = obj.optString("url", "");

        if (hasJx) {
            String jxUrl = ParseUrlHelper.buildParseUrl(videoUrl);
            ParseBean parseBean = new ParseBean();
            parseBean.setType(0);
            parseBean.setName(obj.optString("jxFrom"));
            ParseBean.Ext ext = new ParseBean.Ext();
            ext.setHeader(Json.gson().toJson(headerMap));
            parseBean.setExt(ext);

            App.post(new ParseTaskRunnable(parseTask, parseBean, jxUrl, 0));
            return;
        }

        // Plays the URL directly, passing the "jxFrom" value and the headers, which may be null.
        parseTask.startParse(videoUrl, obj.optString("jxFrom"), headerMap);
    }

    private final void dispatchResult()
    {
        // Reads the monitor's state once and passes that value to the listener.
        int state = ((NetworkMonitor)target).getState();
        ((StateListener)arg).onStateChanged(state);
    }

    private final void playAndRecord()
    {
        PlayActivity activity = (PlayActivity)target;
        String reason = (String)arg;
        // Shows the reason as a tip on the player. It then either posts refresh event 17 or shows
        // the reason as a toast, depending on Assertions.isEnabled().
        activity.setTip(reason, false, true);

        if (Assertions.isEnabled()) {
            EventBus.getDefault().post(new RefreshEvent(17, null));
        } else {
            ToastHelper.showToast(reason);
        }
    }

    private final void parseWithBean()
    {
        ParseTask parseTask = (ParseTask)target;
        parseTask.getClass();

        ParseBean parseBean = (ParseBean)arg;
        // Starts parsing with the bean, passing a callback task that holds both the task and the
        // bean.
        parseTask.parseBean(parseBean, new CallbackTask(parseTask, parseBean));
    }

    private final void handleLoadResult()
    {
        SiteConfig site = (SiteConfig)target;
        String reason = (String)arg;
        // Uses the same pattern as playAndRecord: it updates the site's title with the reason,
        // then posts refresh event 17 or shows a toast.
        site.updateTitle(reason, false, true);

        if (Assertions.isEnabled()) {
            EventBus.getDefault().post(new RefreshEvent(17, null));
        } else {
            ToastHelper.showToast(reason);
        }
    }

    private final void showNotificationIcon()
    {
        NotificationService svc = ((NotificationImageTarget)target).service;
        // The bitmap is stored on the service before the permission check, so it is kept even when
        // no notification is shown.
        svc.largeIcon = (Bitmap)arg;

        int permission = ContextCompat.checkSelfPermission(svc, "android.permission.POST_NOTIFICATIONS");
        // The notification is rebuilt and shown only when POST_NOTIFICATIONS is granted; otherwise
        // nothing is posted.
        if (permission == PackageManager.PERMISSION_GRANTED) {
            NotificationHelper helper = new NotificationHelper(svc);
            helper.show(svc.buildNotification());
        }
    }

    private final void updateLiveTiming()
    {
        LiveTimingState state = (LiveTimingState)target;
        IcyHeaders headers = state.icyHeaders;
        SeekMap tracker = (SeekMap)arg;

        // Uses the given seek map only when there are no ICY headers; with ICY headers, an
        // unseekable map of unknown duration is used instead.
        state.timestampAdjuster = headers == null ? tracker : new SeekMap.Unseekable(C.TIME_UNSET);
        state.startPositionUs = tracker.getDurationUs();

        // The position counts as unset only when no seek is pending and the duration is
        // C.TIME_UNSET; that choice sets the interval to 7, and any other case sets it to 1.
        boolean unsetPending = !state.seekPending && tracker.getDurationUs() == C.TIME_UNSET;
        state.positionUnset = unsetPending;
        state.interval = unsetPending ? 7 : 1;

        // When enabled, the timeline gets the start position, whether the map is seekable and the
        // unset flag. Otherwise the timing is reset.
        if (state.enabled) {
            long start = state.startPositionUs;
            boolean hasOffset = tracker.isSeekable();
            boolean unset = state.positionUnset;
            state.timeline.update(start, hasOffset, unset);
            return;
        }

        state.resetTiming();
    }

    private final void fetchInBackground()
    {
        ResultCallback callback = (ResultCallback)target;
        String result = (String)arg;

        // Thread.interrupted() also clears the interrupt flag; an interrupted thread returns here
        // without calling the callback.
        if (Thread.interrupted())
            return;

        try {
            // Sets the registry flag to TRUE before fetching the input string.
            AppRegistry.registry.set(Boolean.TRUE);
            String fetched = AppRegistry.registry.fetch(result);
            // Any exception sends the original string to the callback instead, and that includes
            // an exception thrown by the callback itself, which then receives a second call.
            callback.onResult(fetched);
        } catch (Exception e) {
            // fall back to the unprocessed input
            callback.onResult(result);
        }
    }
    /**
     * Passes the loaded typeface in arg to the font callback in target.
     */
    private final void applyTypeface()
    {
        ((ResourcesCompat.FontCallback)target).onFontRetrieved((Typeface)arg);
    }
}
