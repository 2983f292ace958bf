package unnamed;

/** Channels by name. */
public class ChannelMap {
}
