/*
 * Stand-in for Cling's (org.fourthline.cling, not served here) UpnpServiceImpl: a UPnP stack made of
 * a registry and a control point that searches the loopback (see ControlPointImpl).
 */
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.controlpoint.ControlPointImpl;
import org.fourthline.cling.registry.Registry;

public class UpnpServiceImpl implements UpnpService {
    private final Registry registry = new Registry();
    private final ControlPoint controlPoint = new ControlPointImpl(registry);

    @Override
    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    @Override
    public Registry getRegistry() {
        return registry;
    }
}
