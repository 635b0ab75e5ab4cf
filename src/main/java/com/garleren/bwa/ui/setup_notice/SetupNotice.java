/*
 * Loads the notice list from the server and shows it in a list; tapping a row opens
 * SetupNoticeContent with that notice's detail URL. onCreate runs initLayout before initialize
 * because the adapter is attached to the ListView that initLayout looks up. The activity's mList
 * and the adapter's list are both replaced with the same server list, so the click handler's
 * position lookup matches the rows shown. An empty result shows an alert whose button closes the
 * screen.
 */
package com.garleren.bwa.ui.setup_notice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.model.SetupNoticeModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetupNotice extends BaseActivity {
    /**
     * Holds the rows now shown; the item click handler indexes into it by list position, so it
     * must stay the same list the adapter displays.
     */
    private ArrayList<SetupNoticeVO> mList;
    private ListView listView;
    private SetupNoticeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_notice);

        initLayout();
        initialize();
    }

    @Override
    protected void initialize() {
        mList = new ArrayList<>();
        mAdapter = new SetupNoticeAdapter(mContext, mList);
        listView.setAdapter(mAdapter);

        // The request is sent only after the adapter exists, because the response handler calls
        // mAdapter.update.
        requestGetNoticeList();
    }

    private void requestGetNoticeList() {
        // When offline, only an alert is shown and the list stays empty, without the empty-list
        // alert that closes the screen.
        if (!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }
        openLoadingBar();
        Http.main(mContext, mSettings.ApiUrl).getNoticeList(mSettings.ApiUrl, mSettings.UID, "ANDROID").enqueue(new Callback<SetupNoticeModel>() {
            @Override
            public void onResponse(Call<SetupNoticeModel> call, Response<SetupNoticeModel> response) {
                // The response is wrapped in a Message with code 100 and handed to a Handler made
                // here, which uses the looper of the thread running onResponse; handleMessage acts
                // only on code 100.
                Message msg = new Message();
                msg.obj = response;
                msg.what = 100;
                @SuppressLint("HandlerLeak") Handler handler = new Handler() {
                    public void handleMessage(Message msg) {
                        if (msg.what == 100) {
                            closeLoadingBar();
                            Response<SetupNoticeModel> response = (Response<SetupNoticeModel>) msg.obj;
                            if (response.isSuccessful()) {
                                // A non-successful HTTP response only closes the loading bar; an
                                // HTTP success whose body reports IsSuccess false shows
                                // network_error_2.
                                if (response.body().IsSuccess) {
                                    // mList is reassigned as well as the adapter's list, so a tap
                                    // at position n reads the same notice that row n shows.
                                    mList = response.body().Data;
                                    mAdapter.update(response.body().Data);
                                    mAdapter.notifyDataSetChanged();

                                    if (mList.size() == 0) {
                                        BaseAlert.show(mContext, R.string.setup_39, (dialog, which) -> finish());
                                    }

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
            public void onFailure(Call<SetupNoticeModel> call, Throwable t) {
                // On a transport failure the loading bar is closed and no alert is shown, so the
                // list stays empty.
                closeLoadingBar();
                call.cancel();
            }
        });
    }

    @Override
    protected void initLayout() {
        BaseHeader header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(v -> finish());

        listView = findViewById(R.id.listView);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mContext, SetupNoticeContent.class);
            // With REORDER_TO_FRONT, a detail screen already in the task is brought forward
            // instead of a second one being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("NoticeDetailUrl", mList.get(position).NoticeDetailUrl);
            mContext.startActivity(intent);
        });
    }
}
