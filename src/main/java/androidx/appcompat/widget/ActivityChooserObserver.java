package androidx.appcompat.widget;

import android.database.DataSetObserver;
import android.widget.BaseAdapter;

/**
 * Lives in androidx.appcompat.widget because it reads ActivityChooserView.mAdapter (package-private).
 * Forwards data-set events to the chooser view's adapter when type is 0.
 */
public final class ActivityChooserObserver extends DataSetObserver
{
	public final int type;
	public final ActivityChooserView view;
	
	public ActivityChooserObserver(ActivityChooserView av, int type)
	{
		this.type = type;
		view = av;
	}
	
	@Override
    public final void onChanged()
	{
		switch(type)
		{
			// The superclass call comes first, then the adapter notifies its own observers of the
			// same change.
			case 0 : super.onChanged();
		    ((BaseAdapter) view.mAdapter).notifyDataSetChanged();
			return;
		
			default : super.onChanged();
			view.updateAppearance();
			return;
		}
	}
	
    @Override
    public void onInvalidated()
	{
		switch(type)
		{
			case 0 : super.onInvalidated();
		    ((BaseAdapter) view.mAdapter).notifyDataSetInvalidated();
			return;
			
			default : super.onInvalidated();
		    return;
		}
	}
}
