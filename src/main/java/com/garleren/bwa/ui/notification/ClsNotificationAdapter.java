/*
 * Binds a list of NotificationVO records to list rows, each showing a title, a message, a time and
 * a round icon that Glide downloads in the background. getView reuses recycled rows and looks up
 * the row's child views into shared fields on every call, so those fields only ever point at the
 * row being bound. The icon view is tagged with the URL it expects, and a finished download is
 * applied only if the tag still matches. The adapter keeps the list reference it was given, so
 * items the caller appends appear after notifyDataSetChanged.
 */
package com.garleren.bwa.ui.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.garleren.bwa.R;

import java.util.ArrayList;

public class ClsNotificationAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater Inflater;	// 한 화면에 출력해 주는 객체
    private ArrayList<NotificationVO> mList;	// 데이터 배열
    private int layout;

    public ClsNotificationAdapter(Context context, ArrayList<NotificationVO> data) {
        mContext = context;
        Inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mList = data;
        layout = R.layout.item_notification;
    }

    @Override
    public int getCount() {
        return mList.size();	// 출력할 리스트 개수
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);	// 현재 아이템
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay tied to a given item only while the list
        // order does not change.
        return position;	// 현재 아이템의 ID
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates a row only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = Inflater.inflate(layout, parent, false);	// 리스트 항목 inflate
        }

        NotificationVO vo = mList.get(position);

        // Must run before the fields below are used, because they still point at the previously
        // bound row until this call.
        initializeControls(convertView);

        //원모양아이콘로고이미지URL
        imgBorder.setClipToOutline(true);
        // Clipping to the outline gives the border and icon the shape of their outline instead of
        // a plain rectangle.
        ivNotificationLogo.setClipToOutline(true);

        String noti_icon_url_str = vo.NotiIconUrl;
        // Records the URL this row expects, so a download started for an earlier row is ignored.
        ivNotificationLogo.setTag(noti_icon_url_str);

        // A null or empty icon URL shows the default icon.
        if (!((noti_icon_url_str == null) || (noti_icon_url_str.isEmpty()))) {
            setLogoImage(mContext, ivNotificationLogo, noti_icon_url_str);
        } else {
            // Setting the default explicitly stops a recycled row from keeping the previous row's
            // icon.
            ivNotificationLogo.setImageResource(R.mipmap.ic_bwa);
        }

        tvNotificationTitle.setText(vo.NotiTitle);	//알림타이틀
        tvNotificationContent.setText(vo.NotiMessage);	//알림메세지
        tvNotificationDatetime.setText(vo.NotiDatetime);	//등록시간

        return convertView;
    }

    /**
     * Only swaps the reference and does not redraw, so the caller has to call notifyDataSetChanged
     * afterwards.
     */
    public void setData(ArrayList<NotificationVO> data )
    {
        mList = data;
    }

    //컨트롤 초기화
    private ImageView imgBorder;
    private ImageView ivNotificationLogo;
    private TextView tvNotificationTitle;
    private TextView tvNotificationContent;
    private TextView tvNotificationDatetime;
    /**
     * Called once per getView, before the row's fields are read.
     */
    private void initializeControls(View view)
    {
        imgBorder = (ImageView) view.findViewById(R.id.imgBorder);
        ivNotificationLogo = (ImageView) view.findViewById(R.id.ivNotificationLogo);
        tvNotificationTitle = (TextView) view.findViewById(R.id.tvNotificationTitle);
        tvNotificationContent = (TextView) view.findViewById(R.id.tvNotificationContent);
        tvNotificationDatetime = (TextView) view.findViewById(R.id.tvNotificationDatetime);
    }

    private void setLogoImage(Context context, ImageView imgView, String logoURL) {
        // The default icon stays visible while the download runs and remains if it fails or is
        // discarded.
        imgView.setImageResource(R.mipmap.ic_bwa);

        try
        {

            int iIndex = logoURL.lastIndexOf("/");
            // A URL with no slash, such as "logo.png", is not loaded and keeps the default icon.
            if(iIndex == -1)
            {
                imgView.setImageResource(R.mipmap.ic_bwa);
            }
            else
            {
                setImage(context, logoURL, imgView);
            }

        }
        catch(Exception e)
        {
            imgView.setImageResource(R.mipmap.ic_bwa);

            e.printStackTrace();
        }

    }

    private void setImage(Context context, String img_url_str, ImageView imgView)
    {
        try
        {

            // Raw SimpleTarget: a bitmap is only applied if the row still expects this URL.
            SimpleTarget simpleTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    // Example: a row bound to "a/1.png" is recycled and rebound to "a/2.png"; when
                    // 1.png finishes, the tag reads "a/2.png", so that bitmap is dropped.
                    if (img_url_str.equals(imgView.getTag())) {
                        imgView.setImageBitmap(bitmap);
                    }
                }
            };

            // asBitmap delivers a decoded Bitmap to the target's onResourceReady instead of Glide
            // setting the drawable itself.
            Glide.with(context).load(img_url_str).asBitmap().into(simpleTarget);

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

}
