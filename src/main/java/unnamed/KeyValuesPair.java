/*
 * Key with several string values; toString gives the value list, then "=>", then the key, e.g.
 * "[a, b]=>k", with null values shown as "[]".
 */
package unnamed;

import java.util.Arrays;

public final class KeyValuesPair {
    public String[] values;
    public String key;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        return sb.append(values == null ? "[]" : Arrays.asList(values).toString()).append("=>").append(key).toString();
    }
}
