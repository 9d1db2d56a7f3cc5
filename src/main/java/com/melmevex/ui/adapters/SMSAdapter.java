/*
 * Renders SMS records as rows showing the sender address, body and date, plus optional notes and
 * recipient lines, and hands the tapped record to a listener. onBindViewHolder fills in the texts
 * and hides the notes and recipient lines when their values are null or empty. It colors the title
 * when both values are non-null. setData swaps the list and setListener sets the click target,
 * which must be set before any row is tapped.
 */
package com.melmevex.ui.adapters;

import android.content.Context;
import android.graphics.Color;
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

public class SMSAdapter extends RecyclerView.Adapter<SMSAdapter.CustomViewHolder>{

    private Context mContext;
    private List<SmsModel> list = new ArrayList<>();
    private OnItemClickListener mCallback;


    public SMSAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.sms_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        final SmsModel model = list.get(position);
        holder.tvTitle.setText(model.getAddress());
        holder.tvDetails.setText(model.getBody());
        holder.tvDate.setText(model.getDate());
        // Prefixed texts are set before the visibility checks; a null value reads as "Notes: null"
        // here, but the check below then hides that line.
        holder.tvGivenFor.setText("Notes: "+model.getGiveFor());
        holder.tvGivenTo.setText("Given to : "+model.getGiveTo());

        // Visibility is set in both branches because holders are recycled; otherwise a line hidden
        // for an earlier row would stay hidden.
        if(model.getGiveFor()!=null && !model.getGiveFor().isEmpty()) {
            holder.tvGivenFor.setVisibility(View.VISIBLE);
        } else {
            holder.tvGivenFor.setVisibility(View.GONE);
        }
        if(model.getGiveTo()!=null && !model.getGiveTo().isEmpty()){
            holder.tvGivenTo.setVisibility(View.VISIBLE);
        } else {
            holder.tvGivenTo.setVisibility(View.GONE);
        }

        // Only the null check is made here, so empty strings still color the title; other rows
        // get the layout's title color back, so a recycled row does not keep it.
        if(model.getGiveFor() != null && model.getGiveTo() != null){
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#212121"));
        }
        // Clicks are caught on the foreground layout, not the whole item view. The captured final
        // model makes each tap report the record bound to this holder now.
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
     * Keeps the caller's list reference and redraws every row.
     */
    public void setData(List<SmsModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener callBack) {
        this.mCallback = callBack;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDate, tvDetails, tvGivenTo, tvGivenFor;
        public RelativeLayout viewBackground, viewForeground;
        public CustomViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvDetails = itemView.findViewById(R.id.tv_details);
            tvGivenTo = itemView.findViewById(R.id.tv_to);
            tvGivenFor = itemView.findViewById(R.id.tv_give_for);
            viewForeground = itemView.findViewById(R.id.view_foreground);

        }
    }

    /**
     * Receives the tapped SmsModel itself, not its position.
     */
    public interface OnItemClickListener{
        void onClick(SmsModel sms);
    }

}
