package unnamed;

/**
 * Marks a handler of throwables that escape Glide worker threads (GlideExecutor's uncaught
 * throwable strategy). RoomDatabaseProvider's logUncaught(Throwable) logs them.
 */
public interface ThrowableHandler {
}
