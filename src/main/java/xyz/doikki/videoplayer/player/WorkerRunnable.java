/*
 * One Runnable class runs one of several unrelated jobs, chosen by type. payload is the object
 * each job works on, and index is the job's number argument. Type 0 runs a server acceptor loop.
 * Type 1 reacts to an audio focus change for a video view. Type 2 reports a font retrieval
 * failure, and type 3 notifies init callbacks. Type 4 runs a selector loop, and any other type,
 * such as the 5 set by the RecyclerView constructor, smooth-scrolls a RecyclerView.
 */
package xyz.doikki.videoplayer.player;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Preconditions;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.nio.channels.Selector;

import unnamed.AcceptorRunnable;
import unnamed.AudioFocusCallback;
import unnamed.ClosedException;
import unnamed.FontListenerHolder;
import unnamed.InitCallback;
import unnamed.Server;
import unnamed.SocketServer;

public final class WorkerRunnable implements Runnable {
    public final int type;
    public final Object payload;
    /**
     * The meaning of index depends on type: an acceptor slot, a focus change code, a failure
     * reason, a visibility state, a selector slot or a scroll position.
     */
    public final int index;

    public WorkerRunnable(int index, int type, Object payload) {
        this.type = type;
        this.payload = payload;
        this.index = index;
    }

    /**
     * Type 5 has no case of its own, so run handles it in the default branch.
     */
    public WorkerRunnable(final RecyclerView recyclerView, final int pos) {
        this.type = 5;
        this.index = pos;
        this.payload = recyclerView;
    }

    public WorkerRunnable(List initCallbacks, int state, Throwable error) {
        this.type = 3;
        // A null list fails here with this message before anything is copied.
        Preconditions.checkNotNull(initCallbacks, "initCallbacks cannot be null");
        // The list is copied, so later changes by the caller do not change who is notified; error
        // is not kept.
        this.payload = new ArrayList<>(initCallbacks);
        this.index = state;
    }

    @Override
    public final void run() {
        int i;
        BaseVideoView view;
        Thread thread;
        String strName;
        // type selects which task this runnable performs on payload
        switch(this.type) {
            case 0: {
                thread = Thread.currentThread();
                Server server = (Server) this.payload;
                // The thread registers in its slot under the server lock, and a null
                // acceptorThreads array ends the job at once.
                synchronized (server) {
                    if (server.acceptorThreads == null) {
                        return;
                    }
                    server.acceptorThreads[this.index] = thread;
                    strName = thread.getName();
                    thread.setName(strName + " Acceptor" + this.index + " " + server);
                }
                // The original priority and name are saved so that finally can restore the thread
                // as it was.
                i = thread.getPriority();
                try {
                    thread.setPriority(i);
                    // The loop keeps accepting until isRunning is false or the socket is null,
                    // reporting each caught failure and continuing.
                    while (server.isRunning()) {
                        if (((SocketServer) server).socket == null) {
                            return;
                        }
                        try {
                            server.accept();
                            continue;
                        }
                        catch (ClosedException closedException) {
                            Server.handler.handle(closedException);
                            continue;
                        }
                        catch (IOException ioException) {
                            Server.handler.handle(ioException);
                            continue;
                        }
                        catch (InterruptedException interruptedException) {
                            Server.handler.handle(interruptedException);
                            continue;
                        }
                        catch (Throwable throwable) {
                            // Anything not caught above, errors included, goes to handleError and
                            // the loop continues.
                            Server.handler.handleError(throwable);
                            continue;
                        }
                    }
                }
                finally {
                    thread.setPriority(i);
                    thread.setName(strName);
                    // The slot is cleared under the same lock, unless the array was dropped in the
                    // meantime.
                    synchronized (server) {
                        Server current = (Server) this.payload;
                        if (current.acceptorThreads != null) {
                            current.acceptorThreads[this.index] = null;
                        }
                    }
                }
                break;
            }
            case 1: {
                // If viewRef.get() returns null, there is no view to act on and the job ends.
                view = (BaseVideoView)((AudioFocusCallback)this.payload).viewRef.get();
                if (view == null) {
                    return;
                }
                // Index -1 or -2 pauses a playing view and flags it as paused by focus. Index 1 or
                // 2 may restart the view and restore full volume. Index -3 lowers the volume of a
                // playing view.
                switch(this.index) {
                    case -2: 
                    case -1: {
                        if (view.isPlaying()) {
                            ((AudioFocusCallback)this.payload).pausedByFocus = true;
                            view.pause();
                        }
                        break;
                    }
                    case 1: 
                    case 2: {
                        // Either flag triggers a restart, and both are then cleared so that a
                        // later gain does not restart playback again.
                        if (((AudioFocusCallback)this.payload).resumeOnFocus || ((AudioFocusCallback)this.payload).pausedByFocus) {
                            view.start();
                            ((AudioFocusCallback)this.payload).resumeOnFocus = false;
                            ((AudioFocusCallback)this.payload).pausedByFocus = false;
                        }
                        // Full volume is restored only when the view is not muted, so the muted
                        // state is not overridden.
                        if (!view.mIsMute && view.mMediaPlayer != null) {
                            view.mMediaPlayer.setVolume(1.0f, 1.0f);
                        }
                        break;
                    }
                    case -3: {
                        // The volume is lowered only for an unmuted, playing view that has a
                        // player; otherwise the case breaks out.
                        if (!view.isPlaying() || view.mIsMute || view.mMediaPlayer == null) {
                            break;
                        }
                        view.mMediaPlayer.setVolume(0.1f, 0.1f);
                    }
                    // Case -3 falls through to here after lowering the volume, and any index not
                    // listed does nothing.
                    default: {
                        return;
                    }
                }
                break;
            }
            case 2: {
                // The listener may be null, in which case the failure is not reported.
                ResourcesCompat.FontCallback callback = ((FontListenerHolder) this.payload).listener;
                if (callback != null) {
                    // index carries the failure reason code passed to the listener.
                    callback.onFontRetrievalFailed(this.index);
                }
                break;
            }
            case 3: {
                ArrayList callbacks = (ArrayList)this.payload;
                // When built by the list constructor, the payload is a private copy, so its size
                // stays fixed during the loops.
                i = callbacks.size();
                // Index 1 calls Visible on every callback in order; any other value calls Hidden
                // instead.
                if(this.index != 1) {
                    for(int k = 0; k < i; ++k) {
                        ((InitCallback)callbacks.get(k)).Hidden();
                    }
                    return;
                }
                for(int k = 0; k < i; ++k) {
                    ((InitCallback)callbacks.get(k)).Visible();
                }
                break;
            }
            case 4: {
                int threadType = this.index;
                AcceptorRunnable selectorManager = (AcceptorRunnable)this.payload;
                String threadName = Thread.currentThread().getName();
                Thread.currentThread().getPriority();
                try {
                    // A null selectors array ends the job before the thread is renamed, but
                    // finally still runs.
                    if(selectorManager.selectors == null) {
                        return;
                    }
                    // index picks the selector this thread drives, and the thread name is suffixed
                    // with that slot.
                    Selector selector = selectorManager.selectors[threadType];
                    Thread.currentThread().setName(threadName + " Selector" + threadType);
                    AcceptorRunnable.logger.debug("Starting {} on {}", new Object[]{Thread.currentThread(), this});
                    // Each select failure is logged and the loop goes on until isRunning turns
                    // false.
                    while(selectorManager.isRunning()) {
                        try {
                            selector.select();
                        }
                        catch(IOException ioException) {
                            AcceptorRunnable.logger.handle(ioException);
                        }
                        catch(Exception exception) {
                            AcceptorRunnable.logger.handleError(exception);
                        }
                    }
                }
                finally {
                    // This also runs after the early return above, so a Stopped line can appear
                    // without a Starting one, and the name is still restored.
                    AcceptorRunnable.logger.debug("Stopped {} on {}", new Object[]{Thread.currentThread(), this});
                    Thread.currentThread().setName(threadName);
                }
                break;
            }
            // The payload is cast to RecyclerView and smoothly scrolled to the adapter position
            // held in index.
            default: {
                ((RecyclerView)this.payload).smoothScrollToPosition(this.index);
            }
        }
    }
}
