package unnamed;

/** Kind of a storage drive of the drive browser, stored as StorageDrive.type (its ordinal). */
public enum DriveType {
    LOCAL, WEBDAV, ALISTWEB;

    public static DriveType of(int type) {
        return values()[type];
    }
}
