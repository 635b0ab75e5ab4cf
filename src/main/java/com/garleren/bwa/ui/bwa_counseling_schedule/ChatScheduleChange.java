/*
 * Lets the user move or cancel an already booked chat schedule slot. onCreate runs initLayout and
 * then initialize, and that order matters because initialize writes into the title view that
 * initLayout looks up. Each onResume requests the open slots from the server into mList, which the
 * adapter shares. Tapping a slot or the footer cancel button opens an alert whose callback sends
 * the change or delete request, and on success a last alert closes the screen. The static
 * convertScheduleFormat renders slot ranges both here and in the adapter.
 */
package com.garleren.bwa.ui.bwa_counseling_schedule;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.base.util.DateTimeUtils;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.model.BaseDataModel;
import com.garleren.bwa.model.ScheduleListModel;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***********************
 * 코치챗 스케줄 > 스케줄 변경
 ***********************/

public class ChatScheduleChange extends BaseActivity {

    private TextView tvScheduleTitle;
    private ListView listView;
    private ChatScheduleAdapter mAdapter;
    /**
     * Created once in initialize and handed to the adapter; later loads clear and refill this same
     * object instead of replacing it, so the adapter always sees the current slots.
     */
    private ArrayList<ScheduleVO> mList;

    /**
     * Display text of the current booking, shown in the title and substituted for #PREV# in both
     * confirm alerts.
     */
    private String mPrevDatetime;
    /**
     * Bounds of the current booking; both the change and the delete request send them along with
     * the IDs.
     */
    private String mPrevStartDatetime;
    private String mPrevEndDatetime;
    /**
     * These three IDs come from intent extras and go with all three API calls.
     */
    private String mManagerID;
    private String mScheduleID;
    private String mUID;

    /*********************** Life Cycle *********************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_inbodyapp_main_ui_chat_schedule);

        initLayout();
        initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only after creation, so the slot list is reloaded whenever the
        // screen returns to view.
        requestGetEnableScheduleList();
    }

    /*********************** override *********************/

    @Override
    protected void initLayout() {
        BaseHeader header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(v -> finish());
        tvScheduleTitle = (TextView) findViewById(R.id.tvScheduleTitle);
        listView = (ListView) findViewById(R.id.listView);
        // The position indexes mList directly; the range text is built only for the alert, while
        // the raw date and times are what the request sends.
        listView.setOnItemClickListener((parent, view, position, id1) -> {

            String scheduleDate = mList.get(position).getScheduleDate();
            String scheduleStartTime = mList.get(position).getScheduleStartTime();
            String scheduleEndTime = mList.get(position).getScheduleEndTime();

            String nextDatetime = ChatScheduleChange.convertScheduleFormat(mContext,
                    scheduleDate + " " + scheduleStartTime,
                    scheduleDate + " " + scheduleEndTime,
                    mSettings.LanguageLocale);

            // The #PREV# and #NEXT# placeholders in the resource text are replaced literally with
            // the old and the new range.
            String message = mContext.getString(R.string.inbodyapp_main_ui_chat_schedule_4)
                    .replace("#PREV#", mPrevDatetime)
                    .replace("#NEXT#", nextDatetime);

            BaseAlert.show(
                    mContext,
                    message,
                    (dialog, which) -> requestSetChangeSchedule(scheduleDate, scheduleStartTime, scheduleEndTime),
                    null);
        });

        // A null parent is passed because addFooterView attaches it; the footer sits below all
        // data rows and holds the cancel button.
        View footer = getLayoutInflater().inflate(R.layout.layout_inbodyapp_main_ui_chat_schedule_footer_item, null, false);
        listView.addFooterView(footer);

        Button btnCancel = footer.findViewById(R.id.btnCancelSchedule);
        btnCancel.setOnClickListener(v -> {
            String message = mContext.getString(R.string.inbodyapp_main_ui_chat_schedule_5)
                    .replace("#PREV#", mPrevDatetime);

            BaseAlert.show(
                    mContext,
                    message,
                    (dialog, which) -> requestDeleteSchedule());
        });

    }

    @Override
    protected void initialize() {
        // getStringExtra returns null for a missing extra, and string concatenation then puts the
        // text "null" into the title.
        mPrevDatetime = getIntent().getStringExtra("Schedule");
        mPrevStartDatetime = getIntent().getStringExtra("PrevStartDatetime");
        mPrevEndDatetime = getIntent().getStringExtra("PrevEndDatetime");
        mScheduleID = getIntent().getStringExtra("ScheduleID");
        mManagerID = getIntent().getStringExtra("ManagerID");
        mUID = getIntent().getStringExtra("UID");

        String message = mPrevDatetime + "\n" + mContext.getString(R.string.inbodyapp_main_ui_chat_schedule_2);
        tvScheduleTitle.setText(message);

        // Starts empty, so no rows show until the first successful load.
        mList = new ArrayList<>();
        mAdapter = new ChatScheduleAdapter(mContext, mList);
        listView.setAdapter(mAdapter);
    }

    /*********************** Functional Method *********************/

    /**
     * 설정한 코치채팅 가능한 스케줄 API 호출
     */
    private void requestGetEnableScheduleList() {
        // The check comes before openLoadingBar, so returning early never leaves a spinner open.
        if (!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }

        openLoadingBar();

        Http.coach(mContext, mSettings.ApiUrl).getEnableScheduleList(mSettings.ApiUrl, mManagerID, mUID, mScheduleID).enqueue(new Callback<ScheduleListModel>() {
            @Override
            public void onResponse(Call<ScheduleListModel> call, final Response<ScheduleListModel> response) {
                // The response is wrapped in a Message with what 100 and handed to a new Handler,
                // which handles it on its own thread's looper; any other what is ignored.
                Message msg = new Message();
                msg.obj = response;
                msg.what = 100;
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 100) {
                            closeLoadingBar();
                            Response<ScheduleListModel> result = (Response<ScheduleListModel>) msg.obj;
                            // Two failure levels: an HTTP error shows network_error_1, while an
                            // HTTP success whose body has IsSuccess false shows network_error_2.
                            if (result.isSuccessful()) {
                                if (result.body().IsSuccess) {
                                    // Clear then addAll replaces the contents, so repeated resumes
                                    // do not duplicate slots.
                                    mList.clear();
                                    mList.addAll(result.body().Data);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    BaseAlert.show(mContext, R.string.network_error_2);
                                }
                            } else {
                                BaseAlert.show(mContext, R.string.network_error_1);
                            }
                        }
                    }
                }.sendMessage(msg);
            }

            @Override
            public void onFailure(Call<ScheduleListModel> call, Throwable t) {
                // Only closes the loading bar and cancels the call; the list keeps what it held
                // before.
                closeLoadingBar();
                call.cancel();
            }
        });
    }

    /**
     * 선택한 새 코치챗 스케줄로 저장 API 호출
     *
     * @param date
     * @param startTime
     * @param endTime
     */
    private void requestSetChangeSchedule(String date, String startTime, String endTime) {
        // The new slot is rebuilt as "date time" strings, the same shape the old bounds use.
        String startDatetime = date + " " + startTime;
        String endDatetime = date + " " + endTime;

        if (!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }

        openLoadingBar();

        // Sends the old bounds and the chosen new bounds together with the three IDs.
        Http.coach(mContext, mSettings.ApiUrl)
                .setChangeSchedule(
                        mSettings.ApiUrl,
                        mManagerID,
                        mUID,
                        mScheduleID,
                        mPrevStartDatetime,
                        mPrevEndDatetime,
                        startDatetime,
                        endDatetime)
                .enqueue(new Callback<BaseDataModel>() {
                    @Override
                    public void onResponse(Call<BaseDataModel> call, final Response<BaseDataModel> response) {
                        Message msg = new Message();
                        msg.obj = response;
                        msg.what = 100;
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                if (msg.what == 100) {
                                    closeLoadingBar();
                                    Response<BaseDataModel> result = (Response<BaseDataModel>) msg.obj;
                                    if (result.isSuccessful()) {
                                        if (result.body().IsSuccess) {
                                            // The alert's callback finishes the activity, so the
                                            // screen closes once the user answers the success
                                            // message.
                                            BaseAlert.show(
                                                    mContext,
                                                    R.string.inbodyapp_main_ui_chat_schedule_6,
                                                    (dialog, which) -> finish());
                                        } else {
                                            BaseAlert.show(mContext, R.string.network_error_2);
                                        }
                                    } else {
                                        BaseAlert.show(mContext, R.string.network_error_1);
                                    }
                                }
                            }
                        }.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(Call<BaseDataModel> call, Throwable t) {
                        closeLoadingBar();
                        call.cancel();
                        // A transport failure shows the same alert as an HTTP error.
                        BaseAlert.show(mContext, R.string.network_error_1);
                    }
                });
    }

    /**
     * 등록된 코치챗 스케줄 삭제 API 호출
     */
    private void requestDeleteSchedule() {
        if (!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }

        openLoadingBar();

        // Unlike the change request, only the old bounds are sent.
        Http.coach(mContext, mSettings.ApiUrl)
                .deleteSchedule(
                        mSettings.ApiUrl,
                        mManagerID,
                        mUID,
                        mScheduleID,
                        mPrevStartDatetime,
                        mPrevEndDatetime)
                .enqueue(new Callback<BaseDataModel>() {
                    @Override
                    public void onResponse(Call<BaseDataModel> call, final Response<BaseDataModel> response) {
                        Message msg = new Message();
                        msg.obj = response;
                        msg.what = 100;
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                if (msg.what == 100) {
                                    closeLoadingBar();
                                    Response<BaseDataModel> result = (Response<BaseDataModel>) msg.obj;
                                    if (result.isSuccessful()) {
                                        if (result.body().IsSuccess) {
                                            // As with a change, dismissing the success alert
                                            // closes the screen.
                                            BaseAlert.show(
                                                    mContext,
                                                    R.string.inbodyapp_main_ui_chat_schedule_7,
                                                    (dialog, which) -> finish());
                                        } else {
                                            BaseAlert.show(mContext, R.string.network_error_2);
                                        }
                                    } else {
                                        BaseAlert.show(mContext, R.string.network_error_1);
                                    }
                                }
                            }
                        }.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(Call<BaseDataModel> call, Throwable t) {
                        closeLoadingBar();
                        call.cancel();
                        BaseAlert.show(mContext, R.string.network_error_1);
                    }
                });
    }

    /**
     * Formats a range as "date start ~ end" using two localized patterns: the date pattern is
     * applied to the start, the time pattern to both start and end, so only the start's date
     * appears. The unformatted text is the fallback, e.g. inputs "D S" and "D E" give "D S ~ D E".
     */
    public static String convertScheduleFormat(Context context, String startDatetime, String endDatetime, Locale locale) {
        String result = startDatetime + " ~ " + endDatetime;

        try {
            String date = DateTimeUtils.ConvertDate(
                    context.getString(R.string.inbodyapp_main_ui_chat_trainer_schedule_date_format),
                    startDatetime,
                    locale);
            String time = DateTimeUtils.ConvertDate(
                    context.getString(R.string.inbodyapp_main_ui_chat_trainer_schedule_time_format),
                    startDatetime,
                    locale);
            time += " ~ " + DateTimeUtils.ConvertDate(
                    context.getString(R.string.inbodyapp_main_ui_chat_trainer_schedule_time_format),
                    endDatetime,
                    locale);

            result = date + " " + time;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

}
