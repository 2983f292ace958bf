package unnamed;

import java.util.HashMap;

/**
 * Outcome of a parser run for a ParseTask started from TaskRunnable2 (ParseTaskRunnable mode 1):
 * a found URL is played by the task, a failure is reported to it.
 */
public final class ParseCallbackSecondary implements SniffCallback {
    public final ParseTask task;

    /**
     * kind is accepted but not stored; every kind behaves the same.
     */
    public ParseCallbackSecondary(ParseTask task, int kind) {
        this.task = task;
    }

    @Override
    public void onSniffFound(String url, String from, HashMap headers) {
        // from is the parser name, which startParse shows in a toast when it is non-empty.
        task.startParse(url, from, headers);
    }

    /** A "parse": 1 answer's page: sniffed in the task's WebView, the video found played. */
    @Override
    public void sniff(com.github.tvbox.osc.bean.ParseBean bean, String url) {
        // Posted because a WebView has to be created and used on the main thread.
        com.github.tvbox.osc.base.App.post(() -> task.sniff(bean, url, this));
    }

    @Override
    public void onParseError() {
        task.onParseFailed();
    }
}
