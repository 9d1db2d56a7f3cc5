/*
 * Shows a fixed repayment schedule handed to the constructor, one row per EMIModel. Each row has a
 * serial number, monthly payment, interest, principal and remaining payable amount. There is no
 * setter, so a new schedule needs a new adapter.
 */
package com.melmevex.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.R;
import com.melmevex.model.EMIModel;

import java.util.List;

public class EMIAdapter extends RecyclerView.Adapter<EMIAdapter.CustomViewHolder> {

    /**
     * Never reassigned after construction. getItemCount calls size on it, so the constructor needs
     * a non-null list.
     */
    private List<EMIModel> list;
    private Context mContext;

    public EMIAdapter(Context mContext, List<EMIModel> list) {

        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.emi_item, parent, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        EMIModel model = list.get(position);

        // Concatenating with an empty string passes a String, because TextView.setText(int) would
        // treat the number as a string resource id. Rows count from 1, so position 0 shows 1.
        holder.tvSN.setText(""+(position+1));
        holder.tvEMI.setText(model.getMonthlyPayment());
        holder.tvInterest.setText(model.getInterest());
        holder.tvPrincipal.setText(model.getPrinciple());
        // The balance column shows the model's payable value.
        holder.tvBalance.setText(model.getPayable());
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView tvSN,tvEMI, tvInterest, tvPrincipal, tvBalance;

        public CustomViewHolder(View view) {

            super(view);

            tvSN = view.findViewById(R.id.tv_sn);
            tvEMI = view.findViewById(R.id.tv_emi);
            tvInterest = view.findViewById(R.id.tv_interest);
            tvPrincipal = view.findViewById(R.id.tv_priciple);
            tvBalance = view.findViewById(R.id.tv_balance);

        }


    }
}
