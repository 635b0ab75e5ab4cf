/*
 * Shows a list of coach chat messages as rows, each built from one ChatVO in the list passed to
 * the constructor. getView sends each message to setMessageLayout, which reuses or inflates a row
 * and reads the message type. It then shows one of three sections in the row: an image card, a
 * content card, or a text panel that lists every field of the message. Content cards are further
 * split by content type and sub type into title, icon and send time, and each card gets a click
 * listener that opens a detail screen with TITLE, URL and CONTENT extras. Rows are never enabled,
 * so taps reach only the listeners on the inner layouts.
 */
package com.garleren.bwa.ui.bwa_counseling_content_list;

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

import com.garleren.base.settings.InterfaceSettings;
import com.garleren.base.util.DateTimeUtils;
import com.garleren.bwa.R;
import com.garleren.bwa.base.util.CoachImageUtils;
import com.garleren.bwa.ui.bwa_counseling_coach.ChatContentExplainView;
import com.garleren.bwa.ui.bwa_counseling_coach.ChatContentView;
import com.garleren.bwa.ui.bwa_counseling_coach.ChatVO;
import com.garleren.bwa.ui.bwa_counseling_coach.ClsContentType;
import com.garleren.bwa.ui.bwa_counseling_coach.ContentFoodMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ContentListAdapter extends BaseAdapter {
    /**
     * Used for inflating rows, reading strings and starting the detail activities.
     */
    private Context mContext;
    /**
     * Supplies LanguageLocale, which ConvertDateFromISO8691 uses to format send times.
     */
    private InterfaceSettings m_settings;
    private LayoutInflater liLayoutInflater;
    /**
     * Stored as passed, so later changes to the caller's list are what getCount and getView read.
     */
    private ArrayList<ChatVO> m_listChat;

    ContentListAdapter(Context context, ArrayList<ChatVO> listChat) {
        mContext = context;

        m_settings = InterfaceSettings.getInstance(mContext);

        liLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        m_listChat = listChat;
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
        return position;
    }

    /**
     * Returning false for every position makes list rows not selectable as a whole; clicks are
     * taken only by the listeners set on layoutMsgImage and layoutContent.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return setMessageLayout(convertView, parent, m_listChat.get(position));
    }

    /**
     * A null convertView means a new row is inflated and its child views are stored in a
     * ViewHolder tag; a recycled row reads that tag back instead of calling findViewById again.
     * Because recycled rows keep their old state, each branch below resets visibility, texts and
     * listeners for the message it shows.
     */
    private View setMessageLayout(View convertView, ViewGroup parent, ChatVO chat) {
        View retView = convertView;
        ViewHolder holder = null;

        if (convertView == null) {
            retView = liLayoutInflater.inflate(R.layout.layout_inbodyapp_main_ui_chat_trainer_content_list_item, parent, false);

            holder = new ViewHolder();

            holder.layoutMsgImage = retView.findViewById(R.id.layoutMsgImage);
            holder.imgMsgImageType = retView.findViewById(R.id.imgMsgImageType);
            holder.tvMsgImageSendTime = retView.findViewById(R.id.tvMsgImageSendTime);

            holder.layoutTest = retView.findViewById(R.id.layoutTest);
            holder.tvTest = retView.findViewById(R.id.tvTest);

            holder.layoutContent = retView.findViewById(R.id.layoutContent);
            holder.imgContentIcon = retView.findViewById(R.id.imgContentIcon);
            holder.tvContentName = retView.findViewById(R.id.tvContentName);
            holder.tvContentSendTime = retView.findViewById(R.id.tvContentSendTime);
            holder.tvContentMessage = retView.findViewById(R.id.tvContentMessage);

            retView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // IMAGE and IMAGETEXT use the image card, FILEURL uses the content card, and every other
        // type falls through to the field-listing text panel.
        ClsContentType.MESSAGE_TYPE eMsgType = ClsContentType.getMessageType(chat.getMessageType());

        switch(eMsgType) {
            case MSGTYPE_IMAGE:
            case MSGTYPE_IMAGETEXT:
                setMsgImage(retView, holder, chat);
                break;

            case MSGTYPE_FILEURL:
                setMsgContent(retView, holder, chat);
                break;

            default:
                setMsgTestText(retView, holder, chat, eMsgType);
                break;
        }

        return retView;
    }

    /**
     * Fills the image card: it passes the image URL, target view and content type to
     * CoachImageUtils, sets the formatted send time and makes the card open ChatContentView with
     * the message as TITLE.
     */
    private void setMsgImage(View convertView, ViewHolder holder, ChatVO chat) {
        setLayoutVisibility(holder.layoutMsgImage.getId(), holder, convertView);

        CoachImageUtils.getChatDownloadImage(mContext, chat.getImageURL(), holder.imgMsgImageType, chat.getMessageContentType(), true, null);

        String strSendDate = ConvertDateFromISO8691(chat.getMessageSendTime());
        holder.tvMsgImageSendTime.setText(strSendDate);

        // The values are copied into locals so the lambda captures them for this message; the
        // holder is shared with whatever message the row shows next.
        String message = chat.getMessage();
        String url = chat.getImageURL();
        String content = chat.getMessageContentType();

        holder.layoutMsgImage.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ChatContentView.class);
            intent.putExtra("TITLE", message);
            intent.putExtra("URL", url);
            intent.putExtra("CONTENT", content);
            mContext.startActivity(intent);
        });
    }

    /**
     * The content card is shown first, then the content type picks the filler; a content type none
     * of the five cases match switches the row to the text panel with the FILEURL colour instead.
     */
    private void setMsgContent(View convertView, ViewHolder holder, ChatVO chat) {
        setLayoutVisibility(holder.layoutContent.getId(), holder, convertView);

        ClsContentType.MESSAGE_CONTENT_TYPE eContentType = ClsContentType.getContentType(chat.getMessageContentType());

        switch(eContentType) {
            case CONTENT_RESULTSHEETS: setContentResultSheets(holder, chat); break;
            case CONTENT_FOODMENU: setContentFoodMenu(holder, chat); break;
            case CONTENT_EXESCHEDULE: setContentExeSchedule(holder, chat); break;
            case CONTENT_EXPLAIN: setContentExplain(holder, chat); break;
            case CONTENT_BODYTYPE: setContentBodyType(holder, chat); break;

            default: setMsgTestText(convertView, holder, chat, ClsContentType.MESSAGE_TYPE.MSGTYPE_FILEURL); break;
        }
    }

    /**
     * Body type cards use the message itself as TITLE, unlike the other content cards, which pass
     * the card title.
     */
    private void setContentBodyType(ViewHolder holder, ChatVO chat) {
        String strTitle = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_inbody_content_bodytype);
        holder.imgContentIcon.setImageResource(R.drawable.ic_memberphoto);
        holder.tvContentName.setText(strTitle);

        String strSendDate = ConvertDateFromISO8691(chat.getMessageSendTime());
        holder.tvContentSendTime.setText(strSendDate);

        holder.tvContentMessage.setText(chat.getMessage());

        String message = chat.getMessage();
        String url = chat.getImageURL();

        holder.layoutContent.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ChatContentView.class);
            intent.putExtra("TITLE", message);
            intent.putExtra("URL", url);
            intent.putExtra("CONTENT", "CONTENT_BODYTYPE");
            mContext.startActivity(intent);
        });
    }

    /**
     * The sub type must be non-null, since switching on a null String throws NullPointerException.
     * A sub type no case matches keeps the generic explain title; each matched sub type replaces
     * the title with its own string.
     */
    private void setContentExplain(ViewHolder holder, ChatVO chat) {
        String strTitle = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_inbody_content_explain);
        String strSubTitle = "";

        String strContentSubType = chat.getMessageContentSubType();
        switch(strContentSubType) {
            case "CONTENTSUB_EXPLAIN":
                strSubTitle = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_explain_1);
                strTitle = strSubTitle;
                break;

            case "CONTENTSUB_INBODYEX":
                strSubTitle = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_explain_2);
                strTitle = strSubTitle;
                break;

            case "CONTENTSUB_EXERCISEEX":
                strSubTitle = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_explain_3);
                strTitle = strSubTitle;
                break;

            case "CONTENTSUB_BASALMEDICALEX":
                strSubTitle = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_explain_4);
                strTitle = strSubTitle;
                break;

            case "CONTENTSUB_BASALFITNESSEX":
                strSubTitle = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_explain_5);
                strTitle = strSubTitle;
                break;
        };

        holder.imgContentIcon.setImageResource(R.drawable.ic_material);
        holder.tvContentName.setText(strTitle);

        String strSendDate = ConvertDateFromISO8691(chat.getMessageSendTime());
        holder.tvContentSendTime.setText(strSendDate);

        holder.tvContentMessage.setText(chat.getMessage());

        // Explain and meal plan cards open the link URL, while the other content cards open the image URL.
        String url = chat.getLinkURL();
        // strTitle is reassigned in the switch, so it is not effectively final; this copy lets the
        // lambda capture it.
        String title = strTitle;

        holder.layoutContent.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ChatContentExplainView.class);
            intent.putExtra("TITLE", title);
            intent.putExtra("URL", url);
            intent.putExtra("CONTENT", "CONTENT_EXPLAIN");
            mContext.startActivity(intent);
        });
    }

    /**
     * Exercise schedule cards have no sub types: fixed title and icon, message text, and a click
     * that opens ChatContentView with the image URL.
     */
    private void setContentExeSchedule(ViewHolder holder, ChatVO chat) {
        String strTitle = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_inbody_content_exe_schedule);
        holder.imgContentIcon.setImageResource(R.drawable.ic_workoutschedule);
        holder.tvContentName.setText(strTitle);

        String strSendDate = ConvertDateFromISO8691(chat.getMessageSendTime());
        holder.tvContentSendTime.setText(strSendDate);

        holder.tvContentMessage.setText(chat.getMessage());

        String url = chat.getImageURL();
        String title = strTitle;
        holder.layoutContent.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ChatContentView.class);
            intent.putExtra("TITLE", title);
            intent.putExtra("URL", url);
            intent.putExtra("CONTENT", "CONTENT_EXESCHEDULE");
            mContext.startActivity(intent);
        });
    }

    /**
     * Food menu cards open ContentFoodMenu rather than ChatContentView, passing the link URL.
     */
    private void setContentFoodMenu(ViewHolder holder, ChatVO chat) {
        String strTitle = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_inbody_content_food_menu);
        holder.imgContentIcon.setImageResource(R.drawable.ic_carte);
        holder.tvContentName.setText(strTitle);

        String strSendDate = ConvertDateFromISO8691(chat.getMessageSendTime());
        holder.tvContentSendTime.setText(strSendDate);

        holder.tvContentMessage.setText(chat.getMessage());

        String url = chat.getLinkURL();
        String title = strTitle;

        holder.layoutContent.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ContentFoodMenu.class);
            intent.putExtra("TITLE", title);
            intent.putExtra("URL", url);
            intent.putExtra("CONTENT", "CONTENT_FOODMENU");
            mContext.startActivity(intent);
        });
    }

    /**
     * Same title rule as setContentExplain: a non-null sub type is needed for the switch, and an
     * unmatched one keeps the generic results sheet title.
     */
    private void setContentResultSheets(ViewHolder holder, ChatVO chat) {
        String strTitle = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_inbody_content_results_sheet);
        String strSubTitle = "";

        String strContentSubType = chat.getMessageContentSubType();
        switch(strContentSubType) {
            case "CONTENTSUB_BODYSHPERS":
                strSubTitle = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_results_sheet_2);
                strTitle = strSubTitle;
                break;

            case "CONTENTSUB_WATERRS":
                strSubTitle = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_results_sheet_3);
                strTitle = strSubTitle;
                break;

            case "CONTENTSUB_BASALFITNESSRS":
                strSubTitle = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_results_sheet_4);
                strTitle = strSubTitle;
                break;

            case "CONTENTSUB_BASALMEDICALRS":
                strSubTitle = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_results_sheet_5);
                strTitle = strSubTitle;
                break;

            case "CONTENTSUB_EXERCISERS":
                strSubTitle = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_results_sheet_6);
                strTitle = strSubTitle;
                break;

            case "CONTENTSUB_NUTRITIONRS":
                strSubTitle = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_results_sheet_7);
                strTitle = strSubTitle;
                break;
        };

        // Extracts a date from the message for the TEXT extra. Splitting on "(" must give exactly
        // two parts: "X(Y)" gives "X", while a message with no "(" or with two of them leaves
        // strText empty. A null message throws here and strText becomes null.
        String strText = "";
        try {
            String[] items = chat.getMessage().split("\\(");
            if(items.length == 2) {
                strText = items[0];
            }
        }
        catch(Exception ex) {
            strText = chat.getMessage();
        }

        // strText is parsed with the "yy.MM.dd HH:mm" pattern and rewritten in the localized
        // pattern. Any failure, such as the empty string from an unmatched split, falls back to
        // the whole message. For example, "A(B)" where A does not parse ends with TEXT set to
        // "A(B)".
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yy.MM.dd HH:mm");
            SimpleDateFormat sdfNow = new SimpleDateFormat(mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_inbody_date_format));
            Date date = sdf.parse(strText);
            strText = sdfNow.format(date);
        }
        catch (Exception ex) {
            strText = chat.getMessage();
        }

        holder.imgContentIcon.setImageResource(R.drawable.ic_inbodytests);
        holder.tvContentName.setText(strTitle);

        String strSendDate = ConvertDateFromISO8691(chat.getMessageSendTime());
        holder.tvContentSendTime.setText(strSendDate);

        // The card shows the whole message; only the TEXT extra carries the reformatted date.
        holder.tvContentMessage.setText(chat.getMessage());

        String url = chat.getImageURL();
        String title = strTitle;
        String text = strText;

        holder.layoutContent.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ChatContentView.class);
            intent.putExtra("TITLE", title);
            intent.putExtra("URL", url);
            intent.putExtra("TEXT", text);
            intent.putExtra("CONTENT", "CONTENT_RESULTSHEETS");
            mContext.startActivity(intent);
        });
    }

    /**
     * Hides all three sections before showing the one with the given id, so a recycled row that
     * last showed another section does not show two at once. The id must belong to a view inside
     * v, or findViewById returns null and this throws.
     */
    private void setLayoutVisibility(int id, ViewHolder holder, View v) {
        holder.layoutMsgImage.setVisibility(View.GONE);
        holder.layoutTest.setVisibility(View.GONE);
        holder.layoutContent.setVisibility(View.GONE);

        v.findViewById(id).setVisibility(View.VISIBLE);
    }

    /**
     * Text panel used for message types without a card and for unmatched content types; it lists
     * every ChatVO field, one per line, as "name : value".
     */
    private void setMsgTestText(View convertView, ViewHolder holder, ChatVO chat, ClsContentType.MESSAGE_TYPE eMsgType) {
        setLayoutVisibility(holder.layoutTest.getId(), holder, convertView);

        // Right-aligns the text when the sender id equals the UID; otherwise the gravity is left
        // unchanged, so it stays whatever the layout or an earlier message set.
        if(chat.getSenderID().equals(chat.getUID())) {
            holder.tvTest.setGravity(Gravity.END);
        }
                           
        // The background colour is set by the message type passed in, not by the one stored in
        // chat. Because setMessageLayout sends only non-image, non-FILEURL types here, the IMAGE
        // and IMAGETEXT colours are not reached through it; the FILEURL colour comes from
        // setMsgContent's default case.
        switch(eMsgType) {
            case MSGTYPE_IMAGE: holder.layoutTest.setBackgroundColor(Color.rgb(0, 128, 128)); break;
            case MSGTYPE_IMAGETEXT: holder.layoutTest.setBackgroundColor(Color.rgb(255, 128, 255)); break;
            case MSGTYPE_FILEURL: holder.layoutTest.setBackgroundColor(Color.rgb(96, 72, 0)); break;

            default: holder.layoutTest.setBackgroundColor(Color.rgb(100, 1, 45)); break;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("ManagerID").append(" : ").append(chat.getManagerID()).append("\n");
        sb.append("UID").append(" : ").append(chat.getUID()).append("\n");
        sb.append("RoomID").append(" : ").append(chat.getRoomID()).append("\n");
        sb.append("SenderID").append(" : ").append(chat.getSenderID()).append("\n");
        sb.append("SenderName").append(" : ").append(chat.getSenderName()).append("\n");
        sb.append("MessageType").append(" : ").append(chat.getMessageType()).append("\n");
        sb.append("MessageContentType").append(" : ").append(chat.getMessageContentType()).append("\n");
        sb.append("MessageContentSubType").append(" : ").append(chat.getMessageContentSubType()).append("\n");
        sb.append("MessageSendTime").append(" : ").append(chat.getMessageSendTime()).append("\n");
        sb.append("Message").append(" : ").append(chat.getMessage()).append("\n");
        sb.append("ImageURL").append(" : ").append(chat.getImageURL()).append("\n");
        sb.append("LinkURL").append(" : ").append(chat.getLinkURL());

        String strText = sb.toString();
        holder.tvTest.setText(strText);
    }

    /**
     * Formats an ISO-style send time with the localized list date pattern and the locale from
     * settings, delegating the conversion to DateTimeUtils.
     */
    private String ConvertDateFromISO8691(String date) {
        String dateFormat = mContext.getString(R.string.inbodyapp_main_ui_chat_trainer_content_list_date_format);
        return DateTimeUtils.ConvertDateFromISO8691(dateFormat, date, m_settings.LanguageLocale);
    }

    /**
     * Caches a row's child views so a recycled row skips findViewById; it is stored as the row's
     * tag when the row is inflated.
     */
    static class ViewHolder {
        LinearLayout layoutMsgImage;
        ImageView imgMsgImageType;
        TextView tvMsgImageSendTime;

        LinearLayout layoutTest;
        TextView tvTest;

        LinearLayout layoutContent;
        ImageView imgContentIcon;
        TextView tvContentName;
        TextView tvContentSendTime;
        TextView tvContentMessage;
    }
}
