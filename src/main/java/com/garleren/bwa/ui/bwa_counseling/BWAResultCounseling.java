/*
 * Loads the coach list once, from onCreate; the reply is handed to a Handler. showCoachList fills
 * the list and, if the launching intent names a room, goes straight into that chat. mList is the
 * shared state: item clicks index it by position, so it must stay in the same order as the names
 * given to the adapter.
 */
package com.garleren.bwa.ui.bwa_counseling;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.model.CoachListModel;
import com.garleren.bwa.ui.bwa_counseling_coach.ChatTrainer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Counselling: lists the user's coaches and opens the chat with the one tapped. Opened from a
 * coach's chat push (extra RoomID), it opens that coach's chat directly.
 */
public class BWAResultCounseling extends BaseActivity {

    private ListView listView;
    /**
     * Empty until a successful reply replaces it with the server's list.
     */
    private ArrayList<CoachVO> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bwa_result_counseling);

        initLayout();
        initialize();
    }

    @Override
    protected void initLayout() {
        BaseHeader header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(v -> finish());

        listView = findViewById(R.id.listView);
        // The position matches mList because showCoachList builds the names from it in the same
        // order.
        listView.setOnItemClickListener((parent, view, position, id) -> goChatTrainer(mList.get(position)));
    }

    @Override
    protected void initialize() {
        requestGetCoachList();
    }

    private void requestGetCoachList() {
        // Without a network no request is made; only the alert is shown.
        if (!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }
        openLoadingBar();
        // ApiUrl is passed twice: once to build the client and once as a call parameter.
        Http.coach(mContext, mSettings.ApiUrl).getCoachList(mSettings.ApiUrl, mSettings.UID).enqueue(new Callback<CoachListModel>() {
            @Override
            public void onResponse(Call<CoachListModel> call, Response<CoachListModel> response) {
                // The reply is wrapped as message 100 and handled by a new Handler, which acts
                // only on that code.
                Message msg = new Message();
                msg.obj = response;
                msg.what = 100;
                @SuppressLint("HandlerLeak") Handler handler = new Handler() {
                    public void handleMessage(Message msg) {
                        if (msg.what == 100) {
                            closeLoadingBar();
                            Response<CoachListModel> response = (Response<CoachListModel>) msg.obj;
                            if (response.isSuccessful()) {
                                // An HTTP success with IsSuccess false shows network_error_2; a
                                // non-2xx reply only closes the loading bar.
                                if (response.body().IsSuccess) {
                                    showCoachList(response.body().Data);
                                } else {
                                    BaseAlert.show(mContext, R.string.network_error_2);
                                }
                            }
                        }
                    }
                };
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(Call<CoachListModel> call, Throwable t) {
                // A failed call only closes the loading bar: no alert is shown and the list stays
                // empty.
                closeLoadingBar();
                call.cancel();
            }
        });
    }

    private void showCoachList(ArrayList<CoachVO> list) {
        mList = list;
        ArrayList<String> names = new ArrayList<>();
        for (CoachVO coach : list) {
            names.add(coach.getManagerName());
        }
        listView.setAdapter(new ArrayAdapter<>(mContext, R.layout.item_bwa_result_counseling, names));

        // When opened normally there is no RoomID, so the value is null and no coach's room equals
        // it; when opened from a push it matches one coach.
        String roomID = getIntent().getStringExtra("RoomID");
        for (CoachVO coach : list) {
            if (coach.getRoomID().equals(roomID)) {
                goChatTrainer(coach);
                // Only the first coach with that room is opened.
                break;
            }
        }
    }

    private void goChatTrainer(CoachVO coach) {
        Intent intent = new Intent(mContext, ChatTrainer.class);
        // CoachVO is Serializable, so the whole record travels to ChatTrainer in the intent.
        intent.putExtra("CoachVO", coach);
        startActivity(intent);
    }
}
