/*
 * Stand-in for Cling's (org.fourthline.cling, not served here) Service: a UPnP service of a device
 * and the actions it offers. Members are added as callers need them.
 */
package org.fourthline.cling.model.meta;

import java.util.HashMap;
import java.util.Map;

public class Service {
    /** The service's actions by name. */
    public final Map<String, Object> actions = new HashMap<>();

    /** The action of this name, or null when the service has none. */
    public Object getAction(String name) {
        return actions.get(name);
    }
}
