/*
 * Stand-in for the body water scale (a device, which can't be had here), for the app running under
 * Robolectric. Through Robolectric's Bluetooth shadows it advertises the iBeacon the app ranges for
 * (UUID ba590514-fcce-4dcf-80f1-0968760a04bf; the app matches the UUID alone) at the RSSI it is
 * given, accepts a GATT connection with the Nordic UART service (the app writes frames to 6e400002,
 * the scale notifies 6e400003 once the app has enabled it through descriptor 2902), and answers the
 * frames the app writes as the scale does: STX, model, length in two 6-bit groups + 0x0A, command
 * letters, data, checksum (6 bits of the byte sum + 0x0A), ETX. A measurement runs AK, HO (its
 * clock, unit and version), HP (posture), HW and HS (weight), HI (the user's sex, age and height),
 * HM (progress to 100 %), HR (the result) and HN; calibration answers HG with the codes it is given.
 * The result frame carries the values it is given, under the names the app reads them by (see
 * set); the ON2 model answers with model byte 'I' and the longer result frame.
 *
 * Use: new Scale(on2, version, rssi).set("weight", 70.2).set("pbf", 21.5)...; then stepOn() starts
 * advertising, and the app's own scan finds and connects to it; the scale stops advertising when the
 * app ends the link. Answers and callbacks come on the main looper, so the test or start program
 * runs it (ShadowLooper idleFor) while the app measures.
 */
package scale;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Scale {
    public static final String ADDRESS = "C4:7C:8D:6A:21:07";
    private static final UUID UART = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID RX = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID TX = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final long ADVERTISING_INTERVAL = 250, ANSWER_DELAY = 100;
    private static final int MTU = 20;
    /** The result items the app reads, in frame order after height, weight, pbf, smm and level; "-" it skips. */
    private static final String COMMON = "eval_lla eval_lra eval_lt eval_lll eval_lrl eval_fla eval_fra eval_ft"
            + " eval_fll eval_frl inlra inlla inlt inlrl inlll pinll plrl plll";
    private static final String[] ON_ITEMS = (pad(31) + "ira20 ila20 it20 irl20 ill20 ira100 ila100 it100 irl100 ill100 "
            + COMMON).split(" ");
    private static final String[] ON2_ITEMS = (pad(16) + "wdra wdla wdt wdrl wdll wdtot " + pad(10)
            + "ira5 ila5 it5 irl5 ill5 ira50 ila50 it50 irl50 ill50 ira250 ila250 it250 irl250 ill250 " + COMMON
            + " bal_ups bal_lows bal_uls intbw intbw_low intbw_high inicw inicw_low inicw_high inecw inecw_low"
            + " inecw_high inbmr inwhr inwhr_low inwhr_high insmi lra_min lra_max lt_min lt_max lrl_min lrl_max"
            + " pwinlra pwinlla pwinlt pwinlrl pwinlll slm slm_min slm_max fs odk").split(" ");

    /** The signal strength the app hears the beacon at. */
    public int rssi;
    /** The answer to the sensor check (HG 0x02): 0x35 works, 0x36 fails, 0x39 saw no change. */
    public int sensorCheck = 0x35;
    /** How calibration (HG 0x03, then polls) ends: 0x32 done, 0x30 failed, 0x33 sunlight, 0x34 object. */
    public int calibrationEnd = 0x32;

    private final boolean on2;
    private final String version;
    private final Map<String, Double> values = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
    private boolean advertising;
    private int height, percent, postures, weighings, calibrationPolls;

    public Scale(boolean on2, String version, int rssi) {
        this.on2 = on2;
        this.version = version;
        this.rssi = rssi;
        shadowOf(device).setGattConnectionInterceptor(gatt -> handler.post(() -> accept(gatt)));
    }

    /**
     * A value of the result frame, by the name the app reads it under: weight, pbf, smm, level,
     * impedances (ira20..ill100 on ON, ira5..ill250 on ON2), the ON2 water ratios wdra..wdll and
     * wdtot, and the rest of the frame (eval_*, inlra.., pinll, intbw.., inbmr, fs, odk...). Unset
     * items are 0; the height is the one the app sends.
     */
    public Scale set(String item, double value) {
        values.put(item, value);
        return this;
    }

    /** The impedances at one frequency (kHz) of right arm, left arm, trunk, right leg, left leg. */
    public Scale impedances(int kHz, double ra, double la, double trunk, double rl, double ll) {
        return set("ira" + kHz, ra).set("ila" + kHz, la).set("it" + kHz, trunk).set("irl" + kHz, rl).set("ill" + kHz, ll);
    }

    /** Someone steps near: the scale advertises until the app connects and ends the link. */
    public void stepOn() {
        if (!advertising) {
            advertising = true;
            handler.post(advertise);
        }
    }

    private final Runnable advertise = new Runnable() {
        @Override
        public void run() {
            if (!advertising) {
                return;
            }
            BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
            if (scanner != null) {
                ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(beacon()), rssi,
                        SystemClock.elapsedRealtimeNanos());
                // a copy: a scanner that finds the scale stops its scan inside the callback
                for (ScanCallback callback : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
                    callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                }
            }
            handler.postDelayed(this, ADVERTISING_INTERVAL);
        }
    };

    /** Flags, then the iBeacon: Apple's id, 0x02 0x15, UUID, major 1, minor 1, power at 1 m (-59). */
    private static byte[] beacon() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {2, 1, 6, 26, (byte) 0xFF, 0x4C, 0, 2, 0x15}, 0, 9);
        for (String pair : "ba590514fcce4dcf80f10968760a04bf".split("(?<=\\G..)")) {
            out.write(Integer.parseInt(pair, 16));
        }
        out.write(new byte[] {0, 1, 0, 1, (byte) -59}, 0, 5);
        return out.toByteArray();
    }

    /** Offers the UART service on a new connection from the app and reports it connected. */
    private void accept(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(UART, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(TX, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        tx.addDescriptor(new BluetoothGattDescriptor(CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(new BluetoothGattCharacteristic(RX, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        service.addCharacteristic(tx);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(tx);
        shadow.setGattCallback(new Link(gatt, tx, shadow.getGattCallback()));
        percent = postures = weighings = 0;
        calibrationPolls = -1;
        shadow.notifyConnection(ADDRESS);
    }

    /**
     * Sits between the GATT shadow and the app's callback: hands the app its events later on the
     * main looper, none once the app has closed the GATT (as Android does), and answers its writes.
     */
    private class Link extends BluetoothGattCallback {
        private final BluetoothGatt gatt;
        private final BluetoothGattCharacteristic tx;
        private final BluetoothGattCallback app;
        private boolean notifying;

        Link(BluetoothGatt gatt, BluetoothGattCharacteristic tx, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.tx = tx;
            this.app = app;
        }

        private void later(long delay, Runnable event) {
            handler.postDelayed(() -> {
                if (!shadowOf(gatt).isClosed()) {
                    event.run();
                }
            }, delay);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                advertising = false;
            }
            later(0, () -> app.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            later(0, () -> app.onServicesDiscovered(g, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            later(0, () -> app.onDescriptorWrite(g, descriptor, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] written = characteristic.getValue().clone();
            later(0, () -> app.onCharacteristicWrite(g, characteristic, status));
            byte[] answer = answer(written);
            if (answer != null) {
                later(ANSWER_DELAY, () -> notify(answer));
            }
        }

        /** Sends a frame in notifications of at most MTU bytes, as the UART link does. */
        private void notify(byte[] frame) {
            for (int i = 0; notifying && i < frame.length; i += MTU) {
                tx.setValue(Arrays.copyOfRange(frame, i, Math.min(frame.length, i + MTU)));
                app.onCharacteristicChanged(gatt, tx);
            }
        }
    }

    /** The frame the scale answers a frame of the app with, or null for a frame it drops. */
    private byte[] answer(byte[] in) {
        if (in.length < 8 || !Arrays.equals(frame(in[1], in[4], in[5], Arrays.copyOfRange(in, 6, in.length - 2)), in)) {
            return null;
        }
        byte[] data = Arrays.copyOfRange(in, 6, in.length - 2);
        String command = new String(in, 4, 2, StandardCharsets.US_ASCII);
        switch (command) {
            case "HO": // its clock and unit as the app set them, then the version from byte 18
                byte[] body = Arrays.copyOf(data, 12 + version.length());
                System.arraycopy(version.getBytes(StandardCharsets.US_ASCII), 0, body, 12, version.length());
                return frame(command, body);
            case "HP": // hands on the grips after one check
                return frame(command, new byte[] {(byte) (postures++ < 1 ? 0x30 : 0x31)});
            case "HW": // settling once, then steady
                return frame(weighings++ < 1 ? "HW" : "HS", tenths(value("weight")));
            case "HI":
                height = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
                return frame(command, new byte[0]);
            case "HM":
                percent = Math.min(100, percent + 10);
                return frame(command, new byte[] {(byte) percent});
            case "HR":
                return frame(command, result());
            case "HN":
                return frame(command, new byte[] {0});
            case "HG":
                return frame(command, new byte[] {(byte) calibration(data[0])});
            default: // AK
                return frame(command, new byte[0]);
        }
    }

    /** HG: 0x00 polls, 0x01 starts over, 0x02 checks the sensor, 0x03 checks again and calibrates. */
    private int calibration(int request) {
        if (request == 0x01) {
            calibrationPolls = -1;
        } else if (request == 0x02) {
            return sensorCheck;
        } else if (request == 0x03) {
            calibrationPolls = 2;
            return 0x31;
        }
        return calibrationPolls < 0 ? 0x38 : calibrationPolls-- > 0 ? 0x31 : calibrationEnd;
    }

    /** Height, weight, pbf and smm in tenths, level, then the model's items, two bytes each. */
    private byte[] result() {
        String[] items = on2 ? ON2_ITEMS : ON_ITEMS;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(height >> 8);
        out.write(height);
        for (String item : new String[] {"weight", "pbf", "smm"}) {
            out.write(tenths(value(item)), 0, 2);
        }
        out.write(0);
        out.write((int) value("level"));
        for (int i = 0; i < (on2 ? 98 : 59); i++) {
            String item = i < items.length ? items[i] : "";
            // the app reads water ratios in thousandths, segment lean and waist-hip ratios in hundredths
            int unit = item.startsWith("wd") ? 1000 : item.startsWith("inl") || item.startsWith("inwhr") ? 100 : 10;
            int raw = (int) Math.round(value(item) * unit);
            out.write(raw >> 8);
            out.write(raw);
        }
        return out.toByteArray();
    }

    private double value(String item) {
        return values.getOrDefault(item, 0.0);
    }

    private static byte[] tenths(double value) {
        int raw = (int) Math.round(value * 10);
        return new byte[] {(byte) (raw >> 8), (byte) raw};
    }

    private byte[] frame(String command, byte[] data) {
        return frame((byte) (on2 ? 'I' : 'W'), (byte) command.charAt(0), (byte) command.charAt(1), data);
    }

    private static byte[] frame(byte model, byte command, byte type, byte[] data) {
        byte[] frame = new byte[data.length + 8];
        int length = frame.length - 6;
        frame[0] = 0x02;
        frame[1] = model;
        frame[2] = (byte) ((length & 0x3F) + 0x0A);
        frame[3] = (byte) (((length >> 6) & 0x3F) + 0x0A);
        frame[4] = command;
        frame[5] = type;
        System.arraycopy(data, 0, frame, 6, data.length);
        int sum = 0;
        for (int i = 1; i < frame.length - 2; i++) {
            sum += frame[i];
        }
        frame[frame.length - 2] = (byte) ((sum & 0x3F) + 0x0A);
        frame[frame.length - 1] = 0x03;
        return frame;
    }

    private static String pad(int count) {
        return "- ".repeat(count);
    }
}
