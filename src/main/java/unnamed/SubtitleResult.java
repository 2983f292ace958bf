package unnamed;

import com.github.tvbox.osc.ui.activity.BackupActivity;

import java.util.ArrayList;

/** A loaded subtitle: its parsed file, path, name and text. */
public class SubtitleResult {
    public Object timedText;
    public Object path;
    public Object name;
    public Object content;

    /** Restores the backup once storage permission is settled. */
    public static void restore(BackupActivity activity, ArrayList permissions) {
        BackupActivity.handleClick(activity);
    }
}
