/*
 * Stand-in for Cling's (org.fourthline.cling, not served here) Registry: the devices that searches
 * found, by UDN, and the listeners told of each new one.
 */
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Registry {
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();

    public synchronized Collection<Device> getDevices() {
        return new ArrayList<>(devices.values());
    }

    public void addListener(RegistryListener listener) {
        listeners.add(listener);
    }

    public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    /** Adds a device found; listeners hear of it unless it was known already. */
    public void addDevice(Device device) {
        synchronized (this) {
            if (devices.putIfAbsent(device.udn, device) != null) return;
        }
        // Listeners run here on the caller's thread; Cling hands each call to its registry
        // listener executor.
        for (RegistryListener listener : listeners) listener.remoteDeviceAdded(this, device);
    }

    public synchronized void removeAllRemoteDevices() {
        devices.clear();
    }
}
