/*
 * Stand-in for media3's HLS module (androidx.media3:media3-exoplayer-hls, not served here): the
 * HlsMediaSource.Factory that DefaultMediaSourceFactory loads by reflection for application/x-mpegURL.
 * Plainest form: the playlist is read; a master playlist plays its first variant; a media playlist's
 * segments (relative URIs resolved against the playlist URL) are streamed one after another as one
 * TS stream through media3's ProgressiveMediaSource with the TS extractor. No live reload, no
 * adaptive switching, no encryption.
 */
package androidx.media3.exoplayer.hls;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UriUtil;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ts.TsExtractor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class HlsMediaSource {

    private HlsMediaSource() {
    }

    public static final class Factory implements MediaSource.Factory {
        private final ProgressiveMediaSource.Factory progressive;

        public Factory(DataSource.Factory dataSourceFactory) {
            progressive = new ProgressiveMediaSource.Factory(() -> new Segments(dataSourceFactory.createDataSource()),
                    () -> new Extractor[]{new TsExtractor()});
        }

        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider provider) {
            progressive.setDrmSessionManagerProvider(provider);
            return this;
        }

        @Override
        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy) {
            progressive.setLoadErrorHandlingPolicy(policy);
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[]{C.CONTENT_TYPE_HLS};
        }

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            // Returns a ProgressiveMediaSource, where media3's HLS factory returns an
            // HlsMediaSource.
            return progressive.createMediaSource(mediaItem);
        }
    }

    /** Opens a playlist and reads its segments one after another as one stream. */
    private static final class Segments implements DataSource {
        private final DataSource upstream;
        private final List<Uri> segments = new ArrayList<>();
        private Map<String, String> headers;
        private Uri uri;
        private int next;
        private boolean reading;

        Segments(DataSource upstream) {
            this.upstream = upstream;
        }

        @Override
        public void addTransferListener(TransferListener listener) {
            upstream.addTransferListener(listener);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            headers = dataSpec.httpRequestHeaders;
            uri = dataSpec.uri;
            String[] lines = fetch(uri);
            for (int i = 0; i < lines.length; i++) {
                if (lines[i].startsWith("#EXT-X-STREAM-INF")) {
                    // a master playlist: its first variant
                    for (int j = i + 1; j < lines.length; j++) {
                        if (!lines[j].isEmpty() && !lines[j].startsWith("#")) {
                            uri = UriUtil.resolveToUri(uri.toString(), lines[j]);
                            lines = fetch(uri);
                            break;
                        }
                    }
                    break;
                }
            }
            segments.clear();
            for (String line : lines) {
                if (!line.isEmpty() && !line.startsWith("#")) segments.add(UriUtil.resolveToUri(uri.toString(), line));
            }
            next = 0;
            // a reopen after an error goes on from where the stream stood
            byte[] skip = new byte[4096];
            for (long left = dataSpec.position; left > 0; ) {
                int read = read(skip, 0, (int) Math.min(skip.length, left));
                if (read == C.RESULT_END_OF_INPUT) break;
                left -= read;
            }
            return C.LENGTH_UNSET;
        }

        private String[] fetch(Uri playlist) throws IOException {
            upstream.open(new DataSpec.Builder().setUri(playlist).setHttpRequestHeaders(headers).build());
            try {
                return new String(DataSourceUtil.readToEnd(upstream), StandardCharsets.UTF_8).trim().split("\\s*\\n\\s*");
            } finally {
                upstream.close();
            }
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            while (true) {
                if (!reading) {
                    if (next == segments.size()) return C.RESULT_END_OF_INPUT;
                    upstream.open(new DataSpec.Builder().setUri(segments.get(next++)).setHttpRequestHeaders(headers).build());
                    reading = true;
                }
                int read = upstream.read(buffer, offset, length);
                if (read != C.RESULT_END_OF_INPUT) return read;
                upstream.close();
                reading = false;
            }
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public void close() throws IOException {
            reading = false;
            upstream.close();
        }
    }
}
