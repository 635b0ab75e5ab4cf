package com.garleren.bwa.ui.bwa_counseling_coach;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.base.util.DateTimeUtils;
import com.garleren.bwa.R;
import com.garleren.bwa.base.util.CoachImageUtils;
import com.garleren.bwa.ui.bwa_counseling_coach.ClsContentType.MESSAGE_CONTENT_TYPE;
import com.garleren.bwa.ui.bwa_counseling_coach.ClsContentType.MESSAGE_TYPE;

import java.util.ArrayList;

/* 트레이너 채팅 한줄에 대한 레이아웃을 정의하고 호출한다. */
public class ChatTrainerAdapter extends BaseAdapter {
    private final int CHAT_LAYOUT = R.layout.layout_inbodyapp_main_ui_chat_trainer_item;
    private LayoutInflater liLayoutInflater;
    private ArrayList<ChatVO> m_listChat;

    private Context mContext;
    private String	mSenderName = "";
    private InterfaceSettings m_settings;

    /**
     * The list is held by reference, not copied. Callers that change it must notify the adapter.
     * The locale is read from settings on each bind.
     */
    public ChatTrainerAdapter(Context c, ArrayList<ChatVO> listChat, String senderName) {
        mContext			= c;
        m_settings          = InterfaceSettings.getInstance(c);
        liLayoutInflater	= (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_listChat			= listChat;
        mSenderName			= senderName;
    }

    @Override
    public int getCount() {
        return m_listChat.size();
    }
    @Override
    public Object getItem(int position) {
        return m_listChat.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The id is the list position, so ids are not stable when the list changes.
        return position;
    }
    /**
     * Returning false makes no row selectable or clickable as a list item. Taps are handled only
     * by listeners on the inner views.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ChatVO vo = m_listChat.get(position);

        convertView = setMessageLayout (convertView, parent, vo);

        return convertView;
    }

    /**
     *	채팅 뷰 레이아웃을 지정한 레이아웃에 매칭시킨다.
     * @param convertView
     * @param parent
     * @param vo
     * @return
     */
    private View setMessageLayout (View convertView, ViewGroup parent, ChatVO vo) {
        // This is the ViewHolder pattern. A new row inflates the layout once and caches all child
        // views in the tag. A recycled row reuses the cached views, so every branch below must
        // reset each visibility and text it touches. Otherwise values from the previous message
        // stay on screen.
        ViewHolder holder = null;
        if(convertView == null){
            convertView = liLayoutInflater.inflate(CHAT_LAYOUT, parent, false);

            holder = new ViewHolder();
            holder.layoutNotice 			= (LinearLayout)convertView.findViewById(R.id.layoutNotice);
            holder.tvNoticeMessage 			= (TextView)	convertView.findViewById(R.id.tvNoticeMessage);
            holder.tvNoticeDatetimes 		= (TextView)	convertView.findViewById(R.id.tvNoticeDatetimes);

            /**********************************************************************************
             *    임시 테스트용 뷰.
             *********************************************************************************/
            //region 임시 테스트용 뷰
            holder.layoutTest 				= (LinearLayout)convertView.findViewById(R.id.layoutTest);
            holder.tvTest 					= (TextView)	convertView.findViewById(R.id.tvTest);
            //endregion

            /**********************************************************************************
             *    TRAINER 레이아웃
             *********************************************************************************/
            //region TRAINER 레이아웃
            holder.tvTrainerTextSenderName 		= (TextView)	convertView.findViewById(R.id.tvTrainerTextSenderName);
            holder.layoutTrainerContent 		= (LinearLayout)convertView.findViewById(R.id.layoutTrainerContent);
            holder.layoutBalloon 				= (LinearLayout)convertView.findViewById(R.id.layoutBalloon);

            holder.imgContentIcon 				= (ImageView)	convertView.findViewById(R.id.imgContentIcon);
            holder.tvContentName 				= (TextView)	convertView.findViewById(R.id.tvContentName);
            holder.tvContentText 				= (TextView)	convertView.findViewById(R.id.tvContentText);
            holder.tvTrainerContentSendTime 	= (TextView)	convertView.findViewById(R.id.tvTrainerContentSendTime);

            holder.layoutTrainerText 			= (LinearLayout)convertView.findViewById(R.id.layoutTrainerText);
            holder.tvTrainerTextMessage 		= (TextView)	convertView.findViewById(R.id.tvTrainerTextMessage);
            holder.tvTrainerTextMessageSendTime = (TextView)	convertView.findViewById(R.id.tvTrainerTextMessageSendTime);

            holder.imgTrainerImage 				= (ImageView)	convertView.findViewById(R.id.imgTrainerImage);
            //endregion

            /**********************************************************************************
             *    USER 레이아웃
             *********************************************************************************/
            //region USER 레이아웃
            holder.layoutUserText 			= (LinearLayout)convertView.findViewById(R.id.layoutUserText);
            holder.tvUserTextSendTime 		= (TextView)	convertView.findViewById(R.id.tvUserTextSendTime);
            holder.tvUserTextMessage 		= (TextView)	convertView.findViewById(R.id.tvUserTextMessage);

            holder.layoutUserImage 			= (LinearLayout)convertView.findViewById(R.id.layoutUserImage);
            holder.tvUserImageSendTime 		= (TextView)	convertView.findViewById(R.id.tvUserImageSendTime);
            holder.imgUserImage 			= (ImageView) 	convertView.findViewById(R.id.imgUserImage);
            holder.imgUserLoadingView		= (ImageView) 	convertView.findViewById(R.id.imgUserLoadingView);

            holder.layoutImageText 			= (LinearLayout)convertView.findViewById(R.id.layoutImageText);
            holder.tvImageText 				= (TextView)	convertView.findViewById(R.id.tvImageText);
            //endregion

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        MESSAGE_TYPE messageType = 	ClsContentType.getMessageType(vo.getMessageType());

        // A trainer's name is shown only when the manager is the sender and the row is not a
        // notice. getManagerID() must not be null. Trainer file-content rows also show the name,
        // not only text rows.
        if (vo.getManagerID().equals(vo.getSenderID()) && messageType != MESSAGE_TYPE.MSGTYPE_NOTICE) {
            // 트레이너 텍스트전송일 경우 트레이너명 표시
            holder.tvTrainerTextSenderName.setVisibility(View.VISIBLE);
            holder.tvTrainerTextSenderName.setText(mSenderName);
        } else {
            // 기타
            holder.tvTrainerTextSenderName.setVisibility(View.GONE);
        }

        // 공지사항이 아닌 채팅은 일자표시
        String messageSendTime 	= vo.getMessageSendTime();
        String messageDate		= ConvertDateFromISO8691(messageSendTime);

        // 트레이너 일자 표시
        holder.tvTrainerContentSendTime.setText(messageDate);

        // Notice rows never reach the user/trainer split. Image rows are split by whether UID
        // equals the sender. File rows use the content type. Any unrecognized type falls to the
        // diagnostic dump view, so a new message type shows raw fields until it gets its own case.
        switch(messageType){
            case MSGTYPE_NOTICE:	setMessageNotice    	(convertView, holder, vo); 			break;
            case MSGTYPE_IMAGE:
            case MSGTYPE_IMAGETEXT:
                if (vo.getUID().equals(vo.getSenderID())) {
                    // USER가 보낸 이미지
                    setMessageImageUser     (convertView, holder, vo);
                } else {
                    // TRAINER가 보낸 이미지
                    setMessageImageTrainer 	(convertView, holder, vo);
                }
                break;
            case MSGTYPE_TEXT:		setMessageText 		(convertView, holder, vo); 			break;
            case MSGTYPE_FILEURL:	setMessageFileUrl 	(convertView, holder, vo); 			break;
            default:

                /**********************************************************************************
                 *    임시 테스트용 뷰.
                 *********************************************************************************/
                //region 임시 테스트용 뷰
                setMsgTestText(convertView, holder, vo, messageType);
                //endregion

                break;
        }
        return convertView;
    }

    /**
     *	메시지 타입 = 공지사항일 경우
     * @param holder
     * @param vo
     */
    private void setMessageNotice(View convertView, ViewHolder holder, ChatVO vo) {
        setLayoutVisibility(holder.layoutNotice.getId(), holder, convertView);
        holder.tvNoticeMessage.setText(vo.getMessage());
        // Notices use their own date-time format resource, not the chat row format used by the
        // helper below.
        String messageDate = DateTimeUtils.ConvertDateFromISO8691(mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_inbody_notice_date_time_format), vo.getMessageSendTime(), m_settings.LanguageLocale);
        holder.tvNoticeDatetimes.setText(messageDate);
    }

    /**
     *	메시지 타입 = 파일타입일 경우
     * @param holder
     * @param vo
     */
    private void setMessageFileUrl (View convertView, ViewHolder holder, ChatVO vo) {
        setLayoutVisibility(holder.layoutTrainerContent.getId(), holder, convertView);

        MESSAGE_CONTENT_TYPE content_type = ClsContentType.getContentType(vo.getMessageContentType());

        switch (content_type) {

            case CONTENT_BODYTYPE:
                // # 체형 분석 설명지
                setContentBodyType(holder, vo);
                break;

            case CONTENT_EXPLAIN:
                // # 셈플 설명지
                setContentExplain(holder, vo);
                break;

            case CONTENT_EXESCHEDULE:
                // # 운동일정표
                setContentExeSchedule(holder, vo);
                break;

            case CONTENT_FOODMENU:
                // # 식단메뉴표
                setContentFoodMenu(holder, vo);
                break;

            case CONTENT_RESULTSHEETS:
                // # 인바디결과지
                setContentResultSheets(holder, vo);
                break;

            // A memo has no document to open. It is rendered through the plain text path, which
            // picks the user or trainer bubble by sender.
            case CONTENT_MEMO:
                // # 일반메모는 일반 Text인 경우와 동일하게 표시함.
                setMessageText (convertView, holder, vo);
                break;

            // An unknown file content type falls back to the diagnostic dump, coloured as a file
            // message.
            default:
                // # 예외 들어왔을때 임시로 표기함.
                setMsgTestText(convertView, holder, vo, MESSAGE_TYPE.MSGTYPE_FILEURL);
                break;

        } // switch
    } // setMessageFileUrl

    /**
     *	메시지 타입 = 파일아입의 콘텐츠타입 = 체형분석 설명지일 경우
     * @param holder
     * @param vo
     */
    private void setContentBodyType(ViewHolder holder, ChatVO vo) {
        // # 콘텐츠아이콘 셋팅
        holder.imgContentIcon.setImageResource(R.drawable.ic_memberphoto);

        // # 콘텐츠명 셋팅.
        String strContentName = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_inbody_content_bodytype);

        holder.tvContentName.setText(strContentName);

        // # 이미지에 대한 콘텐츠미리보기용 텍스트 셋팅(내용)
        holder.tvContentText.setText(vo.getMessage());

        // # 콘텐츠 다이어로그를 위한 제목 및 URL
        final String strContentViewTitle 	= vo.getMessage();	// 이미지 제목
        final String strContentViewUrl 		= vo.getImageURL();	// 이미지 URL

        // # 콘텐츠 링크 클릭 핸들러
        holder.layoutBalloon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChatContentView.class);
                intent.putExtra("TITLE", strContentViewTitle);	// 제목
                intent.putExtra("URL", strContentViewUrl);		// 이미지 URL
                intent.putExtra("CONTENT", "CONTENT_BODYTYPE");	// 컨텐츠타입
                mContext.startActivity(intent);
            }
        });
    }	// setContentBodyType

    /**
     *	메시지 타입 = 파일아입의 콘텐츠타입 = 셈플설명지 일 경우
     * @param holder
     * @param vo
     */
    private void setContentExplain(ViewHolder holder, ChatVO vo) {
        // # 콘텐츠아이콘 셋팅
        holder.imgContentIcon.setImageResource(R.drawable.ic_material);

        // # 콘텐츠명 셋팅. 서브타입에 따라 제목이 달라짐.
        String strContentName = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_inbody_content_explain);

        // A subtype that matches none of these keeps the generic explain title set above.
        // getMessageContentSubType() must not be null, or equals throws.
        if (vo.getMessageContentSubType().equals("CONTENTSUB_EXPLAIN")){
            // # 체형분석 설명지
            strContentName  = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_explain_1);

        } else if (vo.getMessageContentSubType().equals("CONTENTSUB_INBODYEX")){
            // # 인바디 설명지
            strContentName  = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_explain_2);

        } else if (vo.getMessageContentSubType().equals("CONTENTSUB_EXERCISEEX")){
            // # 운동 설명지
            strContentName  = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_explain_3);

        } else if (vo.getMessageContentSubType().equals("CONTENTSUB_BASALMEDICALEX")){
            // # 기초대사(임상용) 설명지
            strContentName  = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_explain_4);

        } else if (vo.getMessageContentSubType().equals("CONTENTSUB_BASALFITNESSEX")){
            // # 기초대사(피트니스용) 설명지
            strContentName  = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_explain_5);
        }

        // # 컨텐츠 결과지 액티버티 호출을 위한 제목 (서브타입에따른 셋팅된 이미지명)
        final String strContentViewTitle = strContentName;	// 이미지 제목

        holder.tvContentName.setText(strContentName);

        // # 새문서 제목에 대한 콘텐츠미리보기용 텍스트 셋팅(내용)
        holder.tvContentText.setText(vo.getMessage());

        // # 콘텐츠 상세 페이지 이동을 위한 정보 셋팅
        final String strContentViewUrl 		= vo.getLinkURL();	// 링크 URL

        // # 콘텐츠 링크 클릭 핸들러
        holder.layoutBalloon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChatContentExplainView.class);
                intent.putExtra("TITLE", strContentViewTitle);	// 제목
                intent.putExtra("URL", strContentViewUrl);		// 링크 URL
                intent.putExtra("CONTENT", "CONTENT_EXPLAIN");	// 컨텐츠타입
                mContext.startActivity(intent);
            }
        });
    }

    /**
     *	메시지 타입 = 파일아입의 콘텐츠타입 = 운동일정표일 경우
     * @param holder
     * @param vo
     */
    private void setContentExeSchedule(ViewHolder holder, ChatVO vo) {
        // # 콘텐츠아이콘 셋팅
        holder.imgContentIcon.setImageResource(R.drawable.ic_workoutschedule);

        // # 콘텐츠명 셋팅.
        String strContentName = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_inbody_content_exe_schedule);

        // # 컨텐츠 액티버티 호출을 위한 제목
        final String strContentViewTitle = strContentName;	// 이미지 제목

        holder.tvContentName.setText(strContentViewTitle);

        // # 콘텐츠 상세 액티버티 호출을 위한 URL 셋팅
        final String strContentViewUrl = vo.getImageURL();	// 이미지 URL

        // # 새문서 제목에 대한 콘텐츠미리보기용 텍스트 셋팅(내용)
        holder.tvContentText.setText( vo.getMessage() );

        // # 콘텐츠 링크 클릭 핸들러
        holder.layoutBalloon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChatContentView.class);
                intent.putExtra("TITLE", strContentViewTitle);	// 제목
                intent.putExtra("URL", strContentViewUrl); // 이미지 URL
                intent.putExtra("CONTENT", "CONTENT_EXESCHEDULE");	// 컨텐츠타입
                mContext.startActivity(intent);
            }
        });
    } // setContentExeSchedule

    /**
     *	메시지 타입 = 파일아입의 콘텐츠타입 = 식단메뉴표
     * @param holder
     * @param vo
     */
    private void setContentFoodMenu (ViewHolder holder, ChatVO vo) {

        // # 콘텐츠명 셋팅.
        final String strContentViewTitle = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_inbody_content_food_menu);

        // # 콘텐츠아이콘 셋팅
            holder.imgContentIcon.setImageResource(R.drawable.ic_carte);

        holder.tvContentName.setText(strContentViewTitle);

        // # 새문서 제목에 대한 콘텐츠미리보기용 텍스트 셋팅(내용)
        holder.tvContentText.setText(vo.getMessage());

        // # 콘텐츠 링크 클릭 액티버티 호출을 위한 URL 셋팅
        final String strContentViewUrl 		= vo.getLinkURL();	// 링크 URL

        // # 콘텐츠 링크 클릭 핸들러
        holder.layoutBalloon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // # 식단메뉴표 콘텐츠 액티버티 호출
                Intent intent = new Intent(mContext, ContentFoodMenu.class);
                intent.putExtra("TITLE", 		strContentViewTitle);	// 식단메뉴표 제목
                intent.putExtra("URL", 			strContentViewUrl);		// 링크 URL
                intent.putExtra("CONTENT", 		"CONTENT_FOODMENU");	// 컨텐츠타입
                mContext.startActivity(intent);
            }

        });
    }

    /**
     *	메시지 타입 = 파일아입의 콘텐츠타입 = 인바디결과지
     * @param holder
     * @param vo
     */
    private void setContentResultSheets(ViewHolder holder, ChatVO vo) {

        // # 콘텐츠아이콘 셋팅
        holder.imgContentIcon.setImageResource(R.drawable.ic_inbodytests);

        // # 콘텐츠명 셋팅. 서브타입에 따라 제목이 달라짐.
        String strContentName = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_inbody_content_results_sheet);

        // An unrecognized result-sheet subtype keeps the generic result-sheet title. A null
        // subtype throws here.
        if (vo.getMessageContentSubType().equals("CONTENTSUB_INBODYRS")){
            // # 인바디결과지
            strContentName  = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_results_sheet_1);

        } else if (vo.getMessageContentSubType().equals("CONTENTSUB_BODYSHPERS")){
            // # 체형분석 결과지
            strContentName  = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_results_sheet_2);

        } else if (vo.getMessageContentSubType().equals("CONTENTSUB_WATERRS")){
            // # 수분섭취쪽지
            strContentName  = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_results_sheet_3);

        } else if (vo.getMessageContentSubType().equals("CONTENTSUB_BASALFITNESSRS")){
            // # 기초대사(피트니스용) 결과지
            strContentName  = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_results_sheet_4);

        } else if (vo.getMessageContentSubType().equals("CONTENTSUB_BASALMEDICALRS")) {
            // # 기초대사(임상용) 결과지
            strContentName  = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_results_sheet_5);

        } else if (vo.getMessageContentSubType().equals("CONTENTSUB_EXERCISERS")) {
            // # 운동 결과지
            strContentName  = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_results_sheet_6);

        } else if (vo.getMessageContentSubType().equals("CONTENTSUB_NUTRITIONRS")) {
            // # 영양 결과지
            strContentName  = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_results_sheet_7);

        }

        holder.tvContentName.setText(strContentName);

        // # 새문서 제목에 대한 콘텐츠미리보기용 텍스트 셋팅(내용)
        // # (참고 : 잉글릿일때 날자포멧 변경 때문에 분리해서 표시 필요.)
        String strContentText = vo.getMessage();

        // # 메시지내용에서 날자부분 복사하기 위한 변수
        String strMsgDate = vo.getMessage();
        // Result-sheet messages are split at the first "(" into a date part and a remainder. The
        // date part is what gets reformatted for the detail screen. For example, "21.03.05
        // 14:20(memo)" shows as "21.03.05 14:20" and "(memo)" on two lines, and "21.03.05 14:20"
        // is passed on for conversion. With no "(" or with more than one, only the text before the
        // first "(" is shown, and anything after it is dropped from the preview. A null message
        // throws here, and the catch falls back to the raw message.
        try {
            // # 잉글릿일때 날자포멧 변경 때문에 분리해서 표시 필요.
            String[] arrContentMsg = vo.getMessage().split("\\(");

            if (arrContentMsg.length == 2){
                strMsgDate      = arrContentMsg[0];
                strContentText  = arrContentMsg[0] + "\n" + "(" + arrContentMsg[1];

            } else {
                strMsgDate      = (arrContentMsg.length != 0) ? arrContentMsg[0] : "";
                strContentText  = strMsgDate;
            }

        } catch (Exception e) {
            // # 예외 발생시 메시지 원본 내용 표시
            strContentText = vo.getMessage();
            strMsgDate = vo.getMessage();
        }

        holder.tvContentText.setText(strContentText);

        // # 잉글릿일때 날자포멧 변경 때문에 분리해서 표시 필요.
        String strConvertedDate;
        // The date part is parsed with the fixed pattern "yy.MM.dd HH:mm" and re-rendered in the
        // localized format for the current locale. If parsing throws, the whole raw message is
        // passed as TEXT instead of a date.
        try {
            strConvertedDate = DateTimeUtils.ConvertDateToFormat (
                    strMsgDate,
                    "yy.MM.dd HH:mm",
                  mContext.getString (R.string.inbodyapp_main_ui_chat_trainer_inbody_date_format),
                    m_settings.LanguageLocale);
        } catch (Exception e) {
            // # 예외 발생시 메시지 원본 내용 사용
            strConvertedDate = vo.getMessage();
        }

        // # 콘텐츠 결과지 액티버티 호출을 위한 제목 (서브타입에따른 셋팅된 이미지명)
        final String strContentViewTitle = strContentName;					// 이미지 제목 ( ex: 인바디 결과지 )
        final String strContentViewText  = strConvertedDate;				// 변환된 측정 일자
        final String strContentViewUrl 	= vo.getImageURL();	// 이미지 URL

        // # 콘텐츠 링크 클릭 핸들러
        holder.layoutBalloon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // # 인바디결과지 콘텐츠 액티버티 호출
                Intent intent = new Intent(mContext, ChatContentView.class);
                intent.putExtra("TITLE", strContentViewTitle);								// 이미지 제목 ( ex: 인바디 결과지 )
                intent.putExtra("URL", strContentViewUrl); 									// 이미지 URL
                intent.putExtra("TEXT", strContentViewText);								// 변환된 측정 일자
                // The detail activity branches on CONTENT, so every launch passes its content type
                // string.
                intent.putExtra("CONTENT", "CONTENT_RESULTSHEETS");							// 컨텐츠타입 ( 모든 컨텐츠 타입 매개변수로 넘겨야 합니다. )
                mContext.startActivity(intent);
            }
        });
    }

    /**
     *	메시지 타입 = 이미지일 경우
     * @param holder
     * @param vo
     */
    private void setMessageImageUser(View convertView, ViewHolder holder, ChatVO vo) {
        setLayoutVisibility(holder.layoutUserImage.getId(), holder, convertView);

        // # 로딩 이미지 표시
        Glide.with(mContext).load(R.raw.loading).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imgUserLoadingView);

        // The loading GIF view is passed along so the image helper can control it once the
        // download finishes. The trainer image path passes null and shows no spinner.
        CoachImageUtils.getChatDownloadImage(mContext, vo.getImageURL(), holder.imgUserImage, vo.getMessageContentType(), true, holder.imgUserLoadingView);

        String messageDate = ConvertDateFromISO8691(vo.getMessageSendTime());

        holder.tvUserImageSendTime.setText(messageDate);

        // Image-with-text is decided by the raw type string here, not by the parsed enum. The
        // caption block is explicitly hidden otherwise, so a recycled caption does not linger.
        if(vo.getMessageType().equals("MSGTYPE_IMAGETEXT")){
            holder.layoutImageText.setVisibility(View.VISIBLE);
            holder.tvImageText.setText(vo.getMessage());
        }else{
            holder.layoutImageText.setVisibility(View.GONE);
        }

        final String strContentViewTitle = vo.getMessage();	// 이미지 제목
        final String strContentViewUrl = vo.getImageURL();	// 이미지 URL
        final String strContentType = vo.getMessageContentType();	// 컨텐츠타입

        holder.imgUserImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChatContentView.class);
                intent.putExtra("TITLE", 	strContentViewTitle); 	// 제목
                intent.putExtra("URL", 		strContentViewUrl); 	// 이미지 URL
                intent.putExtra("CONTENT", 	strContentType);		// 컨텐츠타입
                mContext.startActivity(intent);
            }
        });
    }

    /**
     *	메시지 타입 = 이미지타입을 Trainer로 부터 송신 받은 경우
     * @param convertView
     * @param holder
     * @param vo ChatVO
     */
    private void setMessageImageTrainer(View convertView, ViewHolder holder, ChatVO vo) {
        setLayoutVisibility(holder.layoutTrainerText.getId(), holder, convertView);

        // Trainer images reuse the trainer text bubble with the text view hidden. The text is
        // still set on the hidden view, and the title for the viewer comes from the message.
        holder.tvTrainerTextMessage.setVisibility(View.GONE);
        holder.imgTrainerImage.setVisibility(View.VISIBLE);

        // 트레이너 이미지 표시
        CoachImageUtils.getChatDownloadImage(mContext, vo.getImageURL(), holder.imgTrainerImage, vo.getMessageContentType(), true, null);

        holder.tvTrainerTextMessage.setText(vo.getMessage());
        String messageDate = ConvertDateFromISO8691(vo.getMessageSendTime());
        holder.tvTrainerTextMessageSendTime.setText(messageDate);

        // # 콘텐츠 다이어로그를 위한 제목 및 URL
        final String strContentViewTitle 	= vo.getMessage();	// 이미지 제목
        final String strContentViewUrl 		= vo.getImageURL();	// 이미지 URL

        holder.imgTrainerImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChatContentView.class);
                intent.putExtra("TITLE", strContentViewTitle);	// 제목
                intent.putExtra("URL", strContentViewUrl);		// 이미지 URL
                intent.putExtra("CONTENT", "CONTENT_IMAGE");	// 컨텐츠타입
                mContext.startActivity(intent);
            }
        });
    }

    /**
     *	메시지 타입 = Text일 경우
     * @param holder
     * @param vo
     */
    private void setMessageText (View convertView, ViewHolder holder, ChatVO vo) {
        if(vo.getUID().equals(vo.getSenderID())){
            // 사용자 원문
            setLayoutVisibility(holder.layoutUserText.getId(), holder, convertView);

            holder.tvUserTextMessage.setText(vo.getMessage());
            String messageDate = ConvertDateFromISO8691(vo.getMessageSendTime());

            holder.tvUserTextSendTime.setText(messageDate);

        }else{
            // 트레이너 콘텐츠
            setLayoutVisibility(holder.layoutTrainerText.getId(), holder, convertView);

            // Both views are reset because this bubble is shared with trainer images, and a
            // recycled row may have the opposite visibility.
            holder.tvTrainerTextMessage.			setVisibility(View.VISIBLE);
            holder.imgTrainerImage.					setVisibility(View.GONE);

            holder.tvTrainerTextMessage.setText(vo.getMessage());
            String messageDate = ConvertDateFromISO8691(vo.getMessageSendTime());
            holder.tvTrainerTextMessageSendTime.setText(messageDate);
        }
    }

    /**
     *	각 레이아웃 Visibility 세팅 (지정한 레이아웃만 표시)
     * @param visibleLayoutId
     * @param holder
     * @param convertView
     */
    private void setLayoutVisibility(int visibleLayoutId, ViewHolder holder,
                                     View convertView) {
        holder.layoutNotice		        .setVisibility(View.GONE);
        holder.layoutTrainerContent	    .setVisibility(View.GONE);
        holder.layoutTrainerText		.setVisibility(View.GONE);
        holder.layoutUserText			.setVisibility(View.GONE);
        holder.layoutUserImage			.setVisibility(View.GONE);

        holder.layoutTest		    	.setVisibility(View.GONE);

        LinearLayout linearlayout = (LinearLayout) convertView.findViewById(visibleLayoutId);
        linearlayout.setVisibility(View.VISIBLE);
    }

    /**
     *	테스트 뷰
     * @param convertView
     * @param holder
     * @param vo
     */
    private void setMsgTestText(View convertView, ViewHolder holder, ChatVO vo, MESSAGE_TYPE messageType) {

        setLayoutVisibility(holder.layoutTest.getId(), holder, convertView);

        // Gravity is set to END only for the user's own messages and is never reset. A recycled
        // test view can keep END alignment for another sender's row.
        if (vo.getSenderID().equals(vo.getUID())){
            holder.tvTest.setGravity(Gravity.END);
        }

        switch (messageType) {

            case MSGTYPE_IMAGE:     holder.layoutTest.setBackgroundColor(Color.rgb(0, 128, 128)); 	    break;
            case MSGTYPE_IMAGETEXT: holder.layoutTest.setBackgroundColor(Color.rgb(255, 128, 255)); 	break;
            case MSGTYPE_FILEURL:   holder.layoutTest.setBackgroundColor(Color.rgb(96, 72, 0)); 	    break;

            default:                holder.layoutTest.setBackgroundColor(Color.rgb(100, 1, 45)); 	    break;
        }

        String msg  = "ManagerID : " 				+ vo.getManagerID()
                + "\nUID : " 							+ vo.getUID()
                + "\nRoomID : " 						+ vo.getRoomID()+
                "\nSenderID : " 						+ vo.getSenderID()+
                "\nSenderName : " 					+ vo.getSenderName()+
                "\nMessageType : " 					+ vo.getMessageType()+
                "\nMessageContentType : " 			+ vo.getMessageContentType()+
                "\nMessageContentSubType : "        	+ vo.getMessageContentSubType()+
                "\nMessageSendTime : "               + vo.getMessageSendTime()+
                "\nMessage : "                       + vo.getMessage()+
                "\nImageURL : "                      + vo.getImageURL()+
                "\nLinkURL : "                       + vo.getLinkURL();

        holder.tvTest.setText(msg);

    } // setMsgTestText

    /**
     *	메시지 일자 변환을 위한 메서드
     * @param isoDate
     * @return
     */
    private String ConvertDateFromISO8691(String isoDate) {

        // All non-notice rows format their send time with the same chat date format and the
        // language locale from settings.
        return DateTimeUtils.ConvertDateFromISO8691(mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_date_format), isoDate, m_settings.LanguageLocale);
    }

    /**
     * 뷰 홀더
     */
    static class ViewHolder {
        LinearLayout layoutNotice;
        TextView tvNoticeMessage;
        TextView tvNoticeDatetimes;

        /**********************************************************************************
         *    임시 테스트용 뷰.
         *********************************************************************************/
        //region 임시 테스트용 뷰
        LinearLayout layoutTest;
        TextView tvTest;
        //endregion

        /**********************************************************************************
         *    TRAINER 레이아웃
         *********************************************************************************/
        //region TRAINER 레이아웃
        TextView tvTrainerTextSenderName;		// 트레어너 이름
        LinearLayout layoutTrainerContent;
        LinearLayout layoutTrainerText;			// 일반텍스트나 이미지문맥
        LinearLayout layoutBalloon;
        ImageView	imgContentIcon;				// 서브타입에 따른 이미지 타입 아이콘
        TextView 	tvContentName;				// 파일명
        TextView 	tvContentText;				// 파일내용 표시
        TextView 	tvTrainerContentSendTime;	// 파일 전송 시간
        TextView 	tvTrainerTextMessage;		// 트레이너 채팅 텍스트
        TextView 	tvTrainerTextMessageSendTime;	// 트레이너 채팅 텍스트 전송시간
        ImageView 	imgTrainerImage;			// 트레이너 채팅 이미지
        //endregion

        /**********************************************************************************
         *    USER 레이아웃
         *********************************************************************************/
        //region USER 레이아웃
        LinearLayout layoutUserText;		// 일반 텍스트
        TextView tvUserTextSendTime;
        TextView tvUserTextMessage;

        LinearLayout layoutUserImage;		// 이미지일 경우
        TextView tvUserImageSendTime;
        ImageView imgUserImage;
        ImageView imgUserLoadingView;

        LinearLayout layoutImageText;
        TextView tvImageText;
        //endregion
    }
}
