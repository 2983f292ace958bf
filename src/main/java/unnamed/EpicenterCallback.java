package unnamed;

import android.graphics.Rect;

import androidx.transition.Transition;

/**
 * A transition's epicenter: type 0 gives the rect as it is (a view's bounds), type 1 gives none
 * when the rect is null or empty.
 */
public final class EpicenterCallback extends Transition.EpicenterCallback {
    public final int type;
    public final Rect epicenter;

    public EpicenterCallback(int type, Rect epicenter) {
        this.type = type;
        this.epicenter = epicenter;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        if (type == 1 && (epicenter == null || epicenter.isEmpty())) {
            return null;
        }
        return epicenter;
    }
}
