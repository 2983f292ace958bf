package unnamed;

import android.net.Uri;

import androidx.media3.common.ParserException;

import com.google.common.collect.ImmutableList;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** RTSP message syntax (RFC 2326): start lines, methods, Session and WWW-Authenticate headers. */
public final class RtspPatterns {
    /**
     * The method is upper-case letters and '_' only; the version must be exactly RTSP/1.0.
     */
    public static final Pattern requestLinePattern = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final Pattern statusLinePattern = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final String lineSeparator = "\r\n";
    /**
     * Session id, then an optional ";timeout=N"; parseSession uses matches(), so trailing text
     * rejects the header.
     */
    private static final Pattern SESSION = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?");
    private static final Pattern BASIC = Pattern.compile("Basic realm=\"([^\"]+)\"");
    /**
     * Fields must come in this order: realm, optional domain, nonce, optional opaque; any other
     * order fails to match.
     */
    private static final Pattern DIGEST = Pattern.compile(
            "Digest realm=\"([^\"]+)\",\\s?(?:domain=\"(.+)\",\\s?)?nonce=\"([^\"]+)\"(?:,\\s?opaque=\"([^\"]+)\")?");
    /**
     * Index 0 is a placeholder so that numbers 1 to 12 map straight to names; method numbers
     * depend on this order.
     */
    private static final String[] METHODS = {"", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE",
            "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    /** The user name and password of an rtsp URI. */
    public static final class UserInfo {
        public final String username;
        public final String password;

        public UserInfo(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    private RtspPatterns() {
    }

    /** The method name of a method number (1 ANNOUNCE ... 12 TEARDOWN). */
    public static String statusText(int method) {
        // 0 and numbers beyond TEARDOWN throw.
        if (method < 1 || method >= METHODS.length) {
            throw new IllegalStateException();
        }
        return METHODS[method];
    }

    /** The method number of a request method name; an unknown name throws IllegalArgumentException. */
    public static int checkVersion(String method) {
        // Starts at 1 so an empty name never matches the placeholder; the match is case-sensitive.
        for (int i = 1; i < METHODS.length; i++) {
            if (METHODS[i].equals(method)) {
                return i;
            }
        }
        throw new IllegalArgumentException();
    }

    /** The method numbers listed in a Public header; an empty list when there is none. */
    public static ImmutableList<Integer> parseOption(String publicHeader) {
        if (publicHeader == null) {
            return ImmutableList.of();
        }
        ImmutableList.Builder<Integer> methods = ImmutableList.builder();
        // e.g. "OPTIONS, DESCRIBE,PLAY" gives [4, 2, 6]; one unknown method throws and fails the
        // whole list.
        for (String method : publicHeader.split(",\\s?")) {
            methods.add(checkVersion(method.trim()));
        }
        return methods.build();
    }

    /** A Session header: id and timeout (seconds in the header; 60 s when absent). */
    public static SessionInfo parseSession(String header) throws ParserException {
        Matcher matcher = SESSION.matcher(header);
        if (!matcher.matches()) {
            throw ParserException.createForMalformedManifest(header, null);
        }
        long timeoutMs = 60_000;
        if (matcher.group(2) != null) {
            try {
                // e.g. timeout=30 gives 30000 ms; the multiply is done in long so it can't
                // overflow, and a count beyond int range fails in parseInt.
                timeoutMs = Integer.parseInt(matcher.group(2)) * 1000L;
            } catch (NumberFormatException e) {
                throw ParserException.createForMalformedManifest(header, e);
            }
        }
        return new SessionInfo(matcher.group(1), timeoutMs);
    }

    /** A WWW-Authenticate challenge (Basic or Digest); others throw ParserException. */
    public static AuthHeader buildAuthorization(String header) throws ParserException {
        // Digest is tried first and with find(), so it may sit inside a longer header; Basic has
        // to match the whole header.
        Matcher digest = DIGEST.matcher(header);
        if (digest.find()) {
            // The domain group is dropped; a missing opaque becomes an empty string.
            return new AuthHeader(AuthHeader.DIGEST, digest.group(1), digest.group(3),
                    digest.group(4) == null ? "" : digest.group(4));
        }
        Matcher basic = BASIC.matcher(header);
        if (basic.matches()) {
            return new AuthHeader(AuthHeader.BASIC, basic.group(1), "", "");
        }
        throw ParserException.createForMalformedManifest("Invalid WWW-Authenticate header " + header, null);
    }

    /** The URI without its user info. */
    public static Uri parseState(Uri uri) {
        String userInfo = uri.getEncodedUserInfo();
        if (userInfo == null) {
            return uri;
        }
        String authority = uri.getEncodedAuthority();
        // Drops everything up to the first '@' of the encoded authority, e.g. user:pw@host:554
        // becomes host:554.
        return uri.buildUpon().encodedAuthority(authority.substring(authority.indexOf('@') + 1)).build();
    }

    /** The user name and password of the URI ("user:password@"); null when it has none. */
    public static UserInfo parseUri(Uri uri) {
        // Decoded user info; with no ':' it gives null, not a UserInfo without a password.
        String userInfo = uri.getUserInfo();
        if (userInfo == null || !userInfo.contains(":")) {
            return null;
        }
        int colon = userInfo.indexOf(':');
        // Split at the first ':', so "u:p:q" gives user "u" and password "p:q".
        return new UserInfo(userInfo.substring(0, colon), userInfo.substring(colon + 1));
    }
}
