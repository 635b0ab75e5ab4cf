/*
 * Feeds the FoodMenuVO rows built by ContentFoodMenu into a ListView, inflating one item layout
 * per row. Each row shows the title and quantity on the left and the kcal text on the right. TITLE
 * rows switch on the heading block and the primary text color, while MEAL and MEMO rows share the
 * food styling. Views are recycled through a ViewHolder stored in the view's tag.
 */
package com.garleren.bwa.ui.bwa_counseling_coach;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garleren.base.util.ClsUtil;
import com.garleren.bwa.R;

import java.util.ArrayList;

public class ContentFoodMenuViewAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater liLayoutInflater;
    private ArrayList<FoodMenuVO> m_listFoodMenu;
    private final int LAYOUT = R.layout.layout_inbodyapp_main_chat_content_food_menu_item;

    public ContentFoodMenuViewAdapter(Context context, ArrayList<FoodMenuVO> foodMenuVOArrayList) {
        super();
        mContext = context;
        liLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The list is kept by reference, so later changes to it show after the next refresh.
        m_listFoodMenu = foodMenuVOArrayList;
    }

    @Override public int getCount() {
        return m_listFoodMenu.size();
    }

    // 모든 항목 Disable
    @Override public boolean isEnabled(int position) {
        // Rows therefore ignore taps and selection highlights.
        return false;
    }    // [ListView] 항목을 Enable 할 것인지 Disable 할 것인지 체크

    @Override public Object getItem(int position) {
        return m_listFoodMenu.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    /**
     * [ListView 항목]
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Inflated with attachToRoot false; the holder built here is reused on recycled views
        // through the tag.
        if (convertView == null) {
            convertView = liLayoutInflater.inflate(LAYOUT, parent, false);

            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvKcal = (TextView) convertView.findViewById(R.id.tvKcal);
            holder.layoutTitle = (LinearLayout) convertView.findViewById(R.id.layoutTitle);
            holder.layoutMeal = (LinearLayout) convertView.findViewById(R.id.layoutMeal);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Heading and memo rows have an empty quantity, so their text ends in a trailing space.
        holder.tvTitle.setText(m_listFoodMenu.get(position).getTitle() + " " + m_listFoodMenu.get(position).getQuantity());
        holder.tvKcal.setText(m_listFoodMenu.get(position).getValue());

        // Both branches set the color and both visibilities, because a recycled view may still
        // carry the other row type's state.
        if (m_listFoodMenu.get(position).getType() == FoodMenuVO.ValueType.TITLE) {
            holder.tvTitle.setTextColor(ClsUtil.getColor(mContext, R.color.colorPrimaryDark));
            holder.layoutTitle.setVisibility(View.VISIBLE);
            holder.layoutMeal.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setTextColor(ClsUtil.getColor(mContext, R.color.inbody_text_dark_gray));
            holder.layoutTitle.setVisibility(View.GONE);
            holder.layoutMeal.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    static class ViewHolder {

        TextView tvTitle;
        TextView tvKcal;
        LinearLayout layoutTitle;
        LinearLayout layoutMeal;

    }
}
