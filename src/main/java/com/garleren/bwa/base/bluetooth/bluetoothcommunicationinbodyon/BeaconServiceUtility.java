package com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon;

import android.content.Context;

import com.radiusnetworks.ibeacon.IBeaconConsumer;
import com.radiusnetworks.ibeacon.IBeaconManager;

/**
 * Starts and stops beacon ranging for a screen: onStart binds it to the iBeacon manager, which
 * starts scanning and calls the screen's onIBeaconServiceConnect; onStop unbinds it.
 */
public class BeaconServiceUtility {

    /**
     * The context is not kept; every call works on the manager passed to it.
     */
    public BeaconServiceUtility(Context context) {
    }

    public void onStart(IBeaconManager iBeaconManager, IBeaconConsumer consumer) {
        iBeaconManager.bind(consumer);
    }

    public void onStop(IBeaconManager iBeaconManager, IBeaconConsumer consumer) {
        // Unbind the same consumer that onStart bound, or the manager keeps it.
        iBeaconManager.unBind(consumer);
    }
}
