/*
 * Runs a timed Bluetooth LE scan through a BleWrapper and relays GATT events to a callback
 * supplied by the caller. The constructor builds and initializes the wrapper with this class's own
 * callback. execute() then runs doInBackground, which posts a timeout on mHandler and starts
 * scanning. When scanTime milliseconds have passed, the timeout stops the scan if the adapter is
 * on and hands mTempDeviceList to the AsyncListener. Most GATT events go straight to
 * m_gattCallback, but a disconnect with one of five listed status values instead disconnects,
 * empties the app cache and restarts scanning.
 */
package com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScanAsyncTask extends AsyncTask<Void, Void, Void>{
	
	private static final String DEBUG_TAG = "INBODYON_BLE_DEBUG";

	/**
	 * Created with the Looper of the constructing thread, so the constructor needs a thread that
	 * has a Looper, and the timeout runs on that thread rather than on the background one.
	 */
	private Handler mHandler = new Handler();
	private final int scanTime;
	private Context context;
	private BleWrapper mBleWrapper = null;
	private String gattList = "";
		
	private AsyncListener m_asyncListener;
	private BluetoothGattCallback m_gattCallback = null;	
		
	private List<BluetoothDevice> mTempDeviceList;

	public ScanAsyncTask(int scanTime, Context context, AsyncListener m_asyncListener, BluetoothGattCallback m_gattCallback) {
		this.scanTime = scanTime;
		this.context = context;
		this.m_asyncListener = m_asyncListener;
		this.m_gattCallback = m_gattCallback;
		
		mTempDeviceList = new ArrayList<BluetoothDevice>();
		
		// mBleCallbackAsync is a field initializer, which runs before this constructor body, so
		// the wrapper receives a non-null callback; the results of the two checks that follow are
		// not used.
		mBleWrapper = new BleWrapper(context, mBleCallbackAsync);

        mBleWrapper.checkBleHardwareAvailable();
        mBleWrapper.isBtEnabled();
        mBleWrapper.initialize();
	}

	//비동기 작업 실행(백그라운드 실행)하며 doInBackground의 메소드의 값은 onPostExecute 매개변수로 전달, 	
	@Override
	protected Void doInBackground(Void... params) {
		Trace.dd();
		// Scheduled before scanning starts; scanTime is in milliseconds, so 5000 ends the scan
		// five seconds later.
		addScanningTimeout();
        mBleWrapper.startScanning();
		return null;
	}
	
	//백그라운드 작업이 끝나고 화면(UI작업) 작업을 수행되는 곳 
	@Override
	protected void onPostExecute(Void result) {
		Trace.dd("onPostExecute");
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		Trace.dd("onPreExecute");
		super.onPreExecute();
	}

	//Interrupt될때 호출 
	@Override
	protected void onCancelled() {
		Trace.dd("onCancelled");
		super.onCancelled();
	}

	@Override
	protected void onCancelled(Void result) {
		Trace.dd("onCancelled (with result)");
		super.onCancelled(result);
	}
	
	//스캔 지속시간 설정후에 스캔종료
	private void addScanningTimeout(){
        Runnable timeout = new Runnable() {
            @Override public void run(){

                if(mBleWrapper == null) {
                	return;
                }
                
                BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
                // The scan is stopped only while the adapter is on, but the listener is called
                // either way.
                if ( mAdapter.isEnabled() ) {
                	mBleWrapper.stopScanning();
                }
                
                //AsyncTask 결과값 반환  
                m_asyncListener.onEndSearchBeacon(mTempDeviceList);
            }
        };
        mHandler.postDelayed(timeout, scanTime);
    }
	
	//BLE Read, Write
	public void SendData(byte[] command) {
		mBleWrapper.SendData(command);
	}
	public void connect(String deviceAddress) {
		mBleWrapper.connect(deviceAddress);
	}
	/**
	 * Stops any scan first, then disconnects and closes the wrapper, in that order.
	 */
	public void disconnect(){
		mBleWrapper.stopScanning();
		mBleWrapper.disconnect();
		mBleWrapper.close();
	}

	/**
	 * 
	 * @param dir (If you don't wanna specific dir, send null)
	 */
	private void clearAppCache(File dir) {
		// Recursively deletes every file under dir, starting at the app cache directory when dir
		// is null; the directories themselves are kept.
		if (dir == null) {
			dir = context.getCacheDir();
		}

		if (dir == null) {
			return;
		}

		File[] children = dir.listFiles();
		for (File aChildren : children) {
			if (aChildren.isDirectory()) {
				clearAppCache(aChildren);
			} else {
				aChildren.delete();
			}
		}
	}
		
	private final BluetoothGattCallback mBleCallbackAsync = new BluetoothGattCallback() {

		// For the five listed status values on a disconnect, the event is not forwarded: the
		// wrapper stops scanning and disconnects, the cache is cleared, and scanning restarts on
		// the main thread 100 ms later.
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status,
				int newState) {
			
			//특정 에러코드로 연결이 끊기면 캐시 정리 후 다시 스캔
            if ( (status == 129 || status == 133 || status == 22 || status == 8 || status == 62)
                    && newState == BluetoothProfile.STATE_DISCONNECTED ) {
                	Log.d(DEBUG_TAG, "ScanAsyncTack : 에러코드 후 재연결");
                    
                	mBleWrapper.stopScanning();
                    mBleWrapper.disconnect();
                    
                    clearAppCache(null);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
    			        @Override
    			        public void run() {
    			        	mBleWrapper.startScanning();
    			        }
                    }, 100);
            }
            else {
                m_gattCallback.onConnectionStateChange(gatt, status, newState);
            }			
		}

		// The remaining callbacks pass each event to m_gattCallback unchanged.
		@Override
		public void onCharacteristicRead(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic, int status) {
			m_gattCallback.onCharacteristicRead(gatt, characteristic, status);
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic) {
			m_gattCallback.onCharacteristicChanged(gatt, characteristic);
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic, int status) {
			m_gattCallback.onCharacteristicWrite(gatt, characteristic, status);
		}
		
		@Override
		public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
			m_gattCallback.onReadRemoteRssi(gatt, rssi, status);
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt,
				BluetoothGattDescriptor descriptor, int status) {
			m_gattCallback.onDescriptorWrite(gatt, descriptor, status);
			
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			m_gattCallback.onServicesDiscovered(gatt, status);
		}
	};
	
}
