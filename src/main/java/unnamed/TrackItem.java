package unnamed;

/** One text, audio or video track of the player, as listed by ExoMediaPlayer's or IjkMediaPlayer's getTrackInfo. */
public final class TrackItem {
    /** Position in its list and the track's display name, e.g. "1：English". */
    public String name;
    /** media3 track type: 1 audio, 2 video, 3 text. */
    public int type;
    /**
     * Free text shown for the track; it may differ from name.
     */
    public String label;
    /** Index of the track within its group (IJK: among all the player's streams). */
    public int index;
    /**
     * TrackSelectListener.saveSetting sets this on at most one track of its list.
     */
    public boolean selected;
    /** Index of the group within the player's current tracks. */
    public int group;
}
