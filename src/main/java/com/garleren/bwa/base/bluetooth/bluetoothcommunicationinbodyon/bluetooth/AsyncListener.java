package com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.util.List;

/** Results of a ScanAsyncTask scan: devices found or lost, and the list when the scan time ends. */
public interface AsyncListener {
    void onFoundBeacon(BluetoothDevice device);

    void onUnFoundBeacon(BluetoothDevice device);

    /**
     * Called once, when the scan time ends, with the devices as a list.
     */
    void onEndSearchBeacon(List<BluetoothDevice> listDevice);
}
