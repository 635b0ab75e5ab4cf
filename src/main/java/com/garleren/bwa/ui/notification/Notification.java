/*
 * Shows the user's challenge notifications as a list that grows a page at a time. onCreate wires
 * the header back button, the list and the empty-state text, then requests page 0.
 * getChallengeNotification fetches COUNT_FEED items per page and appends them to mList, which the
 * adapter shares, before notifying the adapter. The scroll listener asks for the next page when
 * the bottom row is visible and the server's total shows more remain. Tapping a row whose
 * RendingCode is one of two web-link codes opens its link.
 */
package com.garleren.bwa.ui.notification;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.model.NotificationModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Notification extends BaseActivity {

    public static final int REQUEST_CODE = 1000000008;

    private final int COUNT_FEED = 20;
    /**
     * Total number of notifications as reported by the server; it stays 0 until the first
     * successful response.
     */
    private int m_nTotalCount = 0;
    /**
     * Zero-based page index sent with each request and advanced by the scroll listener.
     */
    int m_nNowNotiPageIdx = 0;
    /**
     * Item count at the last load trigger, so repeated scroll callbacks at the same bottom do not
     * request the same page twice.
     */
    int m_nNowListViewItemIdx = 0;

    private ListView listView;
    private TextView tvEmptyData;
    private ClsNotificationAdapter mAdapter;
    private ArrayList<NotificationVO> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification);

        initLayout();

        initialize();

        getChallengeNotification();
    }

    @Override
    protected void initLayout() {
        BaseHeader header = (BaseHeader) findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(view -> {
            finish();
        });

        listView = (ListView)findViewById(R.id.listView);

        tvEmptyData = (TextView)findViewById(R.id.tvEmptyData);
    }

    @Override
    protected void initialize() {
        mList = new ArrayList<NotificationVO>();
        // The adapter holds this same list, so rows appended by the response handler appear once
        // notifyDataSetChanged runs.
        mAdapter = new ClsNotificationAdapter(mContext, mList);

        listView.setAdapter(mAdapter);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {}

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean bDataMore = false;

                // cnt is one past the last visible position; it reaches totalItemCount when the
                // last row is on screen.
                int cnt = firstVisibleItem + visibleItemCount;
                if( cnt >= totalItemCount && totalItemCount > 0 ) {
                    if( m_nNowListViewItemIdx != cnt ) {
                        bDataMore = true;

                        // Example with 45 total: page 0 gives 20 < 45, so page 1 loads; page 1
                        // gives 40 < 45, so page 2 loads; page 2 gives 60 >= 45, so loading stops.
                        int totalDefaultOpenCount = COUNT_FEED * (m_nNowNotiPageIdx + 1);
                        if( totalDefaultOpenCount >= m_nTotalCount )
                            bDataMore = false;
                    }
                }

                if( bDataMore )
                {
                    // Recorded before the request starts, so scroll events that arrive while it is
                    // in flight see the same cnt and do not trigger again.
                    m_nNowListViewItemIdx = cnt;
                    m_nNowNotiPageIdx++;

                    getChallengeNotification();
                }
            }
        });

        listView.setOnItemClickListener((parent, view, position, id) -> {

            // The position indexes mList directly, because the adapter shows mList in order with
            // no extra rows.
            NotificationVO vo = mList.get(position);

            if( vo.RendingCode.equals("CHALL_WEBLINK") ) {
                String rendingWebLinkStr = vo.RendingWebLink;
                if( !((rendingWebLinkStr == null) || (rendingWebLinkStr.isEmpty())) ) {
                    // ACTION_VIEW hands the link to whichever installed app handles that URI, such
                    // as a browser.
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(rendingWebLinkStr));
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
            } else if( vo.RendingCode.equals("DATA_ACCESS_REQUEST_WEBLINK") ) {
                String rendingWebLinkStr = vo.RendingWebLink;
                if( !((rendingWebLinkStr == null) || (rendingWebLinkStr.isEmpty())) ) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(rendingWebLinkStr));
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
            }
        });

    }




    private void getChallengeNotification() {
        // Without a connection the user gets an alert and no request is sent.
        if (!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }

        // Closed in the response handler and in onFailure, so it is closed whichever way the call
        // ends.
        openLoadingBar();

        Call<NotificationModel> call = Http.challenge(mContext, mSettings.ApiUrl).getChallengeNotification(mSettings.ApiUrl, mSettings.UID, String.valueOf(COUNT_FEED), String.valueOf(m_nNowNotiPageIdx));
        call.enqueue(new Callback<NotificationModel>() {
            @Override
            public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {

                Message msg = new Message();
                msg.obj = response;
                msg.what = 100;

                // The response is handed through this Handler to the looper of the thread running
                // the callback, where the UI is updated.
                Handler mHandler = new Handler() {
                    public void handleMessage(Message msg) {

                        if (msg.what == 100) {

                            closeLoadingBar();

                            Response response = (Response)(msg.obj);

                            if (response.isSuccessful()) {


                                if (((NotificationModel)(response.body())).IsSuccess) {

                                    m_nTotalCount = ((NotificationModel) (response.body())).Data.TotalCount;

                                    // New items get absolute indexes: with 20 rows already
                                    // present, the next page is numbered 20 to 39.
                                    int idx = mList.size();

                                    for (int i = 0; i < ((NotificationModel)(response.body())).Data.Data.size(); i++) {

                                        NotificationVO vo = ((NotificationModel)(response.body())).Data.Data.get(i);
                                        vo.Index = idx + i;

                                        mList.add(vo);
                                    }

                                    // With an empty list, the empty-state text stays visible and
                                    // the list is not redrawn.
                                    if( mList.size() > 0 )
                                    {
                                        tvEmptyData.setVisibility(View.GONE);
                                        listView.setVisibility(View.VISIBLE);


                                        mAdapter.notifyDataSetChanged();
                                    }


                                }
                                else {
                                    // The server answered but reported IsSuccess false; HTTP-level
                                    // failures take the network_error_1 branch below.
                                    BaseAlert.show(mContext, R.string.network_error_2);
                                }
                            } else {
                                BaseAlert.show(mContext, R.string.network_error_1);
                            }

                        }
                    }
                };

                mHandler.sendMessage(msg);
            }

            @Override
            public void onFailure(Call<NotificationModel> call, Throwable t) {
                // A failed call only closes the loading bar and shows no alert.
                closeLoadingBar();

                call.cancel();

            }
        });
    }

}
