/*
 * Stand-in for Cling's (org.fourthline.cling, not served here) Service: a UPnP service of a device,
 * its type, the URL its actions are sent to and the actions it offers.
 */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.UDAServiceType;

import java.util.LinkedHashMap;
import java.util.Map;

public class Service {
    private final UDAServiceType serviceType;
    public final String controlUrl;
    /** The service's actions by name. */
    public final Map<String, Action> actions = new LinkedHashMap<>();

    public Service(UDAServiceType serviceType, String controlUrl) {
        this.serviceType = serviceType;
        this.controlUrl = controlUrl;
    }

    public UDAServiceType getServiceType() {
        return serviceType;
    }

    /** The action of this name, or null when the service has none. */
    public Action getAction(String name) {
        return actions.get(name);
    }
}
