package unnamed;

import java.util.logging.Level;

import org.greenrobot.eventbus.Logger;

/** EventBus's Logger, with the plain message form implemented under the name setStrength. */
public interface EventLogger extends Logger {

    void setStrength(Level level, String msg);

    @Override
    default void log(Level level, String msg) {
        setStrength(level, msg);
    }
}
