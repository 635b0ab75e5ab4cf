/*
 * Stand-in for com.radiusnetworks.ibeacon.IBeaconManager of the Radius Networks iBeacon library
 * (which no registry here serves). While a consumer is bound it scans BLE advertisements, reads
 * the iBeacons in them, and every ranging period (1.1 s) gives each ranged region's notifier the
 * beacons seen in that region; a monitored region is entered when one of its beacons is seen and
 * left after 10 s without any. Notifiers are called on the main thread.
 */
package com.radiusnetworks.ibeacon;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IBeaconManager {
    private static final long RANGING_PERIOD = 1100;
    private static final long EXIT_PERIOD = 10000;
    private static IBeaconManager instance;

    private Context context;
    /**
     * Notifiers run on the main looper in this stub, while the library calls them from the worker
     * thread of its intent service.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<IBeaconConsumer> consumers = new HashSet<>();
    private final Map<String, Region> rangedRegions = new LinkedHashMap<>();
    private final Map<String, Region> monitoredRegions = new LinkedHashMap<>();
    /** Monitored regions now inside, with the time a beacon of theirs was last seen. */
    private final Map<String, Long> lastSeenInside = new HashMap<>();
    /** Beacons heard in the current ranging period, by UUID, major and minor. */
    private final Map<String, IBeacon> heard = new LinkedHashMap<>();
    private RangeNotifier rangeNotifier;
    private MonitorNotifier monitorNotifier;
    private BluetoothLeScanner scanner;

    private IBeaconManager(Context context) {
        this.context = context;
    }

    /** The one manager of the app; the context is only used once a consumer binds. */
    public static synchronized IBeaconManager getInstanceForApplication(Context context) {
        if (instance == null) {
            instance = new IBeaconManager(context);
        }
        return instance;
    }

    public void bind(IBeaconConsumer consumer) {
        if (!consumers.add(consumer)) {
            return;
        }
        if (consumers.size() == 1) {
            startScan();
        }
        handler.post(consumer::onIBeaconServiceConnect);
    }

    public void unBind(IBeaconConsumer consumer) {
        if (consumers.remove(consumer) && consumers.isEmpty()) {
            stopScan();
            rangedRegions.clear();
            monitoredRegions.clear();
            lastSeenInside.clear();
        }
    }

    public void setRangeNotifier(RangeNotifier notifier) {
        rangeNotifier = notifier;
    }

    public void setMonitorNotifier(MonitorNotifier notifier) {
        monitorNotifier = notifier;
    }

    /**
     * This never throws in this stub, even before bind, while the library throws RemoteException
     * until the manager is bound to its service.
     */
    public void startRangingBeaconsInRegion(Region region) throws RemoteException {
        rangedRegions.put(region.uniqueId, region);
    }

    public void startMonitoringBeaconsInRegion(Region region) throws RemoteException {
        monitoredRegions.put(region.uniqueId, region);
    }

    private void startScan() {
        context = context.getApplicationContext();
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        // null while Bluetooth is off: nothing is heard then
        scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
        if (scanner != null) {
            scanner.startScan(scanCallback);
        }
        handler.postDelayed(rangingPeriod, RANGING_PERIOD);
    }

    private void stopScan() {
        handler.removeCallbacks(rangingPeriod);
        if (scanner != null) {
            scanner.stopScan(scanCallback);
            scanner = null;
        }
        heard.clear();
    }

    private List<IBeacon> heardIn(Region region) {
        List<IBeacon> beacons = new ArrayList<>();
        for (IBeacon beacon : heard.values()) {
            if (region.matches(beacon)) {
                beacons.add(beacon);
            }
        }
        return beacons;
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            ScanRecord record = result.getScanRecord();
            IBeacon beacon = record != null ? IBeacon.fromScanRecord(record.getBytes(), result.getRssi()) : null;
            if (beacon != null) {
                heard.put(beacon.getProximityUuid() + "/" + beacon.major + "/" + beacon.minor, beacon);
            }
        }
    };

    private final Runnable rangingPeriod = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.elapsedRealtime();
            for (Region region : new ArrayList<>(rangedRegions.values())) {
                if (rangeNotifier != null) {
                    rangeNotifier.didRangeBeaconsInRegion(heardIn(region), region);
                }
            }
            for (Region region : new ArrayList<>(monitoredRegions.values())) {
                boolean wasInside = lastSeenInside.containsKey(region.uniqueId);
                if (!heardIn(region).isEmpty()) {
                    lastSeenInside.put(region.uniqueId, now);
                    if (!wasInside && monitorNotifier != null) {
                        monitorNotifier.didEnterRegion(region);
                        monitorNotifier.didDetermineStateForRegion(1, region);
                    }
                } else if (wasInside && now - lastSeenInside.get(region.uniqueId) > EXIT_PERIOD) {
                    lastSeenInside.remove(region.uniqueId);
                    if (monitorNotifier != null) {
                        monitorNotifier.didExitRegion(region);
                        monitorNotifier.didDetermineStateForRegion(0, region);
                    }
                }
            }
            heard.clear();
            if (!consumers.isEmpty()) {
                handler.postDelayed(this, RANGING_PERIOD);
            }
        }
    };
}
