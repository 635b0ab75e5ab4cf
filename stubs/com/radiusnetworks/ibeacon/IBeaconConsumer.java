/*
 * Stand-in for com.radiusnetworks.ibeacon.IBeaconConsumer of the Radius Networks iBeacon library
 * (which no registry here serves): what binds to IBeaconManager and hears when ranging can start.
 */
package com.radiusnetworks.ibeacon;

public interface IBeaconConsumer {
    void onIBeaconServiceConnect();
}
