/*
 * Stand-in for com.radiusnetworks.ibeacon.MonitorNotifier of the Radius Networks iBeacon library
 * (which no registry here serves): hears when a monitored region's beacons come into range or
 * leave it. State 1 is inside, 0 outside.
 */
package com.radiusnetworks.ibeacon;

/**
 * This stub lacks the INSIDE (1) and OUTSIDE (0) constants that the library declares.
 */
public interface MonitorNotifier {
    void didEnterRegion(Region region);

    void didExitRegion(Region region);

    void didDetermineStateForRegion(int state, Region region);
}
