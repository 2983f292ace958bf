package unnamed;

/** The subtitle of a player page: its built-in track dialog, and the external subtitle's delay, colour and size. */
public interface ColorSetter {
    void showSubtitleTrackDialog();

    void adjustSubtitleDelay(int tweak);

    /**
     * An int colour value, not a "#RRGGBB" string like those in ColorPalette.colors.
     */
    void setSubtitleColor(int color);

    void setSubtitleTextSize(int size);
}
