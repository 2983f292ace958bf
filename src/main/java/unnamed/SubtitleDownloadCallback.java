package unnamed;

import com.github.catvod.utils.Path;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.Subtitle;
import com.github.tvbox.osc.ui.activity.PlayActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Downloads a subtitle picked in the online subtitle dialog into the subtitle folder (Path.zimu),
 * then loads the file on the target's player and closes the dialog (TaskRunnable2's job, kind 8 for
 * the full-screen player (PlayActivity), kind 10 for the detail player).
 */
public final class SubtitleDownloadCallback implements Callback {
    /** Where a picked subtitle goes: the player screen (PlayActivity or PlayFragment) and the dialog. */
    public static final class Target {
        public final Object host;
        public final SubtitleDialog dialog;

        public Target(Object host, SubtitleDialog dialog) {
            this.host = host;
            this.dialog = dialog;
        }
    }

    public final Subtitle subtitle;
    public final Target target;
    public final int kind;

    public SubtitleDownloadCallback(Subtitle subtitle, Target target, int kind) {
        this.subtitle = subtitle;
        this.target = target;
        this.kind = kind;
    }

    /** TaskRunnable2 kind 8 (PlayActivity) or 10 (PlayFragment) loads the file and closes the dialog. */
    private void load(Subtitle local) {
        // A PlayActivity host always uses kind 8; any other host uses the kind given.
        new TaskRunnable2(target.host, target.host instanceof PlayActivity ? 8 : kind, local, target.dialog).run();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Posted through App.post, like the load.
        App.post(() -> ToastUtil.show("字幕下载失败"));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // try-with-resources closes the response on every path, failures included.
        try (Response r = response) {
            // A non-2xx status takes the same path as a network failure and shows the same toast.
            if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
            File folder = Path.zimu();
            folder.mkdirs();
            // Only the last path segment of the name is kept, so the file always lands directly in
            // Path.zimu.
            File file = new File(folder, new File(subtitle.getName()).getName());
            // An existing file of that name is truncated and overwritten.
            Files.write(file.toPath(), r.body().bytes());
            Subtitle local = new Subtitle(subtitle.getName(), file.getAbsolutePath(), false);
            // The player is touched only through App.post; the file write stays on the callback's
            // thread.
            App.post(() -> load(local));
        } catch (IOException e) {
            onFailure(call, e);
        }
    }
}
