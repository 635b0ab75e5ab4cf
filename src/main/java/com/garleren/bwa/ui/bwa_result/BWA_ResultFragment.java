/*
 * Shows one stored measurement as seven result graphs with optional explanation text, and lets the
 * user step between measurements. onResume loads the timestamp list from the DAO, picks the
 * selected record and calls setInBodyResult, which sets the date label, schedules each graph draw
 * and calls setShowExplain. Explanations come from a local cache first; on a miss
 * requestGetResultsExplain fetches them, retrying while the server reports the analysis as not
 * ready, stores them and passes them to setExplainLayout. mSelectedDatetimes, mListDatetimes and
 * clsInBodyResultVO are the shared state every step reads.
 */
package com.garleren.bwa.ui.bwa_result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_fragment.BaseFragment;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.base.util.DateTimeUtils;
import com.garleren.bwa.R;
import com.garleren.bwa.base.graph.BWA_Util;
import com.garleren.bwa.base.graph.ClsInBodyBindingBarGraph;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.model.GetResultExplainModel;
import com.garleren.bwa.ui.bwa_result_filter.BWA_ResultFilter;
import com.garleren.bwa.ui.help.BWAHelp;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class BWA_ResultFragment extends BaseFragment {
    private static final String DATETIMES = "DATETIMES";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Timestamp of the displayed record, matched by string equality against mListDatetimes; when
     * empty, the list's last entry is chosen.
     */
    private String mSelectedDatetimes = "";
    /**
     * Timestamps of the current user's records in the order the DAO returns them; prev and next
     * move one index through this list.
     */
    private ArrayList<String> mListDatetimes;
    private ClsInBodyMainMainDAO clsInBodyResultDAO;
    /**
     * Record currently drawn; the graph lambdas read this field when they run, not when they are
     * posted.
     */
    private ClsInBodyMainMainVO clsInBodyResultVO;
    /**
     * Last state applied by setShowExplain; the asynchronous explanation reply checks it before
     * displaying anything.
     */
    private boolean mShowExplain = false;
    /**
     * Counts explanation requests in one retry chain; it is reset to 0 on a ready reply or after
     * the third not-ready reply.
     */
    private int nExplainRequestCnt = 0;
    /**
     * Set when the toggle is tapped so that setExplainLayout scrolls to the bottom; it is cleared
     * on every completion and failure path.
     */
    private boolean mClickExplainOnOff = false;

    /* 일자 선택 */
    private ConstraintLayout layoutDateInfo;             // 일자선택 Layout
    private TextView tvPageContent;                      // 일자정보
    private ImageButton btnPagePrev;                    // 전페이지
    private ImageButton btnPageNext;                    // 다음페이지
    /* 각 그래프 */
    private BwaResultView graphWT;                   // 체중/체수분/단백질/무기질
    private BwaResultView graphWED;                   // W.E.D. & 비교지수
    private BwaResultView graphSMM_BFM;              // 근육량/체지방량
    private BwaResultView graphBMI_PBF;               // 비만도/체지방률
    private BwaResultView graphWED_Leg;               // 하체 부종분석
    private BwaResultView graphWED_Arm;               // 상체 부종분석
    private BwaResultView graphVFL;                   // 복부지방 측정
    private NestedScrollView nestScrollView;
    private TextView tvExplainOnOff;

    public BWA_ResultFragment() {
        // Required empty public constructor
    }
    /**
     * Stores the record timestamp under DATETIMES and the second string under param2 in the
     * arguments Bundle, so both are restored with the fragment.
     */
    public static BWA_ResultFragment newInstance(String param1, String param2) {
        BWA_ResultFragment fragment = new BWA_ResultFragment();
        Bundle args = new Bundle();
        args.putString(DATETIMES, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read once here; page moves and onActivityResult replace it later.
            mSelectedDatetimes = getArguments().getString(DATETIMES);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_bwa_result, container, false);
        // initLayout must run before initialize, which hides a view that initLayout looks up.
        initLayout(v);
        initialize();
        return v;
    }

    private void initialize() {
        if(!TextUtils.isEmpty(mSelectedDatetimes)){
            // When a record was passed in, the date selector layout is hidden.
            layoutDateInfo.setVisibility(View.GONE);
        }
        // Created here but first used in onResume, which runs after the view is created.
        clsInBodyResultDAO = new ClsInBodyMainMainDAO(mContext);
    }

    private void initLayout(View v) {
        layoutDateInfo = (ConstraintLayout) v.findViewById(R.id.layoutDateInfo);
        layoutDateInfo.setOnClickListener((view)->{goResultFilter();});
        tvPageContent = (TextView) v.findViewById(R.id.tvPageContent);
        tvPageContent.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.btn_dropdown,0);
        btnPagePrev = (ImageButton) v.findViewById(R.id.btnPagePrev);
        // Both page buttons start disabled until setPrevNextEnable knows the position of the
        // selected record.
        btnPagePrev.setEnabled(false);
        btnPagePrev.setOnClickListener(view -> { onClickPageMove(true); });
        btnPageNext = (ImageButton) v.findViewById(R.id.btnPageNext);
        btnPageNext.setEnabled(false);
        btnPageNext.setOnClickListener(view -> { onClickPageMove(false); });
        graphWT = v.findViewById(R.id.graphWT);
        graphWED = v.findViewById(R.id.graphWED);
        graphSMM_BFM = v.findViewById(R.id.graphSMM_BFM);
        graphBMI_PBF = v.findViewById(R.id.graphBMI_PBF);
        graphWED_Leg = v.findViewById(R.id.graphWED_Leg);
        graphWED_Arm = v.findViewById(R.id.graphWED_Arm);
        graphVFL = v.findViewById(R.id.graphVFL);
        tvExplainOnOff = v.findViewById(R.id.tvExplainOnOff);
        tvExplainOnOff.setOnClickListener((view)->{clickExplainOnOff();});
        TextView tvResultHelp = v.findViewById(R.id.tvResultHelp);
        tvResultHelp.setOnClickListener((view)->{goBWAHelp();});
        nestScrollView = v.findViewById(R.id.nestScrollView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so new records and a selection returned from the filter screen
        // are picked up.
        initializeInBodyResultList();
    }

    private void initializeInBodyResultList() {
        // Any exception while loading is printed, and the screen keeps whatever it showed before.
        try {
            mListDatetimes = clsInBodyResultDAO.selectInBodyDatetimes(mSettings.UID, "");
            if (mListDatetimes != null && mListDatetimes.size() > 0) {
                // With no selection, the last timestamp in the list is shown.
                if(mSelectedDatetimes.isEmpty()){
                    if (mListDatetimes != null)
                        if (mListDatetimes.size() > 0)
                            mSelectedDatetimes = mListDatetimes.get(mListDatetimes.size()-1);
                }
                // A selection that does not appear in the list falls back to the last entry, so
                // the index lookups below never return -1.
                if(!mSelectedDatetimes.isEmpty()){
                    boolean isSame = false;
                    for (int i = 0; i < mListDatetimes.size(); i++) {
                        if(mListDatetimes.get(i).equals(mSelectedDatetimes)){
                            isSame = true;
                            break;
                        }
                    }
                    if(!isSame)
                        mSelectedDatetimes = mListDatetimes.get(mListDatetimes.size() - 1);
                }
                setPrevNextEnable();
                setInBodyResult(mSelectedDatetimes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example with three timestamps: index 0 disables prev and enables next, index 1 enables both,
     * index 2 enables prev and disables next, and -1 disables both.
     */
    private void setPrevNextEnable() {
        int posList = getPositionDatetime(mSelectedDatetimes);
        if (posList == 0 || posList == -1) {
            btnPagePrev.setEnabled(false);
        } else {
            btnPagePrev.setEnabled(true);
        }
        if (posList == mListDatetimes.size()-1 || posList == -1) {
            btnPageNext.setEnabled(false);
        } else {
            btnPageNext.setEnabled(true);
        }
    }

    /**
     * Linear search by string equality; returns the first matching index, or -1 if there is none.
     */
    private int getPositionDatetime(String datetimes) {
        int posList = -1;
        for (int i = 0; i < mListDatetimes.size(); i++) {
            if (mListDatetimes.get(i).equals(datetimes)) {
                posList = i;
                break;
            }
        }
        return posList;
    }

    private void setInBodyResult(String datetimes) {
        clsInBodyResultVO = clsInBodyResultDAO.selectInBodyMainMain(datetimes, null,
                mSettings.UID, mSettings.CountryCode, "");
        // An empty VO stands in when no row matches, so the label and graph code below still runs
        // on a non-null object.
        if (clsInBodyResultVO == null) {
            clsInBodyResultVO = new ClsInBodyMainMainVO();
        }
        /* Explain Layout */
        setShowExplain(mSettings.InBodyExplainShow);

        // Timestamps are stored as yyyyMMddHHmmss and shown in the datetime_1 pattern for the
        // configured locale.
        String selectedDate = DateTimeUtils.ConvertDateToFormat(clsInBodyResultVO.getDATETIMES(),
                "yyyyMMddHHmmss",
                mContext.getString(R.string.datetime_1),
                mSettings.LanguageLocale);
        tvPageContent.setText(selectedDate);

        // One binder object is shared by all seven graph draws below.
        ClsInBodyBindingBarGraph graphBindingUtil = new ClsInBodyBindingBarGraph(mSettings);

        /* 체중/체수분/단백질/무기질 */
        Handler handlerWT = new Handler();
        // Each graph is drawn through a Handler 10 ms later. The lambdas read clsInBodyResultVO
        // when they run, while the level strings are computed now and captured.
        handlerWT.postDelayed(() -> {
            graphBindingUtil.drawBarGraphWT(mContext, graphWT,
                    clsInBodyResultVO.getPWT(), clsInBodyResultVO.getWT());
        }, 10);
        /* W.E.D. & 비교지수 */
        String heightLevelWED = BWA_Util.getGraphWEDLevel(clsInBodyResultVO.getWED());
        Handler handlerWED = new Handler();
        handlerWED.postDelayed(() -> {
            graphBindingUtil.drawBarGraphWED(mContext, graphWED,
                    clsInBodyResultVO.getWED(), heightLevelWED,
                    mUser.Age, mUser.Gender);
        }, 10);

        /* 근육량/체지방량 */
        Handler handlerSMM_BFM = new Handler();
        handlerSMM_BFM.postDelayed(() -> {
            graphBindingUtil.drawBarGraphSMM_BFM(mContext, graphSMM_BFM,
                    clsInBodyResultVO.getPSMM(), clsInBodyResultVO.getSMM(),
                    clsInBodyResultVO.getPBFM(), clsInBodyResultVO.getBFM());
        }, 10);

        /* 비만도/체지방률 */
        Handler handlerBMI_PBF = new Handler();
        handlerBMI_PBF.postDelayed(() -> {
            // BMI and PBF are each passed twice, followed by IPBF, the PBF minimum and maximum,
            // and the user's gender.
            graphBindingUtil.drawBarGraphBMI_PBF(mContext, graphBMI_PBF,
                    clsInBodyResultVO.getBMI(), clsInBodyResultVO.getBMI(),
                    clsInBodyResultVO.getPBF(), clsInBodyResultVO.getPBF(),
                    clsInBodyResultVO.getIPBF(),
                    clsInBodyResultVO.getPBF_MIN(), clsInBodyResultVO.getPBF_MAX(),
                    mUser.Gender);
        }, 10);

        /* 복부지방 */
        Handler handlerVFL = new Handler();
        handlerVFL.postDelayed(() -> {
            graphBindingUtil.drawBarGraphVFL(mContext, graphVFL,
                    clsInBodyResultVO.getVFL(), clsInBodyResultVO.getVFL());
        }, 10);

        /* 하체 */
        String heightLevel_LL = BWA_Util.getGraphWEDLevel(clsInBodyResultVO.getWEDLL());
        String heightLevel_LR = BWA_Util.getGraphWEDLevel(clsInBodyResultVO.getWEDRL());
        Handler handlerWED_Leg = new Handler();
        // The leg and arm graphs share drawBarGraphSegmentalWEDLeg; only the final flag differs,
        // false here and true for the arm graph.
        handlerWED_Leg.postDelayed(() -> {
            graphBindingUtil.drawBarGraphSegmentalWEDLeg(mContext, graphWED_Leg,
                    clsInBodyResultVO.getWEDLL(), heightLevel_LL,
                    clsInBodyResultVO.getWEDRL(), heightLevel_LR,
                    mUser.Age, mUser.Gender, false);
        }, 10);

        /* 상체 */
        String heightLevel_AL = BWA_Util.getGraphWEDLevel(clsInBodyResultVO.getWEDLA());
        String heightLevel_AR = BWA_Util.getGraphWEDLevel(clsInBodyResultVO.getWEDRA());
        Handler handlerWED_Arm = new Handler();
        handlerWED_Arm.postDelayed(() -> {
            graphBindingUtil.drawBarGraphSegmentalWEDLeg(mContext, graphWED_Arm,
                    clsInBodyResultVO.getWEDLA(), heightLevel_AL,
                    clsInBodyResultVO.getWEDRA(), heightLevel_AR,
                    mUser.Age, mUser.Gender, true);
        }, 10);
    }

    /**
     * Clears every graph's text first, so no explanation from a previously shown record remains.
     * When showing, it uses the cached explanation keyed by record, explain version, country,
     * language and weight unit, or requests one on a miss. mShowExplain is updated before any
     * network reply arrives, and that reply checks it.
     */
    private void setShowExplain(boolean isShow) {
        graphWT.setExplain("");
        graphWED.setExplain("");
        graphSMM_BFM.setExplain("");
        graphBMI_PBF.setExplain("");
        graphWED_Leg.setExplain("");
        graphWED_Arm.setExplain("");
        graphVFL.setExplain("");
        if (isShow) {
            InBodyResultExplainVO explainVO = clsInBodyResultDAO.getExpain(clsInBodyResultVO.getUID_DATETIMES(),
                    mSettings.InBodyExplainVersion,
                    mSettings.CountryCode,
                    mSettings.Language,
                    mSettings.UnitWeight);
            if(explainVO == null){
                requestGetResultsExplain(clsInBodyResultVO.getUID_DATETIMES());
            }else{
                setExplainLayout(true, explainVO);
            }
        } else {
            setExplainLayout(false, null);
        }
        mShowExplain = isShow;
    }

    /**
     * The counter rises before the connectivity check, so an offline attempt also counts toward
     * the three-request limit.
     */
    private void requestGetResultsExplain(String uid_datetimes) {
        nExplainRequestCnt++;
        if (ClsNetworkCheck.isConnectable(mContext) == false) {
            BaseAlert.show(mContext, R.string.network_error_1);
            mClickExplainOnOff = false;
            return;
        }

        // The loading bar opened here is closed in handleMessage or in onFailure.
        openLoadingBar();
        Call<GetResultExplainModel> call = Http.inbody(mContext, mSettings.ApiUrl).getResultsExplain_BWA(
                mSettings.ApiUrl,               // API 호출 LINK
                mSettings.UnitWeight,           // UnitWeight
                mSettings.Language,     // Language
                mSettings.CountryCode,  // Country Code
                uid_datetimes            // UID_DateTimes
        );
        call.enqueue(new retrofit2.Callback<GetResultExplainModel>() {
            @Override
            public void onResponse(Call<GetResultExplainModel> call, Response<GetResultExplainModel> response) {
                // The response is wrapped in message 100 and handed to a Handler on the looper of
                // the thread running onResponse; handleMessage ignores any other code.
                Message m = new Message();
                m.obj = response;
                m.what = 100;

                // 응답을 받았을때의 response 데이터를 핸들러를 통해서 화면에 출력해준다.
                Handler h = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 100) {
                            closeLoadingBar();

                            Response<GetResultExplainModel> response = (Response<GetResultExplainModel>) msg.obj;
                            if (response.isSuccessful()) {
                                // 에러 메시지 출력
                                if (response.body().IsSuccess == false) {
                                    mClickExplainOnOff = false;
                                    BaseAlert.show(mContext, R.string.network_error_2);
                                    return;
                                }
                                // 분석이 끝나지 않았으면 최대 3회까지 재요청
                                if (!response.body().Data.IsSuccessRank) {
                                    // Worked example: the first request sets the count to 1, and a
                                    // not-ready reply schedules a retry 400 ms later (count 2),
                                    // then another (count 3). A third not-ready reply resets the
                                    // count to 0 and stops, so one chain sends at most three
                                    // requests.
                                    if (nExplainRequestCnt < 3) {
                                        Handler handlerExplainRequest = new Handler();
                                        handlerExplainRequest.postDelayed(() -> {
                                            requestGetResultsExplain(uid_datetimes);
                                        }, 400);
                                    }else{
                                        nExplainRequestCnt = 0;
                                    }
                                    // While the analysis is not ready, the toggle shows its off
                                    // label and no explanation text is set.
                                    setExplainLayout(false, null);
                                } else {
                                    // Reset so the next record starts a fresh chain of up to three
                                    // tries.
                                    nExplainRequestCnt = 0;
                                    // Server 값 → DB 저장
                                    boolean bResult = clsInBodyResultDAO.insertResultExplain(
                                            response.body().Data.UID_DATETIMES,
                                            response.body().Data.Explanation_WT,
                                            response.body().Data.Explanation_MFA,
                                            response.body().Data.Explanation_OA,
                                            response.body().Data.Explanation_SLA,
                                            response.body().Data.Explanation_ETA,
                                            response.body().Data.Explanation_VFA,
                                            response.body().Data.Explanation_WED_LEG,
                                            response.body().Data.Explanation_WED_ARM,
                                            mSettings.Language,
                                            mSettings.CountryCode,
                                            mSettings.UnitWeight,
                                            mSettings.InBodyExplainVersion);
                                    Log.e("LANGCHECK", "lang: " + mSettings.Language + " code: " + mSettings.CountryCode + " locale: ");
                                    if (bResult) {
                                        // The explanation is shown only if the cache write
                                        // succeeded and it still belongs to the displayed record
                                        // with explanations switched on.
                                        if (mShowExplain && TextUtils.equals(uid_datetimes,
                                                clsInBodyResultVO.getUID_DATETIMES())) {
                                            setExplainLayout(true, response.body().Data);
                                        }
                                    } else {
                                        // A failed cache write shows nothing and only clears the
                                        // click flag.
                                        mClickExplainOnOff = false;
                                    }
                                }
                            } else {
                                mClickExplainOnOff = false;
                                // 네트워크 오류
                                BaseAlert.show(mContext, R.string.network_error_1);
                            }
                        } // end if
                    } // end handleMessage
                }; // end Handler
                h.sendMessage(m);
            }

            @Override
            public void onFailure(Call<GetResultExplainModel> call, Throwable t) {
                // A transport failure shows no alert; it clears the click flag, closes the loading
                // bar and cancels the call.
                mClickExplainOnOff = false;
                closeLoadingBar();
                call.cancel();
            }
        });
    }

    /**
     * Sets the toggle's selected state and label and calls setExplainShow(false) on every graph;
     * when showing, it also fills each graph with its text. explainVO must be non-null whenever
     * isShow is true.
     */
    private void setExplainLayout(boolean isShow, InBodyResultExplainVO explainVO) {
        tvExplainOnOff.setSelected(isShow);
        if(isShow){
            tvExplainOnOff.setText(R.string.bwa_result_21);
        }else{
            tvExplainOnOff.setText(R.string.bwa_result_27);
        }

        graphWT.setExplainShow(false);
        graphWED.setExplainShow(false);
        graphSMM_BFM.setExplainShow(false);
        graphBMI_PBF.setExplainShow(false);
        graphWED_Leg.setExplainShow(false);
        graphWED_Arm.setExplainShow(false);
        graphVFL.setExplainShow(false);
        if (isShow) {
            // Mapping: graphWED takes Explanation_ETA, graphSMM_BFM takes Explanation_MFA and
            // graphBMI_PBF takes Explanation_OA; the other graphs take the field matching their
            // name.
            graphWT.setExplain(explainVO.Explanation_WT);
            graphWED.setExplain(explainVO.Explanation_ETA);
            graphSMM_BFM.setExplain(explainVO.Explanation_MFA);
            graphBMI_PBF.setExplain(explainVO.Explanation_OA);
            graphWED_Leg.setExplain(explainVO.Explanation_WED_LEG);
            graphWED_Arm.setExplain(explainVO.Explanation_WED_ARM);
            graphVFL.setExplain(explainVO.Explanation_VFA);
            if(mClickExplainOnOff){
                // Posted so the scroll runs after the new text is laid out; 10000 exceeds the
                // content height, so the view ends at its bottom.
                new Handler().post(() -> {
                    nestScrollView.scrollTo(0,10000);
                });
            }
        }
        // Cleared on every call, so only the first layout after a tap scrolls.
        mClickExplainOnOff = false;
    }

    private void goBWAHelp() {
        Intent intent = new Intent(mContext, BWAHelp.class);
        // 이미 떠 있는 도움말 화면이 있으면 맨 앞으로 가져옴.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    /**
     * The flipped preference is stored before it is applied, so later calls to setInBodyResult use
     * the new value.
     */
    private void clickExplainOnOff() {
        mClickExplainOnOff = true;
        mSettings.InBodyExplainShow = !mShowExplain;
        mSettings.putBooleanItem("InBodyExplainShow", mSettings.InBodyExplainShow);
        setShowExplain(!mShowExplain);
    }

    private void onClickPageMove(boolean isBack) {
        int posList = getPositionDatetime(mSelectedDatetimes);
        // Relies on setPrevNextEnable having disabled prev at index 0 and next at the last index,
        // which keeps posList-1 and posList+1 inside the list.
        mSelectedDatetimes = mListDatetimes.get(isBack ? (posList-1) : (posList+1));
        setPrevNextEnable();
        setInBodyResult(mSelectedDatetimes);
    }

    private void goResultFilter() {
        Intent i = new Intent(mContext, BWA_ResultFilter.class);
        i.putExtra(BWA_ResultFilter.DATETIMES, mSelectedDatetimes);
        // The filter screen receives the current timestamp and is started from the host activity
        // with REQUEST_CODE.
        mActivity.startActivityForResult(i, BWA_ResultFilter.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only mSelectedDatetimes is updated; the redraw happens in the initializeInBodyResultList
        // call of the following onResume. A null or empty result leaves the selection unchanged.
        if (requestCode == BWA_ResultFilter.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                String selectedDatetime = data.getStringExtra(BWA_ResultFilter.DATETIMES);
                if(selectedDatetime != null && !selectedDatetime.isEmpty()){
                    mSelectedDatetimes = selectedDatetime;
                }
            }
        }
    }
}
