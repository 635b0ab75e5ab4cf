/*
 * Feeds a ListView with one row per ScheduleVO, each row a single TextView showing the slot's date
 * and time range as formatted by ChatScheduleChange.convertScheduleFormat. The adapter keeps the
 * caller's list reference, not a copy, so the owning screen fills or clears that same list and
 * then calls notifyDataSetChanged to redraw. Rows are recycled through a ViewHolder kept in each
 * view's tag.
 */
package com.garleren.bwa.ui.bwa_counseling_schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;

import java.util.ArrayList;

public class ChatScheduleAdapter extends BaseAdapter {
    private Context mContext = null;
    private InterfaceSettings m_settings;
    private LayoutInflater liLayoutInflater;
    /**
     * Same list object the caller passed in; row count and row contents are read from it on every
     * call, so changes made by the owner show after notifyDataSetChanged.
     */
    private ArrayList<ScheduleVO> mList;

    /*********************** Life Cycle *********************/

    ChatScheduleAdapter(Context context, ArrayList<ScheduleVO> list) {
        mContext = context;
        m_settings = InterfaceSettings.getInstance(mContext);
        liLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mList = list;
    }

    /*********************** Override *********************/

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
        // The id is just the position, so ids are not stable when the list is refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            // The parent supplies layout params, but false leaves attaching to the ListView
            // itself.
            convertView = liLayoutInflater.inflate(R.layout.layout_inbodyapp_main_ui_chat_schedule_item, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.tvScheduleTime = (TextView) convertView.findViewById(R.id.tvScheduleTime);

            // Caching the holder lets recycled views skip findViewById on later calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Date and times are stored separately and joined with one space, so date D with start S
        // gives "D S" as formatter input.
        String startDatetime = mList.get(position).getScheduleDate() + " " + mList.get(position).getScheduleStartTime();
        String endDatetime = mList.get(position).getScheduleDate() + " " + mList.get(position).getScheduleEndTime();

        String datetime = ChatScheduleChange.convertScheduleFormat(mContext,
                startDatetime, endDatetime,
                m_settings.LanguageLocale);

        viewHolder.tvScheduleTime.setText(datetime);

        return convertView;
    }

    static class ViewHolder {
        TextView tvScheduleTime;
    }

}
