/*
 * Loads the chat messages of one room from the local database once, lists those that carry
 * shareable content, and lets the user narrow the list by content category. onCreate keeps the
 * full result in m_listChatVO, wires the header, list and filter panel, shows the ALL view, then
 * fills the per-category counts. Each filter choice copies the full list, strips entries that do
 * not match, and sets a new adapter, so the stored list keeps every loaded entry. Tapping the
 * header title opens or closes the filter panel, and choosing a filter closes it again by
 * simulating that tap.
 */
package com.garleren.bwa.ui.bwa_counseling_content_list;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.bwa_counseling_coach.ChatVO;
import com.garleren.bwa.ui.bwa_counseling_coach.ClsChatDAO;
import com.garleren.bwa.ui.bwa_counseling_coach.ClsContentType.FILTER;

import java.util.ArrayList;

public class ContentList extends BaseActivity
{
    /**
     * Unfiltered content list for the room, filled only in initialize; setChatList and
     * initializeFilterList both read it, so initialize has to run before either of them.
     */
    private ArrayList<ChatVO> m_listChatVO;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_inbodyapp_main_ui_chat_trainer_content_list);
        mContext = ContentList.this;


        // Order matters: initialize fills m_listChatVO, and initializeControls assigns
        // listViewContent and the count TextViews that setChatList and initializeFilterList write
        // to.
        initialize();
        initializeControls();
        setChatList(FILTER.ALL);
        initializeFilterList();
    }

    @Override
    protected void initialize()
    {
        String strRoomId = getIntent().getStringExtra("RoomId");

        ClsChatDAO chatDao = new ClsChatDAO(mContext);
        m_listChatVO = chatDao.selectContent(strRoomId);
        // The database is closed right after the single query; all later filtering works on the
        // in-memory list.
        chatDao.closeDatabase();
    }

    @Override
    protected void initLayout()
    {

    }
    BaseHeader header;
    ListView listViewContent;
    private void initializeControls()
    {
        header = (BaseHeader) findViewById(R.id.header);
        header.imgTitle.setVisibility(View.VISIBLE);
        header.imgTitle.setImageResource(R.drawable.selector_main_ui_chat_trainer_filter);
        // The selected state of imgTitle is the single flag for whether the panel is open, so the
        // selector drawable and the panel visibility always flip together.
        header.layoutTitle.setOnClickListener(clickedView ->
        {
            header.imgTitle.setSelected(!header.imgTitle.isSelected());
            if (header.imgTitle.isSelected())
                layoutFilter.setVisibility(View.VISIBLE);
            else
                layoutFilter.setVisibility(View.GONE);
        });
        header.btnHeaderLeft.setOnClickListener(clickedView -> finish());


        listViewContent = (ListView) findViewById(R.id.listViewContent);

        // The same layout is inflated twice because one View instance can be attached to only one
        // parent, so the header and the footer each need their own copy.
        View viewHeader = getLayoutInflater().inflate(R.layout.layout_inbodyapp_main_ui_chat_trainer_content_list_item_header, null, false);
        listViewContent.addHeaderView(viewHeader);
        listViewContent.addFooterView(getLayoutInflater().inflate(R.layout.layout_inbodyapp_main_ui_chat_trainer_content_list_item_header, null, false));

        layoutFilter = (LinearLayout) findViewById(R.id.layoutFilter);
        layoutAll = (LinearLayout) findViewById(R.id.layoutAll);
        layoutAll.setOnClickListener(onClickFilter);
        layoutImage = (LinearLayout) findViewById(R.id.layoutImage);
        layoutImage.setOnClickListener(onClickFilter);
        layoutResultSheets = (LinearLayout) findViewById(R.id.layoutResultSheets);
        layoutResultSheets.setOnClickListener(onClickFilter);
        layoutFoodMenu = (LinearLayout) findViewById(R.id.layoutFoodMenu);
        layoutFoodMenu.setOnClickListener(onClickFilter);
        // The food menu filter stays visible only when the language is "ko" and the country code
        // is "82"; any other combination hides it, though its count is still computed.
        if (!mSettings.Language.equals("ko") || !mSettings.CountryCode.equals("82"))
            layoutFoodMenu.setVisibility(View.GONE);
        layoutExeSchedule = (LinearLayout) findViewById(R.id.layoutExeSchedule);
        layoutExeSchedule.setOnClickListener(onClickFilter);
        // The exercise schedule filter is hidden only for country code "81".
        if(mSettings.CountryCode.equals("81"))
            layoutExeSchedule.setVisibility(View.GONE);
        else
            layoutExeSchedule.setVisibility(View.VISIBLE);
        layoutExplain = (LinearLayout) findViewById(R.id.layoutExplain);
        layoutExplain.setOnClickListener(onClickFilter);
        layoutBodyType = (LinearLayout) findViewById(R.id.layoutBodyType);
        layoutBodyType.setOnClickListener(onClickFilter);

        tvAllCount = (TextView) findViewById(R.id.tvAllCount);
        tvImageCount = (TextView) findViewById(R.id.tvImageCount);
        tvResultSheetsCount = (TextView) findViewById(R.id.tvResultSheetsCount);
        tvFoodMenuCount = (TextView) findViewById(R.id.tvFoodMenuCount);
        tvExeScheduleCount = (TextView) findViewById(R.id.tvExeScheduleCount);
        tvExplainCount = (TextView) findViewById(R.id.tvExplainCount);
        tvBodyTypeCount = (TextView) findViewById(R.id.tvBodyTypeCount);
    }

    LinearLayout layoutFilter, layoutAll, layoutImage, layoutResultSheets, layoutFoodMenu, layoutExeSchedule, layoutExplain, layoutBodyType;
    TextView tvAllCount, tvImageCount, tvResultSheetsCount, tvFoodMenuCount, tvExeScheduleCount, tvExplainCount, tvBodyTypeCount;
    /**
     * Shared by all seven filter rows: the clicked row's id selects the header title string and
     * the FILTER value passed to setHeaderFilter.
     */
    View.OnClickListener onClickFilter = view ->
    {
        if(view.getId() == R.id.layoutAll)
            setHeaderFilter(R.string.inbodyapp_main_ui_chat_trainer_inbody_all, FILTER.ALL);
        else if(view.getId() == R.id.layoutImage)
            setHeaderFilter(R.string.inbodyapp_main_ui_chat_trainer_inbody_mgs_image, FILTER.CONTENT_IMAGE);
        else if(view.getId() == R.id.layoutResultSheets)
            setHeaderFilter(R.string.inbodyapp_main_ui_chat_trainer_inbody_content_results_sheet, FILTER.CONTENT_RESULTSHEETS);
        else if(view.getId() == R.id.layoutFoodMenu)
            setHeaderFilter(R.string.inbodyapp_main_ui_chat_trainer_inbody_content_food_menu, FILTER.CONTENT_FOODMENU);
        else if(view.getId() == R.id.layoutExeSchedule)
            setHeaderFilter(R.string.inbodyapp_main_ui_chat_trainer_inbody_content_exe_schedule, FILTER.CONTENT_EXESCHEDULE);
        else if(view.getId() == R.id.layoutExplain)
            setHeaderFilter(R.string.inbodyapp_main_ui_chat_trainer_inbody_content_explain, FILTER.CONTENT_EXPLAIN);
        else if(view.getId() == R.id.layoutBodyType)
            setHeaderFilter(R.string.inbodyapp_main_ui_chat_trainer_inbody_content_bodytype, FILTER.CONTENT_BODYTYPE);
        // The panel is open when a row is tapped, so imgTitle is selected; the simulated title tap
        // flips it to unselected and sets the panel to GONE.
        header.layoutTitle.performClick();
    };

    private void setHeaderFilter(int titleId, FILTER eFilter)
    {
        header.tvHeaderTitle.setText(titleId);
        setChatList(eFilter);
    }

    private void setChatList(FILTER eFilter)
    {
        // The copy leaves m_listChatVO intact for later filters. Walking from the end means a
        // removal at index i only shifts entries already visited; for a size of 3, removing index
        // 2 leaves indices 0 and 1 where they were.
        ArrayList<ChatVO> listChatVO = new ArrayList<>(m_listChatVO);

        for(int i = listChatVO.size() - 1; i >=0; i--)
        {
            // An entry whose content type is null or empty is removed under every filter,
            // including ALL.
            if(listChatVO.get(i).getMessageContentType() != null && !listChatVO.get(i).getMessageContentType().isEmpty())
            {
                switch (eFilter)
                {
                    // The image filters test the message type, not the content type, so any image
                    // or image-text message with a non-empty content type is kept.
                    case CONTENT_FOODIMAGE:
                    case CONTENT_IMAGE:
                        if (!listChatVO.get(i).getMessageType().equals("MSGTYPE_IMAGE") && !listChatVO.get(i).getMessageType().equals("MSGTYPE_IMAGETEXT"))
                            listChatVO.remove(i);
                        break;
                    case CONTENT_RESULTSHEETS:
                        if (!listChatVO.get(i).getMessageContentType().equals("CONTENT_RESULTSHEETS"))
                            listChatVO.remove(i);
                        break;
                    case CONTENT_FOODMENU:
                        if (!listChatVO.get(i).getMessageContentType().equals("CONTENT_FOODMENU"))
                            listChatVO.remove(i);
                        break;
                    case CONTENT_EXESCHEDULE:
                        if (!listChatVO.get(i).getMessageContentType().equals("CONTENT_EXESCHEDULE"))
                            listChatVO.remove(i);
                        break;
                    case CONTENT_EXPLAIN:
                        if (!listChatVO.get(i).getMessageContentType().equals("CONTENT_EXPLAIN"))
                            listChatVO.remove(i);
                        break;
                    case CONTENT_BODYTYPE:
                        if (!listChatVO.get(i).getMessageContentType().equals("CONTENT_BODYTYPE"))
                            listChatVO.remove(i);
                        break;
                    // Reached for ALL and any FILTER value not listed above. It keeps image,
                    // file-url and image-text messages but drops those whose content type is
                    // "CONTENT_MEMO".
                    default:
                        if (!listChatVO.get(i).getMessageType().equals("MSGTYPE_IMAGE") && !listChatVO.get(i).getMessageType().equals("MSGTYPE_FILEURL") && !listChatVO.get(i).getMessageType().equals("MSGTYPE_IMAGETEXT"))
                            listChatVO.remove(i);
                        else
                        {
                            if(listChatVO.get(i).getMessageContentType().equals("CONTENT_MEMO"))
                                listChatVO.remove(i);
                        }
                        break;
                }
            }
            else
            {
                listChatVO.remove(i);
            }
        }

        // A new adapter is built on each call, and it replaces the one from the previous filter.
        ContentListAdapter adapter = new ContentListAdapter(mContext, listChatVO);
        listViewContent.setAdapter(adapter);
    }

    private void initializeFilterList()
    {
        int iImageCount = 0;
        int iResultSheets = 0;
        int iFoodMenu = 0;
        int iExeSchedule = 0;
        int iExplain = 0;
        int iBodyType = 0;
        // An image or image-text message is counted as an image even when its content type is
        // null, unlike setChatList, which drops it. A file-url message counts only under one of
        // the five listed content types.
        for(int i = 0; i < m_listChatVO.size(); i++)
        {
            if(m_listChatVO.get(i).getMessageType().equals("MSGTYPE_IMAGE") || m_listChatVO.get(i).getMessageType().equals("MSGTYPE_IMAGETEXT"))
                iImageCount++;
            else if(m_listChatVO.get(i).getMessageType().equals("MSGTYPE_FILEURL") && m_listChatVO.get(i).getMessageContentType() != null)
            {
                switch (m_listChatVO.get(i).getMessageContentType())
                {
                    case "CONTENT_RESULTSHEETS":
                        iResultSheets++;
                        break;
                    case "CONTENT_FOODMENU":
                        iFoodMenu++;
                        break;
                    case "CONTENT_EXESCHEDULE":
                        iExeSchedule++;
                        break;
                    case "CONTENT_EXPLAIN":
                        iExplain++;
                        break;
                    case "CONTENT_BODYTYPE":
                        iBodyType++;
                        break;
                }
            }
        }

        // The total is the sum of the six category counts, so file-url messages with any other
        // content type are left out. For example, 2 images, 1 result sheet and 1 memo file give a
        // total of 3.
        tvAllCount.setText(String.valueOf(iImageCount + iResultSheets + iFoodMenu + iExeSchedule + iExplain + iBodyType));
        tvImageCount.setText(String.valueOf(iImageCount));
        tvResultSheetsCount.setText(String.valueOf(iResultSheets));
        tvFoodMenuCount.setText(String.valueOf(iFoodMenu));
        tvExeScheduleCount.setText(String.valueOf(iExeSchedule));
        tvExplainCount.setText(String.valueOf(iExplain));
        tvBodyTypeCount.setText(String.valueOf(iBodyType));
    }

    @Override
    public void finish()
    {
        super.finish();
        // The closing animation is set inside finish, so the header back button and any other call
        // to finish both use it.
        overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
    }
}
