package unnamed;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ActivityChooserView;

/**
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
		    view.mAdapter.notifyDataSetChanged();
			return;
		
			default : super.onChanged();
			view.mAdapter.getClass();
			throw null;
		}
	}
	
    @Override
    public void onInvalidated()
	{
		switch(type)
		{
			case 0 : super.onInvalidated();
		    view.mAdapter.notifyDataSetInvalidated();
			return;
			
			default : super.onInvalidated();
		    return;
		}
	}
}
