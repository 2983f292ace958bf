/*
 * Holds a parsed multivariant HLS playlist: its variants, its rendition groups and its shared
 * settings, each wrapped as an unmodifiable view at construction. The constructor also builds
 * playlistUrls, the distinct media playlist URIs in the order variants, audios, subtitles, closed
 * captions, muxed audios. copy keeps only the variants, audios and subtitles picked by stream keys
 * and returns a new playlist, which rebuilds playlistUrls from what is left. NONE serves as an
 * empty playlist with no primary format.
 */
package unnamed;

import static java.util.Collections.emptyList;
import static java.util.Collections.unmodifiableList;
import static java.util.Collections.unmodifiableMap;

import android.net.Uri;

import androidx.media3.common.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A multivariant HLS playlist. */
public final class HlsMultivariantPlaylist extends HlsPlaylist {

  /**
   * Every list and map is empty and primaryFormat is null, so playlistUrls is empty as well.
   */
  public static final HlsMultivariantPlaylist NONE =
      new HlsMultivariantPlaylist(
          /* baseUri= */ "",
          /* tags= */ Collections.emptyList(),
          /* variants= */ Collections.emptyList(),
          /* audios= */ Collections.emptyList(),
          /* subtitles= */ Collections.emptyList(),
          /* closedCaptions= */ Collections.emptyList(),
          /* muxedAudios= */ Collections.emptyList(),
          /* primaryFormat= */ null,
          /* muxedCaptionFormats= */ Collections.emptyList(),
          /* hasIndependentSegments= */ false,
          /* variableDefinitions= */ Collections.emptyMap(),
          /* sessionKeyDrmInitData= */ Collections.emptyList());

  /**
   * Distinct URIs in first-seen order; a URI shared by several variants or renditions appears
   * once.
   */
  public final List<Uri> playlistUrls;
  public final List<HlsVariant> variants;
  public final List<HlsRendition> audios;
  public final List<HlsRendition> subtitles;
  public final List<HlsRendition> closedCaptions;
  public final List<HlsRendition> muxedAudios;
  /**
   * The one list the constructor lets be null; a null stays null instead of being wrapped.
   */
  public final List muxedCaptionFormats;
  public final androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70 primaryFormat;
  public final Map<String, String> variableDefinitions;
  public final List sessionKeyDrmInitData;

  public HlsMultivariantPlaylist(
      String baseUri,
      List<String> tags,
      List<HlsVariant> variants,
      List<HlsRendition> audios,
      List<HlsRendition> subtitles,
      List<HlsRendition> closedCaptions,
      List<HlsRendition> muxedAudios,
      androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70 primaryFormat,
      List muxedCaptionFormats,
      boolean hasIndependentSegments,
      Map<String, String> variableDefinitions,
      List sessionKeyDrmInitData) {
    super(baseUri, tags, hasIndependentSegments);
    // unmodifiableList wraps without copying, so these views follow later changes to the caller's
    // lists, and a null list here throws NullPointerException.
    this.variants = unmodifiableList(variants);
    this.audios = unmodifiableList(audios);
    this.subtitles = unmodifiableList(subtitles);
    this.closedCaptions = unmodifiableList(closedCaptions);
    this.muxedAudios = unmodifiableList(muxedAudios);
    this.primaryFormat = primaryFormat;
    this.muxedCaptionFormats =
        muxedCaptionFormats != null ? unmodifiableList(muxedCaptionFormats) : null;
    this.variableDefinitions = unmodifiableMap(variableDefinitions);
    this.sessionKeyDrmInitData = unmodifiableList(sessionKeyDrmInitData);

    // Update playlist URLs.
    ArrayList<Uri> playlistUrls = new ArrayList<>();
    // Variant URIs go in first; contains keeps a URI shared by two variants from being added
    // twice.
    for (int i = 0; i < variants.size(); i++) {
      HlsVariant variant = variants.get(i);
      Uri uri = variant.url;
      if (!playlistUrls.contains(uri)) {
        playlistUrls.add(uri);
      }
    }
    addUniqueUris(audios, playlistUrls);
    addUniqueUris(subtitles, playlistUrls);
    addUniqueUris(closedCaptions, playlistUrls);
    addUniqueUris(muxedAudios, playlistUrls);
    this.playlistUrls = unmodifiableList(playlistUrls);
  }

  /**
   * Keys with a group index above 2 select nothing. Because selectMatching keeps item order, keys
   * (0,2),(0,0) give variants in the order 0 then 2.
   */
  @Override
  public final Object copy(List streamKeys) {
    // Group index 0 selects variants, 1 audios and 2 subtitles. Closed-caption and muxed-audio
    // lists are empty in the copy.
    List<HlsVariant> filteredVariants = selectMatching(variants, 0, streamKeys);
    List<HlsRendition> filteredAudios = selectMatching(audios, 1, streamKeys);
    List<HlsRendition> filteredSubtitles = selectMatching(subtitles, 2, streamKeys);
    List<HlsRendition> filteredClosedCaptions = emptyList();
    List<HlsRendition> filteredMuxedAudios = emptyList();

    return new HlsMultivariantPlaylist(
        baseUri,
        tags,
        filteredVariants,
        filteredAudios,
        filteredSubtitles,
        filteredClosedCaptions,
        filteredMuxedAudios,
        primaryFormat,
        muxedCaptionFormats,
        hasIndependentSegments,
        variableDefinitions,
        sessionKeyDrmInitData);
  }

  /**
   * Appends each non-null rendition URI not already in out, changing out in place; renditions
   * without a URI are skipped.
   */
  public static void addUniqueUris(List<HlsRendition> renditions, ArrayList<Uri> out) {
    for (int i = 0; i < renditions.size(); i++) {
      Uri uri = renditions.get(i).url;
      if (uri != null && !out.contains(uri)) {
        out.add(uri);
      }
    }
  }

  /**
   * Returns the items at each index i that has a key whose groupIndex equals trackType and whose
   * streamIndex equals i, in item order. Example: items [a,b,c], trackType 1 and keys
   * (1,2),(0,0),(1,2) give [c]. Key (0,0) belongs to another group, and break keeps the repeated
   * key from adding c twice.
   */
  public static <T> ArrayList<T> selectMatching(
      List<T> items, int trackType, List<StreamKey> streamKeys) {
    ArrayList<T> copiedItems = new ArrayList<>(streamKeys.size());
    for (int i = 0; i < items.size(); i++) {
      T item = items.get(i);
      for (int j = 0; j < streamKeys.size(); j++) {
        StreamKey streamKey = streamKeys.get(j);
        if (streamKey.groupIndex == trackType && streamKey.streamIndex == i) {
          copiedItems.add(item);
          // Add each item at most once.
          break;
        }
      }
    }
    return copiedItems;
  }

}
