package com.github.tvbox.osc.bean;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import unnamed.DriveType;

/**
 * An item of the drive browser: a drive's root (driveData set, name = the drive's name) or a file
 * or folder inside it (parentFolder set).
 */
public class DriveFolderFile {
    public DriveFolderFile parentFolder;
    public String name;
    public boolean isFile;
    /** Lower-case extension of a file, or null. */
    public String fileType;
    /** Direct URL the server gave for the file, or null. */
    public String fileUrl;
    public boolean isSelected;
    /** AList server API version of a drive root. */
    public int version;
    private final StorageDrive driveData;

    /** The root item of a stored drive. */
    public DriveFolderFile(StorageDrive driveData) {
        this.driveData = driveData;
        this.name = driveData.name;
        JsonObject config = getConfig();
        if (config != null && config.has("version")) {
            // A missing "version" leaves 0. A value that is not a number throws.
            this.version = config.get("version").getAsInt();
        }
    }

    /** A file or folder inside parentFolder. */
    public DriveFolderFile(DriveFolderFile parentFolder, String name, boolean isFile, String fileUrl) {
        this.parentFolder = parentFolder;
        // Children share the root's drive, so their type and config come from it.
        this.driveData = parentFolder.getDriveData();
        this.name = name;
        this.isFile = isFile;
        this.fileUrl = fileUrl;
        int dot = name.lastIndexOf('.');
        // For example, "Movie.MKV" gives "mkv", and a trailing dot gives "". Folders and names
        // without a dot get null.
        this.fileType = isFile && dot >= 0 ? name.substring(dot + 1).toLowerCase() : null;
    }

    public StorageDrive getDriveData() {
        return driveData;
    }

    public DriveType getDriveType() {
        return DriveType.of(driveData.type);
    }

    /** The drive's settings (url, username, password...) stored as JSON, or null. */
    public JsonObject getConfig() {
        if (driveData.configJson == null || driveData.configJson.isEmpty()) {
            return null;
        }
        // Throws if the stored text is not a JSON object.
        return JsonParser.parseString(driveData.configJson).getAsJsonObject();
    }

    /**
     * Path of this item's folder from the drive's root, ending with "/", as it is joined to the drive's
     * root: it starts with "/", but not after a WebDAV drive's url that ends with one.
     */
    public String getAccessingPathStr() {
        String path = folderPath();
        JsonObject config = getDriveType() == DriveType.WEBDAV ? getConfig() : null;
        // For example, "/a/b/" becomes "a/b/" when the url ends with "/".
        return config != null && config.get("url").getAsString().endsWith("/") ? path.substring(1) : path;
    }

    /** Path of this item's folder from the drive's root, starting and ending with "/". */
    private String folderPath() {
        StringBuilder path = new StringBuilder("/");
        // Stops below the root, so the root's name never enters the path. For example, root > a >
        // b > file gives "/a/b/".
        for (DriveFolderFile folder = parentFolder; folder != null && folder.parentFolder != null; folder = folder.parentFolder) {
            path.insert(0, "/" + folder.name);
        }
        return path.toString();
    }

    /** Path of this item itself from the drive's root ("/" for the root). */
    public String getPath() {
        // For example, a file x.mp4 in b gives "/a/b/x.mp4", and a folder c there gives "/a/b/c/".
        return parentFolder == null ? "/" : folderPath() + name + (isFile ? "" : "/");
    }
}
