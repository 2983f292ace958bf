/*
 * Stand-in for Cling's (org.fourthline.cling, not served here) UDAServiceType: a UPnP service type
 * such as "AVTransport", written urn:schemas-upnp-org:service:AVTransport:1.
 */
package org.fourthline.cling.model.types;

public class UDAServiceType {
    public final String type;
    public final int version;

    public UDAServiceType(String type) {
        this(type, 1);
    }

    public UDAServiceType(String type, int version) {
        this.type = type;
        this.version = version;
    }

    /** The type of a urn:schemas-upnp-org:service:TYPE:VERSION string. */
    public static UDAServiceType valueOf(String urn) {
        String[] parts = urn.split(":");
        return new UDAServiceType(parts[3], Integer.parseInt(parts[4]));
    }

    /** Same type, whatever the version. */
    @Override
    public boolean equals(Object other) {
        // The version is ignored, unlike Cling's ServiceType, whose equals also compares the
        // version.
        return other instanceof UDAServiceType && type.equals(((UDAServiceType) other).type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return "urn:schemas-upnp-org:service:" + type + ":" + version;
    }
}
