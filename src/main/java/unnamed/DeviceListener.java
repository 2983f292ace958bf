package unnamed;

import org.fourthline.cling.model.meta.Device;

/** Told of each DLNA device that a search finds. */
public interface DeviceListener {
    /**
     * Called for each device found, so it can run many times in one search.
     */
    void onDeviceFound(Device device);
}
