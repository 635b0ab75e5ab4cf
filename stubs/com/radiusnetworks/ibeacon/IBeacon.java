/*
 * Stand-in for com.radiusnetworks.ibeacon.IBeacon of the Radius Networks iBeacon library (which
 * no registry here serves): one iBeacon heard, read from the manufacturer data of a BLE
 * advertisement (0x02 0x15, UUID, major, minor, measured power at 1 m).
 */
package com.radiusnetworks.ibeacon;

public class IBeacon {
    private final String proximityUuid;
    final int major;
    final int minor;
    private final int rssi;
    /** 1 immediate (under 0.5 m), 2 near (under 4 m), 3 far: distance from RSSI and power. */
    final int proximity;

    private IBeacon(String proximityUuid, int major, int minor, int rssi, int txPower) {
        this.proximityUuid = proximityUuid;
        this.major = major;
        this.minor = minor;
        this.rssi = rssi;
        // The library fits a power curve to RSSI over power and reports 0 (unknown) for RSSI 0;
        // this stub never gives 0.
        double meters = Math.pow(10, (txPower - rssi) / 20.0);
        this.proximity = meters < 0.5 ? 1 : meters < 4 ? 2 : 3;
    }

    public String getProximityUuid() {
        return proximityUuid;
    }

    public int getRssi() {
        return rssi;
    }

    /** The iBeacon in an advertisement's bytes, or null when it holds none. */
    static IBeacon fromScanRecord(byte[] record, int rssi) {
        for (int i = 0; i + 1 < record.length && record[i] != 0; i += (record[i] & 0xFF) + 1) {
            int length = record[i] & 0xFF;
            // type 0xFF, company id (2), 0x02 0x15, UUID (16), major (2), minor (2), power (1)
            if (length < 26 || i + length >= record.length || (record[i + 1] & 0xFF) != 0xFF
                    || record[i + 4] != 0x02 || record[i + 5] != 0x15) {
                continue;
            }
            StringBuilder uuid = new StringBuilder();
            for (int b = 0; b < 16; b++) {
                if (b == 4 || b == 6 || b == 8 || b == 10) {
                    uuid.append('-');
                }
                uuid.append(String.format("%02x", record[i + 6 + b] & 0xFF));
            }
            int major = ((record[i + 22] & 0xFF) << 8) | (record[i + 23] & 0xFF);
            int minor = ((record[i + 24] & 0xFF) << 8) | (record[i + 25] & 0xFF);
            return new IBeacon(uuid.toString(), major, minor, rssi, record[i + 26]);
        }
        return null;
    }
}
