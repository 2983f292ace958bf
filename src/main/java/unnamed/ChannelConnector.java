package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A connector with parts of its own: parts added as managed are started and stopped with it
 * (in reverse order on stop); the others are only kept.
 */
public abstract class ChannelConnector extends BaseService {
    private final List<Object> beans = new ArrayList<>();
    private final List<BaseService> managed = new ArrayList<>();

    public final void init(Object bean, boolean isManaged) {
        beans.add(bean);
        // A managed part must be a BaseService; other beans are kept but never started.
        if (isManaged && bean instanceof BaseService) {
            managed.add((BaseService) bean);
        }
    }

    @Override
    public void doStart() {
        for (BaseService service : managed) {
            service.start();
        }
    }

    @Override
    public void doStop() {
        // Reverse order: each part stops before the parts started ahead of it.
        for (int i = managed.size() - 1; i >= 0; i--) {
            managed.get(i).stop();
        }
    }
}
