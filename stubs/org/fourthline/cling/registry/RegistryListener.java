/*
 * Stand-in for Cling's (org.fourthline.cling, not served here) RegistryListener: told of each
 * device a search adds to the registry.
 */
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;

/**
 * Cling's interface has more callbacks, such as remoteDeviceRemoved.
 */
public interface RegistryListener {
    void remoteDeviceAdded(Registry registry, Device device);
}
