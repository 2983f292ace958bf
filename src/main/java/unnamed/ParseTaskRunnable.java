/*
 * Starts a site parse for a ParseTask when run. It creates a new SiteParser, adds it to the task's
 * listeners, and parses the task's site with the given bean and URL. The callback depends on mode:
 * 0 passes a MultiKindHandler built with 6, and any other value passes a ParseCallbackSecondary
 * built with 1.
 */
package unnamed;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SiteBean;

public final class ParseTaskRunnable implements Runnable {
    public final int mode;
    public final ParseTask source;
    public final ParseBean parseBean;
    public final String url;

    public ParseTaskRunnable(ParseTask source, ParseBean parseBean, String url, int mode) {
        this.mode = mode;
        this.source = source;
        this.parseBean = parseBean;
        this.url = url;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ParseTask task = this.source;
                // getClass() here works as a null check: a null source throws NullPointerException
                // before any parser is made.
                task.getClass();
                SiteParser parser = new SiteParser(App.instance);
                // The parser joins task.listeners before parse is called, so it is already in that
                // list when the handler is handed over.
                task.listeners.add(parser);
                SiteBean siteBean = task.site;
                MultiKindHandler handler = new MultiKindHandler(task, 6);
                parser.parse(siteBean, this.parseBean, this.url, handler);
                return;
            default:
                // Same steps as case 0; only the callback differs.
                ParseTask secondaryTask = this.source;
                secondaryTask.getClass();
                SiteParser secondaryParser = new SiteParser(App.instance);
                secondaryTask.listeners.add(secondaryParser);
                SiteBean secondarySite = secondaryTask.site;
                ParseCallbackSecondary callbackSecondary = new ParseCallbackSecondary(secondaryTask, 1);
                secondaryParser.parse(secondarySite, this.parseBean, this.url, callbackSecondary);
                return;
        }
    }
}
