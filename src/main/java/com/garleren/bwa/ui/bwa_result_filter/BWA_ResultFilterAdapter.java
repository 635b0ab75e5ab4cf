/*
 * Binds the screen's result list to RecyclerView rows and reports taps back through
 * OnItemClickListener. Each row shows a check state taken from Selected, the Datetimes value
 * reformatted for display, the weight converted to the user's unit and a WED level text. Taps on
 * the row and on its delete icon both go to the same listener along with the tapped view, and the
 * listener tells them apart by view id. The list's owner changes the data, and the changes show
 * after notifyDataSetChanged.
 */
package com.garleren.bwa.ui.bwa_result_filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garleren.base.settings.InterfaceSettings;
import com.garleren.base.util.ClsMath;
import com.garleren.base.util.DateTimeUtils;
import com.garleren.bwa.R;
import com.garleren.bwa.base.graph.BWA_Util;
import com.garleren.bwa.ui.bwa_result.BWA_ResultDataFilterVO;

import java.util.ArrayList;

public class BWA_ResultFilterAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Settings instance that supplies the locale and weight unit used in onBindViewHolder.
     */
    private InterfaceSettings mSettings;
    /**
     * Holds the caller's list by reference, so the caller's edits show here after a notify.
     */
    private ArrayList<BWA_ResultDataFilterVO> mList;
    private OnItemClickListener onItemClickListener;

    //adapter에 들어갈 listener 인터페이스 정의.
    public interface OnItemClickListener {
        /**
         * v is the tapped view, either the row or the delete icon, and position is the adapter
         * position at tap time.
         */
        void onItemClick(View v, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        //UIs
        ImageView imgDataSelectionCheck;
        TextView tvDataSelectionDatetimes;
        TextView tvDataSelectionWeight;
        TextView tvDataSelectionWED;
        ImageView imgDelete;

        ViewHolder(View itemView) {
            super(itemView);

            imgDataSelectionCheck = itemView.findViewById(R.id.imgDataSelectionCheck);
            tvDataSelectionDatetimes = itemView.findViewById(R.id.tvDataSelectionDatetimes);
            tvDataSelectionWeight = itemView.findViewById(R.id.tvDataSelectionWeight);
            tvDataSelectionWED = itemView.findViewById(R.id.tvDataSelectionWED);
            imgDelete = itemView.findViewById(R.id.imgDelete);

            imgDelete.setOnClickListener((v) -> {
                // Read at click time rather than at bind time, so the position stays current after
                // rows are removed; RecyclerView returns NO_POSITION (-1) while an update is
                // pending.
                int position = getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            });

            // Taps anywhere else on the row pass itemView, which is how the listener tells them
            // apart from imgDelete taps.
            itemView.setOnClickListener((v) -> {
                int position = getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    /**
     * Until a listener is set, the null checks in ViewHolder drop every tap.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public BWA_ResultFilterAdapter(Context context, ArrayList<BWA_ResultDataFilterVO> list) {
        mContext = context;
        mSettings = InterfaceSettings.getInstance(mContext);
        this.mList = list;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bwa_result_filter, parent, false);
        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position runs from 0 to getItemCount() - 1, as requested by the RecyclerView.
        final BWA_ResultDataFilterVO item = mList.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        // Selected sets the check image's selected state, so a single data flag decides how the
        // check is drawn.
        viewHolder.imgDataSelectionCheck.setSelected(item.Selected);

        // Datetimes is parsed with the pattern yyyyMMddHHmmss and shown in the pattern held in
        // R.string.datetime_1, using the user's locale.
        viewHolder.tvDataSelectionDatetimes.setText(DateTimeUtils.ConvertDateToFormat(item.Datetimes,
                "yyyyMMddHHmmss", mContext.getString(R.string.datetime_1),
                mSettings.LanguageLocale));

        // The weight is converted to mSettings.UnitWeight, and the unit text is appended directly
        // with no space.
        String weight = ClsMath.ConvertWeight(item.Weight, mSettings.UnitWeight) + mSettings.UnitWeight;
        weight = mContext.getString(R.string.common_weight) + " : " + weight;
        viewHolder.tvDataSelectionWeight.setText(weight);

        String wed = mContext.getString(R.string.bwa_result_11);
        // BWA_Util turns the WED value into a level, and the word Level is appended right after it
        // with no space.
        wed += ": " + BWA_Util.getGraphWEDLevel(item.WED);
        wed += "Level";

        viewHolder.tvDataSelectionWED.setText(wed);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Swaps in a different list object and redraws; after this the adapter no longer reads the
     * list passed to its constructor.
     */
    public void update(ArrayList<BWA_ResultDataFilterVO> list) {
        mList = list;
        notifyDataSetChanged();
    }
}
