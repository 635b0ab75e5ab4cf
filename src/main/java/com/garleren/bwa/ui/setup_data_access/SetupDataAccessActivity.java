/*
 * Shows the centers registered for the stored UID as a list of switches and lets each switch
 * change that center's data access on the server. onCreate builds the views first, then initialize
 * attaches the adapter over mList and requests the list. The adapter holds this same mList
 * instance, so appending to it or flipping a flag is what the rows show after
 * notifyDataSetChanged. A tap sends the inverse of the row's stored flag, and the local flag is
 * flipped only after the server reports success. On every other outcome the list is rebound, which
 * returns the switch to the stored state. An optional DataAccessLink extra is loaded in a web
 * view.
 */
package com.garleren.bwa.ui.setup_data_access;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.model.RegisteredCenterModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetupDataAccessActivity extends BaseActivity {

    //region - field
    /** Header */
    BaseHeader header;
    TextView tvDescription;
    TextView tvNoCenter;
    WebView webView;
    /** Recycler View */
    RecyclerView recyclerView;    // 접근 리스트 (내 바디스펙을 조회할 수 있는 인펙 센터 리스트)
    RecyclerView.LayoutManager layoutManager;    // 리스트 정렬 매니저
    private SetupDataAccessAdapter mAdapter;    // 조회 가능한 센터 리스트
    private ArrayList<DataAccessVO> mList;    // 센터 리스트
    //endregion

    /**
     * Activity OnCreate override function
     *
     * @param savedInstanceState save value
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_data_access);
        // initLayout must run first because initialize sets the adapter on recyclerView, which is
        // only found here.
        initLayout();
        initialize();
    }

    /**
     * 레이아웃 설정
     */
    @Override
    protected void initLayout() {
        header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(v -> finish());

        tvDescription = findViewById(R.id.tvDescription);

        recyclerView = findViewById(R.id.recyclerView);
        // Rows are stacked top to bottom, not reversed.
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        tvNoCenter = findViewById(R.id.tvNoCenter);

        // Big text mode uses 16 dip and normal mode 14 dip, matching the sizes the adapter uses
        // for each row's switch.
        if (InterfaceSettings.getInstance(this).UseBigTextMode) {
            tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvNoCenter.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvNoCenter.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }

        webView = findViewById(R.id.webView);
        if(getIntent().hasExtra("DataAccessLink")){
            // The load is posted through the view's message queue, so it runs later on the UI
            // thread rather than inside initLayout.
            webView.post(() -> webView.loadUrl(getIntent().getStringExtra("DataAccessLink")));
        } else {
            // Without the extra the web view takes no space in the layout.
            webView.setVisibility(View.GONE);
        }
    }

    /**
     * 정보 초기화
     */
    @Override
    protected void initialize() {
        // The list starts empty; the adapter keeps this reference and never copies it.
        mList = new ArrayList<>();
        mAdapter = new SetupDataAccessAdapter(mContext, mList);
        mAdapter.setOnItemClickListener(new SetupDataAccessAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position is the holder's adapter position read at click time, so it can be
                // RecyclerView.NO_POSITION.
                requestSetCenterDataAccessRight(position);
            }
        });
        recyclerView.setAdapter(mAdapter);

        requestGetRegisteredCenterList();
    }

    /**
     * 센터 접근 설정 변경
     * @param position 변경할 센터의 리스트 위치
     */
    private void requestSetCenterDataAccessRight(int position) {
        // A row whose adapter position is not yet known is only rebound, which resets its switch.
        if (position == RecyclerView.NO_POSITION) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        // The request sends the inverse of this row's flag, e.g. a row stored as false asks the
        // server for true.
        DataAccessVO dataAccessVO = mList.get(position);

        // The switch has already toggled on screen when clicked; since the list is unchanged,
        // rebinding resets it to the stored flag.
        if (!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
            mAdapter.update(mList);
            mAdapter.notifyDataSetChanged();
            return;
        }

        // Each callback below closes this loading bar, so none of them may return early without
        // doing so.
        openLoadingBar();

        Http.inbody(mContext, mSettings.ApiUrl).setCenterDataAccessRight(mSettings.ApiUrl, dataAccessVO.UID, dataAccessVO.CenterID, !dataAccessVO.IsDataAccessRight)
                .enqueue(new Callback<RegisteredCenterModel>() {
                    @Override
                    public void onResponse(Call<RegisteredCenterModel> call, Response<RegisteredCenterModel> response) {
                        // The response is wrapped in a Message tagged 100 and handled by a
                        // Handler, so the list and alerts are touched from that Handler's looper.
                        Message msg = new Message();
                        msg.obj = response;
                        msg.what = 100;

                        // A Handler built without a looper binds to the looper of the thread
                        // running this callback.
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                if (msg.what == 100) {
                                    closeLoadingBar();
                                    Response response1 = (Response) msg.obj;
                                    if (response1.isSuccessful()) {
                                        RegisteredCenterModel model = (RegisteredCenterModel) response1.body();
                                        if (model.IsSuccess) {
                                            // The flag is flipped only here, on a successful body
                                            // with IsSuccess; the position was captured at tap
                                            // time, so it indexes the same row only while the list
                                            // is not reordered in between.
                                            mList.get(position).IsDataAccessRight = !mList.get(position).IsDataAccessRight;
                                        } else {
                                            // The server refused the change; the flag stays as it
                                            // was, so the rebind below turns the switch back.
                                            BaseAlert.show(mContext, R.string.network_error_2);
                                        }
                                    } else {
                                        BaseAlert.show(mContext, R.string.network_error_1);
                                    }
                                    // Every response path rebinds all rows, so each switch ends up
                                    // matching its stored flag.
                                    mAdapter.update(mList);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(Call<RegisteredCenterModel> call, Throwable t) {
                        // A failed call leaves the flag untouched; after the call is cancelled,
                        // the rebind resets the switch the user tapped.
                        closeLoadingBar();
                        call.cancel();
                        mAdapter.update(mList);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 연동된 인펙 센터 리스트 요청
     */
    private void requestGetRegisteredCenterList() {
        // Offline at start, only the alert is shown and mList stays empty.
        if (!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }

        openLoadingBar();

        // The list is requested for the UID kept in settings, not for a row's UID.
        Http.inbody(mContext, mSettings.ApiUrl).getRegisteredCenterList(mSettings.ApiUrl, mSettings.UID)
                .enqueue(new Callback<RegisteredCenterModel>() {
                    @Override
                    public void onResponse(Call<RegisteredCenterModel> call, Response<RegisteredCenterModel> response) {
                        Message msg = new Message();
                        msg.obj = response;
                        msg.what = 100;
                        Log.e("FindError", String.valueOf(msg));

                        // This handler is bound to the main looper, so the view changes below run
                        // on the UI thread.
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(@NonNull Message msg) {
                                if (msg.what == 100) {
                                    closeLoadingBar();
                                    Response response = (Response) msg.obj;
                                    if (response.isSuccessful()) {
                                        RegisteredCenterModel model = (RegisteredCenterModel) response.body();
                                        if (model.IsSuccess) {
                                            // Data is appended, not replaced; initialize calls
                                            // this once right after creating an empty mList.
                                            mList.addAll(model.Data);
                                            // The size is checked after appending, so an empty
                                            // Data shows the no-center text and skips the rebind.
                                            if (mList.size() == 0) {
                                                tvNoCenter.setVisibility(View.VISIBLE);
                                            } else {
                                                tvNoCenter.setVisibility(View.GONE);
                                                // update passes the same list the adapter already
                                                // holds; notifyDataSetChanged is what makes the new
                                                // rows appear.
                                                mAdapter.update(mList);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            // IsSuccess false leaves the list empty and shows a
                                            // different message than an HTTP error.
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
                    public void onFailure(Call<RegisteredCenterModel> call, Throwable t) {
                        // On failure no alert is shown and the list stays empty.
                        closeLoadingBar();
                        call.cancel();
                    }
                });
    }
}
