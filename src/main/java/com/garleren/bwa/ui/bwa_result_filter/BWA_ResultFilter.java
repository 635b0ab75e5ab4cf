/*
 * Lets the user pick one stored measurement result from a list, or delete one, and hands the
 * chosen datetime back to the caller as an activity result. onCreate builds the views, then
 * initialize loads rows through ClsInBodyMainMainDAO for mSettings.UID, marks the row matching the
 * DATETIMES extra (or else the first row) and scrolls to it. Taps reach onItemClick through the
 * adapter's listener, which either moves the selection with setSelectedData or confirms and sends
 * a delete request. mList is the same list object the adapter holds, so each change to it here is
 * followed by notifyDataSetChanged.
 */
package com.garleren.bwa.ui.bwa_result_filter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.base.util.DateTimeUtils;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.model.BaseDataModel;
import com.garleren.bwa.ui.bwa_result.BWA_ResultDataFilterVO;
import com.garleren.bwa.ui.bwa_result.ClsInBodyMainMainDAO;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class BWA_ResultFilter extends BaseActivity {

    /**
     * Public request code for callers that start this screen for a result; it is not read inside
     * this class.
     */
    public static int REQUEST_CODE = 653;
    /**
     * Intent extra key used both for the datetime passed in and for the datetime returned in the
     * result.
     */
    public static String DATETIMES = "DATETIMES";

    //UIs
    private BaseHeader header;
    private ImageButton btnGoTop;

    // Recycler View
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private BWA_ResultFilterAdapter mAdapter;

    private ArrayList<BWA_ResultDataFilterVO> mList;

    private ClsInBodyMainMainDAO mClsDAO;
    /**
     * Datetime of the current choice, returned by applyDataToResult; it starts as the caller's
     * DATETIMES extra and after that changes only in setSelectedData.
     */
    private String mSelectedDatetime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bwa__result_filter);
        // initLayout must run before initialize, because initialize sets the adapter on
        // recyclerView and changes btnGoTop, and initLayout creates both.
        initLayout();
        initialize();
    }

    //XML의 종류가 다른 곳에서는 해당 함수가 변경되어야 한다.
    @Override
    protected void initLayout() {
        //BaseHeader
        header = findViewById(R.id.header);
        // Closes without setting a result here; a result already set by an earlier delete still
        // stands.
        header.btnHeaderLeftText.setOnClickListener((v) -> {
            finish();
        });

        // Confirms the current choice and returns it to the caller.
        header.btnHeaderText.setOnClickListener((v) -> {
            applyDataToResult();
        });

        recyclerView = findViewById(R.id.recyclerView);

        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(-1) is false only when the list is at its top, so the
                // go-to-top button hides there and shows anywhere else.
                if (!recyclerView.canScrollVertically(-1)) {
                    btnGoTop.setVisibility(View.GONE);
                } else {
                    btnGoTop.setVisibility(View.VISIBLE);
                }
            }
        });

        // Assigned after the scroll listener is added; this works because the listener reads
        // btnGoTop only when a scroll happens.
        btnGoTop = findViewById(R.id.btnGoTop);
        btnGoTop.setVisibility(View.GONE);
        btnGoTop.setOnClickListener((v) -> {
            recyclerView.smoothScrollToPosition(0);
        });
    }

    //Object 선언이나, 초기화가 필요한 곳에서 사용
    @Override
    protected void initialize() {
        mClsDAO = new ClsInBodyMainMainDAO(mContext);
        mList = mClsDAO.selectInBodyResults(mSettings.UID);

        mAdapter = new BWA_ResultFilterAdapter(mContext, mList);
        mAdapter.setOnItemClickListener((v, position) -> {
            onItemClick(v, position);
        });

        recyclerView.setAdapter(mAdapter);

        Intent intent = getIntent();
        mSelectedDatetime = intent.getStringExtra(DATETIMES);
        // Stays 0 when no row matches, so the list then opens at its top.
        int position = 0;
        if(mSelectedDatetime != null && !mSelectedDatetime.isEmpty()){
            //보고 있는 데이터가 있다면 선언해줘야 한다.

            for(int i = 0; i < mList.size(); i++){
                // Exact string match; the first matching row is marked and its index is kept for
                // scrolling, and if none match, no row is marked.
                if(mList.get(i).Datetimes.equals(mSelectedDatetime)){
                    position = i;
                    mList.get(i).Selected = true;
                    break;
                }
            }
        }
        else if (!mList.isEmpty()) {
            // With no datetime from the caller, the first stored result is marked.
            mList.get(0).Selected = true;
        }

        // Redraws so the marked row shows its check state.
        mAdapter.notifyDataSetChanged();

        recyclerView.scrollToPosition(position);

        // With 14 or more rows the button shows at once, before any scroll; the scroll listener
        // takes over after that.
        if(mList.size() >= 14) btnGoTop.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches by the id of the tapped view; ids other than NO_ID and imgDelete are ignored.
     */
    private void onItemClick(View v, int position) {
        // The item view itself has no id, so a click on the row reports View.NO_ID
        if (v.getId() == View.NO_ID) {
            //Selecting Target Data
            setSelectedData(position);
        } else if (v.getId() == R.id.imgDelete) {
            //Show Dialog
            BaseAlert.show(mContext, R.string.bwa_result_31, R.string.bwa_result_28, (dialog, which) -> {
                // Runs only when the user presses yes; the no button has a null listener.
                requestDeleteInBodyData(position);
            }, null, R.string.common_yes, R.string.common_no);
        }
    }

    /**
     * Sends a delete for the row at position and, if the server reports success, removes the row
     * from mList and from the DAO, keeping a row selected.
     */
    private void requestDeleteInBodyData(int position) {
        JSONObject object = new JSONObject();
        try {
            object.put("UID", mSettings.UID);
            object.put("DATETIMES", mList.get(position).Datetimes);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request takes a JSON array, so the single object is wrapped in brackets, giving
        // [{"UID":...,"DATETIMES":...}].
        String strRequest = "[" + object.toString() + "]";

        // The connectivity check comes before the loading bar opens, so this early return has
        // nothing to close.
        if (!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }

        openLoadingBar();

        // The current time, formatted with the user's locale, is sent along with the request.
        String now = DateTimeUtils.getNow("yyyy-MM-dd HH:mm:ss", mSettings.LanguageLocale);

        final Call<BaseDataModel> mCall = Http.inbody(mContext, mSettings.ApiUrl).deleteInBodyData(mSettings.ApiUrl, strRequest, mSettings.UID, now);
        mCall.enqueue(new retrofit2.Callback<BaseDataModel>() {
            @Override
            public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response) {
                // what = 100 tags the message; handleMessage acts only on that value.
                Message msg = new Message();
                msg.obj = response;
                msg.what = 100;

                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 100) {
                            closeLoadingBar();

                            Response<BaseDataModel> response = (Response<BaseDataModel>) msg.obj;

                            if (response.isSuccessful()) {
                                // IsSuccess false means the server did not delete; the row stays
                                // and an alert shows.
                                if (response.body().IsSuccess) {
                                    BWA_ResultDataFilterVO data = mList.get(position);
                                    mList.remove(position);

                                    // A new selection is needed only when the deleted row was the
                                    // selected one.
                                    if(data.Selected){
                                        if(mList.size() > 0){
                                            // The row before the deleted one takes the selection,
                                            // or the new first row if position 0 was deleted:
                                            // deleting index 3 selects index 2, and deleting index
                                            // 0 selects the old index 1, which is now index 0.
                                            int index = 0;
                                            if (position != 0) {
                                                index = position - 1;
                                            }
                                            mList.get(index).Selected = true;
                                            setSelectedData(index);
                                            // The new datetime is set as the result at once, so
                                            // leaving through the left header button still returns
                                            // it.
                                            Intent intent = new Intent();
                                            intent.putExtra(DATETIMES, mSelectedDatetime);
                                            setResult(RESULT_OK, intent);
                                        }
                                        else{
                                            // With no rows left the screen closes after the alert,
                                            // with RESULT_OK and no datetime extra.
                                            BaseAlert.show(mContext, R.string.bwa_result_30, (dialog, which) -> {
                                                setResult(RESULT_OK);
                                                finish();
                                            });
                                        }
                                    }

                                    // The local copy is removed by its UID_Datetimes key only
                                    // after the server confirms the delete.
                                    mClsDAO.deleteData(mContext, data.UID_Datetimes);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    BaseAlert.show(mContext, R.string.bwa_result_29);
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
                // On a failed call the loading bar closes, no alert shows and the list stays as it
                // was.
                closeLoadingBar();
                call.cancel();
            }
        });
    }

    /**
     * If no row was tapped, this returns the value still held from the DATETIMES extra, which can
     * be null.
     */
    private void applyDataToResult() {
        Intent intent = new Intent();
        intent.putExtra(DATETIMES, mSelectedDatetime);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Marks only the row at position and clears all others, so at most one row is selected; a
     * position outside the list clears every row and leaves mSelectedDatetime unchanged.
     */
    private void setSelectedData(int position) {
        for (int i = 0; i < mList.size(); i++) {
            if (i == position) {
                mList.get(i).Selected = true;
                mSelectedDatetime = mList.get(i).Datetimes;
            } else {
                mList.get(i).Selected = false;
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
