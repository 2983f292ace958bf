/*
 * Stand-in for Cling's (org.fourthline.cling, not served here) Action: an action that a device's
 * service offers, by name.
 */
package org.fourthline.cling.model.meta;

/**
 * Unlike Cling's Action, this one holds no arguments.
 */
public class Action {
    private final String name;
    private final Service service;

    public Action(String name, Service service) {
        this.name = name;
        this.service = service;
    }

    public String getName() {
        return name;
    }

    public Service getService() {
        return service;
    }
}
