/*
 * Packs a deferred action into a Runnable: an integer opcode fixed at construction selects, when
 * run() executes, one of many unrelated operations, each casting target and payload to the types
 * it needs. The actions include running a chain of steps to completion, removing a fragment
 * special-effects operation, relaying responses or errors to a listener, opening an overflow
 * popup, activity recreation helpers, delivering a queued post to a subscriber, RecyclerView
 * change animations, load-task callbacks, first-draw bookkeeping, running a worker task under an
 * optional network ban, and UI text or scroll updates. All three fields are final and set only by
 * the constructors, so an instance always performs the same action. Any opcode not matched,
 * including negatives and values above 21, ends in the VodController status-text branch.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.appcompat.widget.ScrollingTabSelector;
import androidx.fragment.app.SpecialEffectsController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u5b8cu52ffu514du514du4e70u8d39;
import androidx.recyclerview.widget.u5b9du8d2du76d2;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.player.controller.LiveController;
import com.github.tvbox.osc.player.controller.VodController;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

public final class DispatchRunnable implements Runnable {
    // Selects which deferred action run() performs on target and payload.
    public final int opcode;
    /**
     * Argument of the action; its type depends on opcode and is cast unchecked in run(), so a
     * mismatched type fails with ClassCastException only when the runnable executes.
     */
    public final Object payload;
    /**
     * Receiver of the action, cast per opcode like payload; for opcode 21 the roles are turned
     * around, with target holding the soft-input mode Integer and payload the Activity.
     */
    public final Object target;

    /**
     * Fixes opcode 4, pairing the dispatcher with a new PostQueue built with argument 2; run()
     * then polls that queue and throws if it holds no post.
     */
    public DispatchRunnable(SubscriberInvoker dispatcher) {
        this.opcode = 4;
        this.target = dispatcher;
        this.payload = new PostQueue(2);
    }

    /**
     * The flag is neither stored nor read; the argument order payload, opcode, target also differs
     * from the other two-object constructor.
     */
    public DispatchRunnable(Object payload, int opcode, Object target, boolean flag) {
        this.opcode = opcode;
        this.payload = payload;
        this.target = target;
    }

    public DispatchRunnable(Object target, Object payload, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Opcodes 15 to 21 are matched here; everything else falls through to nested switches for
        // 0 to 5, then 6 to 14, and finally the VodController default.
        switch (opcode) {
            case 15:
                StepRunner runner = (StepRunner) target;
                StartStep startStep = (StartStep) payload;

                // Runs the chain started by startStep: each execute() returns the next step, and a
                // step returning itself ends the loop; a chain that never does keeps this thread
                // looping.
                try {
                    Step current = startStep;
                    Step next = current.execute();

                    // Advance until a step returns itself.
                    while (true) {
                        if (current == next) {
                            break;
                        }

                        current = next;
                        next = current.execute();
                    }
                } catch (IOException e) {
                    // An interruption is only reported, while other IOExceptions are also passed
                    // to onStepFailed; unchecked exceptions are not caught and propagate after the
                    // finally block.
                    if (e instanceof InterruptedIOException) {
                        ((ErrorReporter) ErrorReporting.reporter).reportInterrupted(e);
                    } else {
                        ((ErrorReporter) ErrorReporting.reporter).reportError(e);
                        runner.onStepFailed(e);
                    }
                } finally {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // Releases the starting step, not the last one reached, whether the chain
                        // finished or failed.
                        runner.releaseStep(startStep, true);
                    } catch (IOException e) {
                        ((ErrorReporter) ErrorReporting.reporter).reportError(e);
                    }
                }
                return;
            case 16:
                SpecialEffectsController effectsController = (SpecialEffectsController) target;
                SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) payload;
                // The operation is dropped from both the pending and running lists, so it does not
                // matter which one currently holds it.
                // (fragment 1.6.2 keeps both lists private: reached by field name)
                try {
                    for (String list : new String[] {"pendingOperations", "runningOperations"}) {
                        // getDeclaredField looks only at SpecialEffectsController itself, so the
                        // names must match its fields exactly; a missing field or denied access is
                        // rethrown as IllegalStateException.
                        java.lang.reflect.Field field = SpecialEffectsController.class.getDeclaredField(list);
                        field.setAccessible(true);
                        ((java.util.List) field.get(effectsController)).remove(operation);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            case 17:
                ((ResponseRelay) target).listener.onResponse((ResponsePayload) payload);
                return;
            // getClass() throws NullPointerException when the listener is null, so the error is
            // logged only when a listener is present; the message comes from the Exception in
            // payload.
            case 18:
                ((ResponseRelay) target).listener.getClass();
                Log.e("免付宝", "onError: " + ((Exception) payload).getMessage());
                return;
            case 19:
                ((ResponseRelay) target).listener.onResponse((ResponsePayload) payload);
                return;
            case 20:
                ((ResponseRelay) target).listener.getClass();
                Log.e("免付宝", "onError: " + ((Exception) payload).getMessage());
                return;
            case 21:
                // A missing window is skipped, and any exception, including a wrong cast of
                // payload or target, is swallowed.
                try {
                    Window window = ((Activity) payload).getWindow();
                    if (window != null) {
                        window.setSoftInputMode((Integer) target);
                    }
                } catch (Exception e) {}
                return;
            default:
                switch (opcode) {
                    case 0:
                        // The popup is shown only while the menu view is attached to a window
                        // (non-null token); if already showing it is just recorded, otherwise it
                        // is shown and recorded only when it has an anchor view, leaving
                        // mOverflowPopup unchanged when it has none.
                        OverflowPresenter presenter = (OverflowPresenter) target;
                        MenuBuilder menu = presenter.mMenu;
                        if (menu != null) {
                            menu.changeMenuMode();
                        }

                        View menuView = presenter.mMenuView;
                        if (menuView != null && menuView.getWindowToken() != null) {
                            OverflowMenuPopup popup = (OverflowMenuPopup) payload;
                            if (!popup.isShowing()) {
                                if (popup.anchorView != null) {
                                    popup.showPopup(0, 0, false, false);
                                    presenter.mOverflowPopup = popup;
                                }
                            } else {
                                presenter.mOverflowPopup = popup;
                            }
                        }
                        // Cleared in every outcome, including when nothing was shown.
                        presenter.mPostedOpenRunnable = null;
                        return;
                    case 1:
                        ((RecreationCallbacks) payload).recreatingToken = target;
                        return;
                    case 2:
                        ((Application) payload).unregisterActivityLifecycleCallbacks((RecreationCallbacks) target);
                        return;
                    case 3:
                        try {
                            // performStopWithReason takes an extra reason string; when that method
                            // is null, the three-argument performStop is called instead.
                            Method recreateMethod = RecreationMethods.performStopWithReason;
                            if (recreateMethod != null) {
                                recreateMethod.invoke(payload, target, Boolean.FALSE, "AppCompat recreation");
                            } else {
                                RecreationMethods.performStop
                                        .invoke(payload, target, Boolean.FALSE);
                            }
                        } catch (RuntimeException e) {
                            // Method.invoke wraps exceptions from the called method in
                            // InvocationTargetException, which reaches the Throwable branch and is
                            // logged. Only an exact RuntimeException whose message starts with
                            // "Unable to stop" is rethrown; subclasses and other messages are
                            // dropped without logging.
                            if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                                throw e;
                            }
                        } catch (Throwable failure) {
                            Log.e("ActivityRecreator",
                                    "Exception while invoking performStopActivity", failure);
                        }
                        return;
                    case 4:
                        // Each run delivers at most one post; an empty queue raises
                        // IllegalStateException instead of returning quietly.
                        QueuedPost post =
                                ((PostQueue) payload).poll();
                        if (post != null) {
                            ((SubscriberInvoker) target).invokeSubscriber(post);
                        } else {
                            throw new IllegalStateException("No pending post available");
                        }
                        return;
                    case 5:
                        FontRetrievalCallback fontCallback =
                                ((FontCallbackHolder) payload).callback;
                        // With no callback registered, the retrieved Typeface is discarded.
                        if (fontCallback != null) {
                            fontCallback.onFontRetrieved((Typeface) target);
                        }
                        return;
                    default:
                        switch (opcode) {
                            case 6:
                                // payload is one batch of ChangeInfo entries; once animations for
                                // all its entries are started, the batch is emptied and detached
                                // from mChangesList.
                                ArrayList changes = (ArrayList) payload;
                                Iterator iterator = changes.iterator();

                                while (true) {
                                    if (!iterator.hasNext()) {
                                        changes.clear();
                                        ((ChangeAnimator) target).mChangesList.remove(changes);
                                        break;
                                    }

                                    ChangeInfo changeInfo = (ChangeInfo) iterator.next();
                                    RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
                                    View oldView = oldHolder == null ? null : oldHolder.itemView;
                                    RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
                                    View newView = newHolder != null ? newHolder.itemView : null;
                                    ChangeAnimator itemAnimator = (ChangeAnimator) target;
                                    ArrayList changeAnimations = itemAnimator.mChangeAnimations;
                                    long changeDuration = itemAnimator.getChangeDuration();
                                    // The old view slides by the position delta and fades out: for
                                    // fromX 10, toX 40, fromY 5, toY 5 it moves 30 pixels right, 0
                                    // vertically, to alpha 0. Each holder is added to
                                    // mChangeAnimations before its animation starts.
                                    if (oldView != null) {
                                        ViewPropertyAnimator oldViewAnim = oldView.animate().setDuration(changeDuration);
                                        changeAnimations.add(changeInfo.oldHolder);
                                        oldViewAnim.translationX((float) (changeInfo.toX - changeInfo.fromX));
                                        oldViewAnim.translationY((float) (changeInfo.toY - changeInfo.fromY));
                                        oldViewAnim.alpha(0.0F).setListener(new u5b9du8d2du76d2(itemAnimator, changeInfo, oldViewAnim, oldView)).start();
                                    }

                                    // The new view animates from whatever offset it has back to
                                    // translation 0 and alpha 1, using the same change duration as
                                    // the old view.
                                    if (newView != null) {
                                        ViewPropertyAnimator newViewAnim = newView.animate();
                                        changeAnimations.add(changeInfo.newHolder);
                                        newViewAnim.translationX(0.0F).translationY(0.0F).setDuration(changeDuration).alpha(1.0F).setListener(new u5b8cu52ffu514du514du4e70u8d39(itemAnimator, changeInfo, newViewAnim, newView)).start();
                                    }
                                }
                                break;
                            // Marks the effect complete before logging; the verbose message is
                            // built only when the FragmentManager tag allows VERBOSE.
                            case 7:
                                ((SpecialEffectInfo) payload).completeSpecialEffect();
                                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                                    Log.v("FragmentManager", "Transition for operation " + target + "has completed");
                                }
                                break;
                            case 8:
                                LoadTask task = (LoadTask) target;
                                // getClass() fails fast with NullPointerException when the
                                // callback is null, before any work starts.
                                task.callback.getClass();

                                // If prepare() throws, the failure result is delivered and run()
                                // returns without calling finish(); after a successful prepare,
                                // finish() runs whether or not payload carried data, and a null
                                // payload gives no onSuccess call.
                                try {
                                    task.prepare();
                                } catch (Throwable e) {
                                    LoadResult failure =
                                            LoadResult.failure(task.key, null, e);
                                    task.callback.onFailure(failure);
                                    return;
                                }

                                DataHolder dataHolder = (DataHolder) payload;
                                if (dataHolder != null) {
                                    LoadResult result = LoadResult.success(dataHolder.getData(), task.key, null);
                                    task.callback.onSuccess(result);
                                }

                                task.finish();
                                break;
                            case 9:
                                DrawTracker tracker = DrawTracker.getInstance();
                                // getClass() fails fast if getInstance() returned null.
                                tracker.getClass();
                                // Notifies first draw, records it in the shared flag, marks the
                                // observer state drawn, detaches the OnDrawListener passed in
                                // payload so it receives no further draws, and drops the queued
                                // pending actions.
                                DrawNotifier.notifyFirstDraw();
                                tracker.firstDrawDone.set(true);
                                ((DrawObserver) target).state.drawn = true;
                                ((DrawObserver) target).view
                                        .getViewTreeObserver().removeOnDrawListener(
                                                (ViewTreeObserver.OnDrawListener) payload);
                                ((DrawObserver) target).state.pendingActions.clear();
                                break;
                            case 10:
                                WorkerThreadFactory factory =
                                        (WorkerThreadFactory) target;
                                // The policy applies to the current thread only; with
                                // penaltyDeath, any network access detected on it afterwards
                                // terminates the process.
                                if (factory.preventNetworkOperations) {
                                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork()
                                            .penaltyDeath().build());
                                }

                                // Throwables from the task go to throwableHandler instead of
                                // propagating out of run().
                                try {
                                    ((Runnable) payload).run();
                                } catch (Throwable t) {
                                    factory.throwableHandler.handle(t);
                                }
                                break;
                            case 11:
                                LiveController liveController = (LiveController) target;
                                // The same EPG name is written both to epgNameView and to the view
                                // with id tv_epg_name_main.
                                liveController.epgNameView.setText((String) payload);
                                ((TextView) liveController.findViewById(R.id.tv_epg_name_main)).setText((String) payload);
                                break;
                            case 12:
                                LoadTask pendingTask = (LoadTask) target;
                                pendingTask.callback.getClass();

                                // Same flow as opcode 8 except for finish(), which here runs only
                                // when payload is null, not after onSuccess.
                                try {
                                    pendingTask.prepare();
                                } catch (Throwable e) {
                                    LoadResult failureResult =
                                            LoadResult.failure(pendingTask.key, null, e);
                                    pendingTask.callback.onFailure(failureResult);
                                    return;
                                }

                                DataHolder resultHolder = (DataHolder) payload;
                                if (resultHolder != null) {
                                    LoadResult successResult = LoadResult.success(resultHolder.getData(), pendingTask.key, null);
                                    pendingTask.callback.onSuccess(successResult);
                                    pendingTask.callback.getClass();
                                } else {
                                    pendingTask.finish();
                                }
                                break;
                            // payload is the Consumer and target the value handed to it.
                            case 13:
                                ((androidx.core.util.Consumer) payload).accept(target);
                                break;
                            case 14:
                                View tabView = (View) payload;
                                int left = tabView.getLeft();
                                ScrollingTabContainerView tabContainer = (ScrollingTabContainerView) target;
                                // Centers the tab: a 1000-pixel container, a 200-pixel tab and
                                // left 900 give offset (1000 - 200) / 2 = 400 and a scroll to x
                                // 500, so the tab spans 400 to 600 on screen; a negative result is
                                // passed on unchanged.
                                int centerOffset = (tabContainer.getWidth() - tabView.getWidth()) / 2;
                                tabContainer.smoothScrollTo(left - centerOffset, 0);
                                ScrollingTabSelector.clear(tabContainer);
                                break;
                            // Reached by every opcode not matched above, including negatives and
                            // values over 21, each of which casts target to VodController.
                            default:
                                ((VodController) target).statusTextView.setText((String) payload);
                        }
                }
        }
    }
}
