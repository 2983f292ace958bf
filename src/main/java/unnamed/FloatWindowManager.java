package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.WindowManager;

import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.widget.ParentFrameLayout;

import kotlin.Unit;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Central registry that manages multiple floating windows simultaneously.
 *
 * <p>Manages multiple independent floating windows via a
 * {@link ConcurrentHashMap}-based registry with String tag keys.
 * Each tag (default: "default") maps to one {@link FloatHolder}.
 */
public abstract class FloatWindowManager {

    /**
     * Keys are tags, values are FloatHolder instances; a null tag maps to "default".
     */
    public static final ConcurrentHashMap registry = new ConcurrentHashMap<>();

    public static FloatHolder findHolder(String tag) {
        String key = tag == null ? "default" : tag;
        return (FloatHolder) registry.get(key);
    }

    /**
     * Sets floating window visibility with optional animation.
     *
     * <p>When {@code isShow} is {@code false}, the hide path is tried first:
     * <ol>
     *   <li>If a hide animation is available, play it and set {@code anim=true}</li>
     *   <li>Otherwise call {@code holder.setVisible(false)} directly</li>
     * </ol>
     *
     * <p>When {@code isShow} is {@code true}, calls {@code holder.setVisible(true)}.
     *
     * <p>If the container is null, no action is taken and
     * {@link Unit#INSTANCE} is returned.
     *
     * @param tag    holder tag key (null → "default")
     * @param isShow {@code true} to show, {@code false} to hide
     * @return {@link Unit#INSTANCE}, or {@code null} if no holder exists for the tag
     */
    public static Unit setVisible(String tag, boolean isShow) {
        FloatHolder holder = findHolder(tag);
        if (holder != null) {
            if (isShow) {
                holder.setVisible(isShow);
            } else {
                ParentFrameLayout container = holder.container;
                if (container != null) {
                    FloatConfig config = holder.config;
                    // Returns early while the anim flag is set but no animator is running.
                    if (config.isAnim() && holder.currentAnimator == null) {
                        return Unit.INSTANCE;
                    }

                    // Cancels any running animator before a hide animation is built.
                    Animator currentAnimator = holder.currentAnimator;
                    if (currentAnimator != null) {
                        currentAnimator.cancel();
                    }

                    ParentFrameLayout parentLayout = holder.container;
                    Assertions.requireLayout(parentLayout);
                    WindowManager.LayoutParams params = holder.getLayoutParams();
                    WindowManager wm = holder.getWindowManager();
                    ValueAnimator hideAnimator = null;
                    // A hide animator is only built when the config has a float animator, and then
                    // sidePattern must be non-null.
                    if (config.getFloatAnimator() != null) {
                        SidePattern sidePattern = config
                            .getSidePattern();
                        Assertions.requireNotNull(sidePattern, "sidePattern");
                        hideAnimator = FloatAnimator.createSlideAnimator(parentLayout, params, wm, sidePattern, true);
                    }

                    // Without an animator the window is hidden at once.
                    if (hideAnimator == null) {
                        holder.setVisible(false);
                    } else if (!config.isAnim()) {
                        config.setAnim(true);
                        // FLAG_LAYOUT_NO_LIMITS | FLAG_NOT_TOUCH_MODAL | FLAG_NOT_FOCUSABLE
                        holder.getLayoutParams().flags = 552;
                        hideAnimator.addListener(new FloatAnimListener(holder));
                        hideAnimator.start();
                    }
                }
            }
            // Success is returned whether or not anything changed, as long as a holder exists.
            return Unit.INSTANCE;
        }

        return null;
    }
}
