/*
 * Rewrites and filters HLS m3u8 playlists held as strings, with no state beyond its compiled
 * patterns. rewriteMasterPlaylist points each variant of a master playlist at a local proxy URL
 * and makes media URIs absolute. filterPlaylist tries up to four ad-removal passes in a fixed
 * order and returns the first non-empty result. The passes are consecutive segment numbering, the
 * most common segment host, pruning of short discontinuity blocks in short playlists, and then
 * duration or line-count rules. removeAdSegments strips caller-given regexes and the discontinuity
 * blocks whose total duration equals a numeric keyword. isAdM3u8Url and findHeadersForUri test the
 * URL's host, together with the host of its "url" query parameter, against AdHostRules.HOST_RULES.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class M3u8AdFilter {
    /**
     * Captures the quoted value after URI=; the lazy quantifier stops at the first closing quote.
     */
    public static final java.util.regex.Pattern URI_PATTERN = java.util.regex.Pattern.compile("URI=\"(.+?)\"");
    /**
     * Matches from each discontinuity tag up to, but not including, the next tag or the end of
     * input; the lookahead leaves the next tag unconsumed so consecutive blocks are all found, and
     * [\s\S] crosses newlines without DOTALL.
     */
    public static final Pattern DISCONTINUITY_PATTERN = Pattern.compile("#EXT-X-DISCONTINUITY[\\s\\S]*?(?=#EXT-X-DISCONTINUITY|$)");
    public static final Pattern DURATION_PATTERN = Pattern.compile("#EXTINF:([\\d\\.]+)\\b");

    /**
     * Returns null when the text has no #EXT-X-STREAM-INF line, so a media playlist passed in is
     * reported rather than rewritten.
     */
    public static String rewriteMasterPlaylist(String baseUrl, List<String> headers, int adType, String masterPlaylist) {
        Pattern pattern = Pattern.compile("#EXT-X-STREAM-INF(.*)\\n?(.*)");
        Matcher matcher = pattern.matcher(masterPlaylist.replaceAll("\r\n", "\n"));
        if (matcher.find() && matcher.groupCount() > 1) {
            // replaceAll does not overlap its matches, so a run of three newlines still leaves one
            // empty line.
            masterPlaylist = masterPlaylist.replaceAll("\r\n", "\n").replaceAll("\n\n", "\n");
            StringBuilder result = new StringBuilder();
            String[] lines = masterPlaylist.split("\n");
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                String appended;
                // Splitting on commas also cuts quoted values such as CODECS lists, but those
                // pieces are not URI attributes and the join puts the commas back.
                if (line.startsWith("#EXT-X-MEDIA") || line.startsWith("#EXT-X-I-FRAME-STREAM-INF")) {
                    String[] parts = line.split(",");
                    for (int j = 0; j < parts.length; j++) {
                        // Split at the first "=" only, so a URI with a query keeps it whole.
                        String[] kv = parts[j].split("=", 2);
                        if (TextUtils.equals(kv[0].toLowerCase(), "uri")) {
                            String uriValue = kv[1].replaceAll("\"", "");
                            // The URI value is unquoted, resolved against baseUrl, then quoted
                            // again.
                            parts[j] = kv[0] + "=\"" + LiveSourceConfig.resolveUrl(baseUrl, uriValue) + "\"";
                        }
                    }
                    appended = TextUtils.join(",", parts) + "\n";
                } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                    result.append(line + "\n");
                    // Pre-incrementing i consumes the variant URL line so the loop does not visit
                    // it again; a STREAM-INF tag on the last line makes this index throw.
                    String nextUrl = lines[++i];
                    // The proxy URL is the local base, the encoded absolute variant URL, the ad
                    // type and the header list in its toString form, for example adType 1 and
                    // ["Referer"] give "&adType=1&headerKeys=[Referer]".
                    appended = AudioPresets.getInstance().buildLocalUrl(true) + "m3u8/proxy.m3u8?url=";
                    try {
                        appended += URLEncoder.encode(LiveSourceConfig.resolveUrl(baseUrl, nextUrl), "utf-8");
                        appended += "&adType=" + adType + "&headerKeys=" + headers + "\n";
                        result.append(appended);
                        // Skips the shared append below because the proxied URL is already added,
                        // with its newline.
                        continue;
                    } catch (UnsupportedEncodingException e) {
                        // Fallback keeps the unproxied absolute URL.
                        appended = LiveSourceConfig.resolveUrl(baseUrl, nextUrl) + "\n";
                    }
                } else {
                    appended = line + "\n";
                }
                result.append(appended);
            }
            return result.toString();
        }
        return null;
    }

    /**
     * Counts one per segment, trimming first so indented #EXTINF lines still count; filterPlaylist
     * uses it to judge whether a discontinuity block is short.
     */
    public static int countSegments(String playlist) {
        int count = 0;
        String[] lines = playlist.split("\n");
        for (String line : lines) {
            if (line.trim().startsWith("#EXTINF")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Keywords containing playlist tags are used as regular expressions and removed directly;
     * numeric keywords are the durations of whole discontinuity blocks to remove.
     */
    public static String removeAdSegments(String playlist, List<String> adKeywords) {
        // Becomes true only when some keyword parses as a positive number; only then is the
        // block-duration pass below run.
        boolean anyContentSeen = false;
        for (String keyword : adKeywords) {
            if (keyword.contains("#EXT-X-DISCONTINUITY") || keyword.contains("#EXTINF")) {
                // The keyword acts as a regular expression, so its special characters are regex
                // syntax, and every match is removed.
                playlist = playlist.replaceAll(keyword, "");
            } else {
                try {
                    // parseDouble accepts forms such as "1e1", which switches the pass on, but
                    // such a keyword fails the digit pattern below and so removes no block.
                    if (Double.parseDouble(keyword) > 0) {
                        anyContentSeen = true;
                    }
                } catch (Exception ignored) {
                }
            }
        }
        if (anyContentSeen) {
            // The matcher keeps scanning the text it was built on, so removals made inside the
            // loop do not shift the blocks it finds.
            Matcher matcher = DISCONTINUITY_PATTERN.matcher(playlist);
            while (matcher.find()) {
                String block = matcher.group();
                // BigDecimal keeps the sum exact, for example 5.005 plus 4.995 is exactly 10.000
                // and compares equal to keyword "10".
                BigDecimal total = BigDecimal.ZERO;
                Matcher durationMatcher = DURATION_PATTERN.matcher(block);
                while (durationMatcher.find()) {
                    total = total.add(new BigDecimal(durationMatcher.group(1)));
                }
                for (String keyword : adKeywords) {
                    // The summed duration must equal a numeric keyword's value, so keyword "15"
                    // matches 15.000 but not 15.5 or 150.
                    if (keyword.matches("\\d+(\\.\\d+)?") && total.compareTo(new BigDecimal(keyword)) == 0) {
                        // Stripping #EXT-X-ENDLIST from the block text first means a matching
                        // final block loses its segments while the playlist keeps its end tag;
                        // replace removes every identical copy of the block.
                        playlist = playlist.replace(block.replace("#EXT-X-ENDLIST", ""), "");
                    }
                }
            }
        }
        return playlist;
    }

    /**
     * Builds "host,proxyHost" from the lowercased, trimmed host and the host of the "url" query
     * parameter (empty when absent), so host A with a url parameter on host B gives "a,b".
     */
    public static List<String> findHeadersForUri(Uri uri) {
        if (uri.getHost() == null) {
            return Collections.emptyList();
        }
        String host = uri.getHost();
        String proxyHost = "";
        String fullHost = host == null ? "" : host.toLowerCase().trim();
        String proxyUrl = uri.getQueryParameter("url");
        if (proxyUrl != null) {
            String proxyUrlHost = Uri.parse(proxyUrl).getHost();
            if (proxyUrlHost != null) {
                proxyHost = proxyUrlHost.toLowerCase().trim();
            }
        }
        List<String> hostList = Arrays.asList(fullHost, proxyHost);
        String joined = TextUtils.join(",", hostList);

        // The first matching rule wins; a key that is an invalid regex throws in matches, which is
        // caught so the next rule is tried.
        for (Map.Entry<String, ArrayList<String>> rule : AdHostRules.HOST_RULES.entrySet()) {
            String pattern = rule.getKey();
            ArrayList<String> headers = rule.getValue();
            try {
                // contains is tried first so a plain key matches as a substring, while matches
                // needs the key to cover the whole joined string.
                if (joined.contains(pattern) || joined.matches(pattern)) {
                    // The rule's own list is returned, so a caller that modifies it changes the
                    // rule.
                    return headers;
                }
            } catch (Exception ignored) {
            }
        }
        return Collections.emptyList();
    }

    /**
     * Keeps the headers whose names equal a kept name ignoring case, keyed by the kept spelling:
     * kept ["Referer"] with {"referer": "x"} gives {"Referer": "x"}; two names differing only in
     * case collapse to one entry.
     */
    public static HashMap<String, String> filterHeadersIgnoreCase(List<String> kept, Map<String, String> headers) {
        HashMap<String, String> result = new HashMap<String, String>();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            for (String keep : kept) {
                if (TextUtils.equals(entry.getKey().toLowerCase(), keep.toLowerCase())) {
                    result.put(keep, entry.getValue());
                }
            }
        }
        return result;
    }

    /**
     * Returns false unless the text contains ".m3u8" and parses with a host; then it applies the
     * same host-rule test as findHeadersForUri, true on the first matching rule.
     */
    public static boolean isAdM3u8Url(String url) {
        if (!url.contains(".m3u8")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri.getHost() == null) {
            return false;
        }
        String host = uri.getHost();
        String proxyHost = "";
        String fullHost = host == null ? "" : host.toLowerCase().trim();
        String proxyUrl = uri.getQueryParameter("url");
        if (proxyUrl != null) {
            String proxyUrlHost = Uri.parse(proxyUrl).getHost();
            if (proxyUrlHost != null) {
                proxyHost = proxyUrlHost.toLowerCase().trim();
            }
        }
        List<String> hostList = Arrays.asList(fullHost, proxyHost);
        String joined = TextUtils.join(",", hostList);

        for (Map.Entry<String, ArrayList<String>> rule : AdHostRules.HOST_RULES.entrySet()) {
            String pattern = rule.getKey();
            try {
                if (joined.contains(pattern) || joined.matches(pattern)) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * Sums EXTINF durations as a float and truncates, so 9.9 plus 9.9 gives 19; unlike
     * countSegments, lines are not trimmed, and an unparsable duration throws
     * NumberFormatException.
     */
    public static int totalDuration(String playlist) {
        float totalSeconds = 0;
        String[] lines = playlist.split("\n");
        for (String line : lines) {
            if (line.startsWith("#EXTINF:")) {
                // The duration is the number before the comma; a title after it is not read.
                totalSeconds += Float.valueOf(line.replace("#EXTINF:", "").split(",")[0]);
            }
        }
        return (int) totalSeconds;
    }

    public static String filterPlaylist(String rawPlaylist) {
        // Line endings and double newlines are normalized as in rewriteMasterPlaylist, so every
        // later pass splits on "\n" alone.
        String normalized = rawPlaylist.replaceAll("\r\n", "\n").replaceAll("\n\n", "\n");
        String result;

        // 尝试 ts URL 过滤
        try {
            List<String> lines = Collections.unmodifiableList(
                    new ArrayList<String>(Arrays.asList(normalized.split("\n")))
            );

            List<String> tsMatches = new ArrayList<String>();
            int tsCount = 0;

            // Each URL line containing ".ts" yields the four characters before ".ts", so
            // "seg0012.ts?k=1" becomes "seg0012.ts" and reads "0012"; only parseable tails enter
            // tsMatches, while tsCount counts every such line.
            for (String line : lines) {
                if (!line.startsWith("#") && line.contains(".ts")) {
                    if (line.contains(".ts?")) {
                        // The query is cut off, so the four-digit tail below is read before ".ts".
                        line = line.substring(0, line.indexOf(".ts?") + 3);
                    }
                    String tail = line.substring(line.length() - 7, line.length() - 3);
                    try {
                        Integer.parseInt(tail);
                        tsMatches.add(line);
                    } catch (Exception ignored) {
                    }
                    tsCount++;
                }
            }

            // This pass runs only when fewer than 20 URL lines lack a four-digit tail.
            if (tsCount - tsMatches.size() < 20) {
                List<String> goodList = new ArrayList<String>();
                List<String> badList = new ArrayList<>();
                // The first numbered URL anchors the run; after that only a number exactly one
                // above the last accepted one is kept, so 0001, 0002, 0900, 0003 keeps 0001-0003
                // and rejects 0900 without moving lastNum.
                int lastNum = -1;

                for (String url : tsMatches) {
                    String tail = url.substring(url.length() - 7, url.length() - 3);
                    try {
                        int num = Integer.parseInt(tail);
                        if (lastNum == -1 || num == lastNum + 1) {
                            goodList.add(url);
                            lastNum = num;
                        } else {
                            badList.add(url);
                        }
                    } catch (NumberFormatException e) {
                        badList.add(url);
                    }
                }

                // Logs the rejected URLs as the ad addresses.
                DebugLog.log("----广告地址----");
                DebugLog.log(badList.toString());

                // The filter applies only when at most 20 and at most half of the numbered URLs
                // were rejected (integer half, so 5 numbered allow 2) and at least one was kept.
                boolean canUseTsFilter = badList.size() <= 20
                        && badList.size() <= tsMatches.size() / 2
                        && !goodList.isEmpty();

                if (canUseTsFilter) {
                    List<String> output = new ArrayList<>();
                    for (int i = 0; i < lines.size(); i++) {
                        String line = lines.get(i);
                        if (!line.startsWith("#")) {
                            // goodList holds the lines without their query, so the line is cut
                            // the same way.
                            if (!goodList.contains(line.contains(".ts?") ? line.substring(0, line.indexOf(".ts?") + 3) : line)) {
                                // A rejected URL also drops the line kept just before it, normally
                                // its #EXTINF.
                                if (!output.isEmpty()) {
                                    output.remove(output.size() - 1);
                                }
                                continue;
                            }
                        } else {
                            // A tag identical to the last kept line is skipped, so tags left
                            // adjacent by removals are not doubled.
                            if (!output.isEmpty() && line.equals(output.get(output.size() - 1))) {
                                continue;
                            }
                        }
                        output.add(line);
                    }
                    StringBuilder sb = new StringBuilder();
                    for (Iterator<String> it = output.iterator(); it.hasNext(); ) {
                        sb.append(it.next());
                        if (it.hasNext()) {
                            sb.append("\n");
                        }
                    }
                    result = sb.toString();
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
        } catch (Throwable t) {
            result = null;
        }

        if (!TextUtils.isEmpty(result)) {
            return result;
        }

        // Counts segments per URL authority; relative URLs have no authority and are counted under
        // the null key.
        Map<String, Integer> hostCount = new HashMap<>();
        List<String> listLines = Arrays.asList(normalized.split("\n"));
        int extinfCount = 0;
        for (int i = 0; i < listLines.size(); i++) {
            if (listLines.get(i).startsWith("#EXTINF")) {
                // Assumes every EXTINF is followed by its URL (a relative path has no host); an
                // EXTINF on the last line throws.
                String tsUrl = listLines.get(i + 1);
                String host = Uri.parse(tsUrl).getAuthority();
                Integer count = hostCount.get(host);
                hostCount.put(host, (count == null ? 0 : count) + 1);
                extinfCount++;
            }
        }

        String hostDominant;
        String hostKept = null;
        int maxCount = 0;
        // hostKept is the authority with the strictly highest count; on a tie the first seen in
        // HashMap iteration order wins, and that order is not defined.
        Iterator<Map.Entry<String, Integer>> iter = hostCount.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Integer> e = iter.next();
            if (e.getValue() > maxCount) {
                maxCount = e.getValue();
                hostKept = e.getKey();
            }
        }

        // When every segment shares one authority, or there are no segments, this pass yields null
        // and the next pass runs.
        if (maxCount == extinfCount) {
            hostDominant = null;
        } else {
            StringBuilder sb = new StringBuilder();
            boolean skipBlankLine = false;
            for (int i = 0; i < listLines.size(); i++) {
                String line = listLines.get(i);
                if (line.startsWith("#EXTINF")) {
                    String tsUrl = listLines.get(i + 1);
                    // Only segments on hostKept keep their EXTINF and URL, so 8 segments on X and
                    // 2 on Y lose Y's two pairs; other tags pass through.
                    if (TextUtils.equals(Uri.parse(tsUrl).getAuthority(), hostKept)) {
                        sb.append(line).append("\n");
                        sb.append(tsUrl).append("\n");
                    }
                    skipBlankLine = true;
                } else {
                    // Other lines are kept, except the URL line right after an EXTINF, which the
                    // EXTINF branch already handled.
                    if (!skipBlankLine) {
                        sb.append(line).append("\n");
                    }
                    skipBlankLine = false;
                }
            }
            hostDominant = sb.toString();
        }

        if (!TextUtils.isEmpty(hostDominant)) {
            return hostDominant;
        }

        String disontinuiteCheck;
        // Runs only for playlists of at most 300 seconds; part 0 is always appended with a tag, so
        // this result is never empty and the passes below run only for longer playlists.
        if (totalDuration(normalized) > 300) {
            disontinuiteCheck = null;
        } else {
            StringBuilder sb = new StringBuilder();
            String[] parts = normalized.split("#EXT-X-DISCONTINUITY");
            for (int i = 0; i < parts.length; i++) {
                String part = parts[i];
                // Middle blocks with more than one segment are kept with their tag; a one-segment
                // middle block is dropped whole, so blocks of 3, 1 and 5 segments keep the 3 and
                // the 5.
                if (i == 0 || (i == parts.length - 1 ? false : countSegments(part) > 1)) {
                    sb.append(part).append("#EXT-X-DISCONTINUITY");
                } else {
                    if (i == parts.length - 1) {
                        int segCount = countSegments(part);
                        // A last block of at most one segment is replaced by an end tag.
                        sb.append(segCount <= 1 ? "\n#EXT-X-ENDLIST" : part);
                    }
                }
            }
            disontinuiteCheck = sb.toString();
        }

        if (!TextUtils.isEmpty(disontinuiteCheck)) {
            return disontinuiteCheck;
        }

        String[] arrayLines = normalized.split("\n");
        int discontinuCount = 0;
        for (String a : arrayLines) {
            if (a.startsWith("#EXT-X-DISCONTINUITY")) {
                discontinuCount++;
            }
        }

        // A playlist with no discontinuity tag is returned normalized and otherwise unchanged.
        if (discontinuCount == 0) {
            return normalized;
        }

        // With fewer than 10 tags, middle blocks lasting over 40 seconds are kept, so a 30-second
        // block is dropped and a 45-second one kept; the last block is always kept.
        if (discontinuCount < 10) {
            StringBuilder sb = new StringBuilder();
            String[] parts = normalized.split("#EXT-X-DISCONTINUITY");
            for (int i = 0; i < parts.length; i++) {
                String part = parts[i];
                if (i == 0 || (i == parts.length - 1 ? false : totalDuration(part) > 40)) {
                    sb.append(part).append("#EXT-X-DISCONTINUITY");

                } else {
                    if (i == parts.length - 1) {
                        sb.append(part);
                    }
                }
            }
            return sb.toString();
        } else {
            HashMap<Integer, Integer> segCountMap = new HashMap<>();
            Map<Integer, Integer> segCountFreq = new LinkedHashMap<>();
            String[] parts = normalized.split("#EXT-X-DISCONTINUITY");

            for (int i = 0; i < parts.length; i++) {
                // The count is of all lines in the block, tags included, not just segments.
                int segCount = parts[i].split("\n").length;
                segCountMap.put(i, segCount);
                Integer freq = segCountFreq.get(segCount);
                segCountFreq.put(segCount, freq == null ? 1 : freq + 1);
            }

            // Filtering happens only with fewer than 10 distinct line counts; otherwise the
            // playlist is returned normalized.
            if (segCountFreq.size() < 10) {
                int maxFreq = Collections.max(segCountFreq.values());
                Integer dominantSegCount = null;
                for (Map.Entry<Integer, Integer> entry : segCountFreq.entrySet()) {
                    // On a frequency tie the loop overwrites, so the line count inserted last
                    // wins.
                    if (entry.getValue() == maxFreq) {
                        dominantSegCount = entry.getKey();
                    }
                }

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < parts.length; i++) {
                    String part = parts[i];
                    // A middle block is kept when its line count equals the most common one or it
                    // lasts over 40 seconds.
                    if (i == 0 || (i == parts.length - 1 ? false : dominantSegCount == part.split("\n").length || totalDuration(part) > 40)) {
                        sb.append(part).append("#EXT-X-DISCONTINUITY");
                    } else {
                        if (i == parts.length - 1) {
                            sb.append(part);
                        }
                    }
                }
                normalized = sb.toString();
            }
        }

        return normalized;
    }
}
