/*
 * Lists expense entries, one spending row per entry showing its category and amount. setData swaps
 * in the caller's list and rebinds every row.
 */
package com.melmevex.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.R;
import com.melmevex.model.Expenses;

import java.util.ArrayList;
import java.util.List;

public class ExpensesAdapter extends RecyclerView.Adapter<ExpensesAdapter.CustomViewHolder> {
    private List<Expenses> list = new ArrayList<>();
    private Context mContext;

    public ExpensesAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.spending_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        Expenses expense = list.get(position);
        holder.tvTitle.setText(expense.getCategory());
        System.out.println(""+expense.getAmount());
        // Appending an empty string turns the amount into a String, so the text overload of
        // setText is used whatever numeric type the amount has.
        holder.tvAmount.setText((expense.getAmount())+"");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<Expenses> list) {
        // The caller's list is kept by reference, so changes the caller makes to it later show up
        // at the next bind. It must not be null, because getItemCount reads its size.
        this.list = list;
        notifyDataSetChanged();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle,tvAmount;

        public CustomViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvAmount = itemView.findViewById(R.id.tv_amount);
        }
    }
}
