/*
 * Stand-in for Cling's (org.fourthline.cling, not served here) UDAServiceType: a UPnP service type
 * name such as "AVTransport".
 */
package org.fourthline.cling.model.types;

public class UDAServiceType {
    public final String type;

    public UDAServiceType(String type) {
        this.type = type;
    }
}
