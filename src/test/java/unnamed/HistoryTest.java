package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.data.VodRecordDao;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.HistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import standin.SiteServer;

/** The watch history: records saved as videos play, listed newest first from the 我的 page, opened or deleted. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private SiteServer site;

    @Before
    public void start() throws Exception {
        Drive.newEventBus();
        // Closed before anything is saved, so play() and the dao below work on a database handle
        // opened in this test.
        RoomDatabaseProvider.closeDatabase();
        site = SiteServer.start(new File("stubs/standin/sites.json"), 18400);
        Cache.put("api_url", site.configUrl());
    }

    @After
    public void stop() {
        site.stop();
    }

    /**
     * Saves a record of source "movie" and idles the main looper for a second. This runs the work
     * the save posts and moves Robolectric's clock on, so each later play is a second newer.
     */
    private static void play(String id, String name) {
        VodInfo info = new VodInfo();
        info.id = id;
        info.sourceKey = "movie";
        info.name = name;
        HistoryActivity.saveRecord(info);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static List<String> names(HistoryActivity history) {
        return ((List<VodInfo>) history.historyAdapter.getData()).stream().map(v -> v.name).collect(Collectors.toList());
    }

    @Test
    public void playedVideosAreListedNewestFirstAndOpenTheirDetail() throws Exception {
        play("101", "长河落日");
        play("102", "星际旅人");
        HistoryActivity history = Drive.openFromHome(R.id.btnHistory, HistoryActivity.class);
        HistoryView view = (HistoryView) history.binding;
        // 102 was played after 101, so it comes first.
        assertEquals(List.of("星际旅人", "长河落日"), names(history));

        // Wait until the list has laid out the row before clicking it.
        Drive.await(() -> view.recyclerView.findViewHolderForAdapterPosition(1) != null);
        view.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(history).peekNextStartedActivity();
        assertEquals("101", intent.getStringExtra("id"));
        assertEquals("movie", intent.getStringExtra("sourceKey"));
        DetailActivity detail = Drive.launched(DetailActivity.class);
        Drive.await(() -> detail.vodInfo != null);
        assertEquals("长河落日", detail.vodInfo.name);
    }

    @Test
    public void deleteModeRemovesTheRecordAndItsProgressAndHistoryKeepsTheNewest() throws Exception {
        // Only two records are kept. 101, 102, 101 again, then 103: replaying 101 makes it newer
        // than 102, so 103 pushes out 102. One record per id is kept, giving 2, not 3.
        Cache.put("history_size", 2);
        play("101", "长河落日");
        play("102", "星际旅人");
        play("101", "长河落日");
        play("103", "山城往事");
        VodRecordDao dao = RoomDatabaseProvider.getDatabase().getVodRecordDao();
        assertNull(dao.getRecord("movie", "102"));
        assertEquals(2, dao.getAll().size());

        // Progress saved for 103 under its hashed key must go with its record.
        String progress = StateChecks.hashHeaderParts("progress#山城往事#x");
        Cache.put(progress, 30000L);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        HistoryView view = (HistoryView) history.binding;
        // This turns on delete mode, so the row click below deletes the record instead of opening
        // its detail.
        view.imageView.performClick();
        Drive.await(() -> view.recyclerView.findViewHolderForAdapterPosition(0) != null);
        view.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Lets the deletion finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dao.getRecord("movie", "103"));
        assertNull(Cache.get(progress));
        assertNotNull(dao.getRecord("movie", "101"));
        assertEquals(List.of("长河落日"), names(history));
        assertNull(shadowOf(history).peekNextStartedActivity());
    }
}
