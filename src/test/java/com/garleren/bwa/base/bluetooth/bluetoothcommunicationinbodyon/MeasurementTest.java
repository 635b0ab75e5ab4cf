/*
 * Drives the Bluetooth host activity ClsInBodyON_Fragment against a Scale object and checks what
 * it broadcasts and the rows it writes, read back through db queries. start fills the user profile
 * and settings, enables the adapter and registers the two local receivers before the activity is
 * built. measure steps on the scale, starts a scan, waits for the scan callback, then advances the
 * main looper. run steps that looper's clock in 100 ms slices. The last test works on the
 * Sync_Upload table through ClsInBodyONDAO directly.
 */
package com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon;

import static com.garleren.bwa.ui.Screens.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garleren.base.BaseTestSupport;
import com.garleren.base.interfacebaseuserinfo.ClsVariableBaseUserInfoData;
import com.garleren.base.settings.InterfaceSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import scale.Scale;

/** The Bluetooth host (ClsInBodyON_Fragment) against the stand-in scale, without the screens, and the upload queue. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    private Context context;
    private InterfaceSettings settings;
    private ClsInBodyON_Fragment host;
    /** UI codes the host reports, each once per run of equal codes; then "catch" per range hit. */
    private final List<String> events = new ArrayList<>();

    @Before
    public void start() {
        BaseTestSupport.dropSingletons();
        ClsVariableBaseUserInfoData.instance = null;
        ClsVariableBaseUserInfoData user = ClsVariableBaseUserInfoData.getInstance();
        // This profile feeds the stored records: InBody_WC later holds HT 165 and SEX F from here,
        // not from the scale frame.
        user.setGender("F");
        user.setAge("34");
        user.setHeight("165");
        context = RuntimeEnvironment.getApplication();
        settings = InterfaceSettings.getInstance(context);
        settings.UID = "u1";
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Both receivers are registered before the host is built, so no broadcast made during its
        // setup is missed.
        listen("brTestInBodyONUIChange");
        listen("mInBodyONCatchReceiver");
        host = Robolectric.buildActivity(ClsInBodyON_Fragment.class).setup().get();
    }

    @Test
    public void beaconStartsTheTestOnlyWithinTheSetRangeAndWhileNoTestShows() {
        // The range threshold is -60. A scale at -60 counts as within range, and one at -61 does
        // not.
        settings.RSSIValue = -60;
        settings.NowViewOnInBodyON = "true";
        Scale scale = new Scale(false, "1.0", -60);
        scale.stepOn();
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                new Intent("BeaconServiceONOFFReceiver").putExtra("IsBeaconStart", true));
        // While NowViewOnInBodyON is "true", a beacon in range produces no event.
        run(3000);
        settings.NowViewOnInBodyON = "";
        scale.rssi = -61;
        // NowViewOnInBodyON is now cleared, but -61 is out of range, so this run still records
        // nothing.
        run(3000);
        assertEquals(0, events.size());
        scale.rssi = -60;
        run(3000);
        // At exactly -60 the boundary counts, and the first event is a catch.
        assertEquals("catch", events.get(0));
    }

    @Test
    public void on2MeasurementStoresWaterRatiosAndItsOwnValues() throws Exception {
        // Scale(true, …) reports as ON2, as the stored EQUIP shows. It sends impedances at 5 and
        // 250 plus the water ratios.
        measure(new Scale(true, "2.07", -40).set("weight", 58.4).set("pbf", 27.5).set("smm", 22.1).set("level", 6)
                .set("wdll", 0.391).set("wdtot", 0.386).impedances(5, 410.2, 415, 25.1, 301.7, 305)
                .impedances(250, 330.4, 332, 20.3, 250.5, 251).set("intbw", 31.2).set("inbmr", 1290)
                .set("plrl", 90).set("pwinlrl", 95.5).set("inwhr", 0.87));
        // A result that is not stored stops after 9, so 999 and 10 appear only when the record is
        // written.
        assertEquals(List.of("5", "8", "9", "999", "10"), events);
        assertEquals("ON2|58.4|31.2", db("SELECT EQUIP || '|' || WT || '|' || TBW FROM InBody_BCA"));
        assertEquals("0.386|0.391", db("SELECT WED || '|' || WEDLL FROM InBody_ED"));
        assertEquals("410.2|251.0", db("SELECT IRA5 || '|' || ILL250 FROM InBody_IMP"));
        // Only frequencies the scale sent are filled; 20 was not sent here, so IRA20 stays null.
        assertNull(db("SELECT IRA20 FROM InBody_IMP"));
        assertEquals("95.5", db("SELECT PLRL FROM InBody_LB"));
        assertEquals("0.87", db("SELECT WHR FROM InBody_MFA"));
        // BMR is the scale's 1290, while height and sex come from the profile set in start.
        assertEquals("1290.0|165.0|F", db("SELECT BMR || '|' || HT || '|' || SEX FROM InBody_WC"));
    }

    @Test
    public void onMeasurementStoresTwoFrequenciesAndCalculatedValues() throws Exception {
        // An ON scale sends impedances at 20 and 100, and the host derives BMR itself.
        measure(new Scale(false, "1.3", -40).set("weight", 70).set("pbf", 20).set("smm", 30)
                .impedances(20, 380, 385, 24, 290, 292).impedances(100, 340, 344, 21, 260, 262).set("plrl", 90));
        assertEquals("ON|70.0", db("SELECT EQUIP || '|' || WT FROM InBody_BCA"));
        // ON results carry no water ratios, so db finds no WED value.
        assertNull(db("SELECT WED FROM InBody_ED"));
        assertEquals("380.0|262.0", db("SELECT IRA20 || '|' || ILL100 FROM InBody_IMP"));
        assertEquals("90", db("SELECT PLRL FROM InBody_LB"));
        // BMR from the fat-free mass: 370 + 21.6 * (70 - 14)
        assertEquals("1580", db("SELECT BMR FROM InBody_WC"));
    }

    @Test
    public void resultWithoutBodyFatIsNotStored() throws Exception {
        // A body fat of 1 is taken as no body fat: the codes stop at 9 and no InBody_BCA row is
        // written.
        measure(new Scale(false, "1.3", -40).set("weight", 70).set("pbf", 1));
        assertEquals(List.of("5", "8", "9"), events);
        assertNull(db("SELECT WT FROM InBody_BCA"));
    }

    @Test
    public void uploadMarksEveryQueuedMeasurementOfItsTableOnly() {
        ClsInBodyONDAO dao = new ClsInBodyONDAO(context);
        // Two rows of InBody_Data_Tables and one of Main_UserInfo are queued, each with IsUpload
        // 0.
        for (String row : new String[] {"InBody_Data_Tables/u1_1", "InBody_Data_Tables/u1_2", "Main_UserInfo/u1"}) {
            ContentValues values = new ContentValues();
            values.put("TableName", row.split("/")[0]);
            values.put("PKValue", row.split("/")[1]);
            values.put("IsUpload", "0");
            dao.insertSyncUpload(values);
        }
        // Marking by table name flips both InBody_Data_Tables rows, so only the Main_UserInfo row
        // is still unsent.
        dao.updateSyncUpload("InBody_Data_Tables");
        assertEquals("Main_UserInfo", db("SELECT group_concat(TableName) FROM Sync_Upload WHERE IsUpload = 0"));
    }

    private void measure(Scale scale) throws InterruptedException {
        // Stepping on first makes the scale advertise by the time the scan begins.
        scale.stepOn();
        host.startBLEScan(false);
        // the host scans on a thread of its own
        for (int i = 0; i < 500 && shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .getScanCallbacks().isEmpty(); i++) {
            // The scan starts on another thread that the looper does not drive, so the test waits
            // in real time, up to 500 × 10 ms = 5 s, for the callback to be registered.
            Thread.sleep(10);
        }
        // 12 s of looper time covers connecting, the result frames and storage.
        run(12000);
    }

    private void listen(String action) {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast with a RunBLE extra is a range hit; any other carries a UICode.
                String event = intent.hasExtra("RunBLE") ? "catch" : intent.getStringExtra("UICode");
                if (events.isEmpty() || !events.get(events.size() - 1).equals(event)) {
                    events.add(event);
                }
            }
        }, new IntentFilter(action));
    }

    /** Runs the main looper for ms of its clock. */
    private static void run(long ms) {
        // 3000 ms means 30 slices, so posts delayed to within each slice run in order rather than
        // all at once.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
