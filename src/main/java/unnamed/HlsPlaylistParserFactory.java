package unnamed;

import androidx.media3.exoplayer.upstream.ParsingLoadable;

/** HLS playlist parser factory: makes the parsers that read loaded playlists. */
public interface HlsPlaylistParserFactory {
    /** A parser for a playlist loaded with no multivariant playlist known yet. */
    ParsingLoadable.Parser createPlaylistParser();

    /** A parser for a media playlist of the given multivariant playlist, after the previous one. */
    ParsingLoadable.Parser createPlaylistParser(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist previousMediaPlaylist);
}
