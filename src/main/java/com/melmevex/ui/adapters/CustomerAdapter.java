/*
 * Lists customers with name, last date and last balance, colours the balance by its sign and
 * reports the tapped customer's id to the listener. It binds each row the same way
 * AllTransactionAdapter does, but uses CustomerModel and puts a click handler on the row's
 * ConstraintLayout. setData swaps in the caller's list and redraws all rows.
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
import com.melmevex.model.CustomerModel;
import com.melmevex.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomViewHolder> {

    private List<CustomerModel> list = new ArrayList<>();
    private Context mContext;
    private CustomerAdapter.OnItemClickListener mCallback;

    public interface OnItemClickListener {
        void onclick(int id);
    }

    public void setListener(CustomerAdapter.OnItemClickListener mCallback) {
        this.mCallback = mCallback;
    }

    public CustomerAdapter(Context mContext) {

        this.mContext = mContext;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.customer_item, parent, false);

        return new CustomViewHolder(view);
    }

    @Override
     public void onBindViewHolder(CustomViewHolder holder, int position) {

        final CustomerModel model = list.get(position);

        holder.tvTitle.setText(model.getName());

        // The signed balance goes in first. Its hyphen is stripped further down, after the sign
        // has chosen the label and colour.
        holder.tvAmount.setText(Constants.CURRENCY + " " + model.getLastbalance());
        holder.tvDate.setText(model.getLastdate());

        // Zero hides the label. Above zero shows Advance in the primary colour, and below zero
        // shows due in red.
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

        // Example: a balance of -1200 becomes the currency, a space and 1200, shown in red beside
        // due. Every hyphen in the text is removed, not only the leading one.
        if (holder.tvAmount.getText().toString().trim().contains("-")){

            String s = holder.tvAmount.getText().toString().trim().replace("-", "");
            holder.tvAmount.setText(s);

        }

        // Only the id is passed on, not the model. setListener must have been called before the
        // first tap.
        holder.clMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallback.onclick(model.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<CustomerModel> lst) {

        // Keeps the caller's list itself, so edits made to it later appear on the next rebind.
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
