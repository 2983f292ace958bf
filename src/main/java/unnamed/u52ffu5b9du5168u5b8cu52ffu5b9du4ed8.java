package unnamed;

import org.greenrobot.eventbus.EventBus;

/** The app-wide event bus under another name its callers use: a post goes to {@link EventBus#getDefault()}. */
public final class u52ffu5b9du5168u5b8cu52ffu5b9du4ed8 {
    /**
     * Created once when the class loads, so every call to 切勿付费购买 returns this same instance.
     */
    private static final u52ffu5b9du5168u5b8cu52ffu5b9du4ed8 INSTANCE = new u52ffu5b9du5168u5b8cu52ffu5b9du4ed8();

    public static u52ffu5b9du5168u5b8cu52ffu5b9du4ed8 切勿付费购买() {
        return INSTANCE;
    }

    /**
     * Nothing is filtered or queued here; whoever is registered on the default bus receives the
     * event.
     */
    public void 勿切买勿购付付全(Object event) {
        EventBus.getDefault().post(event);
    }
}
