/*
 * Defines the events a BLE wrapper reports to its user interface: devices found while scanning,
 * connection and disconnection, the services and characteristics of a connected device, new
 * characteristic values and notifications, write outcomes and RSSI readings. The nested Null class
 * gives every method an empty body. It can therefore serve as a listener that ignores all events,
 * or as a base that a caller extends to handle only some of them.
 */
package com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.List;

public interface BleWrapperUiCallbacks {
	public void uiDeviceFound(BluetoothDevice device, int rssi);
	/**
	 * Same event as the two-argument overload, but it also carries the scanRecord byte array, so a
	 * listener can inspect the advertised bytes as well as the device and RSSI.
	 */
	public void uiDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord);
	public void uiDeviceConnected(BluetoothGatt gatt, BluetoothDevice device);
	public void uiDeviceDisconnected(BluetoothGatt gatt, BluetoothDevice device);
	public void uiAvailableServices(BluetoothGatt gatt, BluetoothDevice device, List<BluetoothGattService> services); 
	public void uiCharacteristicForService(BluetoothGatt gatt, BluetoothDevice device, BluetoothGattService service, List<BluetoothGattCharacteristic> chars);
	public void uiCharacteristicsDetails(BluetoothGatt gatt, BluetoothDevice device, BluetoothGattService service, BluetoothGattCharacteristic characteristic);
	/**
	 * Delivers one characteristic value in three forms together, as a string, an int and the raw
	 * bytes, plus a timestamp string, so a listener can use whichever form its data needs.
	 */
	public void uiNewValueForCharacteristic(BluetoothGatt gatt, BluetoothDevice device, BluetoothGattService service, 
			BluetoothGattCharacteristic ch, String strValue, int intValue, byte[] rawValue, String timestamp);
	public void uiGotNotification(BluetoothGatt gatt, BluetoothDevice device, BluetoothGattService service, BluetoothGattCharacteristic characteristic);
	/**
	 * Write results are split into a success callback and a failure callback, each carrying a text
	 * description rather than a status code.
	 */
	public void uiSuccessfulWrite(BluetoothGatt gatt, BluetoothDevice device, BluetoothGattService service, BluetoothGattCharacteristic ch, String description);
	public void uiFailedWrite(BluetoothGatt gatt, BluetoothDevice device, BluetoothGattService service, BluetoothGattCharacteristic ch, String description);
	public void uiNewRssiAvailable(BluetoothGatt gatt, BluetoothDevice device, int rssi);
	
	/**
	 * Gives every callback an empty body; because the class is not final, a subclass can override
	 * only the events it cares about and keep no-op bodies for the rest.
	 */
	public static class Null implements BleWrapperUiCallbacks {
		@Override public void uiDeviceFound(BluetoothDevice device, int rssi) { }
		@Override public void uiDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) { }
		@Override public void uiDeviceConnected(BluetoothGatt gatt, BluetoothDevice device) { }
		@Override public void uiDeviceDisconnected(BluetoothGatt gatt, BluetoothDevice device) { }
		@Override public void uiAvailableServices(BluetoothGatt gatt, BluetoothDevice device, List<BluetoothGattService> services) { }
		@Override public void uiCharacteristicForService(BluetoothGatt gatt, BluetoothDevice device,
				BluetoothGattService service, List<BluetoothGattCharacteristic> chars) { }
		@Override public void uiNewValueForCharacteristic(BluetoothGatt gatt, BluetoothDevice device,
					BluetoothGattService service, BluetoothGattCharacteristic ch, String strValue, int intValue,
					byte[] rawValue, String timestamp) { }
		@Override public void uiGotNotification(BluetoothGatt gatt, BluetoothDevice device, BluetoothGattService service, BluetoothGattCharacteristic characteristic) { }
		@Override public void uiSuccessfulWrite(BluetoothGatt gatt, BluetoothDevice device, BluetoothGattService service, BluetoothGattCharacteristic ch, String description) { }
		@Override public void uiFailedWrite(BluetoothGatt gatt, BluetoothDevice device, BluetoothGattService service, BluetoothGattCharacteristic ch, String description) { }
		@Override public void uiNewRssiAvailable(BluetoothGatt gatt, BluetoothDevice device, int rssi) { }
		@Override public void uiCharacteristicsDetails(BluetoothGatt gatt, BluetoothDevice device, BluetoothGattService service, BluetoothGattCharacteristic characteristic) { }
	}
}
