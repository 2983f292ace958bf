package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;

import unnamed.Drive;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import standin.AListServer;

/** The drive browser: a local folder drive (listed, played, not added twice), a WebDAV drive's file played and an AList drive. */
@RunWith(RobolectricTestRunner.class)
public class DriveActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private DriveActivity activity;

    @Before
    public void setUp() {
        // Each test starts from a fresh launcher screen and opens the drive screen with its
        // button, so the drive list is the one the app loaded from storage.
        activity = Drive.openFromHome(R.id.btnDrive, DriveActivity.class);
    }

    /**
     * Depth-first search of the view tree; the first ListView found wins, and null means the tree
     * holds none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Adds the folder "movies" of the external storage through the file chooser. */
    private void addLocalDrive() {
        // Opening the chooser and picking a folder: clicking the "movies/" entry enters it, and
        // the positive button adds the folder now shown.
        activity.findViewById(R.id.driveAddLocal).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = findList(chooser.getWindow().getDecorView());
        for (int i = 0; i < list.getCount(); i++) {
            // The chooser lists folders with a trailing slash, so the match is on "movies/", not
            // "movies".
            if ("movies/".equals(list.getItemAtPosition(i))) shadowOf(list).performItemClick(i);
        }
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the queued work of the positive button run so the new drive is in the adapter
        // before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list position of the item of this name (other tests' drives may be stored too). */
    private int position(String name) {
        for (int i = 0; i < activity.adapter.getData().size(); i++) {
            if (name.equals(activity.adapter.getItem(i).name)) return i;
        }
        // -1 when no item has this name; click(-1) then fails because no view holder is found.
        return -1;
    }

    private void click(int position) {
        RecyclerView list = activity.findViewById(R.id.driveList);
        // Under Robolectric the list is not laid out by itself, and without a measure and layout
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        // 1200 pixels of height leaves room for every item the tests click on to be bound.
        list.layout(0, 0, 800, 1200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void localFolderDriveListsItsFilesAndPlaysAMediaFile() throws Exception {
        File movies = new File(Environment.getExternalStorageDirectory(), "movies");
        movies.mkdirs();
        // REPLACE_EXISTING lets the copy run when clip.mp4 is already in the folder.
        Files.copy(new File("stubs/standin/media/clip.mp4").toPath(), new File(movies, "clip.mp4").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        addLocalDrive();
        // A local drive is listed under its absolute path, so that is the name looked up.
        click(position(movies.getAbsolutePath()));
        // Opening the drive replaces the list with the folder's contents, here exactly the one
        // copied clip.
        Drive.await(() -> activity.adapter.getData().size() == 1 && "clip.mp4".equals(activity.adapter.getItem(0).name));
        click(0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), started.getComponent().getClassName());
        // The url extra is the file's own path: the folder path plus "/clip.mp4".
        assertEquals(movies.getAbsolutePath() + "/clip.mp4", started.getStringExtra("url"));
        // Must run before PlayActivity is built, or ExoPlayer finds no AAC decoder and never
        // plays.
        unnamed.Codecs.install();
        PlayActivity play = org.robolectric.Robolectric.buildActivity(PlayActivity.class, started).setup().get();
        // Past 500 ms of playing position shows that the file really decodes, not only that the
        // activity opened.
        Drive.playUntil(() -> play.player.isPlaying() && play.player.getCurrentPosition() > 500);
    }

    @Test
    public void theBackKeyClosesTheFileChooserInsteadOfGoingUp() {
        new File(Environment.getExternalStorageDirectory(), "movies").mkdirs();
        // Drive count before the chooser opens, so the test can see that the back key added
        // nothing.
        int drives = activity.adapter.getData().size();
        activity.findViewById(R.id.driveAddLocal).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = findList(chooser.getWindow().getDecorView());
        for (int i = 0; i < list.getCount(); i++) {
            if ("movies/".equals(list.getItemAtPosition(i))) shadowOf(list).performItemClick(i);
        }
        // Back is sent as a key down and key up pair, as a remote would send it; after entering
        // "movies/" it must close the chooser rather than go up a level.
        chooser.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        chooser.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chooser.isShowing());
        // An unchanged count shows that closing by back does not add the folder.
        assertEquals(drives, activity.adapter.getData().size());
    }

    @Test
    public void theSameLocalFolderIsNotAddedTwice() throws Exception {
        new File(Environment.getExternalStorageDirectory(), "movies").mkdirs();
        addLocalDrive();
        // Count after the first add; the second add must leave it as it is.
        int drives = activity.adapter.getData().size();
        addLocalDrive();
        // The duplicate add is answered with this toast instead of a new item.
        Drive.await(() -> "此文件夹之前已被添加到空间列表！".equals(Drive.latestToast()));
        assertEquals(drives, activity.adapter.getData().size());
    }

    @Test
    public void alistDriveListsTheServersFolder() throws Exception {
        AListServer server = new AListServer(folder.getRoot(), 0);
        // The finally block stops the server even when an await fails, so no server is left
        // running after the test.
        try {
            activity.findViewById(R.id.driveAddAlist).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.driveNameInput)).setText("alist");
            ((EditText) dialog.findViewById(R.id.driveUrlInput)).setText(server.getUrl());
            dialog.findViewById(R.id.driveSave).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            click(position("alist"));
            // The listing must be exactly the one file, not a folder of entries.
            Drive.await(() -> activity.adapter.getData().size() == 1 && "tone.wav".equals(activity.adapter.getItem(0).name));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aWebDavDrivesMediaFilePlaysWithTheDrivesCredentials() throws Exception {
        File movies = folder.newFolder("movies");
        Files.copy(new File("stubs/standin/media/clip.mp4").toPath(), new File(movies, "clip.mp4").toPath());
        // The user and password given here must match those typed into the dialog, or the listing
        // and playback are refused.
        standin.WebDavServer server = new standin.WebDavServer(folder.getRoot(), 0, "tvbox", "tvbox");
        try {
            activity.findViewById(R.id.driveAddWebdav).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.driveNameInput)).setText("webdav");
            ((EditText) dialog.findViewById(R.id.driveUrlInput)).setText(server.getUrl());
            ((EditText) dialog.findViewById(R.id.driveUserInput)).setText("tvbox");
            ((EditText) dialog.findViewById(R.id.drivePasswordInput)).setText("tvbox");
            dialog.findViewById(R.id.driveSave).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            click(position("webdav"));
            // The WebDAV root lists the "movies" folder made in the temporary folder; the test
            // waits for it before going in.
            Drive.await(() -> position("movies") >= 0);
            click(position("movies"));
            Drive.await(() -> activity.adapter.getData().size() == 1 && "clip.mp4".equals(activity.adapter.getItem(0).name));
            click(0);
            Intent started = shadowOf(activity).getNextStartedActivity();
            unnamed.Codecs.install();
            PlayActivity play = org.robolectric.Robolectric.buildActivity(PlayActivity.class, started).setup().get();
            Drive.playUntil(() -> play.player.isPlaying() && play.player.getCurrentPosition() > 500);
            // The title extra is the server's URL followed by the file's path on the server, with
            // no extra slash between them.
            assertEquals(server.getUrl() + "movies/clip.mp4", started.getStringExtra("title"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void choosingASortReordersTheFolderAndIsSaved() throws Exception {
        File movies = new File(Environment.getExternalStorageDirectory(), "movies");
        movies.mkdirs();
        String[] files = {"b.mp4", "a.mp4", "c.mp4"};
        // Made out of name order, so "a.mp4" coming first shows that the folder is sorted rather
        // than listed as made.
        for (String name : files) new File(movies, name).createNewFile();
        try {
            addLocalDrive();
            click(position(movies.getAbsolutePath()));
            Drive.await(() -> activity.adapter.getData().size() == 3 && "a.mp4".equals(activity.adapter.getItem(0).name));
            activity.findViewById(R.id.driveSort).performClick();
            RecyclerView names = ((unnamed.SelectDialog) ShadowDialog.getLatestDialog()).list;
            // The sort dialog's list needs its own measure and layout before its view holders
            // exist.
            names.measure(0, 0);
            names.layout(0, 0, 800, 1200);
            // The sort choice at position 1 puts the names in reverse order: c first, a last.
            names.findViewHolderForAdapterPosition(1).itemView.performClick();
            Drive.await(() -> activity.adapter.getData().size() == 3 && "c.mp4".equals(activity.adapter.getItem(0).name)
                    && "a.mp4".equals(activity.adapter.getItem(2).name));
            // The chosen index is stored under "storage_drive_sort", so the sort outlives the
            // screen.
            assertEquals(Integer.valueOf(1), com.github.catvod.utils.Cache.get("storage_drive_sort", 0));
        } finally {
            // External storage is shared with the other tests, and the local test expects "movies"
            // to hold exactly one file, so the three files are removed.
            for (String name : files) new File(movies, name).delete();
        }
    }
}
