package unnamed;

import java.util.HashMap;

/** What a ParseCallback hands a parse result on to. */
public interface ParseHandler {
    void handleSuccess(String msg, String type, HashMap flags);
    void handleFailure();
}
