package com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon;

/**
 * Base of MainActivity: the scale's Bluetooth and iBeacon host, ClsInBodyON_Fragment (beacon
 * ranging on BeaconServiceONOFFReceiver, startBLEScan, the measurement protocol, setDisconnect),
 * under the name the main screen extends. removeSuperBroadcast drops the host's receivers.
 */
public abstract class BaseActivity_Beacon extends ClsInBodyON_Fragment {

    /**
     * Only forwards to ClsInBodyON_Fragment's removeBroadcast; nothing else is undone here.
     */
    protected void removeSuperBroadcast() {
        removeBroadcast();
    }
}
