/*
 * Handles clicks in the subtitle settings dialog, picking the action from the actionId fixed at
 * construction. Ids 0 to 2 dismiss the dialog and then call the confirm, reset or close handler.
 * Ids 3 and 4 step the text size, 5 and 6 step the delay, 7 clears the color, and every other id
 * picks a random palette color.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.github.catvod.utils.Cache;

public final class SubtitleClickListener implements View.OnClickListener {
     
    public final SubtitleSettingsDialog dialog;
    public final int actionId;
    public SubtitleClickListener(SubtitleSettingsDialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
	}

    @Override
    public final void onClick (View view) {
        switch (actionId)  {
            case 0:
                ViewUtil.handleClick(view);
                dialog.dismiss();
                dialog.callback.onConfirm();
                break;
            case 1:
                ViewUtil.handleClick(view);
                dialog.dismiss();
                dialog.resetHandler.reset();
                break;
            case 2:
                ViewUtil.handleClick(view);
                dialog.dismiss();
                dialog.closeHandler.close();
                break;
            case 3:
                // The size steps by 2 and is clamped at 10, so 11 gives 9, which is stored as 10;
                // text that is not an integer throws NumberFormatException.
                int smallerSize = Integer.parseInt(dialog.textSizeView.getText().toString()) - 2;
                if (smallerSize <= 10) smallerSize = 10;
                dialog.textSizeView.setText(Integer.toString(smallerSize));
                Cache.put("subtitle_text_size", smallerSize);
                dialog.callback.setTextSize(smallerSize);
                break;
            case 4:
                // The same clamp at 60: 59 gives 61, which is stored as 60.
                int largerSize = Integer.parseInt(dialog.textSizeView.getText().toString()) + 2;
                if (largerSize >= 60) largerSize = 60;
                dialog.textSizeView.setText(Integer.toString(largerSize));
                Cache.put("subtitle_text_size", largerSize);
                dialog.callback.setTextSize(largerSize);
                break;
            case 5:
                ViewUtil.handleClick(view);
                // The shown delay is in seconds and is cached in milliseconds, so 1.0 becomes 0.5
                // and is cached as 500. An exact zero is shown as "0". The callback gets the fixed
                // -500 step, not the new total.
                double earlierDelay = Float.parseFloat(dialog.delayView.getText().toString()) - 0.5;
                String earlierText = earlierDelay == 0 ? "0" : Double.toString(earlierDelay);
                dialog.delayView.setText(earlierText);
                Cache.put("subtitle_time_delay", (int) (earlierDelay * 1000));
                dialog.callback.adjustDelay(-500);
                break;
            case 6:
                ViewUtil.handleClick(view);
                // The same 0.5-second step, later: -0.5 becomes 0, is shown as "0" and is cached
                // as 0.
                double laterDelay = Float.parseFloat(dialog.delayView.getText().toString()) + 0.5;
                String laterText = laterDelay == 0 ? "0" : Double.toString(laterDelay);
                dialog.delayView.setText(laterText);
                Cache.put("subtitle_time_delay", (int) (laterDelay * 1000));
                dialog.callback.adjustDelay(500);
                break;
            case 7:
                dialog.callback.setColor(Color.TRANSPARENT);
                break;
            default:
                // Math.random is below 1, so the index stays between 0 and length minus 1.
                dialog.callback.setColor(Color.parseColor(ColorPalette.colors[(int)(Math.random() * ColorPalette.colors.length)]));
                break;
        }
    }
}
