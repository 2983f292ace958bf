/*
 * Stand-in for Cling's (org.fourthline.cling, not served here) Device: a UPnP/DLNA device found on
 * the network. Members are added as callers need them.
 */
package org.fourthline.cling.model.meta;

public abstract class Device {
}
