/*
 * Gives an ImageFilterView a rounded-rectangle outline sized to the stored view rather than the
 * view argument. Type 0 scales the radius from the round percent; any other type uses the fixed
 * getRound value.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class RoundedOutlineProvider extends ViewOutlineProvider
{
	public final int type;
	public final ImageFilterView view;
	
	public RoundedOutlineProvider(ImageFilterView view, int type)
	{
		this.type = type;
		this.view = view;
	}
	
	@Override
    public final void getOutline(View view, Outline outline)
	{
		switch(type)
		{
			case 0:
			int width = this.view.getWidth();
			int height = this.view.getHeight();
			// For a 200 by 100 view with a round percent of 1.0, the radius is 50, so the short
			// side becomes a full half circle.
			float cornerRadius = Math.min(width, height) * this.view.getRoundPercent() / 2.0F;
			outline.setRoundRect(0, 0, width, height, cornerRadius);
			return;
			default:
			ImageFilterView v = this.view;
			int viewWidth = v.getWidth();
			int viewHeight = v.getHeight();
			float radius = v.getRound();
			outline.setRoundRect(0, 0, viewWidth, viewHeight, radius);
			return;
		}
	}
}
