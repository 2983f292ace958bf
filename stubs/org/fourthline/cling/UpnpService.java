/*
 * Stand-in for Cling's (org.fourthline.cling, not served here) UpnpService: the UPnP stack, whose
 * control point runs actions.
 */
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;

public interface UpnpService {
    ControlPoint getControlPoint();
}
