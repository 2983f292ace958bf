/*
 * Stand-in for Cling's (org.fourthline.cling, not served here) Device: a UPnP/DLNA device found on
 * the network, with its name and services.
 */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.UDAServiceType;

import java.util.List;

public class Device {
    public final String udn;
    private final String friendlyName;
    private final List<Service> services;

    public Device(String udn, String friendlyName, List<Service> services) {
        this.udn = udn;
        this.friendlyName = friendlyName;
        this.services = services;
    }

    public String getDisplayString() {
        return friendlyName;
    }

    /** The device's service of this type, or null when it has none. */
    public Service findService(UDAServiceType serviceType) {
        // Only this device's own services are searched; Cling's Device also searches its embedded
        // devices.
        for (Service service : services) {
            if (service.getServiceType().equals(serviceType)) return service;
        }
        return null;
    }
}
