package unnamed;

import java.util.HashMap;

/** Result of parsing (sniffing) a play address: the address found with its type and flags, or a failure. */
public interface ParseCallback {
    void onParseSuccess(String msg, String type, HashMap flags);
    void onParseFailure();
}
