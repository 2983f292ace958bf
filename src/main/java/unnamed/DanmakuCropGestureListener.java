/*
 * Routes GestureDetector callbacks to one of two targets chosen by type. Type 1 zooms the crop
 * image on double tap and moves it on scroll. Type 0 handles down, long press and single tap for
 * the danmaku view. A callback that a type does not handle goes to the superclass default.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.kevin.crop.view.GestureCropImageView;

/**
 * Type 0 expects target to be a DanmakuTouchHelper and type 1 a GestureCropImageView. Any other type falls
 * through to the default gesture behaviour.
 */
public final class DanmakuCropGestureListener extends GestureDetector.SimpleOnGestureListener
{
	public final int type;
	public final Object target;
	
	public DanmakuCropGestureListener(Object target, int type)
	{
		this.type = type;
		this.target = target;
	}
	
    public boolean onDoubleTap(MotionEvent event)
	{
		switch(type)
		{
			// Caps the target at getMaxScale and passes only the difference from the current
			// scale, so a target of 3.0 with a max of 2.5 at scale 1.0 yields a step of 1.5 toward
			// the tap point.
			case 1 : GestureCropImageView cropView = (GestureCropImageView)target;
		    float targetScale = cropView.getDoubleTapTargetScale();
		    float x = event.getX();
		    float y = event.getY();
			targetScale = targetScale > cropView.getMaxScale() ? cropView.getMaxScale() : targetScale;
		    float currentScale = cropView.getCurrentScale();
		    // The runnable is kept in the view's 盒盒勿切盒 field and also posted to the view's message
		    // queue.
		    cropView.post(cropView.盒盒勿切盒 = new ZoomRunnable(cropView, currentScale, targetScale - currentScale, x, y));
		    break;
		}
	    return super.onDoubleTap(event);
    }
    
	public boolean onDown(MotionEvent event)
	{
		switch(type)
		{
			case 0 : if(((DanmakuTouchHelper)target).danmakuView != null) ((DanmakuTouchHelper)target).danmakuView.getOnDanmakuClickListener();
			return false;
		}
		return super.onDown(event);
	}
	
	public void onLongPress(MotionEvent event)
	{
		switch(type)
		{
			case 0 : ((DanmakuTouchHelper)target).danmakuView.getOnDanmakuClickListener();
			return;
		}
		super.onLongPress(event);
	}
	
    public boolean onScroll(MotionEvent firstEvent, MotionEvent moveEvent, float distanceX, float distanceY)
	{
		switch(type)
		{
			// GestureDetector reports distance as previous minus current, so negating it gives the
			// finger's own direction of movement.
			case 1 : ((GestureCropImageView)target).切切完费免购免(-distanceX, -distanceY);
			return true;
		}
	    return super.onScroll(firstEvent, moveEvent, distanceX, distanceY);
    }
    
	public boolean onSingleTapConfirmed(MotionEvent event)
	{
		switch(type)
		{
			case 0 : float x = event.getX();
			float y = event.getY();
			DanmakuTouchHelper touchHelper = ((DanmakuTouchHelper)target);
			DanmakuList clicked = new DanmakuList(0);
			// Clears rect before the visible items are walked with the tap point and the
			// collecting list.
			touchHelper.rect.setEmpty();
			DanmakuList chunk = touchHelper.danmakuView.getCurrentVisibleDanmakus();
			// A null or empty visible list is skipped, which leaves clicked empty.
			if ((chunk != null) && !chunk.isEmpty()) {
				chunk.forEach(new FlingAction(touchHelper, x, y, clicked));
			}
			if (!clicked.isEmpty()) {
				touchHelper.danmakuView.getOnDanmakuClickListener();
			}
			touchHelper.danmakuView.getOnDanmakuClickListener();
			return false;
		}
		return super.onSingleTapConfirmed(event);
	}
}
