package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Xml;

import androidx.constraintlayout.widget.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/** A {@code <State>} of a state set: its id, its layout and the variants that replace it by size. */
public final class StateGroup {
    public int id;
    public int defaultState = -1;
    public final List<Variant> variants = new ArrayList<>();

    public StateGroup(Context context, XmlPullParser parser) {
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.State);
        // An attribute missing from the XML keeps the current value: id stays 0, defaultState
        // stays -1.
        id = a.getResourceId(R.styleable.State_android_id, id);
        defaultState = a.getResourceId(R.styleable.State_constraints, defaultState);
        // Recycled right after reading; the TypedArray must not be touched afterwards.
        a.recycle();
    }
}
