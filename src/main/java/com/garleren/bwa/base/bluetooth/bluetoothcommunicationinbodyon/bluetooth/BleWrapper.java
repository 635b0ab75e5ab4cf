/*
 * Owns one adapter and at most one GATT connection at a time; initialize must run first, because
 * startScanning reads the stored adapter and connect uses it without a null check. A matching scan
 * result stops the scan and connects, then gattCallback discovers services, stores the RX
 * characteristic and turns on TX notifications. Only after that descriptor write succeeds does the
 * outer callback hear STATE_CONNECTED. A failure at any of these steps ends in disconnect. gatt
 * and rx are cleared together by close, and SendData drops frames while either is null.
 */
package com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.UUID;

/**
 * Bluetooth LE link to the scale. Scanning connects to the first device that advertises the
 * scale's iBeacon; on it the Nordic UART service carries the frames: SendData writes the RX
 * characteristic, and notifications of the TX characteristic reach the callback as
 * onCharacteristicChanged. The callback hears STATE_CONNECTED once notifications are on, so a
 * frame can be sent from then on; other GATT events are passed on as they come. Every connection
 * state change is also sent as the local broadcast UARTStatusChangeReceiverInBodyON with the
 * status, the new state and the device address.
 */
public class BleWrapper {
    /**
     * The receivers of the status broadcast must use these same action and extra strings, or they
     * hear nothing.
     */
    private static final String ACTION_UART_STATUS = "UARTStatusChangeReceiverInBodyON";
    private static final String EXTRA_STATUS = "com.nordicsemi.nrfUART.STATUS";
    private static final String EXTRA_NEWSTATE = "com.nordicsemi.nrfUART.NEWSTATE";
    private static final String EXTRA_DEVICE_ADDRESS = "com.nordicsemi.nrfUART.DEVICEADDRESS";

    private static final UUID UART_SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID UART_RX = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID UART_TX = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    /**
     * This is the standard Client Characteristic Configuration descriptor (0x2902); writing
     * ENABLE_NOTIFICATION_VALUE to it asks the peripheral to push TX changes.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * isScale compares this against the 16 UUID bytes of an iBeacon frame; major and minor are not
     * checked, so any device advertising this UUID matches.
     */
    private static final UUID SCALE_BEACON = UUID.fromString("ba590514-fcce-4dcf-80f1-0968760a04bf");

    private final Context context;
    /**
     * The outer listener; it gets most GATT events unchanged, but connection state only as
     * gattCallback filters it.
     */
    private final BluetoothGattCallback callback;
    private BluetoothAdapter adapter;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic rx;
    /**
     * Guards against starting twice and makes late scan results be ignored once scanning has
     * stopped.
     */
    private boolean scanning;

    public BleWrapper(Context context, BluetoothGattCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Tells only whether the phone supports BLE, not whether Bluetooth is on.
     */
    public boolean checkBleHardwareAvailable() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * False when there is no manager, no adapter, or the adapter is off; unlike initialize, it
     * stores nothing.
     */
    public boolean isBtEnabled() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null && manager.getAdapter() != null && manager.getAdapter().isEnabled();
    }

    /**
     * Must return true before startScanning or connect is used.
     */
    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager != null ? manager.getAdapter() : null;
        return adapter != null;
    }

    /**
     * Does nothing when initialize has not run, when no scanner is available, or while a scan is
     * already running; with no filter, every advertisement goes through isScale.
     */
    public void startScanning() {
        BluetoothLeScanner scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null || scanning) {
            return;
        }
        scanning = true;
        scanner.startScan(scanCallback);
    }

    public void stopScanning() {
        BluetoothLeScanner scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
        if (scanner != null && scanning) {
            scanner.stopScan(scanCallback);
        }
        // Reset even when no scanner could be reached, so a later startScanning is not blocked.
        scanning = false;
    }

    public void connect(String deviceAddress) {
        // Releases any earlier connection first, so only one GATT client is held; autoConnect
        // false makes a direct attempt.
        close();
        gatt = adapter.getRemoteDevice(deviceAddress).connectGatt(context, false, gattCallback);
    }

    /**
     * Keeps the gatt object; the disconnect arrives later through onConnectionStateChange, and
     * close is what releases it.
     */
    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public void close() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        rx = null;
    }

    /**
     * Returns without sending until services are discovered, and again after close; the write
     * result is not checked.
     */
    public void SendData(byte[] data) {
        if (gatt == null || rx == null) {
            return;
        }
        rx.setValue(data);
        gatt.writeCharacteristic(rx);
    }

    /** Whether the advertisement holds an iBeacon frame with the scale's UUID. */
    private static boolean isScale(byte[] record) {
        // Walks the advertisement's structures: each is a length byte followed by that many bytes,
        // so i jumps length + 1. For a record starting 02 01 06 1A FF, the first structure is at 0
        // with length 2, and the next is at 3 with length 26. A zero length, used as padding, ends
        // the walk.
        for (int i = 0; i + 1 < record.length && record[i] != 0; i += (record[i] & 0xFF) + 1) {
            int length = record[i] & 0xFF;
            // manufacturer data: type 0xFF, company id (2), 0x02 0x15, UUID (16), major, minor, power
            if (length < 26 || i + length >= record.length || (record[i + 1] & 0xFF) != 0xFF
                    || record[i + 4] != 0x02 || record[i + 5] != 0x15) {
                // A length of 26 is type 1 + company 2 + prefix 2 + UUID 16 + major 2 + minor 2 +
                // power 1; a structure whose last byte, at i + length, lies past the end is
                // skipped.
                continue;
            }
            // The UUID sits at offsets i + 6 to i + 21 and is read big-endian: the first eight
            // bytes form the high long and the next eight the low long, as UUID(long, long)
            // expects.
            long high = 0, low = 0;
            for (int b = 0; b < 8; b++) {
                high = (high << 8) | (record[i + 6 + b] & 0xFF);
                low = (low << 8) | (record[i + 14 + b] & 0xFF);
            }
            if (new UUID(high, low).equals(SCALE_BEACON)) {
                return true;
            }
        }
        return false;
    }

    private void sendStatus(BluetoothGatt gatt, int status, int newState) {
        Intent intent = new Intent(ACTION_UART_STATUS);
        intent.putExtra(EXTRA_STATUS, status);
        intent.putExtra(EXTRA_NEWSTATE, newState);
        intent.putExtra(EXTRA_DEVICE_ADDRESS, gatt.getDevice().getAddress());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The scanning check matters because results can still arrive after a match; without it a
     * second connect would close the first.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            ScanRecord record = result.getScanRecord();
            if (scanning && record != null && isScale(record.getBytes())) {
                // Stopped before connecting, so only the first scale found is used.
                stopScanning();
                connect(result.getDevice().getAddress());
            }
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // The broadcast gets the raw state, including an early STATE_CONNECTED that the outer
            // callback does not see yet.
            sendStatus(gatt, status, newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // reported to the callback once the UART is ready (onDescriptorWrite)
                gatt.discoverServices();
            } else {
                // Disconnects and other states reach the outer callback at once.
                callback.onConnectionStateChange(gatt, status, newState);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(UART_SERVICE);
            BluetoothGattCharacteristic tx = service != null ? service.getCharacteristic(UART_TX) : null;
            BluetoothGattDescriptor config = tx != null ? tx.getDescriptor(CLIENT_CONFIG) : null;
            // rx is assigned before the checks, so it can stay set after a failed discovery until
            // close clears it.
            rx = service != null ? service.getCharacteristic(UART_RX) : null;
            // A failed discovery, or a missing service, RX characteristic or TX descriptor, drops
            // the link instead of leaving it half ready.
            if (status != BluetoothGatt.GATT_SUCCESS || rx == null || config == null) {
                gatt.disconnect();
                return;
            }
            // Both steps are needed: the local flag routes notifications to the app, and the
            // descriptor write makes the peripheral send them.
            gatt.setCharacteristicNotification(tx, true);
            config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(config);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Every descriptor write is forwarded, but only the configuration descriptor moves the
            // connection state.
            callback.onDescriptorWrite(gatt, descriptor, status);
            if (!CLIENT_CONFIG.equals(descriptor.getUuid())) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // A STATE_CONNECTED made up here marks the UART as ready for SendData.
                callback.onConnectionStateChange(gatt, status, BluetoothProfile.STATE_CONNECTED);
            } else {
                gatt.disconnect();
            }
        }

        // These events pass straight through to the outer callback, and incoming frames arrive
        // here.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            callback.onCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            callback.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            callback.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            callback.onReadRemoteRssi(gatt, rssi, status);
        }
    };
}
