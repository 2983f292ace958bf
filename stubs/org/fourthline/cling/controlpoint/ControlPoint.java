/*
 * Stand-in for Cling's (org.fourthline.cling, not served here) ControlPoint: runs actions against
 * devices.
 */
package org.fourthline.cling.controlpoint;

public interface ControlPoint {
    void execute(Runnable action);
}
