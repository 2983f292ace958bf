/*
 * Stand-in for com.obsez.android.lib.filechooser.ChooserDialog (obsez android-file-chooser, not
 * served here): a dialog that lists a folder, lets the user walk into sub-folders and up again,
 * and hands the chosen file to the Result callback; the back key goes up a folder, or to the
 * OnBackPressedListener when one is set. Only the members the app calls.
 */
package com.obsez.android.lib.filechooser;

import android.app.AlertDialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.u514du8d39u52ffu8d39u8d2du52ffu8d39;

public class ChooserDialog {

    /** Told of the back key in the dialog, in place of going up a folder. */
    public interface OnBackPressedListener {
        void onBackPressed(u514du8d39u52ffu8d39u8d2du52ffu8d39 dialog);
    }

    /** Receives the chosen file (or folder, in folder mode). */
    public interface Result {
        void onChoosePath(String path, File file);
    }

    private final Context context;
    private int titleRes, chooseRes, cancelRes;
    private boolean dirOnly, allowHidden;
    private List<String> suffixes = new ArrayList<>();
    private File current;
    private Result result;
    private u514du8d39u52ffu8d39u8d2du52ffu8d39 dialog;
    private OnBackPressedListener backListener;
    private ArrayAdapter<String> adapter;
    private final List<File> entries = new ArrayList<>();

    public ChooserDialog(Context context) {
        this.context = context;
    }

    public ChooserDialog withResources(int titleRes, int chooseRes, int cancelRes) {
        this.titleRes = titleRes;
        this.chooseRes = chooseRes;
        this.cancelRes = cancelRes;
        return this;
    }

    /** Folders only, or files whose extension is one of the suffixes (all files when none). */
    public ChooserDialog withFilter(boolean dirOnly, boolean allowHidden, String... suffixes) {
        this.dirOnly = dirOnly;
        this.allowHidden = allowHidden;
        this.suffixes = new ArrayList<>();
        for (String s : suffixes) {
            this.suffixes.add(s.toLowerCase(Locale.ROOT));
        }
        return this;
    }

    public ChooserDialog withStartFile(String path) {
        File file = new File(path);
        this.current = file.isDirectory() ? file : file.getParentFile();
        return this;
    }

    public ChooserDialog withOnBackPressedListener(OnBackPressedListener listener) {
        this.backListener = listener;
        return this;
    }

    public ChooserDialog withChosenListener(Result result) {
        this.result = result;
        return this;
    }

    public ChooserDialog build() {
        if (current == null || !current.isDirectory()) {
            current = new File("/");
        }
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = entries.get(position);
                if (file.isDirectory()) {
                    current = file;
                    refresh();
                } else {
                    choose(file);
                }
            }
        });
        dialog = new u514du8d39u52ffu8d39u8d2du52ffu8d39(context);
        dialog.setView(listView);
        dialog.setTitle(context.getString(titleRes != 0 ? titleRes : android.R.string.untitled));
        if (cancelRes != 0) dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(cancelRes), (d, w) -> { });
        if (dirOnly && chooseRes != 0) dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(chooseRes), (d, w) -> choose(current));
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() != KeyEvent.ACTION_UP) return true;
            if (backListener != null) {
                backListener.onBackPressed(dialog);
            } else if (current.getParentFile() != null) {
                current = current.getParentFile();
                refresh();
            } else {
                dialog.cancel();
            }
            return true;
        });
        refresh();
        return this;
    }

    public ChooserDialog show() {
        if (dialog == null) build();
        dialog.show();
        return this;
    }

    private void choose(File file) {
        if (dialog != null) dialog.dismiss();
        if (result != null) result.onChoosePath(file.getAbsolutePath(), file);
    }

    /** Lists the current folder: ".." first (when there is a parent), then folders, then files. */
    public void refresh() {
        entries.clear();
        List<String> names = new ArrayList<>();
        File parent = current.getParentFile();
        if (parent != null) {
            entries.add(parent);
            names.add("..");
        }
        File[] files = current.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory()
                    ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            for (File f : files) {
                if (!allowHidden && f.isHidden()) continue;
                if (!f.isDirectory() && (dirOnly || !accepts(f))) continue;
                entries.add(f);
                names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
            }
        }
        adapter.clear();
        adapter.addAll(names);
        if (dialog != null) {
            String path = current.getAbsolutePath();
            dialog.setTitle(titleRes != 0 ? context.getString(titleRes) + "  " + path : path);
        }
    }

    private boolean accepts(File file) {
        if (suffixes.isEmpty()) return true;
        String name = file.getName().toLowerCase(Locale.ROOT);
        int dot = name.lastIndexOf('.');
        return dot >= 0 && suffixes.contains(name.substring(dot + 1));
    }
}
