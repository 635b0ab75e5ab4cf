/*
 * Drives the profile screen under Robolectric the way a user would, then checks each edit against
 * the server's copy of the user, the locally stored InterfaceUser and InterfaceSettings. Every
 * test first calls settings with "US" and "1" and opens the profile with tap(R.id.layoutProfile),
 * then types, taps and saves. save() followed by answer(BUTTON_POSITIVE) confirms the save, after
 * which serverUser() and a new InterfaceUser show the outcome. The photo test pairs photoMenu with
 * otherApp: the app starts an intent for another app, and otherApp answers the last one recorded
 * in AppHost.outside. Gallery is a content provider whose static picked file must be set before
 * the app queries it.
 */
package com.garleren.bwa.ui.setup_profile;

import static com.garleren.bwa.ui.Screens.alert;
import static com.garleren.bwa.ui.Screens.string;
import static com.garleren.bwa.ui.Screens.text;
import static com.garleren.bwa.ui.Screens.type;
import static com.garleren.bwa.ui.setup.SetupSteps.PASSWORD;
import static com.garleren.bwa.ui.setup.SetupSteps.PHONE;
import static com.garleren.bwa.ui.setup.SetupSteps.answer;
import static com.garleren.bwa.ui.setup.SetupSteps.logsIn;
import static com.garleren.bwa.ui.setup.SetupSteps.post;
import static com.garleren.bwa.ui.setup.SetupSteps.save;
import static com.garleren.bwa.ui.setup.SetupSteps.serverUser;
import static com.garleren.bwa.ui.setup.SetupSteps.settings;
import static com.garleren.bwa.ui.setup.SetupSteps.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.garleren.base.settings.InterfaceSettings;
import com.garleren.base.user_interface.InterfaceUser;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.setup.SetupMain;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SetupProfileTest {

    /** Picks the date on the birthday picker, as the user does. */
    private static void pickBirthday(Calendar day) throws InterruptedException {
        // Tapping the birthday field opens a DatePickerDialog, which getLatestDialog returns; the
        // cast fails if the latest dialog is of any other kind.
        tap(R.id.tvBirthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as updateDate expects, so the month passes through
        // unchanged; this only moves the picker, and nothing reaches the app until the positive
        // button is clicked.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the app time to handle the picked date before the caller reads the age field or an
        // alert.
        AppHost.run(100);
    }

    /**
     * Today moved back by whole years, then by days: yearsAgo(40, -3) is three days before the
     * date 40 years ago, so that person has turned 40; yearsAgo(40, 1) is one day after it, so
     * they are still 39.
     */
    private static Calendar yearsAgo(int years, int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, -years);
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    /** The gallery's side of a pick: its media store answers the picked item's file path and content. */
    public static class Gallery extends ContentProvider {
        /**
         * Shared between the test and the provider instance Robolectric creates; it must be set
         * before the app queries or opens the pick, or both methods fail on null.
         */
        static File picked;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, columns and selection: every query gets a single row whose DATA column
         * holds the picked file's path.
         */
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picked.getPath()});
            return cursor;
        }
        /**
         * Opens the same file read-only, so the app can read the picked image through the content
         * URI but cannot write to it.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(picked, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Inserts, deletes and updates do nothing; the pick flow only reads.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Writes a 30 by 30 PNG of one solid colour and closes the stream, so callers hand the stream
     * over and must not use it afterwards; a different colour at each step keeps the pictures
     * distinguishable.
     */
    private static void picture(OutputStream out, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    /** Taps "change photo" and picks a menu item; the user grants the permissions if asked. */
    private static void photoMenu(int item) throws InterruptedException {
        // The value tap returns goes to AppHost.grant, so a permission request raised by the tap
        // is granted before the menu is used. In these tests item 0 leads to the camera capture, 1
        // to the gallery pick and 2 removes the photo.
        AppHost.grant(tap(R.id.tvChangePhoto));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        AppHost.run(300);
    }

    /** The other app answers the intent the app started last: OK, after it wrote its picture where asked. */
    private static Intent otherApp(int color, Intent data) throws Exception {
        Activity profile = AppHost.current();
        // Only the most recent outgoing intent is answered, so calls must follow the order in
        // which the app starts intents, such as capture and then crop.
        Intent asked = AppHost.outside.get(AppHost.outside.size() - 1);
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture is written before the result arrives because the app handles the result
        // expecting the output file; an intent without EXTRA_OUTPUT, such as the gallery pick,
        // gets no file.
        if (output != null) picture(profile.getContentResolver().openOutputStream(output), color);
        shadowOf(profile).receiveResult(asked, Activity.RESULT_OK, data);
        AppHost.run(300);
        // Returned so the caller can assert which action the app asked for.
        return asked;
    }

    private static int status(String url) throws IOException {
        // Response code of a plain GET: 200 while the uploaded photo exists on the server, 404
        // once it is deleted.
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
    }

    @Test
    public void photoFromCameraOrGalleryIsCroppedAndUploadedAndARemovedOneDeletedOnSave() throws Exception {
        settings("US", "1");
        tap(R.id.layoutProfile);
        type(R.id.etUserName, "Ann");
        // Camera access was turned off in the system settings since the first run: the app asks again.
        shadowOf(AppHost.current().getApplication()).denyPermissions(Manifest.permission.CAMERA);
        photoMenu(0);
        // First answer: the camera capture, with a red picture written to the app's output URI.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, otherApp(Color.RED, null).getAction());
        // Handling the capture makes the app start a crop, which is answered second with a green
        // picture.
        assertEquals("com.android.camera.action.CROP", otherApp(Color.GREEN, null).getAction());
        save();
        answer(DialogInterface.BUTTON_POSITIVE);
        // The server's UserPIcon field now holds a URL, fetched directly to prove the file is
        // there.
        String camera = serverUser().get("UserPIcon").getAsString();
        assertEquals(200, status(camera));
        assertEquals(camera, new InterfaceUser(AppHost.current()).UserPIcon);

        tap(R.id.layoutProfile);
        // A blue PNG in the app's cache directory serves as the gallery's photo; Gallery returns
        // it under the media authority registered next.
        Gallery.picked = new File(AppHost.current().getCacheDir(), "picked.png");
        picture(new FileOutputStream(Gallery.picked), Color.BLUE);
        Robolectric.setupContentProvider(Gallery.class, "media");
        photoMenu(1);
        // The pick answers with a content URI under the registered media authority, so the app's
        // query and file open reach Gallery, which ignores the number in the path.
        assertEquals(Intent.ACTION_PICK, otherApp(0, new Intent().setData(Uri.parse("content://media/external/images/media/7"))).getAction());
        // The picked file's bytes before the crop, compared after it.
        byte[] original = Files.readAllBytes(Gallery.picked.toPath());
        // Answers the crop the app starts after the pick, writing yellow to its output URI.
        otherApp(Color.YELLOW, null);
        // the crop goes to a file of its own: the gallery's photo stays as it was
        assertArrayEquals(original, Files.readAllBytes(Gallery.picked.toPath()));
        save();
        answer(DialogInterface.BUTTON_POSITIVE);
        String gallery = serverUser().get("UserPIcon").getAsString();
        assertEquals(200, status(gallery));
        // Saving the gallery photo has deleted the earlier camera photo from the server.
        assertEquals(404, status(camera));

        tap(R.id.layoutProfile);
        // Item 2 removes the photo; no other app is involved, so otherApp is not called.
        photoMenu(2);
        save();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Removal leaves an empty string on the server and locally, and the gallery photo's URL
        // now returns 404.
        assertEquals("", serverUser().get("UserPIcon").getAsString());
        assertEquals(404, status(gallery));
        assertEquals("", new InterfaceUser(AppHost.current()).UserPIcon);
    }

    @Test
    public void profileEditReachesTheServerAndTheLocalUser() throws Exception {
        settings("US", "1");
        tap(R.id.layoutProfile);
        // US: the height is shown in feet and inches (170 cm).
        assertEquals("5", text(R.id.etFeet));
        // 170 cm is 66.93 inches, that is 5 feet and 6.93 inches, shown with one decimal as 6.9.
        assertEquals("6.9", text(R.id.etInch));

        type(R.id.etUserName, "Ann Lee");
        tap(R.id.tvGenderFemale);
        // 5 feet 7 inches is 67 inches, and 67 × 2.54 gives the 170.18 cm asserted on the server.
        type(R.id.etFeet, "5");
        type(R.id.etInch, "7");
        // Three days before the date 40 years ago, so the age checked later is 40.
        Calendar birthday = yearsAgo(40, -3);
        pickBirthday(birthday);
        // Toggles the marketing consent that IsMarketingAgree reflects at the end.
        tap(R.id.imgMarketingInfo);
        save();
        // setup_38 is the success alert; confirming it returns to SetupMain, which shows the new
        // name.
        assertEquals(string(R.string.setup_38), alert());
        assertTrue(answer(DialogInterface.BUTTON_POSITIVE) instanceof SetupMain);
        assertEquals("Ann Lee", text(R.id.tvName));

        // The birthday is sent and kept as yyyy-MM-dd.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(birthday.getTime());
        JsonObject server = serverUser();
        assertEquals("Ann Lee", server.get("Name").getAsString());
        assertEquals("F", server.get("Gender").getAsString());
        // Height travels in centimetres, with a 0.001 tolerance for the floating-point conversion.
        assertEquals(170.18, server.get("Height").getAsDouble(), 0.001);
        assertEquals(day, server.get("Birthday").getAsString());
        assertEquals("40", server.get("Age").getAsString());
        InterfaceUser local = new InterfaceUser(AppHost.current());
        assertEquals("Ann Lee", local.Name);
        // Compared as strings, so the local copy must hold the server's exact text.
        assertEquals(server.get("Height").getAsString(), local.Height);
        assertEquals(day, local.Birthday);
        assertTrue(InterfaceSettings.getInstance(AppHost.current()).IsMarketingAgree);
    }

    @Test
    public void emailChangeRefusesOneInUseAndIsSavedWithTheProfile() throws Exception {
        settings("US", "1");
        tap(R.id.layoutProfile);
        type(R.id.etUserName, "Ann");
        tap(R.id.layoutEmail);
        // The member who joined through the sister app has this address.
        type(R.id.etChangeEmail, "park@example.com");
        // An address already in use is refused with member_57, and the form stays open for another
        // try.
        tap(R.id.btnDone);
        assertEquals(string(R.string.member_57), alert());
        answer(DialogInterface.BUTTON_POSITIVE);
        type(R.id.etChangeEmail, "ann@example.org");
        // An accepted address closes the form back to SetupProfile and shows the new address; the
        // checks after the save show it reached the server and the local user.
        assertTrue(tap(R.id.btnDone) instanceof SetupProfile);
        assertEquals("ann@example.org", text(R.id.tvEmail));
        save();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("ann@example.org", serverUser().get("Email").getAsString());
        assertEquals("ann@example.org", new InterfaceUser(AppHost.current()).Email);
    }

    @Test
    public void passwordChangeNeedsTheCurrentOneAndTheNewOneLogsIn() throws Exception {
        settings("US", "1");
        tap(R.id.layoutProfile);
        tap(R.id.layoutChangePassword);
        // A wrong current password with a valid, matching new one makes the current password the
        // only reason for the refusal, member_100.
        type(R.id.etOldPassword, "Wrong123!");
        type(R.id.etNewPassword, "Efgh5678?");
        type(R.id.etNewPasswordConfirm, "Efgh5678?");
        tap(R.id.btnConfirm);
        assertEquals(string(R.string.member_100), alert());
        answer(DialogInterface.BUTTON_POSITIVE);
        // Only the current password is retyped; the new one and its confirmation keep their
        // earlier text.
        type(R.id.etOldPassword, PASSWORD);
        tap(R.id.btnConfirm);
        // The change goes through the server, so the app runs a while before the member_101 alert.
        AppHost.run(500);
        assertEquals(string(R.string.member_101), alert());
        assertTrue(answer(DialogInterface.BUTTON_POSITIVE) instanceof SetupProfile);
        assertEquals("Efgh5678?", text(R.id.tvPassword));
        // The new password logs in and the old one fails, so the server's password changed and not
        // just the app's copy.
        assertTrue(logsIn(PHONE, "Efgh5678?"));
        assertFalse(logsIn(PHONE, PASSWORD));
        assertEquals("Efgh5678?", new InterfaceUser(AppHost.current()).LoginPW);
    }

    @Test
    public void phoneNumberChangeRefusesANumberInUseAndAWrongCodeThenBecomesTheLoginId() throws Exception {
        settings("US", "1", "2025550199");
        tap(R.id.layoutProfile);
        tap(R.id.layoutChangePhone);
        // This number is refused as already in use, with setup_37.
        type(R.id.etNewPhoneNumber, "2025550199");
        tap(R.id.btnCallAuth);
        assertEquals(string(R.string.setup_37), alert());
        answer(DialogInterface.BUTTON_POSITIVE);

        type(R.id.etNewPhoneNumber, "2025550177");
        tap(R.id.btnCallAuth);
        // For a free number the code input section appears.
        assertTrue(AppHost.current().findViewById(R.id.layoutInputAuth).isShown());
        // Types a code certain to differ from the one the backend sent: 111111 if that code is
        // 000000, otherwise 000000.
        type(R.id.etAuthNumber, "000000".equals(Backend.lastCode("2025550177")) ? "111111" : "000000");
        tap(R.id.btnConfirm);
        // A wrong code brings network_error_2 and the form stays open for another code.
        assertEquals(string(R.string.network_error_2), alert());
        answer(DialogInterface.BUTTON_POSITIVE);
        // The right code is read back from the backend's record for this number.
        type(R.id.etAuthNumber, Backend.lastCode("2025550177"));
        tap(R.id.btnConfirm);
        assertEquals(string(R.string.setup_38), alert());
        assertTrue(answer(DialogInterface.BUTTON_POSITIVE) instanceof SetupProfile);
        assertEquals("2025550177", text(R.id.tvPhoneNumber));
        // The new number logs in on the server and the old one fails; settings keep it as the
        // login ID.
        assertTrue(logsIn("2025550177", PASSWORD));
        assertFalse(logsIn(PHONE, PASSWORD));
        assertEquals("2025550177", InterfaceSettings.getInstance(AppHost.current()).LoginID);
    }

    @Test
    public void eachFieldIsCheckedBeforeAnythingIsSent() throws Exception {
        settings("US", "1");
        tap(R.id.layoutProfile);
        save();
        // Saving an untouched profile raises no alert.
        assertNull(alert());
        // A name of only a space is refused with setup_profile_4.
        type(R.id.etUserName, " ");
        save();
        assertEquals(string(R.string.setup_profile_4), alert());
        answer(DialogInterface.BUTTON_POSITIVE);

        type(R.id.etUserName, "Ann");
        // Inches: up to 12, one decimal, no leading zero; anything else puts the last text back.
        for (String refused : new String[]{"12.5", "7.25", "05"}) {
            // 12.5 is over 12, 7.25 has two decimals and 05 has a leading zero; each is reverted
            // to 6.9, the value computed from 170 cm.
            type(R.id.etInch, refused);
            assertEquals("6.9", text(R.id.etInch));
        }
        // A lone dot passes the input filter but fails the height check on save with member_59.
        type(R.id.etInch, ".");
        save();
        assertEquals(string(R.string.member_59), alert());
        answer(DialogInterface.BUTTON_POSITIVE);
        // 1 foot 0 inches, 30.48 cm, is refused with the same member_59.
        type(R.id.etFeet, "1");
        type(R.id.etInch, "0");
        save();
        assertEquals(string(R.string.member_59), alert());
        answer(DialogInterface.BUTTON_POSITIVE);

        type(R.id.etFeet, "5");
        // With the height valid again, an age of 100 is refused with member_116.
        type(R.id.etAge, "100");
        save();
        assertEquals(string(R.string.member_116), alert());
        answer(DialogInterface.BUTTON_POSITIVE);
        // The server's name is still empty, so none of the refused saves sent anything.
        assertEquals("", serverUser().get("Name").getAsString());

        tap(R.id.layoutEmail);
        type(R.id.etChangeEmail, "ann@example");
        // ann@example keeps Done disabled; adding .org enables it.
        assertFalse(AppHost.current().findViewById(R.id.btnDone).isEnabled());
        type(R.id.etChangeEmail, "ann@example.org");
        assertTrue(AppHost.current().findViewById(R.id.btnDone).isEnabled());
    }

    @Test
    public void ageComesFromTheBirthdayAndOneOutOfRangeIsRefused() throws Exception {
        settings("US", "1");
        tap(R.id.layoutProfile);
        // Exactly 40 years ago: today is the 40th birthday, so the age is 40.
        pickBirthday(yearsAgo(40, 0));
        assertEquals("40", text(R.id.etAge));
        assertTrue(text(R.id.tvBirthday).endsWith("(age 40)"));
        Calendar accepted = yearsAgo(40, 1);
        // One day after that date the birthday is still to come, so the age drops to 39.
        pickBirthday(accepted);
        assertEquals("39", text(R.id.etAge));
        // 100 years is refused with member_60, and the age stays 39 from the last accepted date.
        pickBirthday(yearsAgo(100, 0));
        assertEquals(string(R.string.member_60), alert());
        assertEquals("39", text(R.id.etAge));
        answer(DialogInterface.BUTTON_POSITIVE);
        type(R.id.etUserName, "Ann");
        save();
        answer(DialogInterface.BUTTON_POSITIVE);
        // the refused date is not what the save sends
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(accepted.getTime()), serverUser().get("Birthday").getAsString());
    }

    @Test
    public void newPasswordRulesAndTheServerRefusingTheCurrentOne() throws Exception {
        settings("US", "1");
        tap(R.id.layoutProfile);
        tap(R.id.layoutChangePassword);
        type(R.id.etOldPassword, PASSWORD);
        // Lowercase letters and one digit only: refused with member_42.
        type(R.id.etNewPassword, "abcdefgh1");
        tap(R.id.btnConfirm);
        assertEquals(string(R.string.member_42), alert());
        answer(DialogInterface.BUTTON_POSITIVE);
        type(R.id.etNewPassword, "Efgh5678?");
        // The confirmation differs in its last character: refused with member_43.
        type(R.id.etNewPasswordConfirm, "Efgh5678!");
        tap(R.id.btnConfirm);
        assertEquals(string(R.string.member_43), alert());
        answer(DialogInterface.BUTTON_POSITIVE);

        // The password was changed elsewhere meanwhile: the one the app keeps is no longer the server's.
        String uid = InterfaceSettings.getInstance(AppHost.current()).UID;
        // Changes the password on the server directly, so the current password the app holds no
        // longer matches; the final login shows the server now accepts Other999!.
        post("/Main/SetChangePassword", "UID=" + uid + "&PrevLoginPW=Abcd1234%2521&LoginPW=Other999%2521");
        type(R.id.etNewPasswordConfirm, "Efgh5678?");
        tap(R.id.btnConfirm);
        AppHost.run(500);
        // The server refuses the outdated current password and the app reports network_error_2.
        assertEquals(string(R.string.network_error_2), alert());
        // The app keeps its stored password when the change fails.
        assertEquals(PASSWORD, InterfaceSettings.getInstance(AppHost.current()).LoginPW);
        assertTrue(logsIn(PHONE, "Other999!"));
    }
}
