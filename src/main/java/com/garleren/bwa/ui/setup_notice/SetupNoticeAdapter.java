/*
 * Adapter that draws each notice as a title and a formatted date, reusing row views through a
 * ViewHolder kept in the view's tag. It reads from a list reference that update swaps out, so the
 * caller must call notifyDataSetChanged afterwards, as SetupNotice does.
 */
package com.garleren.bwa.ui.setup_notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garleren.base.settings.InterfaceSettings;
import com.garleren.base.util.DateTimeUtils;
import com.garleren.bwa.R;

import java.util.ArrayList;

public class SetupNoticeAdapter extends BaseAdapter {
    private final int LAYOUT = R.layout.item_setup_notice;

    private Context mContext;
    private InterfaceSettings mSettings;
    private LayoutInflater layoutInflater;
    private ArrayList<SetupNoticeVO> mList;

    public SetupNoticeAdapter(Context context, ArrayList<SetupNoticeVO> list) {
        mContext = context;
        mSettings = InterfaceSettings.getInstance(context);
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, because the notices carry no numeric id.
        return position;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvDatetimes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;

        // A new row is inflated only when no recycled view is passed in; its two TextViews are
        // looked up once and stored in the tag so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = layoutInflater.inflate(LAYOUT, parent, false);
            mHolder = new ViewHolder();
            mHolder.tvTitle = convertView.findViewById(R.id.tvTitle);
            mHolder.tvDatetimes = convertView.findViewById(R.id.tvDatetimes);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        SetupNoticeVO VO = mList.get(position);
        // The title text stores line breaks as the marker "#CRLF#", which is turned into real
        // newlines here.
        mHolder.tvTitle.setText(VO.NoticeTitle.replace("#CRLF#", "\n"));
        // " 00:00:00" is added so ConvertDate is given a date plus a time, and only the day part
        // is shown in the "yyyy. MM. dd" pattern for the user's locale.
        mHolder.tvDatetimes.setText(DateTimeUtils.ConvertDate("yyyy. MM. dd", VO.NoticeDate + " 00:00:00", mSettings.LanguageLocale));

        return convertView;
    }

    /**
     * Only the reference is swapped; the ListView redraws only after notifyDataSetChanged is
     * called.
     */
    public void update(ArrayList<SetupNoticeVO> mList) {
        this.mList = mList;
    }
}
