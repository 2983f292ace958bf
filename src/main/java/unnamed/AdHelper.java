package unnamed;

import com.github.tvbox.osc.bean.ParseBean;

/**
 * The page's ad skipper and play-address sniffer: parse sniffs the episode's play address through
 * a parser; when a sniffed clip looks like an ad, show plays the next address it has ready.
 */
public interface AdHelper {
    /** Whether another sniffed address is ready to play instead of the current clip. */
    boolean isReady();

    /**
     * Plays the next ready address in place of the current ad clip.
     */
    void show();

    void parse(ParseBean parseBean);
}
