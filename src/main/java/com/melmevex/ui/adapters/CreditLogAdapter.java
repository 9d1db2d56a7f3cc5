/*
 * Lists credit log entries, each row showing a converted date, a credit column and a payment
 * column, and reports a tapped row's model to the listener. setData swaps in the caller's list and
 * redraws. onBindViewHolder then formats each row from its model.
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
import com.melmevex.model.CreditLogTransactionModel;
import com.melmevex.util.Constants;
import com.melmevex.util.Util;

import java.util.ArrayList;
import java.util.List;

public class CreditLogAdapter extends RecyclerView.Adapter<CreditLogAdapter.CustomViewHolder> {

    private List<CreditLogTransactionModel> list = new ArrayList<>();
    private Context mContext;
    private CreditLogAdapter.OnItemClickListener mCallback;

    public interface OnItemClickListener {
        void onClick(CreditLogTransactionModel model);
    }

    public void setListener(CreditLogAdapter.OnItemClickListener mCallback) {
        this.mCallback = mCallback;
    }

    public CreditLogAdapter(Context mContext) {

        this.mContext = mContext;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.credit_transaction_item, parent, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        final CreditLogTransactionModel model = list.get(position);

        // The stored date goes through Util.getConvertedDate before display.
        holder.tvDate.setText(Util.getConvertedDate(model.getDate()));
        // Only amounts above zero are shown with the currency; zero or negative shows a single
        // dash. Example: credit 500 with payment 0 shows the currency and 500 under credit, and a
        // dash under payment.
        if (model.getCredit() > 0){
            holder.tvCredit.setText(Constants.CURRENCY+" "+model.getCredit());
        }else {

            holder.tvCredit.setText("-");
        }

        if (model.getPayment() > 0){

            holder.tvPayment.setText(Constants.CURRENCY+" "+model.getPayment());

        }else {

            holder.tvPayment.setText("-");
        }

        // The whole row is the tap target and the model captured here is passed on. setListener
        // must have run before the first tap.
        holder.rl_itemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mCallback.onClick(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<CreditLogTransactionModel> lst) {

        // Keeps the caller's list reference, and getItemCount follows its size.
        this.list = lst;

        notifyDataSetChanged();

    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate, tvCredit, tvPayment;
        RelativeLayout rl_itemClick;

        public CustomViewHolder(View view) {

            super(view);

            tvDate = view.findViewById(R.id.tv_date);
            tvPayment = view.findViewById(R.id.tv_payment);
            tvCredit = view.findViewById(R.id.tv_credit);
            rl_itemClick = view.findViewById(R.id.rl_itemClick);
        }


    }
}
