/*
 * Binds CountryCodeVO entries to rows that show a name and a code, and reports row clicks by
 * position through OnItemClickListener. update swaps the whole list and keeps the caller's
 * reference rather than a copy. Positions reported on click therefore index the same list object
 * the caller passed in last.
 */
package com.garleren.bwa.ui.member_country;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garleren.bwa.R;

import java.util.ArrayList;

public class CountryCodeAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private ArrayList<CountryCodeVO> mList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void update(ArrayList<CountryCodeVO> list) {
        mList = list;
        // Every row is rebound, because the new list may differ from the old one in length and
        // order.
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CountryCodeAdapter(Context context, ArrayList<CountryCodeVO> list) {
        mContext = context;
        mList = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCountryName;
        public TextView tvCountryCode;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCountryName = itemView.findViewById(R.id.tvCountryName);
            tvCountryCode = itemView.findViewById(R.id.tvCountryCode);
            itemView.setOnClickListener(v -> {
                // The position is read at click time, so a recycled holder reports the row it
                // currently shows. Without a listener, the click is ignored.
                int pos = getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, pos);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_country_code, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryCodeVO data = mList.get(position);
        // The adapter uses the raw RecyclerView.Adapter type, so the holder created in
        // onCreateViewHolder has to be cast back here.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvCountryName.setText(data.name);
        viewHolder.tvCountryCode.setText(data.code);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
