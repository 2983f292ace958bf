/*
 * Runs one of many small jobs, picked by the integer type, against an untyped target that each
 * branch casts to the class it needs. Types 2, 3 and 7 repost this same instance through
 * postOnAnimation or postDelayed so the job repeats. Type 22 instances also act as a lifecycle
 * helper for an ImmersionBar: the one-argument constructor creates the bar for an activity or
 * fragment, and the bar methods below forward to it until detach clears target. Type 23 pairs run
 * with queryInvalidatedTables, reading invalidated table ids under the database's read lock and
 * handing them to registered observers.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.drawerlayout.widget.DrawerAccess;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataAccess;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.viewpager.widget.ViewPager;

import com.github.tvbox.osc.player.controller.BaseController;
import com.gyf.immersionbar.ImmersionAccess;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

import kotlin.io.CloseableKt;

import master.flame.danmaku.ui.widget.DanmakuView;
import org.greenrobot.eventbus.EventBus;

/**
 * Runnable that performs one of several tasks on {@link #target}, chosen by {@link #type}.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Chooses the branch run() takes, and is final, so an instance always does the same job.
     * Values 0 to 28 each have their own branch, and any other value falls to the default branch.
     */
    public final int type;
    /**
     * Each branch casts this to the class it expects, so a type paired with the wrong target fails
     * with ClassCastException in run(). It is mutable because the type-22 helper methods set and
     * clear it.
     */
    public Object target;

    public SwitchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The marker argument is not stored, so this behaves exactly like the two-argument
     * constructor.
     */
    public SwitchRunnable(Object target, Object marker, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Reads the pending value and resets the slot to NOT_SET together under the LiveData's lock,
     * so the value is taken once. setValue then runs after the lock has been released.
     */
    private final void takePending() {
        Object newValue;
        synchronized (LiveDataAccess.lock((LiveData) this.target)) {
            newValue = LiveDataAccess.pending((LiveData) this.target);
            LiveDataAccess.setPending((LiveData) this.target, LiveDataAccess.NOT_SET);
        }
        LiveDataAccess.setValue((LiveData) this.target, newValue);
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // Priority 10 is the background level on Android's nice scale, where higher
                // numbers mean lower priority. It is applied to the current thread before the
                // wrapped runnable runs.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.target).run();
                return;
            }
            case 1: {
                ReferenceCleaner referenceCleaner = (ReferenceCleaner) this.target;
                referenceCleaner.getClass();
                // Blocks on the queue until interrupted; each dequeued reference is handed to
                // clean() one at a time.
                while (true) {
                    try {
                        referenceCleaner.clean((WeakRef) ((ReferenceQueue) referenceCleaner.queue).remove());
                    } catch (InterruptedException e) {
                        // remove() clears the interrupt flag when it throws, so the flag is
                        // restored for the owning thread before the loop ends.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 2: {
                // one step of the auto-scroll animation
                FlingState flingState = (FlingState) this.target;
                if (flingState.running) {
                    AutoScroller scroller = flingState.scroller;
                    // On the first step after a start request, start and last time are stamped
                    // from the same clock. endTime stays at -1, meaning not yet ending, and
                    // velocity starts at 0.5.
                    if (flingState.needsStart) {
                        flingState.needsStart = false;
                        scroller.getClass();
                        long startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.startTime = startTime;
                        scroller.endTime = -1;
                        scroller.lastTime = startTime;
                        scroller.velocity = 0.5f;
                    }
                    // Stops once an end time exists and the timeout past it has elapsed, or when
                    // canContinue reports no further scrolling. An endTime of -1 keeps the first
                    // test false.
                    if (scroller.endTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.endTime + scroller.timeout
                            || !flingState.canContinue()) {
                        flingState.running = false;
                    } else {
                        View view = flingState.view;
                        // ACTION_CANCEL is sent only once per request, so the view abandons any
                        // touch gesture it was tracking before its content starts to move.
                        if (flingState.needsCancel) {
                            flingState.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            view.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // A lastTime of 0 means start was never stamped. On a first step the
                        // needsStart block above sets it before this check.
                        if (scroller.lastTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float interpolate = scroller.interpolate(now);
                        long elapsed = now - scroller.lastTime;
                        scroller.lastTime = now;
                        // With i the interpolated value, the weight 4i - 4i² is 0 at i=0, peaks at
                        // 1 when i=0.5 and returns to 0 at i=1. Example: i=0.25, elapsed 16 ms and
                        // scale 10 give 16 * 0.75 * 10 = 120, and the int cast truncates any
                        // fraction.
                        int delta = (int) (elapsed * (interpolate * 4.0f + -4.0f * interpolate * interpolate) * scroller.scale);
                        flingState.listContainer.scrollListBy(delta);
                        WeakHashMap weakHashMap = ScrollRegistry.cache;
                        // Reposts this instance for the next frame. The loop ends only through the
                        // stop branch above or when running is cleared elsewhere.
                        view.postOnAnimation(this);
                    }
                }
                return;
            }
            case 3: {
                int defaultState = BaseController.defaultState;
                BaseController baseController = (BaseController) this.target;
                // The speed is narrowed to float, divided by 1024 twice and formatted with two
                // decimals in the default locale. For example, 3145728 becomes "3.00".
                String format = String.format("%.2f", new Object[]{Double.valueOf(((double) ((float) baseController.playerHolder.getTcpSpeed())) / 1024.0d / 1024.0d)});
                baseController.speedText.setText(format);
                baseController.speedTextTop.setText(format);
                // Reposts itself on the controller's handler every 1000 ms, so updates continue
                // until this runnable is removed from that handler.
                baseController.handler.postDelayed(this, 1000);
                return;
            }
            case 4: {
                // Restarts message 12 with a 100 ms delay only while the handler is both active
                // and scheduled. Removing the message first leaves at most one copy pending.
                TickHandler tickHandler = (TickHandler) ((TickHolder) this.target).tickOwner.handler;
                if (tickHandler.active && tickHandler.scheduled) {
                    tickHandler.removeMessages(12);
                    tickHandler.sendEmptyMessageDelayed(12, 100);
                    return;
                }
                return;
            }
            case 5: {
                Carousel carousel = (Carousel) this.target;
                ((MotionLayout) carousel.getParent()).setProgress(0.0f);
                carousel.getClass();
                carousel.getClass();
                int carouselValue = carousel.getCurrentIndex();
                throw null;
            }
            case 6: {
                // onBackPressed may throw after state has been saved or once the fragment host is
                // gone. Only these two exact messages are swallowed; any other exception of those
                // types, including one with a null message, is rethrown.
                try {
                    ((ComponentActivity) this.target).onBackPressed();
                    return;
                } catch (IllegalStateException e) {
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                } catch (NullPointerException e) {
                    if (TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        return;
                    }
                    throw e;
                }
            }
            case 7: {
                Handler handler = ((DanmakuView) this.target).handler;
                if (handler != null) {
                    DanmakuView danmakuView = (DanmakuView) this.target;
                    // The count is incremented before the test. If it starts at 0, there are up to
                    // four retries while the view is hidden, after 100, 200, 300 and 400 ms. On
                    // the fifth run, or once the view is shown, message 7 is dropped and message 3
                    // is sent. A null handler skips everything.
                    if (++danmakuView.resumeTryCount <= 4 && !danmakuView.isShown()) {
                        handler.postDelayed(this, ((long) ((DanmakuView) this.target).resumeTryCount) * 100);
                    } else {
                        handler.removeMessages(7);
                        handler.sendEmptyMessage(3);
                    }
                }
                return;
            }
            case 8: {
                RetryTask retryTask = (RetryTask) this.target;
                retryTask.listeners.getClass();
                // A failure in execute is dispatched to the listeners as a TaskError carrying the
                // request id and a null second argument, and complete is skipped. complete runs
                // only after execute returns normally.
                try {
                    retryTask.execute();
                } catch (Throwable e) {
                    retryTask.listeners.dispatch(TaskError.of(retryTask.requestId, null, e));
                    return;
                }
                retryTask.complete();
                return;
            }
            case 9: {
                AnimHolder animHolder = (AnimHolder) this.target;
                // The container's transition for the pending view is ended before the listener's
                // onEnd runs.
                animHolder.container.endViewTransition(animHolder.pendingView);
                animHolder.listener.onEnd();
                return;
            }
            case 10: {
                // Posts a RefreshEvent of kind 4 that carries the target list to the default
                // EventBus.
                EventBus.getDefault().post(new RefreshEvent(4, (ArrayList) this.target));
                return;
            }
            case 11: {
                androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) this.target;
                // Calls onDismiss directly with the fragment's current dialog, which is null if no
                // dialog was created.
                dialogFragment.onDismiss(dialogFragment.getDialog());
                return;
            }
            case 12: {
                // lastTick is cleared and running set before the callback, so onTick sees the
                // reset state. With no callback, only the reset happens.
                TickHandler tickHandler2 = (TickHandler) this.target;
                tickHandler2.lastTick = 0;
                tickHandler2.running = true;
                TickCallback tickCallback = tickHandler2.callback;
                if (tickCallback != null) {
                    tickCallback.onTick();
                    return;
                }
                return;
            }
            case 13: {
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.target;
                animatedDrawable.setRunning(true);
                animatedDrawable.invalidateSelf();
                return;
            }
            case 14: {
                DrawerState drawerState = (DrawerState) this.target;
                // The target left edge starts from the helper's edge size. For a left drawer it
                // becomes edge minus drawer width, so only an edge strip shows. For a right drawer
                // it is layout width minus edge. Example: edge 20 and a 300-wide drawer give -280
                // on the left; a 1080-wide layout gives 1060 on the right.
                int targetLeft = drawerState.host.getEdgeSize();
                boolean isLeft = drawerState.state == Gravity.LEFT;
                DrawerLayout drawerLayout = drawerState.drawerLayout;
                View drawerView;
                if (isLeft) {
                    drawerView = DrawerAccess.findDrawerWithGravity(drawerLayout, Gravity.LEFT);
                    if (drawerView != null) {
                        targetLeft -= drawerView.getWidth();
                    }
                } else {
                    targetLeft = drawerLayout.getWidth() - targetLeft;
                    drawerView = DrawerAccess.findDrawerWithGravity(drawerLayout, Gravity.RIGHT);
                }
                // Slides only when the drawer exists, is unlocked and is still further out than
                // the target: a left drawer must have left < target, and a right drawer left >
                // target.
                if (!(drawerView == null || (!(isLeft && drawerView.getLeft() < targetLeft) && (isLeft || drawerView.getLeft() <= targetLeft)) || drawerLayout.getDrawerLockMode(drawerView) != DrawerLayout.LOCK_MODE_UNLOCKED)) {
                    drawerState.host.smoothSlideViewTo(drawerView, targetLeft, drawerView.getTop());
                    // The drawer is flagged as peeking, and the opposite drawer is closed with
                    // animation so that only one shows.
                    DrawerAccess.setPeeking(drawerView, true);
                    drawerLayout.invalidate();
                    View otherDrawer = DrawerAccess.findDrawerWithGravity(drawerLayout, drawerState.state == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT);
                    if (otherDrawer != null) {
                        drawerLayout.closeDrawer(otherDrawer, true);
                    }
                    // The cancel goes out to the children once; the layout's flag prevents repeats
                    // until something clears it.
                    DrawerAccess.cancelChildViewTouch(drawerLayout);
                    return;
                }
                return;
            }
            case 15: {
                StateView stateView = (StateView) this.target;
                // stateAnimator is cleared first, so drawableStateChanged runs with no state
                // animator set.
                stateView.stateAnimator = null;
                stateView.drawableStateChanged();
                return;
            }
            case 16: {
                AnimatorHolder animatorHolder = (AnimatorHolder) this.target;
                int state = animatorHolder.state;
                ValueAnimator valueAnimator = animatorHolder.animator;
                // State 1 cancels the running animation and falls through to state 2. Both then
                // set state 3 and animate from the current value to 0 over 500 ms. Any other
                // state, including 3, does nothing, so repeated runs do not restart the fade. The
                // animated value must be a Float.
                switch (state) {
                    case 1:
                        valueAnimator.cancel();
                    case 2:
                        animatorHolder.state = 3;
                        valueAnimator.setFloatValues(new float[]{((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f});
                        valueAnimator.setDuration(500);
                        valueAnimator.start();
                        return;
                    default:
                        return;
                }
            }
            case 17: {
                ((ControlHost) this.target).pending.getClass();
                return;
            }
            case 18: {
                ((Fragment) this.target).startPostponedEnterTransition();
                return;
            }
            case 19: {
                ((androidx.fragment.app.FragmentManager) this.target).executePendingTransactions();
                return;
            }
            case 20: {
                PagerState pagerState = (PagerState) this.target;
                // Acts once per pendingSync request. The pager moves only when the item differs
                // from lastItem and lies within the adapter's count, and lastItem then records the
                // applied item.
                if (pagerState.pendingSync) {
                    pagerState.pendingSync = false;
                    if (pagerState.currentItem != pagerState.lastItem && pagerState.adapterHolder.getCount() > pagerState.currentItem) {
                        pagerState.lastItem = pagerState.currentItem;
                        ViewPager viewPager = pagerState.pager;
                        // Moves to the item with velocity 0 and no smooth scroll.
                        viewPager.setCurrentItem(pagerState.currentItem, false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 21: {
                // Polls on the calling thread every 200 ms until isRunning is false, passing
                // wall-clock time to the clock and the clock's resulting now to the observer. An
                // interrupt during sleep is swallowed, and the loop continues.
                while (((TimedRunner) this.target).isRunning()) {
                    TimedClock timedClock = ((TimedRunner) this.target).clock;
                    timedClock.update(System.currentTimeMillis());
                    TimedRunner timedRunner = (TimedRunner) this.target;
                    timedRunner.observer.onUpdate(timedRunner.clock.now);
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                    }
                }
                return;
            }
            case 22: {
                ImmersionBar immersionBar = (ImmersionBar) this.target;
                if (immersionBar != null) {
                    Activity activity = ImmersionAccess.activity(immersionBar);
                    if (activity != null) {
                        ImmersionAccess.barConfig(activity);
                        throw null;
                    }
                }
                return;
            }
            case 23: {
                // refresh invalidated tables and notify observers
                Lock readLock = ((InvalidationTracker) this.target).database.getReadWriteLock().readLock();
                Objects.requireNonNull(readLock, "readWriteLock.readLock()");
                readLock.lock();
                Set set;
                refreshed: {
                    try {
                        if (((InvalidationTracker) this.target).isReady()
                                && ((InvalidationTracker) this.target).pendingRefresh.compareAndSet(true, false)
                                && !((InvalidationTracker) this.target).database.inTransaction()) {
                            SupportSQLiteDatabase writable = ((InvalidationTracker) this.target).database.getOpenHelper().getWritableDatabase();
                            // The query runs inside its own transaction on the writable database,
                            // and that transaction is ended in finally whether or not the query
                            // succeeded.
                            writable.beginTransaction();
                            try {
                                set = queryInvalidatedTables();
                                writable.setTransactionSuccessful();
                            } finally {
                                writable.endTransaction();
                            }
                            break refreshed;
                        }
                    } catch (IllegalStateException e) {
                        // A closed or failing database is logged and treated as an empty set of
                        // invalidated tables, so no observer is called.
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                        set = Collections.EMPTY_SET;
                        break refreshed;
                    } catch (SQLiteException e) {
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                        set = Collections.EMPTY_SET;
                        break refreshed;
                    } finally {
                        readLock.unlock();
                        ((InvalidationTracker) this.target).getClass();
                    }
                    // Reached when any precondition fails: nothing is refreshed and observers are
                    // not notified.
                    return;
                }
                // Observers are notified while the map's lock is held, each receiving the same
                // unmodifiable set of table ids.
                if (!set.isEmpty()) {
                    InvalidationTracker tracker = (InvalidationTracker) this.target;
                    synchronized (tracker.observerMap) {
                        Iterator iterator = tracker.observerMap.iterator();
                        while (true) {
                            Iterator observerIterator = iterator;
                            if (!observerIterator.hasNext()) {
                                return;
                            }
                            ((Observer) ((Map.Entry) observerIterator.next()).getValue()).onInvalidated(set);
                        }
                    }
                }
                return;
            }
            case 24: {
                takePending();
                return;
            }
            case 25: {
                ((ReleasableHolder) this.target).release();
                return;
            }
            case 26: {
                ObserverHolder observerRegistry = (ObserverHolder) this.target;
                Map callbacks = observerRegistry.tracker.observers;
                MessageSink observerBinder = observerRegistry.observer;
                observerBinder.getClass();
                // Removes the entry keyed by the observer's messenger binder from the tracker's
                // map. Type 27 does the same.
                callbacks.remove(((MessengerWrapper) observerBinder).messenger.getBinder());
                return;
            }
            case 27: {
                ObserverHolder observerHolder = (ObserverHolder) this.target;
                observerHolder.tracker.observers.remove(((MessengerWrapper) observerHolder.observer).messenger.getBinder());
                return;
            }
            case 28: {
                RetryTask retryTask2 = (RetryTask) this.target;
                retryTask2.listeners.getClass();
                try {
                    retryTask2.execute();
                } catch (Throwable e) {
                    retryTask2.listeners.dispatch(TaskError.of(retryTask2.requestId, null, e));
                    return;
                }
                retryTask2.complete();
                return;
            }
            default: {
                // Types above 28 or below 0 land here. This branch only null-checks the action.
                ActionCallback action = ((ActionHolder) this.target).action;
                if (action != null) {
                    action.getClass();
                }
                return;
            }
        }
    }

	/**
	 * The type is fixed at 22. target is still null while the checks run, so a bar is created for
	 * any recognised owner. Dialog fragments from both fragment libraries use their own
	 * ImmersionBar.with overload. Any other owner leaves target null, and each bar method below
	 * then does nothing.
	 */
	public SwitchRunnable(Object owner) {
this.type = 22;
if (owner instanceof Activity) {
if (((ImmersionBar) target) != null) {
return;
}
ImmersionBar immersionBar = ImmersionBar.with((Activity) owner);
target=(immersionBar);
} else if (owner instanceof Fragment) {
if (((ImmersionBar) target) != null) {
return;
}
ImmersionBar immersionBar2;
if (owner instanceof androidx.fragment.app.DialogFragment) {
immersionBar2 = ImmersionBar.with((androidx.fragment.app.DialogFragment) owner);
} else {
immersionBar2 = ImmersionBar.with((Fragment) owner);
}
target=(immersionBar2);
} else if (owner instanceof android.app.Fragment) {
if (((ImmersionBar) target) != null) {
return;
}
ImmersionBar immersionBar3;
if (owner instanceof DialogFragment) {
immersionBar3 = ImmersionBar.with((DialogFragment) owner);
} else {
immersionBar3 = ImmersionBar.with((android.app.Fragment) owner);
}
target=(immersionBar3);
}
}
	/**
	 * Unregisters the helper, restores the parent bar unless it is in show-bar mode (the bar's own
	 * onDestroy), and then drops target so later calls do nothing.
	 */
	public void detach() {
		ImmersionBar immersionBar = (ImmersionBar) target;
		if (immersionBar != null) {
			ImmersionAccess.onDestroy(immersionBar);
			target=null;
		}
	}
    /**
     * Reads the first column of each row flagged invalidated = 1 into an insertion-ordered set,
     * closes the cursor on both the success and error paths, and returns the set unmodifiable. A
     * nonempty result requires tracker.closeable and closes it, throwing IllegalStateException if
     * it is null. An empty result leaves the closeable untouched.
     */
    public Set queryInvalidatedTables() {
        InvalidationTracker tracker = (InvalidationTracker) target;
        Set intSetBuilder = new java.util.LinkedHashSet();
        Cursor cursor = tracker.database.query(new SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try {
            while (cursor.moveToNext()) {
                intSetBuilder.add(cursor.getInt(0));
            }
        } catch (Throwable e) {
            CloseableKt.closeFinally(cursor, e);
            throw e;
        }
        CloseableKt.closeFinally(cursor, null);
        Set build = Collections.unmodifiableSet(intSetBuilder);
        if (!build.isEmpty()) {
            if (tracker.closeable == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            TrackerCloseable closeable = tracker.closeable;
            if (closeable == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            closeable.close();
        }
        return build;
    }
	/**
	 * Reapplies the bar state only when the helper is initialised and active and has settings; the
	 * EMUI 3.x sticky flag takes a separate path (the bar's own onResume).
	 */
	public void refreshBarState() {
        ImmersionBar helper = (ImmersionBar) target;
        if (helper != null) {
            ImmersionAccess.onResume(helper);
        }
    }
	/**
	 * Takes the EMUI 3.x path only for an active, sticky helper; every other case uses the general
	 * update (the bar's own onConfigurationChanged, with the activity's configuration). The state
	 * is reset afterwards in both cases.
	 */
	public void onOrientationChanged() {
        ImmersionBar helper = (ImmersionBar) target;
        if (helper != null) {
            // The configuration comes from the activity the bar was created for, so that activity
            // must be non-null here.
            Configuration config = ImmersionAccess.activity(helper).getResources().getConfiguration();
            ImmersionAccess.onConfigurationChanged(helper, config);
            resetState();
        }
    }
	public void resetState() {
        ImmersionBar helper = (ImmersionBar) target;
        // Does nothing unless the bar exists and reports itself initialised. Even then it only
        // null-checks the bar's params.
        if (helper != null && ImmersionAccess.initialized(helper)) {
            helper.getBarParams().getClass();
        }
    }

}
