/*
 * Binds each DataAccessVO to a row holding one switch, labelled with the center name and checked
 * from IsDataAccessRight. The adapter reads the list it was given by reference, so changes its
 * owner makes appear after notifyDataSetChanged. update and setData only swap that reference and
 * never notify. A click on a row's switch is forwarded, with the holder's adapter position, to the
 * listener set through setOnItemClickListener.
 */
package com.garleren.bwa.ui.setup_data_access;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;

import java.util.ArrayList;

/**
 * 인펙 센터 접근 권한 Adapter
 */
public class SetupDataAccessAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<DataAccessVO> mList;
    private OnItemClickListener onItemClickListener;
    OnClickListener onClickListenerToggle;
    /**
     * 센터 클릭시 이벤트 감지
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    /**
     * 클릭 이벤트 위임
     *
     * @param listener 클릭 정보
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * 토글 클릭 이벤트 위임
     */
    public interface OnClickListener {
        void onClick(View view, int position);
    }

    /**
     * Adapter 생성자
     *
     * @param context 컨텍스트
     * @param list 센터 접근 권한 리스트
     */
    public SetupDataAccessAdapter(Context context, ArrayList<DataAccessVO> list) {
        mContext = context;
        // The list is stored by reference, so the caller's later additions are what getItemCount
        // and binding see.
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setup_data_access, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataAccessVO vo = mList.get(position);
        ViewHolder holder1 = (ViewHolder) holder;
        holder1.switchCenter.setText(vo.CenterName);
        // Setting the checked state from the stored flag on every bind is what undoes a
        // click-toggle the owner did not confirm.
        holder1.switchCenter.setChecked(vo.IsDataAccessRight);

        // Text size follows the same 16 or 14 dip rule as the screen's other text.
        if (InterfaceSettings.getInstance(mContext).UseBigTextMode) {
            holder1.switchCenter.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            holder1.switchCenter.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public Switch switchCenter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            switchCenter = itemView.findViewById(R.id.switchCenter);

            // The listener is attached once per holder; because holders are recycled, the position
            // is read at click time, and it can be NO_POSITION if the row is not yet laid out.
            switchCenter.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // With no listener set, the click still toggles the switch on screen but nothing
                // else happens.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    public void setData(ArrayList<DataAccessVO> list) {
        // Only the reference changes; the caller has to notify for rows to redraw.
        mList = list;
    }

    /**
     * 토글 클릭 이벤트를 위임
     *
     * @param listener 클릭 정보
     */
    public void setListenerToggle(OnClickListener listener) {
        onClickListenerToggle = listener;
    }

    /**
     * 센터 접근 권한 리스트 갱신
     * @param list 갱신할 센터 접근 권한 리스트
     */
    public void update(ArrayList<DataAccessVO> list){
        // Same as setData: the list is swapped without any notify, so callers follow it with
        // notifyDataSetChanged.
        this.mList = list;
    }
}
