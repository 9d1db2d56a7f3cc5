/*
 * Shows one row per AllTransactionModel with a name, last date and last balance, using the same
 * row layout as the customer list. setData swaps in the caller's list and redraws every row.
 * onBindViewHolder then picks the label and colour from the sign of the balance, and shows the
 * amount without its minus sign. A click listener can be stored through setListener.
 */
package com.melmevex.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.R;
import com.melmevex.model.AllTransactionModel;
import com.melmevex.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class AllTransactionAdapter extends RecyclerView.Adapter<AllTransactionAdapter.CustomViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before the first setData call.
     */
    private List<AllTransactionModel> list = new ArrayList<>();
    private Context mContext;
    private AllTransactionAdapter.OnItemClickListener mCallback;

    public interface OnItemClickListener {
        void onclick(int id);
    }

    public void setListener(AllTransactionAdapter.OnItemClickListener mCallback) {
        this.mCallback = mCallback;
    }

    public AllTransactionAdapter(Context mContext) {

        this.mContext = mContext;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.customer_item, parent, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        AllTransactionModel model = list.get(position);

        holder.tvTitle.setText(model.getName());

        // The raw signed balance is written here; its hyphen is removed further down, after the
        // sign has chosen the colour and label.
        holder.tvAmount.setText(Constants.CURRENCY + " " + model.getLastbalance());
        holder.tvDate.setText(model.getLastdate());

        // A zero balance hides the label. A positive one reads Advance in the primary colour, and
        // a negative one reads due in red.
        if (model.getLastbalance() == 0){

            holder.tvType.setVisibility(View.GONE);

        }else {

            holder.tvType.setVisibility(View.VISIBLE);

            if (model.getLastbalance() > 0){

                holder.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                holder.tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                holder.tvType.setText("Advance");
            }else {

                holder.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                holder.tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));

                holder.tvType.setText("due");
            }

        }

        // Example: a balance of -250 first shows the currency, a space and -250. Every hyphen in
        // that text is then dropped, leaving 250 in red beside due.
        if (holder.tvAmount.getText().toString().trim().contains("-")){

            String s = holder.tvAmount.getText().toString().trim().replace("-", "");
            holder.tvAmount.setText(s);

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<AllTransactionModel> lst) {

        // Keeps the caller's list itself rather than a copy, so later changes to it appear on the
        // next rebind.
        this.list = lst;

        notifyDataSetChanged();

    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvDate, tvAmount, tvType;
        ConstraintLayout clMain;


        public CustomViewHolder(View view) {

            super(view);

            tvTitle = view.findViewById(R.id.tv_title);
            tvDate = view.findViewById(R.id.tv_date);
            tvType = view.findViewById(R.id.tv_type);
            tvAmount = view.findViewById(R.id.tv_amount);
            clMain = view.findViewById(R.id.cl_main);

        }


    }
}
