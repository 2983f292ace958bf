/*
 * Stand-in for Cling's (org.fourthline.cling, not served here) ControlPoint: searches for devices
 * (those found go into the registry) and runs actions against them.
 */
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.registry.Registry;

public interface ControlPoint {
    void search();

    void execute(ActionCallback callback);

    Registry getRegistry();
}
