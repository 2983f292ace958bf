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
    public final void onClick (View p1) {
        switch (actionId)  {
            case 0:
                ViewUtil.handleClick(p1);
                dialog.dismiss();
                dialog.callback.onConfirm();
                break;
            case 1:
                ViewUtil.handleClick(p1);
                dialog.dismiss();
                dialog.resetHandler.reset();
                break;
            case 2:
                ViewUtil.handleClick(p1);
                dialog.dismiss();
                dialog.closeHandler.close();
                break;
            case 3:
                // The size drops by 2 but never below 10; a non-numeric text throws
                // NumberFormatException.
                int size = Integer.parseInt(dialog.textSizeView.getText().toString()) - 2;
                if (size <= 10) size = 10;
                dialog.textSizeView.setText(Integer.toString(size));
                Cache.put("subtitle_text_size", size);
                dialog.callback.setTextSize(size);
                break;
            case 4:
                // The size rises by 2 but never above 60, so 58 and 60 both become 60.
                int size2 = Integer.parseInt(dialog.textSizeView.getText().toString()) + 2;
                if (size2 >= 60) size2 = 60;
                dialog.textSizeView.setText(Integer.toString(size2));
                Cache.put("subtitle_text_size", size2);
                dialog.callback.setTextSize(size2);
                break;
            case 5:
                ViewUtil.handleClick(p1);
                // Steps of 0.5 seconds are stored in milliseconds, so a text of 1.0 becomes 0.5
                // and is cached as 500.
                double delay = Float.parseFloat(dialog.delayView.getText().toString()) - 0.5;
                // A zero delay is shown as "0" rather than "0.0".
                String delayStr = delay == 0 ? "0" : Double.toString(delay);
                dialog.delayView.setText(delayStr);
                Cache.put("subtitle_time_delay", (int) (delay * 1000));
                // The callback receives only the change of -500 ms, not the new total.
                dialog.callback.adjustDelay(-500);
                break;
            case 6:
                ViewUtil.handleClick(p1);
                double delay2 = Float.parseFloat(dialog.delayView.getText().toString()) + 0.5;
                String delayStr2 = delay2 == 0 ? "0" : Double.toString(delay2);
                dialog.delayView.setText(delayStr2);
                Cache.put("subtitle_time_delay", (int) (delay2 * 1000));
                dialog.callback.adjustDelay(500);
                break;
            case 7:
                dialog.callback.setColor(Color.TRANSPARENT);
                break;
            default:
                // Any actionId above 7 picks a random palette color.
                dialog.callback.setColor(Color.parseColor(ColorPalette.colors[(int)(Math.random() * ColorPalette.colors.length)]));
                break;
        }
    }
}
