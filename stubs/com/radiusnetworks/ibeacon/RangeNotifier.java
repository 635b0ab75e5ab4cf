/*
 * Stand-in for com.radiusnetworks.ibeacon.RangeNotifier of the Radius Networks iBeacon library
 * (which no registry here serves): receives, once per ranging period, the beacons seen in a
 * ranged region.
 */
package com.radiusnetworks.ibeacon;

import java.util.Collection;

public interface RangeNotifier {
    void didRangeBeaconsInRegion(Collection<IBeacon> iBeacons, Region region);
}
