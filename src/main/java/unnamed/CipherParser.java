package unnamed;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Finds the signature cipher in a player script: functionPatterns (tried in order) find the name of
 * the cipher function, and operations tell each step of it by its body. Function names found are
 * kept in lookupCache by script URL.
 */
public final class CipherParser {
    /** Each finds the cipher function's name as group 1. */
    public static final String[] functionRegexes = {
            "\\b[cs]\\s*&&\\s*[adf]\\.set\\([^,]+\\s*,\\s*encodeURIComponent\\s*\\(\\s*([a-zA-Z0-9$]+)\\(",
            "\\b[a-zA-Z0-9]+\\s*&&\\s*[a-zA-Z0-9]+\\.set\\([^,]+\\s*,\\s*encodeURIComponent\\s*\\(\\s*([a-zA-Z0-9$]+)\\(",
            "\\bm=([a-zA-Z0-9$]{2,})\\(decodeURIComponent\\(h\\.s\\)\\)",
            "\\bc&&\\(c=([a-zA-Z0-9$]{2,})\\(decodeURIComponent\\(c\\)\\)",
            "(?:\\b|[^a-zA-Z0-9$])([a-zA-Z0-9$]{2,})\\s*=\\s*function\\(\\s*a\\s*\\)\\s*\\{\\s*a\\s*=\\s*a\\.split\\(\\s*\"\"\\s*\\);[a-zA-Z0-9$]{2}\\.[a-zA-Z0-9$]{2}\\(a,\\d+\\)",
            "(?:\\b|[^a-zA-Z0-9$])([a-zA-Z0-9$]{2,})\\s*=\\s*function\\(\\s*a\\s*\\)\\s*\\{\\s*a\\s*=\\s*a\\.split\\(\\s*\"\"\\s*\\)",
            "([a-zA-Z0-9$]+)\\s*=\\s*function\\(\\s*a\\s*\\)\\s*\\{\\s*a\\s*=\\s*a\\.split\\(\\s*\"\"\\s*\\)",
            "[\"']signature[\"']\\s*,\\s*([a-zA-Z0-9$]+)\\(",
            "\\.sig\\|\\|([a-zA-Z0-9$]+)\\(",
            "\\bc\\s*&&\\s*[a-zA-Z0-9]+\\.set\\([^,]+\\s*,\\s*\\([^)]*\\)\\s*\\(\\s*([a-zA-Z0-9$]+)\\(",
            "\\b[a-zA-Z0-9$]+\\s*&&\\s*\\([a-zA-Z0-9$]+\\s*=\\s*([a-zA-Z0-9$]{2,})\\(decodeURIComponent\\([a-zA-Z0-9$]+\\)\\)"
    };

    /**
     * Order matters here because the first pattern that matches decides the name. A specific
     * pattern placed after a looser one would never be reached.
     */
    public List<Pattern> functionPatterns;
    /**
     * Each pattern is matched against the cipher function's body to tell which kind of step it
     * performs.
     */
    public Map<Pattern, CipherOperation> operations;
    /**
     * Maps a script URL to the function name found in it, so a script that was already searched
     * need not be searched again.
     */
    public Map<String, String> lookupCache;
    public HttpFetcher fetcher;
}
