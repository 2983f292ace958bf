/*
 * Runs one of fifteen deferred actions chosen by taskId, so a single Runnable can carry work for
 * several unrelated callers, from player event dispatch to subtitle loading, stream setup and byte
 * writes. The creator puts a receiver object in target and up to two arguments in arg1 and arg2,
 * and run() casts them to the types the selected branch expects. Because nothing is checked before
 * run() executes, a wrong pairing of taskId and arguments fails only then, with
 * ClassCastException. Every branch returns after its work, and ids outside 0 through 13 fall to
 * the default branch.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.exoplayer.source.MediaLoadData;

import com.github.catvod.utils.Json;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.Subtitle;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the branch in run(): values 0 to 13 each have their own case, and any other value
     * runs the default branch.
     */
    public final int taskId;
    /**
     * The object whose state the chosen branch reads or changes; the type it must have depends on
     * taskId.
     */
    public final Object target;
    /**
     * Per-branch arguments, cast only in run(); for example a Subtitle and a dialog for ids 8 and
     * 10, or a url String and a header map for ids 9 and 11.
     */
    public final Object arg1;
    public final Object arg2;
    
    /**
     * The receiver comes first and the id second, unlike the field order; nothing is validated
     * here, so mistakes surface only when run() casts.
     */
    public TaskRunnable2(Object target, int taskId, Object arg1, Object arg2) {
        this.taskId = taskId;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
    
    @Override
    public final void run() {
        // Only the taskId 7 branch fills this; it stays null unless the parse reply supplies a
        // header object or a "ua" value.
        HashMap<String, String> parseHeaders = null;
        switch (taskId) {
            case 0: {
                // Reaches the engine through the forwarder's receiver and registers a format
                // invoker under code 1009, stamped with the engine's current stamp; the getClass()
                // calls throw NullPointerException early if the forwarder or core is null.
                final EventForwarder audioForwarder = (EventForwarder)target;
                audioForwarder.getClass();
                final MediaPlayerCore core = ((FocusListenerHolder)audioForwarder.receiver).player;
                core.getClass();
                final PlayerEngine engine = core.engine;
                final EventStamp stamp = engine.currentStamp();
                engine.register(stamp, 1009, new FormatInvoker(stamp, (androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70)arg1, (LoaderConfig)arg2));
                return;
            }
            case 1: {
                final DetailPresenter detailPresenter = ((DetailActivity)target).detailPresenter;
                // If the activity has no presenter yet, the request is dropped without error.
                if (detailPresenter != null) {
                    detailPresenter.showDetail((String)arg1, (String)arg2);
                }
                return;
            }
            case 2: {
                // Reads the window index and track from the context and reports arg2 as the
                // exception to the subscriber in arg1.
                final ErrorContext errorContext = (ErrorContext)target;
                final int windowIndex = errorContext.windowIndex;
                final TrackRecord track = errorContext.track;
                ((Subscriber)arg1).onError(windowIndex, track, (Exception)arg2);
                return;
            }
            case 3: {
                final EmojiInitTask initTask = (EmojiInitTask)target;
                final LoadCallback callback = (LoadCallback)arg1;
                final ThreadPoolExecutor executor = (ThreadPoolExecutor)arg2;
                initTask.getClass();
                try {
                    final EmojiConfig config = EmojiConfigFactory.create(initTask.context);
                    // A missing config is thrown into the surrounding catch, so both failure paths
                    // report through callback.onFailed and shut the executor down.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    final FontLoader fontLoader = (FontLoader)config.metadataLoader;
                    // The executor is set under the loader's lock before load() is called, so the
                    // loader already holds the pool when loading starts.
                    synchronized (fontLoader.lock) {
                        fontLoader.executor = executor;
                    }
                    config.metadataLoader.load(new ExecutorLoadCallback(callback, executor));
                }
                catch (Throwable t) {
                    callback.onFailed(t);
                    executor.shutdown();
                }
                return;
            }
            case 4: {
                final QueueUpdate queueUpdate = (QueueUpdate)target;
                queueUpdate.getClass();
                // The list is built once; the callback keeps a copy made by TrackList.copyOf.
                final List list = ((ImmutableListBuilder)arg1).build();
                final PlayerEngine engine = queueUpdate.engine;
                final PlaybackSource playbackSource = engine.source;
                playbackSource.getClass();
                final MediaBrowserCallback mediaBrowserCallback = engine.callback;
                mediaBrowserCallback.getClass();
                mediaBrowserCallback.tracks = TrackList.copyOf(list);
                // With an empty list, firstTrack and currentTrack keep their earlier values;
                // otherwise arg2 must be non-null, since getClass() throws on null.
                if (!list.isEmpty()) {
                    mediaBrowserCallback.firstTrack = (TrackRecord)list.get(0);
                    final TrackRecord readingTrack = (TrackRecord)arg2;
                    readingTrack.getClass();
                    mediaBrowserCallback.currentTrack = readingTrack;
                }
                // The controller is created only once, from the current tracks, first track and
                // period; later updates reuse it and only re-attach.
                if ((TrackRecord)mediaBrowserCallback.controller == null) {
                    mediaBrowserCallback.controller = MediaBrowserCallback.create(playbackSource, (TrackList)mediaBrowserCallback.tracks, (TrackRecord)mediaBrowserCallback.firstTrack, (PeriodInfo)mediaBrowserCallback.period);
                }
                mediaBrowserCallback.attach(playbackSource.getHandle());
                return;
            }
            case 5: {
                final TrackEvent trackEvent = (TrackEvent)target;
                final int type = trackEvent.type;
                final TrackRecord track = (TrackRecord)trackEvent.track;
                ((TrackLoadCallback)arg1).onTrackStopped(type, track, (MediaLoadData)arg2);
                return;
            }
            case 6: {
                // arg1 is a Pair holding the Integer index as first and the track as second; arg2
                // is the exception passed to the engine.
                final PlayerEngine engine = ((EngineHolder)((EventForwarder)target).receiver).engine;
                final Pair<?, ?> pair = (Pair<?, ?>)arg1;
                engine.onError((Integer)pair.first, (TrackRecord)pair.second, (Exception)arg2);
                return;
            }
            case 7: {
                final String param = (String)arg1;
                final LinkedHashMap<String, String> header = (LinkedHashMap<String, String>)arg2;
                final ParseTask parseTask = (ParseTask)target;
                parseTask.getClass();
                JSONObject extMix;
                try {
                    // Any failure of the request, including a thrown Error, ends in onParseFailed
                    // with no retry.
                    extMix = ChannelRepository.get().jsonExtMix(parseTask.key + "111", parseTask.site.getUrl(), param, header, parseTask.extraParams);
                }
                catch (Throwable t2) {
                    parseTask.onParseFailed();
                    return;
                }
                // A reply counts only if it has a non-empty "url"; a null reply or a missing or
                // empty url fails the task.
                if (extMix != null && extMix.has("url") && !extMix.optString("url").isEmpty()) {
                    if (extMix.has("header")) {
                        // A bad entry stops the copy, but headers already copied are kept. parseHeaders
                        // stays null when the reply has no header object and no "ua".
                        try {
                            final JSONObject jsonObject = extMix.getJSONObject("header");
                            final Iterator<String> keys = jsonObject.keys();
                            while (keys.hasNext()) {
                                final String next = keys.next();
                                if (parseHeaders == null) {
                                    parseHeaders = new HashMap<String, String>();
                                }
                                parseHeaders.put(next, jsonObject.getString(next));
                            }
                        }
                        catch (Throwable t3) {}
                    }
                    // When "parse" equals 1 the url goes through another resolve step: a reply
                    // {"url":"u","parse":1,"ua":" UA "} yields headers {User-Agent: "UA"}, a
                    // ParseBean of type 0 named from "jxFrom", and a ParseTaskRunnable submitted
                    // with last argument 1.
                    if (extMix.has("parse") && extMix.optInt("parse", 0) == 1) {
                        if (extMix.has("ua")) {
                            final String trim = extMix.optString("ua").trim();
                            if (parseHeaders == null) {
                                parseHeaders = new HashMap<String, String>();
                            }
                            // Since this put comes after the header object is copied, "ua"
                            // overrides any User-Agent from that object.
                            parseHeaders.put("User-Agent", trim);
                        }
                        final String resolveUrl = ParseUrlHelper.buildParseUrl(extMix.optString("url", ""));
                        final ParseBean parseBean = new ParseBean();
                        parseBean.setType(0);
                        parseBean.setName(extMix.optString("jxFrom"));
                        final ParseBean.Ext ext = new ParseBean.Ext();
                        // The headers travel to the next step as a JSON string inside the bean's
                        // ext.
                        ext.setHeader(Json.gson().toJson(parseHeaders));
                        parseBean.setExt(ext);
                        App.execute(new ParseTaskRunnable(parseTask, parseBean, resolveUrl, 1));
                        return;
                    }
                    // Without parse equal to 1, the url goes straight to startParse with "jxFrom"
                    // and any copied headers; a "ua" value is not read on this path.
                    parseTask.startParse(extMix.optString("url", ""), extMix.optString("jxFrom"), parseHeaders);
                    return;
                }
                parseTask.onParseFailed();
                return;
            }
            case 8: {
                final PlayActivity playActivity = (PlayActivity)target;
                playActivity.getClass();
                final String url = ((Subtitle)arg1).getUrl();
                // The url is logged before loading, and the dialog from arg2 is dismissed only
                // after loadSubtitle returns.
                ErrorReporter.record("Remote Subtitle Url: " + url);
                playActivity.loadSubtitle(url);
                ((SubtitleDialog)arg2).dismiss();
                return;
            }
            case 9: {
                final PlayActivity playActivity = (PlayActivity)target;
                final MyVideoView videoView = playActivity.player;
                // When no player exists the call does nothing; release() comes first so the old
                // stream stops before the url and config are replaced.
                if (videoView != null) {
                    videoView.release();
                    final String newUrl = (String)arg1;
                    // A null url leaves the player released and not restarted.
                    if (newUrl != null) {
                        playActivity.currentUrl = newUrl;
                        // Config and progress key are applied again after release, so the new
                        // stream uses the activity's current settings and key.
                        StateChecks.applyPlayerConfig(playActivity.player, playActivity.playerConfig);
                        playActivity.player.setProgressKey(playActivity.progressKey);
                        final Map headers = (Map)arg2;
                        // With headers, setUrl(url, headers) also clears the asset descriptor so the
                        // url is the one that gets played. The map must be a HashMap or the cast throws.
                        if (headers != null) {
                            final BaseVideoView baseVideoView = playActivity.player;
                            final HashMap headerMap = (HashMap)headers;
                            baseVideoView.setUrl(newUrl, headerMap); // the fields are protected: their setter
                        }
                        else {
                            playActivity.player.setUrl(newUrl);
                        }
                        playActivity.player.start();
                    }
                }
                return;
            }
            case 10: {
                final PlayFragment playFragment = (PlayFragment)target;
                playFragment.getClass();
                final String url = ((Subtitle)arg1).getUrl();
                ErrorReporter.record("Remote Subtitle Url: " + url);
                playFragment.loadSubtitle(url);
                ((SubtitleDialog)arg2).dismiss();
                return;
            }
            case 11: {
                final PlayFragment playFragment = (PlayFragment)target;
                // Mirrors taskId 9 on the fragment, using its videoView, playUrl and cacheKey.
                final MyVideoView videoView = playFragment.videoView;
                if (videoView != null) {
                    videoView.release();
                    // Same flow as taskId 9. A null headerMap leaves the player stopped.
                    final String newUrl = (String)arg1;
                    if (newUrl != null) {
                        playFragment.playUrl = newUrl;
                        StateChecks.applyPlayerConfig(playFragment.videoView, playFragment.playerConfig);
                        playFragment.videoView.setProgressKey(playFragment.cacheKey);
                        final Map headers = (Map)arg2;
                        if (headers != null) {
                            final BaseVideoView baseVideoView = playFragment.videoView;
                            final HashMap headerMap = (HashMap)headers;
                            baseVideoView.setUrl(newUrl, headerMap); // the fields are protected: their setter
                        }
                        else {
                            playFragment.videoView.setUrl(newUrl);
                        }
                        playFragment.videoView.start();
                    }
                }
                return;
            }
            case 12: {
                final SessionHolder sessionHolder = (SessionHolder)((PlayerHolder)target).holder.sessionHolder;
                // arg1 becomes the session url before setup continues.
                sessionHolder.url = (String)arg1;
                final DataSource dataSource = (DataSource)arg2;
                final RtpSource rtpSource = dataSource.getRtpSource();
                final StreamSession session = sessionHolder.session;
                // Only a source with an RTP part is stored in the session's channel table under
                // its channel id and marks the session as having RTP; continueSetup runs in both
                // cases.
                if (rtpSource != null) {
                    final SessionStore store = session.store;
                    final int channelId = dataSource.getChannelId();
                    final ChannelTable channels = store.channels;
                    final Integer channelKey = channelId;
                    channels.entries.put(channelKey, rtpSource);
                    session.hasRtp = true;
                }
                session.continueSetup();
                return;
            }
            case 13: {
                final DataWriter writer = (DataWriter)target;
                final byte[] data = (byte[])arg1;
                writer.getClass();
                try {
                    // Writes the whole array; any Exception is caught here, so the caller gets no
                    // sign of a failed write.
                    writer.output.write(data);
                }
                catch (Exception e) {
                    if (!writer.owner.closed) {
                        writer.owner.listener.getClass();
                    }
                }
                return;
            }
            default: {
                // Same path as taskId 0, reached through the log writer's holder, but registers a
                // proxy invoker under code 1017.
                final LogWriter logWriter = (LogWriter)target;
                logWriter.getClass();
                final MediaPlayerCore core = ((FocusListenerHolder)(VideoListener)logWriter.holder).player;
                core.getClass();
                final PlayerEngine engine = core.engine;
                final EventStamp stamp = engine.currentStamp();
                engine.register(stamp, 1017, new ProxyInvoker(stamp, (androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70)arg1, (LoaderConfig)arg2));
                return;
            }
        }
    }
}
