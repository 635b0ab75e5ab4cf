/*
 * Runs a chat screen with one coach, whose details arrive in the launching intent as a serialized
 * CoachVO. Message traffic is handed to ClsChatTrainer: it connects on create, on resume and
 * whenever an external screen returns, and it stops on pause and destroy. A floating menu and the
 * header offer these actions: change the booked schedule, dial the coach, toggle coach push
 * alerts, open a content list, leave the chat, and attach a camera or album photo. Every photo is
 * scaled to 800 px high, rotated by its EXIF angle, sent as base64 through saveAttachImage, and
 * then posted as a chat content message. The schedule fetched on each resume feeds the 24-hour
 * rule in goChatScheduleChange.
 */
package com.garleren.bwa.ui.bwa_counseling_coach;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.base.util.permission.PermissionUtils;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.base.util.CoachImageUtils;
import com.garleren.bwa.model.BaseDataModel;
import com.garleren.bwa.model.CoachScheduleBaseDataModel;
import com.garleren.bwa.ui.bwa_counseling.CoachVO;
import com.garleren.bwa.ui.bwa_counseling_content_list.ContentList;
import com.garleren.bwa.ui.bwa_counseling_schedule.ChatScheduleChange;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps its screen state in fields that callbacks share. The camera file and URI pass from the
 * click handlers to the result launchers. The preview fields pass from showPreview to the send and
 * cancel buttons. The schedule fields pass from the schedule request to the schedule-change
 * button.
 */
public class ChatTrainer extends BaseActivity {
    /**
     * These request codes do two jobs. They tell the result handlers which source a photo came
     * from, and requestSaveAttachImage uses them to pick the chat message type. The food codes
     * (202, 203) post an image-with-text food message, while 204 and 205 post a plain image
     * message.
     */
    private final int REQUEST_CODE_FOOD_LOAD_PHOTO = 201;
    private final int REQUEST_CODE_FOOD_TAKE_PHOTO = 202;
    private final int REQUEST_CODE_FOOD_ALBUM_PHOTO = 203;
    private final int REQUEST_CODE_ALBUM_PHOTO = 204;
    private final int REQUEST_CODE_PHOTO_TAKE_PHOTO = 205;

    /**
     * Passed to getOutputMediaFile to choose a .jpg or an .mp4 file name; any other value makes it
     * return null.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    public static final String DATE_FORMAT_YYYYMMDD_HHMMSS = "yyyyMMdd_HHmmss";

    /**
     * The storage and camera permissions checked before the food or photo submenu is opened; any
     * that still need granting are requested with code 18 (food) or 19 (photo).
     */
    private String[] mPermission = PermissionUtils.makePermissionUnderVersion(new String[]{
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
    });

    /**
     * Must be set before initializeControls and initialize run, since both read the coach's name,
     * IDs, room and push flag from it.
     */
    private CoachVO mCoachInfo;

    private BaseHeader header;
    private RelativeLayout layoutChat;
    private ChatFloatMenu floatButtonMenu;
    private LinearLayout layoutSchedule;
    private TextView tvScheduleData;
    private EditText etSendMessage;
    private ImageButton btnChatTrainerSendMessage;
    private ListView listViewChatTrainer;
    private View footer;
    /**
     * Owns the chat connection, the message list binding and the text send button; it is created
     * in initialize and reconnected after every return from an external activity.
     */
    private ClsChatTrainer m_clsChatTrainer;
    private SoftKeyboard mSoftKeyboard;
    private FrameLayout flNutritionSearchFoodPic;

    /**
     * Set just before the camera is launched and read again in its result callback, so both fields
     * are also saved in onSaveInstanceState in case the activity is recreated while the camera is
     * in front.
     */
    private File fileTakePhoto;
    private Uri fileUri;

    // 이미지 반려 관련
    private LinearLayout llPicPreview;
    private ImageView ivPreview;
    private TextView tvSend;
    private TextView tvCancel;
    private RelativeLayout rlPicPreviewBottom;
    /**
     * Holds the last album pick while the preview is shown; the Send button uploads this intent's
     * image and the Cancel button uses the request code to reopen the same picker.
     */
    private Intent intentAlbumSelectData;
    private int nAlbumRequestCode;

    private FrameLayout flFoodPic;
    /**
     * Filled only by a successful schedule response; goChatScheduleChange does nothing while
     * mScheduleStart is still null.
     */
    private String mScheduleID;
    private String mScheduleStart;
    private String mScheduleEnd;

    @Override
    protected void initLayout() {

    }

    /**
     * Order matters here: the layout must be set before views are looked up, and
     * initializeControls must run before initialize, which uses the list, the edit box, the send
     * button and layoutChat found there.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_inbodyapp_main_ui_chat_trainer);

        mCoachInfo = (CoachVO)getIntent().getSerializableExtra("CoachVO");

        initializeControls();
        initialize();

        // Restores the pending camera file and URI after recreation so the camera result callback
        // can still find the captured image.
        if (savedInstanceState != null) {
            fileTakePhoto = (File)savedInstanceState.getSerializable("fileTakePhoto");
            fileUri = savedInstanceState.getParcelable("fileUri");
        }
    }

    /**
     * Saves the camera target so a capture finished after process or activity recreation still has
     * its file and content URI.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("fileTakePhoto", fileTakePhoto);
        outState.putParcelable("fileUri", fileUri);
    }

    /**
     * Finds the views and attaches every click and touch handler; it needs mCoachInfo for the
     * header title and the push button state.
     */
    private void initializeControls() {
        this.layoutChat = (RelativeLayout)this.findViewById(R.id.layoutChat);

        floatButtonMenu = (ChatFloatMenu)findViewById(R.id.floatButtonMenu);
        floatButtonMenu.setOnClickSchedule(v -> {
            goChatScheduleChange();
        });
        // ACTION_DIAL only opens the dialer with the coach's number filled in, so no call
        // permission is needed.
        floatButtonMenu.setOnClickPhone(v -> {
            String localized_uri = "tel:" + mCoachInfo.getManagerTelHP();
            Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse(localized_uri));

            startActivity(it);
        });
        // The submenu opens only when no permission is missing; otherwise the request result in
        // onRequestPermissionsResult opens it after a grant.
        floatButtonMenu.setOnClickFood(v -> {
            String[] permission = PermissionUtils.checkPermission(mContext, mPermission);
            if (permission.length >= 1) {
                mSettings.goExternalApp = true;
                PermissionUtils.requestPermission(mActivity, permission, 18);
            } else {
                floatButtonMenu.showMenuFood();
            }
        });
        floatButtonMenu.setOnClickPhoto(v -> {
            String[] permission = PermissionUtils.checkPermission(mContext, mPermission);
            if (permission.length >= 1) {
                mSettings.goExternalApp = true;
                PermissionUtils.requestPermission(mActivity, permission, 19);
            } else {
                floatButtonMenu.showMenuPhoto();
            }
        });
        // This entry only closes the menu and starts nothing.
        floatButtonMenu.setOnClickLoadFood(v -> floatButtonMenu.clickClose());
        // The food submenu stays visible only when the language is "ko" and the country code is
        // "82"; any other combination hides it.
        if (!mSettings.Language.equals("ko") || !mSettings.CountryCode.equals("82")) {
            floatButtonMenu.setVisibilityMenuFood(View.GONE);
        }
        // Each submenu entry closes the menu first and then starts either a camera capture or an
        // album pick for its photo kind.
        floatButtonMenu.setOnClickTakeFood(v -> {
            floatButtonMenu.clickClose();
            clickSendFoodTakePhoto();
        });
        floatButtonMenu.setOnClickAlbumFoody(v -> {
            floatButtonMenu.clickClose();
            clickSendFoodAlbumPhoto();
        });
        floatButtonMenu.setOnClickAlbumPhoto(v -> {
            floatButtonMenu.clickClose();
            clickSendPhotoAlbumPhoto();
        });
        floatButtonMenu.setOnClickTakePhoto(v -> {
            floatButtonMenu.clickClose();
            clickSendPhotoTakePhoto();
        });

        flFoodPic = (FrameLayout)findViewById(R.id.flFoodPic);

        this.layoutSchedule = (LinearLayout)this.findViewById(R.id.layoutSchedule);
        // Hidden until requestGetCoachScheduleData finds a booked date.
        this.layoutSchedule.setVisibility(View.GONE);

        this.tvScheduleData = (TextView)this.findViewById(R.id.tvScheduleData);

        this.header = (BaseHeader)this.findViewById(R.id.header);
        this.header.tvHeaderTitle.setText(mCoachInfo.getManagerName());
        // The selected state mirrors the coach push setting, which arrives as the string "true";
        // requestSetCoachPushAlarm sends the inverse of this state.
        this.header.btnHeaderRight1.setSelected(mCoachInfo.getIsPushOnCoach().equals("true"));
        // Stays disabled until ClsChatTrainer reports that its data binding is complete, as set up
        // in initialize.
        this.header.btnHeaderRight2.setEnabled(false);
        this.header.btnHeaderRight3.setVisibility(View.VISIBLE);

        this.header.btnHeaderLeft.setOnClickListener(v -> finish());
        this.header.btnHeaderRight1.setOnClickListener(v -> requestSetCoachPushAlarm());
        this.header.btnHeaderRight2.setOnClickListener(v -> {
            Intent i = new Intent(mContext, ContentList.class);
            i.putExtra("RoomId", mCoachInfo.getRoomID());
            mContext.startActivity(i);
        });
        // Asks for confirmation first; only the positive button sends the leave-chat request.
        this.header.btnHeaderRight3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseAlert.show(mContext, R.string.inbodyapp_main_chat_1, (dialog, which) -> {
                    requestSetExitChat();
                } , null, R.string.inbodyapp_main_chat_2, R.string.common_cancel);
            }

            private void requestSetExitChat() {
                // Without a connection the request is never sent and the loading bar is never
                // opened, so no close call is needed.
                if(!ClsNetworkCheck.isConnectable(mContext)){
                    BaseAlert.show(mContext, R.string.network_error_1);
                    return;
                }

                openLoadingBar();

                Http.coach(mContext, mSettings.ApiUrl)
                        .setExitChat(mSettings.ApiUrl, mSettings.UID, mCoachInfo.getRoomID(), mCoachInfo.getManagerID())
                        .enqueue(new Callback<BaseDataModel>(){
                            @Override
                            public void onResponse(@NonNull Call<BaseDataModel> call, @NonNull Response<BaseDataModel> response) {
                                // The response travels inside a Message with what = 100, and
                                // handleMessage ignores any other value.
                                Message m = new Message();
                                m.obj = response;
                                m.what = 100;

                                // Bound to the main looper, so the loading bar and alerts are
                                // always touched on the UI thread.
                                new Handler(Looper.getMainLooper()){
                                    @Override
                                    public void handleMessage(@NonNull Message msg) {
                                        super.handleMessage(msg);
                                        if (msg.what == 100) {
                                            closeLoadingBar();

                                            Response<BaseDataModel> response = (Response<BaseDataModel>)msg.obj;
                                            if(response.isSuccessful()){
                                                // An HTTP success with IsSuccess false shows
                                                // network_error_2, and a non-2xx response shows
                                                // network_error_1; only a full success closes the
                                                // screen.
                                                if(response.body().IsSuccess){
                                                    finish();
                                                }else {
                                                    BaseAlert.show(mContext, R.string.network_error_2);
                                                }
                                            }else{
                                                BaseAlert.show(mContext, R.string.network_error_1);
                                            }
                                        }
                                    }
                                }.sendMessage(m);
                            }

                            @Override
                            public void onFailure(@NonNull Call<BaseDataModel> call, @NonNull Throwable t) {
                                // A transport failure only closes the loading bar and shows no
                                // alert.
                                closeLoadingBar();
                                call.cancel();
                            }
                        });
            }
        });

        this.listViewChatTrainer = (ListView) this.findViewById(R.id.listViewChatTrainer);
        // Separates a tap from a scroll by comparing where the touch went down with where it came
        // up.
        this.listViewChatTrainer.setOnTouchListener(new View.OnTouchListener() {
            float mPosition = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        mPosition = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                    {
                        float curPosition = event.getY();
                        float direction = mPosition - curPosition;

                        // For example, down at y = 300 and up at y = 305 gives a distance of 5,
                        // which is under 10, so it counts as a tap and hides the keyboard; a drag
                        // from 300 to 250 gives 50 and leaves the keyboard open.
                        if ( Math.abs(direction) < 10) {
                            if (etSendMessage.isFocused()) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(etSendMessage.getWindowToken(), 0);
                                etSendMessage.clearFocus();
                            }
                        }
                    }
                    break;
                }

                // Returning false lets the ListView still scroll and handle item clicks.
                return false;
            }
        });

        // The footer is added as non-selectable here; initialize later removes it while the
        // keyboard is shown and adds it back when the keyboard hides.
        this.footer = this.getLayoutInflater().inflate(
                R.layout.layout_inbodyapp_main_ui_chat_trainer_item_footer, null, false);
        this.listViewChatTrainer.addFooterView(footer, null, false);

        etSendMessage = (EditText)findViewById(R.id.etSendMessage);
        // The send button is assigned a few lines below, which is fine because afterTextChanged
        // only runs on later edits.
        etSendMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text disables sending, so a blank message cannot be sent from the button.
                if(s.length() > 0) {
                    btnChatTrainerSendMessage.setEnabled(true);
                }
                else {
                    btnChatTrainerSendMessage.setEnabled(false);
                }
            }
        });

        btnChatTrainerSendMessage = (ImageButton)findViewById(R.id.btnChatTrainerSendMessage);
        // Starts disabled because the edit box starts empty and no edit has fired the watcher yet.
        btnChatTrainerSendMessage.setEnabled(false);

        llPicPreview = (LinearLayout)findViewById(R.id.llPicPreview);
        ivPreview = (ImageView)findViewById(R.id.ivPreview);
        rlPicPreviewBottom = (RelativeLayout)findViewById(R.id.rlPicPreviewBottom);
        tvSend = (TextView)findViewById(R.id.tvSend);
        // Send uploads the image kept from the album pick; Cancel hides the preview and reopens
        // the picker.
        tvSend.setOnClickListener(view -> onSendPreviewImage());
        tvCancel = (TextView)findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(view -> {
            // 사진바꾸기
            onCancelPreviewImage();
            llPicPreview.setVisibility(View.GONE);
            rlPicPreviewBottom.setVisibility(View.GONE);
        });
    }

    /**
     * Opens the schedule-change screen only while the booked start is more than 24 hours away, and
     * shows an alert otherwise.
     */
    protected void goChatScheduleChange() {
        try {
            if (mScheduleStart != null && !mScheduleEnd.isEmpty()) {

                // This pattern must match the date + " " + time string built in
                // requestGetCoachScheduleData; a mismatch throws in parse, which is caught below
                // and opens nothing.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // 예약일정 24시간 이전부터 수정가능, 24시간 이내로 들어오면 수정 못함
                Calendar cutoff = Calendar.getInstance();
                // The cutoff is now + 24h.
                cutoff.add(Calendar.HOUR_OF_DAY, 24);

                Calendar scheduleStart = Calendar.getInstance();
                scheduleStart.setTime(format.parse(mScheduleStart));

                // For example, at 10:00 on one day the cutoff is 10:00 the next day. A start at
                // 09:00 that next day is not after it and shows the alert, while a start at 11:00
                // opens the screen.
                if (scheduleStart.after(cutoff)) {
                    // Passes the displayed schedule text, the previous start and end, the schedule
                    // ID, and the coach's manager ID and UID to the change screen.
                    Intent i = new Intent(mContext, ChatScheduleChange.class);
                    i.putExtra("Schedule", tvScheduleData.getText().toString());
                    i.putExtra("PrevStartDatetime", mScheduleStart);
                    i.putExtra("PrevEndDatetime", mScheduleEnd);
                    i.putExtra("ScheduleID", mScheduleID);
                    i.putExtra("ManagerID", mCoachInfo.getManagerID());
                    i.putExtra("UID", mCoachInfo.getUID());
                    mContext.startActivity(i);
                } else {
                    BaseAlert.show(mContext, R.string.inbodyapp_main_ui_chat_schedule_8);
                }
            }
        } catch (Exception e) {
            // A parse failure or a missing value is only logged; the user gets no message.
            e.printStackTrace();
        }
    }

    /**
     * Reconnects on every resume and refetches the schedule, so a change made on the schedule
     * screen shows up here on return.
     */
    protected void onResume() {
        super.onResume();
        this.m_clsChatTrainer.connectionToServer();

        requestGetCoachScheduleData();
    }

    /**
     * The chat connection is stopped while the screen is not in front; onResume opens it again.
     */
    protected void onPause() {
        super.onPause();

        this.m_clsChatTrainer.stopSignalClient();
    }

    /**
     * Creates a target file, grants every camera app write access to its FileProvider URI, and
     * launches the capture with the result handled by foodTakePhotoLauncher.
     */
    protected void clickSendFoodTakePhoto() {
        mSettings.goExternalApp = true;
        Intent intentTakePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        fileTakePhoto = getOutputMediaFile(MEDIA_TYPE_IMAGE);
        // getOutputMediaFile returns null when the picture folder cannot be created. The flag is
        // reset here because no external app will start, and the result callback that would
        // normally reset it will never run.
        if (fileTakePhoto == null) {
            mSettings.goExternalApp = false;
            Toast.makeText(mContext, "Fail to get photo.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The camera writes into a content URI from FileProvider instead of a raw file path; the
        // authority comes from the app settings.
        fileUri = FileProvider.getUriForFile(mContext, mSettings.FileProviderPath, fileTakePhoto);

        // Each activity that can handle the capture intent gets read and write access to the URI,
        // so whichever camera app the user picks can store the image.
        for (ResolveInfo resolveInfo : mContext.getPackageManager().queryIntentActivities(intentTakePhoto, PackageManager.MATCH_DEFAULT_ONLY))
        {
            String packageName = resolveInfo.activityInfo.packageName;
            mContext.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // With EXTRA_OUTPUT set, the full-size image goes to fileUri, and the result callback
        // reads it from there instead of from the returned intent.
        intentTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

        foodTakePhotoLauncher.launch(intentTakePhoto);
    }

    /**
     * Opens the image picker for a food photo; the picked image is previewed first and sent only
     * when Send is pressed.
     */
    protected void clickSendFoodAlbumPhoto() {
        mSettings.goExternalApp = true;
        Intent i = new Intent(Intent.ACTION_PICK);
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        i.setType(MediaStore.Images.Media.CONTENT_TYPE);
        i.setType("image/*");
        foodAlbumPhotoLauncher.launch(i);
    }

    /**
     * Same as the food album picker, but the result is routed through albumPhotoLauncher so the
     * photo is posted as a plain image message.
     */
    protected void clickSendPhotoAlbumPhoto() {
        mSettings.goExternalApp = true;
        Intent i = new Intent(Intent.ACTION_PICK);
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        i.setType(MediaStore.Images.Media.CONTENT_TYPE);
        i.setType("image/*");

        albumPhotoLauncher.launch(i);
    }

    /**
     * Same steps as clickSendFoodTakePhoto, but it uses photoTakePhotoLauncher so the upload is
     * posted as a plain image message.
     */
    protected void clickSendPhotoTakePhoto() {
        mSettings.goExternalApp = true;
        Intent intentTakePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        fileTakePhoto = getOutputMediaFile(MEDIA_TYPE_IMAGE);
        if (fileTakePhoto == null) {
            mSettings.goExternalApp = false;
            Toast.makeText(mContext, "Fail to get photo.", Toast.LENGTH_SHORT).show();
            return;
        }
        fileUri = FileProvider.getUriForFile(mContext, mSettings.FileProviderPath, fileTakePhoto);
        for (ResolveInfo resolveInfo : mContext.getPackageManager().queryIntentActivities(intentTakePhoto, PackageManager.MATCH_DEFAULT_ONLY)) {
            String packageName = resolveInfo.activityInfo.packageName;
            mContext.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intentTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

        photoTakePhotoLauncher.launch(intentTakePhoto);
    }

    /**
     * Legacy result path keyed by request code. Album codes go to the preview, and camera codes
     * send the captured file if it exists; it also resets the external-app flag and reconnects
     * before checking the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mSettings.goExternalApp = false;
        this.m_clsChatTrainer.connectionToServer();

        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_FOOD_ALBUM_PHOTO:
            case REQUEST_CODE_ALBUM_PHOTO:
            {
                showPreview(data, requestCode);
                break;
            }
            case REQUEST_CODE_FOOD_TAKE_PHOTO:
            case REQUEST_CODE_PHOTO_TAKE_PHOTO:
            {
                // A capture that was cancelled or failed can leave no file behind, and in that
                // case nothing is sent.
                if (!fileTakePhoto.exists()){
                    return;
                }
                sendAlbumPhoto(fileTakePhoto, requestCode);
                break;
            }
        }
    }

    // 사진 선택/촬영 결과 처리
    protected ActivityResultLauncher<Intent> foodAlbumPhotoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // For all four launchers the flag reset and the reconnect happen before the
                    // result check, so they run even when the user backs out of the picker or
                    // camera.
                    mSettings.goExternalApp = false;
                    m_clsChatTrainer.connectionToServer();

                    if (result.getResultCode() != RESULT_OK) {
                        return;
                    }

                    showPreview(result.getData(), REQUEST_CODE_FOOD_ALBUM_PHOTO);
                }
            });

    /**
     * Handles a general album pick by showing the preview tagged with REQUEST_CODE_ALBUM_PHOTO.
     */
    protected ActivityResultLauncher<Intent> albumPhotoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    mSettings.goExternalApp = false;
                    m_clsChatTrainer.connectionToServer();

                    if (result.getResultCode() != RESULT_OK) {
                        return;
                    }

                    showPreview(result.getData(), REQUEST_CODE_ALBUM_PHOTO);
                }
            });

    /**
     * Handles a food camera capture by decoding the captured image through takePhoto.
     */
    protected ActivityResultLauncher<Intent> foodTakePhotoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    mSettings.goExternalApp = false;
                    m_clsChatTrainer.connectionToServer();

                    if (result.getResultCode() != RESULT_OK) {
                        return;
                    }

                    takePhoto(REQUEST_CODE_FOOD_TAKE_PHOTO);
                }
            });

    /**
     * Handles a general camera capture the same way, tagged as a plain photo.
     */
    protected ActivityResultLauncher<Intent> photoTakePhotoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    mSettings.goExternalApp = false;
                    m_clsChatTrainer.connectionToServer();

                    if (result.getResultCode() != RESULT_OK) {
                        return;
                    }

                    takePhoto(REQUEST_CODE_PHOTO_TAKE_PHOTO);
                }
            });

    /**
     * Reads back the image the camera wrote. On Android Q and later it decodes from the content
     * URI; on older versions it decodes the file directly, and the file path applies the EXIF
     * rotation itself.
     */
    private void takePhoto(int requestCode) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                ImageDecoder.Source source = ImageDecoder.createSource(getContentResolver(), fileUri);
                Bitmap bitmap = ImageDecoder.decodeBitmap(source);
                // Decoding already applies the EXIF rotation, so no further rotation is passed on.
                sendAlbumPhoto(bitmap, 0, requestCode);
            } catch (IOException e) {
                // A decode failure is only logged, so nothing is uploaded and the user sees no
                // message.
                e.printStackTrace();
            }
        } else {
            // Nothing is sent if the camera left no file, for example after a cancelled capture.
            if (!fileTakePhoto.exists()){
                return;
            }
            sendAlbumPhoto(fileTakePhoto, requestCode);
        }
    }

    /**
     * Sends an album pick. It decodes the picked URI, reads the EXIF angle from the URI's resolved
     * file path, scales the image to 800 px high, rotates it, encodes it as base64, and uploads
     * it.
     */
    private void sendAlbumPhoto(Intent data, int requestCode) {
        try {
            Bitmap bmp = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
            int exifDegree = CoachImageUtils.GetExifOrientation(CoachImageUtils.getRealPathFromURI(mContext, data.getData()));
            if(bmp != null) {
                int height = bmp.getHeight();
                int width = bmp.getWidth();
                // Example: a 3000 × 4000 image gives targetWidth = 3000 * 800 / 4000 = 600, so it
                // is scaled to 600 × 800. Integer division drops the remainder, so 1001 × 1600
                // gives 500.
                int targetHeight = 800;
                int targetWidth = width * targetHeight / height;
                Bitmap resized = bmp;
                // Scaling always starts from the original bitmap and lands on exactly
                // targetHeight, so the loop runs at most once; an image already 800 px high or
                // shorter is sent at its own size.
                while (resized.getHeight() > targetHeight) {
                    resized = Bitmap.createScaledBitmap(bmp, targetWidth, targetHeight, true);
                    height = resized.getHeight();
                    width = resized.getWidth();
                    targetWidth = width * targetHeight / height;
                }
                String base64 = CoachImageUtils.getBase64ImageString(CoachImageUtils.GetRotatedBitmap(resized, exifDegree));

                requestSaveAttachImage(mCoachInfo.getRoomID(), mCoachInfo.getUID(), base64, requestCode);
            }
        } catch (Exception error) {
            // Any decode, path or encoding failure is only logged and no upload happens.
            error.printStackTrace();
        }
    }

    /**
     * Uploads a base64 image for the room. On success it posts a chat content message carrying the
     * server's Data value, with the message type chosen by requestCode.
     */
    private void requestSaveAttachImage(String roomId, String managerId, String imageBase64, int requestCode) {
        if(!ClsNetworkCheck.isConnectable(mContext)){
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }

        // The loading bar stays open until the response handler or onFailure closes it.
        openLoadingBar();

        Http.coach(mContext, mSettings.ApiUrl)
                .saveAttachImage(mSettings.ApiUrl, roomId, managerId, imageBase64)
                .enqueue(new Callback<BaseDataModel>(){
                    @Override
                    public void onResponse(@NonNull Call<BaseDataModel> call, @NonNull Response<BaseDataModel> response) {
                        Message m = new Message();
                        m.obj = response;
                        m.what = 100;

                        new Handler(Looper.getMainLooper()){
                            @Override
                            public void handleMessage(@NonNull Message msg) {
                                super.handleMessage(msg);
                                if (msg.what == 100) {
                                    closeLoadingBar();

                                    Response<BaseDataModel> response = (Response<BaseDataModel>)msg.obj;
                                    if(response.isSuccessful()) {
                                        if(response.body().IsSuccess){
                                            // Food codes post MSGTYPE_IMAGETEXT /
                                            // CONTENT_FOODIMAGE with the food caption, and photo
                                            // codes post MSGTYPE_IMAGE / CONTENT_IMAGE with the
                                            // image caption; any other code posts nothing.
                                            switch(requestCode) {
                                                case REQUEST_CODE_FOOD_TAKE_PHOTO:
                                                case REQUEST_CODE_FOOD_ALBUM_PHOTO:
                                                    m_clsChatTrainer.sendContentMessage( "MSGTYPE_IMAGETEXT", "CONTENT_FOODIMAGE", "", mContext.getString(R.string.inbodyapp_main_ui_main_float_menu_41), response.body().Data, "");
                                                    break;
                                                case REQUEST_CODE_ALBUM_PHOTO:
                                                case REQUEST_CODE_PHOTO_TAKE_PHOTO:
                                                    m_clsChatTrainer.sendContentMessage( "MSGTYPE_IMAGE", "CONTENT_IMAGE", "", mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_inbody_mgs_image), response.body().Data, "");
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }else {
                                            BaseAlert.show(mContext, R.string.network_error_2);
                                        }
                                    }else{
                                        BaseAlert.show(mContext, R.string.network_error_1);
                                    }
                                }
                            }
                        }.sendMessage(m);
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseDataModel> call, @NonNull Throwable t) {
                        // Like the other requests, a transport failure closes the loading bar
                        // without an alert, so the photo is silently not sent.
                        closeLoadingBar();
                        call.cancel();
                    }
                });

    }

    /**
     * Sends a captured file: it decodes the file path, reads EXIF from the same path, and then
     * follows the same scale, rotate, encode and upload steps as the album variant.
     */
    private void sendAlbumPhoto(File fileTakePhoto, int requestCode) {
        if(flNutritionSearchFoodPic != null) {
            flNutritionSearchFoodPic.setVisibility(View.GONE);
        }

        try {
            // decodeFile returns null when the file cannot be decoded, and the null check below
            // then skips the upload.
            Bitmap bmp = BitmapFactory.decodeFile(fileTakePhoto.getAbsolutePath());
            int exifDegree = CoachImageUtils.GetExifOrientation(fileTakePhoto.getAbsolutePath());

            if(bmp != null) {
                int height = bmp.getHeight();
                int width = bmp.getWidth();
                int targetHeight = 800;
                int targetWidth = width * targetHeight / height;
                Bitmap resized = bmp;
                while(resized.getHeight() > targetHeight) {
                    resized = Bitmap.createScaledBitmap(
                            bmp,
                            targetWidth,
                            targetHeight,
                            true);

                    height = resized.getHeight();
                    width = resized.getWidth();
                    targetWidth = width * targetHeight / height;
                }

                if(resized != null) {
                    String base64 = CoachImageUtils.getBase64ImageString(CoachImageUtils.GetRotatedBitmap(resized, exifDegree));

                    requestSaveAttachImage(mCoachInfo.getRoomID(), mCoachInfo.getUID(), base64, requestCode);
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Sends an already decoded bitmap. The caller supplies the rotation, which takePhoto passes as
     * 0 because ImageDecoder has already applied it.
     */
    private void sendAlbumPhoto(Bitmap bmp, int exifDegree, int requestCode) {
        int height = bmp.getHeight();
        int width = bmp.getWidth();
        int targetHeight = 800;
        int targetWidth = width * targetHeight / height;
        Bitmap resized = bmp;

        while(resized.getHeight() > targetHeight) {
            resized = Bitmap.createScaledBitmap(
                    bmp,
                    targetWidth,
                    targetHeight,
                    true);

            height = resized.getHeight();
            width = resized.getWidth();
            targetWidth = width * targetHeight / height;
        }

        String base64 = CoachImageUtils.getBase64ImageString(CoachImageUtils.GetRotatedBitmap(resized, exifDegree));

        requestSaveAttachImage(mCoachInfo.getRoomID(), mCoachInfo.getUID(), base64, requestCode);
    }

    /**
     * Asks the server to flip the coach push setting, and toggles the header button only after the
     * server confirms.
     */
    private void requestSetCoachPushAlarm() {
        openLoadingBar();

        // The value sent is the opposite of the button's current selected state, so the button and
        // the server setting stay in step.
        Http.coach(mContext, mSettings.ApiUrl)
                .setCoachPushAlarm(mSettings.ApiUrl, mCoachInfo.getUID(), mCoachInfo.getManagerID(), !this.header.btnHeaderRight1.isSelected())
                .enqueue(new Callback<BaseDataModel>(){
                    @Override
                    public void onResponse(@NonNull Call<BaseDataModel> call, @NonNull Response<BaseDataModel> response) {
                        Message m = new Message();
                        m.obj = response;
                        m.what = 100;

                        // This Handler uses the looper of the thread running onResponse, unlike
                        // the exit-chat handler, which names the main looper.
                        new Handler() {
                            @Override
                            public void handleMessage(@NonNull Message msg) {
                                super.handleMessage(msg);

                                if (msg.what == 100) {
                                    closeLoadingBar();

                                    Response<BaseDataModel> response = (Response<BaseDataModel>) msg.obj;
                                    if (response.isSuccessful()) {
                    if (response.body().IsSuccess) {
                        // The toggle is applied only on a confirmed success, so a failed request
                        // leaves the button showing the old setting.
                        header.btnHeaderRight1.setSelected(!header.btnHeaderRight1.isSelected());
                    } else {
                        BaseAlert.show(mContext, R.string.network_error_2);
                    }
                } else {
                    BaseAlert.show(mContext, R.string.network_error_1);
                }
                                }
                            }
                        }.sendMessage(m);
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseDataModel> call, @NonNull Throwable t) {
                        closeLoadingBar();
                        call.cancel();
                    }
                });
    }

    /**
     * Creates the chat helper over the list and edit box, enables the content-list button once
     * binding completes, and moves the footer and float menu as the soft keyboard shows or hides.
     */
    @Override
    protected void initialize() {
        this.m_clsChatTrainer = new ClsChatTrainer(this, listViewChatTrainer, etSendMessage, mCoachInfo.getManagerID(), mCoachInfo.getUID(), mCoachInfo.getManagerName());
        this.m_clsChatTrainer.connectionToServer();
        this.m_clsChatTrainer.setCompleteDataBinding(() -> {
            this.header.btnHeaderRight2.setEnabled(true);
        });

        // Text messages are sent by a listener that ClsChatTrainer owns; this activity only
        // enables or disables the button.
        btnChatTrainerSendMessage.setOnClickListener(m_clsChatTrainer.onClickListenerbtnSendMessage);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SoftKeyboard watches the root chat layout to report when the keyboard opens or closes.
        mSoftKeyboard = new SoftKeyboard(layoutChat, imm);
        mSoftKeyboard.setSoftKeyboardCallback(new SoftKeyboard.SoftKeyboardChanged()
        {
            @Override
            public void onSoftKeyboardShow() {
                Handler uiHandler = new Handler(Looper.getMainLooper());
                uiHandler.post(new Runnable()
                {
                    @Override
                    public void run() {
                        // While the keyboard is up, the footer is removed and the list jumps to
                        // its last row so the newest message stays in view.
                        listViewChatTrainer.removeFooterView(footer);
                        listViewChatTrainer.setSelection(listViewChatTrainer.getCount() - 1);

                        // The menu slides down by its own height and becomes GONE when the
                        // animation ends, which frees the space above the keyboard.
                        floatButtonMenu.animate()
                                .translationY(floatButtonMenu.getHeight())
                                .setInterpolator(new AccelerateInterpolator(1.0f))
                                .setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animator) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animator) {
                                        floatButtonMenu.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animator) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animator) {
                                    }
                                })
                                .start();
                    }
                });
            }

            @Override
            public void onSoftKeyboardHide() {
                Handler uiHandler = new Handler(Looper.getMainLooper());
                uiHandler.post(new Runnable()
                {
                    @Override
                    public void run() {
                        listViewChatTrainer.addFooterView(footer);
                        // It is made visible before it slides back up; clearing the listener stops
                        // the earlier end listener from hiding the menu again when this animation
                        // ends.
                        floatButtonMenu.setVisibility(View.VISIBLE);
                        floatButtonMenu.animate()
                                .translationY(0)
                                .setInterpolator(new DecelerateInterpolator(1.0f))
                                .setListener(null)
                                .start();
                    }
                });
            }
        });
    }

    /**
     * Loads the booked session for this user and coach; it fills the schedule fields and shows or
     * hides the schedule bar and the schedule menu entry.
     */
    private void requestGetCoachScheduleData() {
        openLoadingBar();

        Http.coach(mContext, mSettings.ApiUrl).getCoachScheduleData(mSettings.ApiUrl, mCoachInfo.getUID(), mCoachInfo.getManagerID())
            .enqueue(new Callback<CoachScheduleBaseDataModel>(){
                @Override
                public void onResponse(@NonNull Call<CoachScheduleBaseDataModel> call, @NonNull Response<CoachScheduleBaseDataModel> response) {
                    Message m = new Message();
                    m.obj = response;
                    m.what = 100;

                    // Same Message / Handler hand-off as the other requests, with the Handler
                    // bound to the looper of the thread running onResponse.
                    new Handler() {
                        @Override
                        public void handleMessage(@NonNull Message msg) {
                            super.handleMessage(msg);

                            if (msg.what == 100) {
                                closeLoadingBar();

                                Response<CoachScheduleBaseDataModel> response = (Response<CoachScheduleBaseDataModel>) msg.obj;
                                if (response.isSuccessful()) {
                                    if (response.body().IsSuccess) {
                                        try {
                                            if (response.body().Data != null) {
                                                // The date can be empty or the literal text "null";
                                                // both count as having no booking.
                                                String date = response.body().Data.ScheduleDate;
                                                // 예약 일정이 없으면 일정 영역과 메뉴를 숨김
                                                if (TextUtils.isEmpty(date) || date.equalsIgnoreCase("null")) {
                                                    layoutSchedule.setVisibility(View.GONE);
                                                    floatButtonMenu.setVisibilityMenuSchedule(View.GONE);
                                                    return;
                                                }

                                                layoutSchedule.setVisibility(View.VISIBLE);

                                                // The schedule menu entry is shown for any country
                                                // code except "81"; with "81" it keeps whatever
                                                // visibility it had.
                                                if(!mSettings.CountryCode.equals("81")) {
                                                    floatButtonMenu.setVisibilityMenuSchedule(View.VISIBLE);
                                                }

                                                String startTime = response.body().Data.ScheduleStartTime;
                                                String endTime = response.body().Data.ScheduleEndTime;
                                                mScheduleID = response.body().Data.ScheduleID;
                                                // Example: a date "2024-05-01" and a start time
                                                // "10:00:00" give "2024-05-01 10:00:00", the form
                                                // that goChatScheduleChange parses.
                                                mScheduleStart = date + " " + startTime;
                                                mScheduleEnd = date + " " + endTime;

                                                String schedule = ChatScheduleChange.convertScheduleFormat(mContext, mScheduleStart, mScheduleEnd, mSettings.LanguageLocale);

                                                tvScheduleData.setText(schedule);
                                            } else {
                                                layoutSchedule.setVisibility(View.GONE);
                                            }
                                        } catch (Exception error) {
                                            error.printStackTrace();
                                        }
                                    } else {
                                        // An IsSuccess of false hides the schedule bar without an
                                        // alert, while an HTTP error shows network_error_1 and
                                        // leaves the bar as it was.
                                        layoutSchedule.setVisibility(View.GONE);
                                    }
                                } else {
                                    BaseAlert.show(mContext, R.string.network_error_1);
                                }
                            }
                        }
                    }.sendMessage(m);
                }

                @Override
                public void onFailure(@NonNull Call<CoachScheduleBaseDataModel> call, @NonNull Throwable t) {
                    closeLoadingBar();
                    call.cancel();
                }
            });
    }

    /**
     * Stops the chat connection before the base class tears the activity down.
     */
    protected void onDestroy() {
        this.m_clsChatTrainer.stopSignalClient();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the app's closing transition whenever this screen finishes, including after
        // leaving the chat.
        overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
    }

    /** Create a File for saving an image or video */
    private File getOutputMediaFile(int type) {
        // Builds a file path in the public Pictures folder under an "InBody" subfolder, named from
        // the login ID, an IMG or VID tag and a second-resolution timestamp. Two captures in the
        // same second therefore get the same name.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "InBody");

        // Create the storage directory if it does not exist
        if (! mediaStorageDir.exists()){
            // Returns null when the folder cannot be created, and callers then abort the capture
            // with a toast.
            if (! mediaStorageDir.mkdirs()){
                Log.d("InBody", "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat(DATE_FORMAT_YYYYMMDD_HHMMSS, Locale.US).format(new Date());
        File mediaFile;
        if (type == MEDIA_TYPE_IMAGE){
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + mSettings.LoginID + "_IMG_"+ timeStamp + ".jpg");
        } else if(type == MEDIA_TYPE_VIDEO) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + mSettings.LoginID + "_VID_"+ timeStamp + ".mp4");
        } else {
            return null;
        }

        return mediaFile;
    }

    // 이미지 반려 관련
    private void showPreview(Intent data, int requestCode) {
        // Shows the picked album image before sending it. It keeps the intent and request code so
        // Send can upload the same image and Cancel can reopen the matching picker.
        llPicPreview.setVisibility(View.VISIBLE);
        rlPicPreviewBottom.setVisibility(View.VISIBLE);

        intentAlbumSelectData = data;
        nAlbumRequestCode = requestCode;

        try {
            // The preview shows the full-size decoded bitmap turned by its EXIF angle; the upload
            // decodes it again and scales it later.
            Bitmap bmp = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
            int exifDegree = CoachImageUtils.GetExifOrientation(CoachImageUtils.getRealPathFromURI(mContext, data.getData()));

            if(bmp != null){
                Bitmap rotatedBmp = CoachImageUtils.GetRotatedBitmap(bmp, exifDegree);
                ivPreview.setImageBitmap(rotatedBmp);
            }
        } catch (FileNotFoundException error) {
            // An unreadable pick closes the preview and shows a toast, so Send cannot be pressed
            // for an image that failed to load.
            error.printStackTrace();
            llPicPreview.setVisibility(View.GONE);
            rlPicPreviewBottom.setVisibility(View.GONE);
            Toast.makeText(mContext, "Fail to get photo.", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            llPicPreview.setVisibility(View.GONE);
            rlPicPreviewBottom.setVisibility(View.GONE);
            Toast.makeText(mContext, "Fail to get photo.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the preview and uploads the kept album pick with its original request code.
     */
    private void onSendPreviewImage() {
        llPicPreview.setVisibility(View.GONE);
        rlPicPreviewBottom.setVisibility(View.GONE);

        sendAlbumPhoto(intentAlbumSelectData, nAlbumRequestCode);
    }

    /**
     * Reopens the picker that produced the cancelled image, so the user can choose another photo
     * of the same kind.
     */
    private void onCancelPreviewImage() {
        llPicPreview.setVisibility(View.GONE);
        rlPicPreviewBottom.setVisibility(View.GONE);

        if (nAlbumRequestCode == REQUEST_CODE_FOOD_ALBUM_PHOTO) {
            clickSendFoodAlbumPhoto();
        } else if (nAlbumRequestCode == REQUEST_CODE_ALBUM_PHOTO) {
            clickSendPhotoAlbumPhoto();
        }
    }

    /**
     * Code 18 opens the food submenu and code 19 opens the photo submenu once PermissionUtils
     * reports a grant; a denial does nothing.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        mSettings.goExternalApp = false;
        super.onRequestPermissionsResult(requestCode, permission, grantResults);

        if ( requestCode == 18 ) {
            PermissionUtils.checkPermissionResult(mActivity, permission, grantResults, new PermissionUtils.OnPermissionListener() {
                @Override
                public void permissionGranted() {
                    floatButtonMenu.showMenuFood();
                }

                @Override
                public void permissionDenied() {

                }
            });
        }
        else if ( requestCode == 19 ) {
            PermissionUtils.checkPermissionResult(mActivity, permission, grantResults, new PermissionUtils.OnPermissionListener() {
                @Override
                public void permissionGranted() {
                    floatButtonMenu.showMenuPhoto();
                }

                @Override
                public void permissionDenied() {

                }
            });
        }
    }
}
