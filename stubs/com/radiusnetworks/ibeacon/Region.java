/*
 * Stand-in for com.radiusnetworks.ibeacon.Region of the Radius Networks iBeacon library (which no
 * registry here serves): the beacons to range or monitor, by proximity UUID, major and minor, a
 * null part matching any value. Starting a region again under the same unique id replaces it.
 */
package com.radiusnetworks.ibeacon;

public class Region {
    final String uniqueId;
    private final String proximityUuid;
    private final Integer major;
    private final Integer minor;

    public Region(String uniqueId, String proximityUuid, Integer major, Integer minor) {
        this.uniqueId = uniqueId;
        this.proximityUuid = proximityUuid;
        this.major = major;
        this.minor = minor;
    }

    boolean matches(IBeacon beacon) {
        return (proximityUuid == null || proximityUuid.equalsIgnoreCase(beacon.getProximityUuid()))
                && (major == null || major == beacon.major)
                && (minor == null || minor == beacon.minor);
    }
}
