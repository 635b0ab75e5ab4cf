/*
 * Shows a user's stored body-composition records as a stack of line graphs in one of two modes:
 * the latest records, picked through a tab strip or by tapping a graph, or one calendar month at a
 * time, paged with previous and next buttons. onCreateView and onResume reset state through
 * initVariables and then call makeGraphView, which runs the fetch, label and draw steps in that
 * order for the mode held in m_graphType. The fetched record array is shared by all three steps
 * and by the detail button, and m_nSelectedRecentDateIdx links the tab strip, graph touches and
 * the detail button. setDays computes the startDay and endDay strings that bound the monthly
 * query, so it must run before a monthly fetch.
 */
package com.garleren.bwa.ui.bwa_history;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.garleren.base.base_fragment.BaseFragment;
import com.garleren.base.common.Common;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.bwa_result.BWA_ResultActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BWA_History extends BaseFragment {
    /**
     * Intent extra key that carries the selected record's timestamp string to BWA_ResultActivity.
     */
    public static final String DATETIMES = "DATETIMES";

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private ClsInBodyReportMainDAO clsInBodyReportMainDAO;
    /**
     * Records for the current mode, replaced on every fetch; in latest mode each index matches a
     * tab position.
     */
    private ClsInBodyReportMainVO[] clsInBodyReportMainVO;
    private String strTitleWT;
    private String strTitleSMM;
    private String strTitlePBF;
    private String strTitleWED;
    private String strTitleWEDLeg;
    private String strTitleWEDArm;
    /**
     * Number of records drawn in latest mode, or -1 until makeGraphLatest runs; tab and touch
     * selections at or past this count are bounced back to the current selection.
     */
    private int m_nLatestDataCount = -1;
    /**
     * Index of the selected record and tab; -1 tells getGraphDataLatest to select the last record
     * in the array.
     */
    private int m_nSelectedRecentDateIdx = -1;
    /**
     * Chooses which of the paired fetch, label and draw methods makeGraphView runs.
     */
    private GraphType m_graphType;

    public enum GraphType {
        LATEST, TOTAL
    }

    private String mParam1;
    private String mParam2;
    TabLayout tabLayout;

    private ConstraintLayout layoutLatest;
    private ConstraintLayout layoutMonthly;

    private TextView tvRecent;
    private TextView tvMonthly;

    private ImageButton btnPagePrev;
    private ImageButton btnPageNext;

    /**
     * calToday is fixed when initVariables runs; calStartDay holds the first day of the displayed
     * month and is moved by setDays; calLastDay holds that month's last day.
     */
    private Calendar calToday;
    private Calendar calStartDay;
    private Calendar calLastDay;
    /**
     * One entry per day of the displayed month, filled by setDays: the 1-based month number and
     * the day of the month.
     */
    private int[] month;
    private int[] day;
    /**
     * Today's date as a yyyyMMdd integer, so comparing it with endDay as numbers orders dates
     * correctly.
     */
    private int today;
    /**
     * Day count of the displayed month, recomputed by setDays.
     */
    private int lastDay = 0;
    /**
     * yyyyMMdd bounds passed to the monthly query.
     */
    private String startDay = "";
    private String endDay = "";

    private TextView tvPageContent;
    private LinearLayout llGraph;

    private LinearLayout llBtnDetail;
    private Button btnDetail;


    public BWA_History() {
        // Required empty public constructor
    }



    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BWA_History.
     */
    public static BWA_History newInstance(String param1, String param2) {
        BWA_History fragment = new BWA_History();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor rather than
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bwa_history, container, false);
        // initLayout must come first, because the later steps write to the tab strip, graph
        // container, page title and next button it looks up.
        initLayout(view);
        initVariables();
        makeGraphView();
        // Sets the monthly range to the current month after the latest-mode graph is drawn, so it
        // is ready when the user switches to monthly mode.
        this.setDays(0);
        return view;
    }

    /**
     * Forces latest mode and clears the selection, so the rebuild selects the last record in the
     * newly fetched array.
     */
    public void refreshWithInBodyData() {
        tvRecent.setSelected(true);
        tvMonthly.setSelected(false);

        layoutLatest.setVisibility(View.VISIBLE);
        layoutMonthly.setVisibility(View.GONE);

        initVariables();
        makeGraphView();
        this.setDays(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is rebuilt on every resume, including a return from the result screen, which
        // resets the selection and the mode.
        refreshWithInBodyData();
    }

    private void initLayout(View view) {
        tvRecent = (TextView) view.findViewById(R.id.tvRecent);
        tvRecent.setSelected(true);
        // The two labels act as a toggle between latest mode (true) and monthly mode (false).
        tvRecent.setOnClickListener(v -> setGraphType(true));
        tvMonthly = (TextView) view.findViewById(R.id.tvMonthly);
        tvMonthly.setSelected(false);
        tvMonthly.setOnClickListener(v -> setGraphType(false));

        layoutLatest = (ConstraintLayout) view.findViewById(R.id.layoutLatest);
        tabLayout = view.findViewById(R.id.tabs);
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs have no record past the last index, so such a tap reselects the current
                // tab. For example, with 3 records, tapping tab 5 gives 5 > 2. While the count is
                // still -1, every selection lands here, so the select() in getGraphDataLatest does
                // not start a second rebuild.
                if(tab.getPosition() > m_nLatestDataCount - 1) {
                    tabLayout.getTabAt(m_nSelectedRecentDateIdx).select();

                    return;
                }

                //이미 선택된 탭 != m_nSelectedRecentDateIdx 현재 선택되어진 인덱스
                if(tab.getPosition() == m_nSelectedRecentDateIdx)
                    return;

                // onClickAction sets the index before it selects the tab, so that path returns
                // early above and the graph is rebuilt only once.
                m_nSelectedRecentDateIdx = tab.getPosition();
                makeGraphView();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        layoutMonthly = (ConstraintLayout) view.findViewById(R.id.layoutMonthly);
        btnPagePrev = (ImageButton) view.findViewById(R.id.btnPagePrev);
        // Each page button moves calStartDay by one month before makeGraphView, because the
        // monthly fetch reads the startDay and endDay that setDays writes.
        btnPagePrev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setDays(-1);
                makeGraphView();
            }
        });


        btnPageNext = (ImageButton) view.findViewById(R.id.btnPageNext);
        // Starts disabled because the first page is the current month; setDays turns it on again
        // only when the page's endDay is before today.
        btnPageNext.setEnabled(false);
        btnPageNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setDays(1);
                makeGraphView();
            }
        });
        tvPageContent = (TextView) view.findViewById(R.id.tvPageContent);
        llGraph = (LinearLayout) view.findViewById(R.id.llGraph);

        llBtnDetail = (LinearLayout) view.findViewById(R.id.llBtnDetail);
        btnDetail = (Button) view.findViewById(R.id.btnDetail);
        btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the result screen for the selected record, so m_nSelectedRecentDateIdx
                // must be a valid index into the current array. REORDER_TO_FRONT brings an
                // existing result activity forward instead of stacking a new one.
                String strDateTimes = clsInBodyReportMainVO[m_nSelectedRecentDateIdx].getDATETIMES();
                Intent intent = new Intent(mContext, BWA_ResultActivity.class);
                intent.putExtra(DATETIMES, strDateTimes);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                mContext.startActivity(intent);
            }
        });

        // Big-text mode enlarges the two mode labels and the detail button from 16 dip to 20 dip.
        if (InterfaceSettings.getInstance(getContext()).UseBigTextMode) {
            tvRecent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f);
            tvMonthly.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f);
            btnDetail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f);
        } else {
            tvRecent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
            tvMonthly.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
            btnDetail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        }
    }

    /**
     * Resets selection and count so the next latest fetch picks the last record. The DAO is
     * created once and reused, and the mode always returns to LATEST.
     */
    private void initVariables() {
        m_nLatestDataCount = -1;
        m_nSelectedRecentDateIdx = -1;
        if(clsInBodyReportMainDAO == null)
            clsInBodyReportMainDAO = new ClsInBodyReportMainDAO(mContext);

        strTitleWT = getString(R.string.common_weight);
        strTitleSMM = getString(R.string.bwa_result_12);
        strTitlePBF = getString(R.string.bwa_result_15);
        strTitleWED = getString(R.string.bwa_result_4);
        strTitleWEDLeg = getString(R.string.bwa_result_7);
        strTitleWEDArm = getString(R.string.bwa_result_8);

        m_graphType = GraphType.LATEST;

        // calToday 는 오늘 날짜
        calToday = Calendar.getInstance();
        // calLastDay 는 날짜가 바뀌므로 재설정이 필요함.
        calLastDay = Calendar.getInstance();
        // calStartDay 는 날짜가 바뀌므로 재설정이 필요함.
        calStartDay = Calendar.getInstance();

        // Locale.US keeps the digits ASCII, so Integer.parseInt can read the formatted date.
        SimpleDateFormat sdfNow = new SimpleDateFormat("yyyyMMdd", java.util.Locale.US);
        endDay = sdfNow.format(Calendar.getInstance().getTime());
        today = Integer.parseInt(endDay);

        // Placeholder until setDays computes the displayed month's real day count.
        lastDay = 31;
    }

    /**
     * Switches the visible panel and rebuilds. It leaves startDay and the selected index
     * untouched, so monthly mode reopens on the last month paged to, and latest mode keeps its
     * selected record.
     */
    private void setGraphType(boolean isLatest) {
        tvRecent.setSelected(isLatest);
        tvMonthly.setSelected(!isLatest);

        if(isLatest) {
            m_graphType = GraphType.LATEST;
            layoutLatest.setVisibility(View.VISIBLE);
            layoutMonthly.setVisibility(View.GONE);
        }
        else {
            m_graphType = GraphType.TOTAL;
            layoutLatest.setVisibility(View.GONE);
            layoutMonthly.setVisibility(View.VISIBLE);
        }

        makeGraphView();
    }

    /**
     * The label and draw steps read the array that the fetch step has just stored, so this order
     * must hold.
     */
    private void makeGraphView() {
        getGraphData();
        makeGraphDate();
        makeGraph();
    }

    private void getGraphData() {
        if(m_graphType == GraphType.LATEST)
            getGraphDataLatest();
        else
            getGraphDataMonthly();
    }

    private void makeGraphDate() {
        if(m_graphType == GraphType.LATEST)
            makeGraphDateLatest();
        else
            makeGraphDateMonthly();
    }

    private void makeGraph() {
        if(m_graphType == GraphType.LATEST)
            makeGraphLatest();
        else
            makeGraphMonthly();
    }

    /**
     * A null result is replaced by one empty record, so the tab and graph code still get an array
     * of length 1. That record's empty timestamp then ends the parse loop in makeGraphLatest at
     * once.
     */
    private void getGraphDataLatest() {
        clsInBodyReportMainVO = clsInBodyReportMainDAO.selectInBodyReportMain(mSettings.UID, m_graphType);
        if (clsInBodyReportMainVO == null) {
            clsInBodyReportMainVO = new ClsInBodyReportMainVO[1];
            clsInBodyReportMainVO[0] = new ClsInBodyReportMainVO();
        }

        if(m_nSelectedRecentDateIdx == -1) {
            m_nSelectedRecentDateIdx =  clsInBodyReportMainVO.length -1;
            // The count is still -1 here, so the tab listener bounces this selection and does not
            // rebuild the graph again.
            tabLayout.getTabAt(m_nSelectedRecentDateIdx).select();
        }
    }

    /**
     * Blanks all seven tabs, then labels one tab per record, so the layout needs at least seven
     * tabs and no more records than tabs.
     */
    private void makeGraphDateLatest() {
        for(int i=0;i<7;i++) {
            tabLayout.getTabAt(i).setText("");
        }
        // Stored timestamps are yyyyMMddHHmmss; the display pattern joins two string resources
        // with a newline, which gives a two-line tab label.
        SimpleDateFormat defaultFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String strDateFormat = getString(R.string.bwa_history_3) + "\n" + getString(R.string.bwa_history_15);
        SimpleDateFormat changeFormat = new SimpleDateFormat(strDateFormat);

        for(int i=0; i<clsInBodyReportMainVO.length; i++) {
            String strDate = clsInBodyReportMainVO[i].getDATETIMES();

            try {
                Date data = defaultFormat.parse(strDate);
                // If parsing fails, the raw string stays as the label; for the empty placeholder
                // record the tab stays blank.
                strDate = changeFormat.format(data);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            tabLayout.getTabAt(i).setText(strDate);
        }
    }

    /**
     * Storing the count here is what enables tab and touch selection. The arrays start
     * zero-filled, so entries after an early break stay 0.
     */
    private void makeGraphLatest() {
        llGraph.removeAllViews();

        int nCount = clsInBodyReportMainVO.length;
        m_nLatestDataCount = nCount;
        double[] wt = new double[nCount];
        double[] pwt = new double[nCount];

        double[] smm = new double[nCount];
        double[] psmm = new double[nCount];
        double[] pbf = new double[nCount];
        double[] wed = new double[nCount];

        double[] wedLegLeft = new double[nCount];
        double[] wedLegRight = new double[nCount];

        double[] wedArmLeft = new double[nCount];
        double[] wedArmRight = new double[nCount];

        for (int i=0; i<nCount; i++)
        {
            // 1. 실제 검사데이터가 없는 경우
            if(clsInBodyReportMainVO[i].getDATETIMES().equals("")) {
                // Stops at the first record with an empty timestamp, which leaves it and every
                // later entry at zero.
                break;
            }

            // 2. 검사데이터 유,무에 상관 없는 공통부분 파싱
            parsingInBodyData(i, wt, pwt, smm, psmm, pbf, wed, wedLegLeft, wedLegRight, wedArmLeft, wedArmRight);
        }

        try {
            // Only the unit label passed to the weight and muscle graphs changes with the setting;
            // the values are passed unchanged.
            if(mSettings.UnitWeight.equals("kg")) {
                new ClsLineGraphLatestItemNormal(mContext, getDeviceWidth(), llGraph, strTitleWT, wt, pwt, "%.1f", mUser.Gender, 1, m_nSelectedRecentDateIdx, "kg", onTouchListener);
                new ClsLineGraphLatestItemNormal(mContext, getDeviceWidth(), llGraph, strTitleSMM, smm, psmm, "%.1f", mUser.Gender, 3, m_nSelectedRecentDateIdx, "kg", onTouchListener);
            }
            else {
                new ClsLineGraphLatestItemNormal(mContext, getDeviceWidth(), llGraph, strTitleWT, wt, pwt, "%.1f", mUser.Gender, 1, m_nSelectedRecentDateIdx, "lbs", onTouchListener);
                new ClsLineGraphLatestItemNormal(mContext, getDeviceWidth(), llGraph, strTitleSMM, smm, psmm, "%.1f", mUser.Gender, 3, m_nSelectedRecentDateIdx, "lbs", onTouchListener);
            }

            // The same array is passed for both value-series parameters of this graph and of the
            // percentage graph below.
            new ClsLineGraphLatestItemWED(mContext, getDeviceWidth(), llGraph, strTitleWED, wed, wed, "%.3f", mUser.Gender, mUser.Age, 2, m_nSelectedRecentDateIdx, "Level", onTouchListener);
            new ClsLineGraphLatestItemNormal(mContext, getDeviceWidth(), llGraph, strTitlePBF, pbf, pbf, "%.1f", mUser.Gender, 4, m_nSelectedRecentDateIdx, "%", onTouchListener);

            new ClsLineGraphLatestItemWEDPart(mContext, getDeviceWidth(), llGraph, strTitleWEDLeg, wedLegLeft, wedLegRight, "%.3f", mUser.Gender, mUser.Age, 5, m_nSelectedRecentDateIdx, "Level", onTouchListener);
            new ClsLineGraphLatestItemWEDPart(mContext, getDeviceWidth(), llGraph, strTitleWEDArm, wedArmLeft, wedArmRight, "%.3f", mUser.Gender, mUser.Age, 6, m_nSelectedRecentDateIdx, "Level", onTouchListener);

            // removeAllViews above also detached the detail button, so it is added back after the
            // graphs each time.
            llGraph.addView(llBtnDetail);
        }
        catch(Exception _e) {
            _e.printStackTrace();
        }
    }

    /**
     * On finger-up, the touch x is mapped to one of seven equal-width slots across the device
     * width. For example, with a width of 1080 each slot is about 154 wide, so x = 500 gives 3.2,
     * cast to index 3. Returning true consumes every touch event on the graph.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                float x = motionEvent.getX();
                int selectedRecentIndex = (int)( x / (getDeviceWidth() / 7));

                onClickAction(selectedRecentIndex);

            }
            return true;
        }
    };

    /**
     * Same bounds and repeat checks as the tab listener, but this path also moves the tab
     * selection to match the touched slot.
     */
    private void onClickAction(int selectedRecentIndex) {
        if(selectedRecentIndex > m_nLatestDataCount - 1) {
            tabLayout.getTabAt(m_nSelectedRecentDateIdx).select();

            return;
        }

        //이미 선택된 탭 != m_nSelectedRecentDateIdx 현재 선택되어진 인덱스
        if(selectedRecentIndex == m_nSelectedRecentDateIdx)
            return;

        m_nSelectedRecentDateIdx = selectedRecentIndex;
        tabLayout.getTabAt(m_nSelectedRecentDateIdx).select();
        makeGraphView();
    }

    /**
     * Uses the startDay and endDay range from setDays, then drops rows whose year, month and day
     * do not form a real date.
     */
    private void getGraphDataMonthly() {
        clsInBodyReportMainVO = clsInBodyReportMainDAO.selectMainReportMain(mSettings.UID, startDay, endDay);
        clsInBodyReportMainVO = checkMainVO(clsInBodyReportMainVO);
    }

    /**
     * Unlike latest mode, every record is parsed with no stop at empty timestamps, and no selected
     * index or touch listener is passed to the graphs.
     */
    private void makeGraphMonthly() {
        llGraph.removeAllViews();

        int nCount = clsInBodyReportMainVO.length;

        double[] wt = new double[nCount];
        double[] pwt = new double[nCount];
        double[] smm = new double[nCount];
        double[] psmm = new double[nCount];
        double[] pbf = new double[nCount];
        double[] wed = new double[nCount];

        double[] wedLegLeft = new double[nCount];
        double[] wedLegRight = new double[nCount];

        double[] wedArmLeft = new double[nCount];
        double[] wedArmRight = new double[nCount];
        int[] month = new int[nCount];
        boolean[] bMonth = new boolean[nCount];

        for(int i=0; i<nCount; i++) {
            parsingInBodyData(i, wt, pwt, smm, psmm, pbf, wed, wedLegLeft, wedLegRight, wedArmLeft, wedArmRight);
        }

        try {
            // The weight unit setting is passed directly as the unit label.
            new ClsLineGraphMonthlyItemNormal(mContext, getDeviceWidth(), llGraph, strTitleWT, wt, pwt, "%.1f", mUser.Gender, 1, mSettings.UnitWeight);
            new ClsLineGraphMonthlyItemWED(mContext, getDeviceWidth(), llGraph, strTitleWED, wed, wed, "%.3f", mUser.Gender, mUser.Age, 2, "Level");
            new ClsLineGraphMonthlyItemNormal(mContext, getDeviceWidth(), llGraph, strTitleSMM, smm, psmm, "%.1f", mUser.Gender, 3, mSettings.UnitWeight);
            new ClsLineGraphMonthlyItemNormal(mContext, getDeviceWidth(), llGraph, strTitlePBF, pbf, pbf, "%.1f", mUser.Gender, 4, "%");

            new ClsLineGraphMonthlyItemWEDPart(mContext, getDeviceWidth(), llGraph, strTitleWEDLeg, wedLegLeft, wedLegRight, "%.3f", mUser.Gender, mUser.Age, 5, "Level");
            new ClsLineGraphMonthlyItemWEDPart(mContext, getDeviceWidth(), llGraph, strTitleWEDArm, wedArmLeft, wedArmRight, "%.3f", mUser.Gender, mUser.Age, 6, "Level");
        }
        catch(Exception _e) {
            _e.printStackTrace();
        }

    }

    /**
     * 0 moves to the first day of the current month, and -1 or 1 shift one month; any other value
     * keeps the month and only recomputes. It then derives the range strings, the per-day arrays
     * and the page title, and enables the next button only when the month ends before today.
     */
    private void setDays(int selectDay) {
        switch(selectDay) {
            case 0:
                calStartDay.set(calToday.get(Calendar.YEAR), calToday.get(Calendar.MONTH), 1);
                break;
            case -1: // 이전달
                calStartDay.add(Calendar.MONTH, -1);
                break;
            case 1: // 다음달
                calStartDay.add(Calendar.MONTH, 1);
                break;
        }

        // calStartDay가 속한 달의 최대 일수 체크
        int nLastDay = calStartDay.getActualMaximum(Calendar.DATE);

        // getActualMaximum gives the real length of the month, for example 28 or 29 for February.
        // set changes only the date fields, so both calendars keep the same time of day.
        calLastDay.set(calStartDay.get(Calendar.YEAR), calStartDay.get(Calendar.MONTH), nLastDay);

        startDay = getStringFormatDay(calStartDay);
        endDay = getStringFormatDay(calLastDay);

        long diff = calLastDay.getTime().getTime() - calStartDay.getTime().getTime();
        // Milliseconds between the first and last day, divided by one day, plus one. For a 30-day
        // month, day 1 to day 30 is 29 days, so lastDay = 30.
        lastDay = (int)(diff / (24 * 60 * 60 * 1000)) + 1;

        month = new int[lastDay];
        day = new int[lastDay];

        Calendar calTemp = Calendar.getInstance();
        // Copies only the start date, so stepping calTemp leaves calStartDay untouched.
        calTemp.set(calStartDay.get(Calendar.YEAR), calStartDay.get(Calendar.MONTH), calStartDay.get(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < lastDay; i++) {
            month[i] = calTemp.get(Calendar.MONTH) + 1;    // 1월은 실제로는 0이므로 + 1
            day[i] = calTemp.get(Calendar.DAY_OF_MONTH);
            calTemp.add(Calendar.DATE, 1);
        }
        try {
            // The page title pattern comes from a string resource and is applied to the month's
            // first day.
            String strFormatDate = getString(R.string.bwa_history_16);
            SimpleDateFormat simpleFormat = new SimpleDateFormat(strFormatDate, Locale.US);

            String strPageText = simpleFormat.format(calStartDay.getTime());
            tvPageContent.setText(strPageText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 비교 가능한 날짜 계산
        if(Integer.parseInt(endDay) >= today)
            btnPageNext.setEnabled(false);
        else
            btnPageNext.setEnabled(true);
    }

    /**
     * Builds a zero-padded yyyyMMdd string, the format compared with today and sent to the monthly
     * query. For example, Calendar month index 2 becomes "03" and day 7 becomes "07".
     */
    private String getStringFormatDay(Calendar cal) {
        int nYear = cal.get(Calendar.YEAR);
        int nMonth = cal.get(Calendar.MONTH) + 1;
        int nDay = cal.get(Calendar.DAY_OF_MONTH);

        StringBuffer sbReturnDay = new StringBuffer();
        sbReturnDay.append(nYear);

        if (nMonth < 10)
            sbReturnDay.append("0");
        sbReturnDay.append(nMonth);

        if (nDay < 10)
            sbReturnDay.append("0");
        sbReturnDay.append(nDay);

        return sbReturnDay.toString();
    }

    /**
     * Reads the clsInBodyReportMainVO field, which getGraphDataMonthly has just set to the same
     * array as vo; it returns null when that field is null. SimpleDateFormat is lenient here, so
     * an impossible day such as "0431" parses to a rolled-over "0501". The reformatted string then
     * differs, and the row is dropped. Rows that fail to parse are skipped, and kept rows stay in
     * their original order.
     */
    private ClsInBodyReportMainVO[] checkMainVO(ClsInBodyReportMainVO[] vo) {
        if(clsInBodyReportMainVO == null)
            return null;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Calendar calDate = Calendar.getInstance();
        Date date;
        ArrayList<ClsInBodyReportMainVO> chkVO = new ArrayList<>();
        int nCount = clsInBodyReportMainVO.length;
        for(int i=0; i<nCount;i++) {
            String date1 = clsInBodyReportMainVO[i].getYearMonth() + clsInBodyReportMainVO[i].getDays();
            try {
                date = format.parse(date1);
                calDate.setTime(date);
            } catch (Exception ignored) {
                // 날짜가 아닌 데이타.
                continue;
            }

            //날짜가 실제로 존재하는 날짜의 VO만 걸러낸다.
            if(date1.equals(format.format(calDate.getTime())))
                chkVO.add(clsInBodyReportMainVO[i]);
        }

        // Copies the kept rows into an array sized to the number kept, which may be zero.
        ClsInBodyReportMainVO[] retVO = new ClsInBodyReportMainVO[chkVO.size()];
        for(int i=0; i<chkVO.size(); i++) {
            retVO[i] = chkVO.get(i);
        }

        return retVO;
    }

    /**
     * Converts record i's string fields to doubles with Common.MathValue.convertDouble and stores
     * them at slot i of each array, so every array must hold at least i + 1 entries.
     */
    private void parsingInBodyData(int i, double[] wt, double[] pwt, double[] smm, double[] psmm, double[] pbf, double[] wed, double[] wedLegLeft, double[] wedLegRight, double[] wedArmLeft, double[] wedArmRight) {
        wt[i] = Common.MathValue.convertDouble(clsInBodyReportMainVO[i].getWT());
        pwt[i] = Common.MathValue.convertDouble(clsInBodyReportMainVO[i].getPWT());

        smm[i] = Common.MathValue.convertDouble(clsInBodyReportMainVO[i].getSMM());
        psmm[i] = Common.MathValue.convertDouble(clsInBodyReportMainVO[i].getPSMM());

        pbf[i] = Common.MathValue.convertDouble(clsInBodyReportMainVO[i].getPBF());

        wed[i] = Common.MathValue.convertDouble(clsInBodyReportMainVO[i].getWED());

        wedLegLeft[i] = Common.MathValue.convertDouble(clsInBodyReportMainVO[i].getWEDLL());
        wedLegRight[i] = Common.MathValue.convertDouble(clsInBodyReportMainVO[i].getWEDRL());

        wedArmLeft[i] = Common.MathValue.convertDouble(clsInBodyReportMainVO[i].getWEDLA());
        wedArmRight[i] = Common.MathValue.convertDouble(clsInBodyReportMainVO[i].getWEDRA());
    }

    /**
     * Monthly mode has no per-record tab labels; its month title is written by setDays.
     */
    private void makeGraphDateMonthly() {
    }
}
