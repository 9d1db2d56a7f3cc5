/*
 * Lists SMS records by address only, one row per record, and passes the tapped record to a
 * listener. As with the message list, setData replaces the list reference and redraws all rows,
 * and setListener must be called before a row is tapped.
 */
package com.melmevex.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.R;
import com.melmevex.model.SmsModel;

import java.util.ArrayList;
import java.util.List;

public class SMSCategoryAdapter extends RecyclerView.Adapter<SMSCategoryAdapter.CustomViewHolder>{

    private Context mContext;
    private List<SmsModel> list = new ArrayList<>();
    private OnItemClickListener mCallback;


    public SMSCategoryAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.sms_category_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // The row shows only the address; other fields of the record are not bound.
        final SmsModel model = list.get(position);
        holder.tvTitle.setText(model.getAddress());

        // A new listener on each bind keeps the click tied to the record this holder currently
        // shows.
        holder.viewForeground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               mCallback.onClick(model);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Stores the given list itself; an empty list shows no rows.
     */
    public void setData(List<SmsModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener callBack) {
        this.mCallback = callBack;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        public RelativeLayout viewBackground, viewForeground;
        public CustomViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            viewForeground = itemView.findViewById(R.id.view_foreground);

        }
    }

    public interface OnItemClickListener{
        void onClick(SmsModel sms);
    }

}
