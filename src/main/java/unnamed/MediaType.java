/*
 * Parses and prints media-type strings of the form type/subtype;key=value, and keeps the
 * parameters in an unmodifiable map. parse splits off the parameter text at the first semicolon
 * and reads type and subtype around a slash. It then scans key=value pairs, handling quotes and
 * backslashes, and passes the result to the constructor, which re-sorts the parameters with a
 * KeyComparator. equals and hashCode ignore case in type and subtype but compare parameter values
 * exactly, and toString writes each value back quoted.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class MediaType {

    /**
     * Never null: the constructor always stores either the shared empty map or an unmodifiable
     * sorted copy.
     */
    public final Map parameters;
    public final String subtype;
    public final String type;

    public MediaType(Map map, String type, String subtype) {
        // A null type or subtype becomes the wildcard "*".
        this.type = type == null ? "*" : type;
        this.subtype = subtype == null ? "*" : subtype;
        if (map == null) {
            this.parameters = Collections.EMPTY_MAP;
            return;
        }
        // The sorted copy makes iteration order, and so toString output, follow the comparator
        // rather than insertion order; keys the comparator finds equal merge into one entry, with
        // the later value kept.
        TreeMap treeMap = new TreeMap(new KeyComparator(5));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            treeMap.put(entry.getKey(), entry.getValue());
        }
        this.parameters = Collections.unmodifiableMap(treeMap);
    }

    public static MediaType parse(String str) {
        if (str == null) {
            throw new IllegalArgumentException("String value is null");
        }
        // Only the first semicolon splits the text, so "text/plain; charset=utf-8" gives str
        // "text/plain" and params "charset=utf-8".
        int indexOf = str.indexOf(";");
        String type = null;
        String params = null;
        if (indexOf > -1) {
            params = str.substring(indexOf + 1).trim();
            str = str.substring(0, indexOf);
        }
        String[] split = str.split("/");
        String subtype;
        if (split.length < 2 && str.equals("*")) {
            subtype = "*";
            type = "*";
        } else if (split.length == 2) {
            type = split[0].trim();
            subtype = split[1].trim();
        } else if (split.length != 2) {
            throw new IllegalArgumentException("Error parsing string: ".concat(str));
        } else {
            subtype = null;
        }
        // Missing parameter text, or parameter text that is blank after trimming, yields an empty
        // parameter map.
        if (params == null || params.length() <= 0) {
            return new MediaType(Collections.EMPTY_MAP, type, subtype);
        }
        // A key that appears twice keeps its later value.
        Map hashMap = new HashMap();
        int i = 0;
        while (i < params.length()) {
            // The character codes 61 and 59 are '=' and ';'.
            indexOf = params.indexOf(61, i);
            int semicolonIndex = params.indexOf(59, i);
            // A key ends at '=' unless a ';' comes first, and it runs to the end when neither
            // appears. For "a;b=1", key "a" stops at the ';' and gets an empty value, and then "b"
            // gets "1".
            if (indexOf == -1 && semicolonIndex == -1) {
                indexOf = params.length();
            } else if (indexOf == -1 || (semicolonIndex != -1 && indexOf >= semicolonIndex)) {
                indexOf = semicolonIndex;
            }
            String key = params.substring(i, indexOf).trim();
            // Steps past '=' so the value starts after it; when the key stopped at ';' the value
            // loop sees that ';' at once and stores an empty value.
            if (indexOf < params.length() && params.charAt(indexOf) == '=') {
                indexOf++;
            }
            StringBuilder stringBuilder = new StringBuilder(params.length() - indexOf);
            // values may be quoted; a backslash escapes the next quote or backslash
            boolean escaped = false;
            boolean quoted = false;
            int pos = indexOf;
            // Quotes toggle quoted mode and are dropped, and a ';' inside quotes is kept. For
            // a="x;y\"z" the stored value is x;y"z.
            while (true) {
                if (pos >= params.length()) {
                    hashMap.put(key, stringBuilder.toString().trim());
                    break;
                }
                char charAt = params.charAt(pos);
                if (charAt == '\"') {
                    if (escaped) {
                        stringBuilder.append(charAt);
                    } else {
                        quoted = !quoted;
                    }
                    escaped = false;
                } else if (charAt == ';') {
                    if (quoted) {
                        stringBuilder.append(charAt);
                    } else {
                        // An unquoted ';' ends this value, and pos moves past it so the next key
                        // starts after the separator.
                        hashMap.put(key, stringBuilder.toString().trim());
                        pos++;
                        break;
                    }
                } else if (charAt == '\\') {
                    if (escaped) {
                        stringBuilder.append(charAt);
                        escaped = false;
                    } else {
                        escaped = true;
                    }
                } else {
                    stringBuilder.append(charAt);
                }
                pos++;
            }
            i = pos;
        }
        return new MediaType(hashMap, type, subtype);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && MediaType.class == obj.getClass()) {
            MediaType mediaType = (MediaType) obj;
            Map otherParameters = mediaType.parameters;
            Map ownParameters = this.parameters;
            // Parameter values compare case-sensitively, so charset=UTF-8 and charset=utf-8 are
            // not equal even though TEXT/PLAIN equals text/plain.
            if (!(ownParameters != null ? ownParameters.equals(otherParameters) : otherParameters == null) || !this.subtype.equalsIgnoreCase(mediaType.subtype) || !this.type.equalsIgnoreCase(mediaType.type)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Lowercasing matches the case-insensitive comparison in equals, so types that differ only
        // in case still hash alike.
        int lowerCase = ((this.type.toLowerCase().hashCode() * 31) + this.subtype.toLowerCase().hashCode()) * 31;
        Map map = this.parameters;
        return lowerCase + (map != null ? map.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.type + "/" + this.subtype);
        Map map = this.parameters;
        // Every value is written back wrapped in quotes, its quotes and backslashes escaped as
        // parse reads them.
        if (map != null || map.size() > 0) {
            // Keys come out in comparator order with no space after the semicolon, so parsing
            // "text/plain; charset=utf-8" prints back as text/plain;charset="utf-8".
            for (String str : (Set<String>) map.keySet()) {
                stringBuilder.append(";");
                stringBuilder.append(str);
                stringBuilder.append("=\"");
                stringBuilder.append(((String) map.get(str)).replace("\\", "\\\\").replace("\"", "\\\""));
                stringBuilder.append("\"");
            }
        }
        return stringBuilder.toString();
    }
}
