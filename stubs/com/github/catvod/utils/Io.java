/*
 * Stand-in for the app maker's own library (com.github.catvod, not published): file helpers that the app
 * calls (delete a file or folder tree, read a file named by path or file: URL, write bytes, text or a stream).
 */
package com.github.catvod.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Io {

    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }

    public static String read(String path) {
        try {
            return new String(Files.readAllBytes(new File(path.replace("file://", "")).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static boolean write(File file, String text) {
        return write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    public static boolean write(File file, byte[] data) {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean write(File file, InputStream in) {
        try (InputStream source = in) {
            return write(file, source.readAllBytes());
        } catch (IOException e) {
            return false;
        }
    }
}
