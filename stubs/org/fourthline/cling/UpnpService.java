/*
 * Stand-in for Cling's (org.fourthline.cling, not served here) UpnpService: the UPnP stack, whose
 * control point searches for devices and runs actions, and whose registry holds the devices found.
 */
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public interface UpnpService {
    ControlPoint getControlPoint();

    Registry getRegistry();
}
