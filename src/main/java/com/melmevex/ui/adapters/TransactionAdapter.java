/*
 * Shows a list of Expenses records as RecyclerView rows, one row per record. The owner passes
 * records in through setData, which swaps in the whole list and redraws every row. It registers an
 * ItemClickListener through setListener. onBindViewHolder then fills each row's amount, date,
 * category and note, and sends taps on the row back to that listener with the tapped record.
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
import com.melmevex.model.Expenses;

import java.util.ArrayList;
import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.CustomViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setData is first called. setData replaces
     * this reference with the caller's list rather than copying its entries.
     */
    private List<Expenses> list = new ArrayList<>();
    private Context mContext ;
    /**
     * Called on every row tap without a null check, so setListener must be called before the user
     * can tap a row.
     */
    private ItemClickListener mCallback;

    public TransactionAdapter(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.transaction_item,parent,false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {
        final Expenses expenses = list.get(position);
        System.out.println(""+expenses.getAmount());
        holder.tvAmount.setText(""+expenses.getAmount());
        // The date is the three parts joined with hyphens in year-month-day order.
        holder.tvDate.setText(expenses.getYear()+"-"+expenses.getMolnth()+"-"+expenses.getDay());
        holder.tvTitle.setText(expenses.getCategory());

        // Only a type of "exp", in any letter case, shows the amount in red. Any other type value
        // gets the primary dark color.
        if(expenses.getType().equalsIgnoreCase("exp")) {
            holder.tvAmount.setTextColor(Color.RED);
        }else {
            holder.tvAmount.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        }
        // A non-empty note is shown in brackets, so a note of lunch becomes (lunch). The empty
        // branch clears text left over when a recycled row is reused.
        if(!expenses.getNote().isEmpty()){
            holder.tvSubTitle.setText("("+expenses.getNote()+")");
        }else holder.tvSubTitle.setText("");
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallback.onClick(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout rlItem;
        TextView tvAmount,tvDate,tvTitle,tvSubTitle;

        public CustomViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvDate = itemView.findViewById(R.id.tv_date);
            rlItem = itemView.findViewById(R.id.rl_itemClick);
            tvSubTitle = itemView.findViewById(R.id.tv_notes);

        }
    }

    public void setData(List<Expenses> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public interface ItemClickListener{
        void onClick(Expenses expenses);
    }

    public void setListener(ItemClickListener mCallback){
        this.mCallback = mCallback;
    }

}
