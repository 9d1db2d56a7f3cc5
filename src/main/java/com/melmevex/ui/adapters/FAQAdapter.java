/*
 * Shows question and answer rows as an accordion: tapping a question opens its answer and closes
 * the others. Each model's shown flag holds the open state, so that state lives in the caller's
 * list, which is kept by reference. Each tap rebinds every row from those flags.
 */
package com.melmevex.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.R;
import com.melmevex.model.FAQModel;

import java.util.List;

public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.CustomViewHolder> {
    private Context context;
    private List<FAQModel> list;

    public FAQAdapter(Context context, List<FAQModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.faq_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, final int position) {
        final FAQModel model = list.get(position);
        holder.tvQuestion.setText(model.getQuestion());
        holder.tvAnswer.setText(model.getAnswer());
        // Both branches set both views, because a recycled holder may still carry the other row's
        // state.
        if (model.isShown()) {
            holder.llAnswer.setVisibility(View.VISIBLE);
            holder.imgArrow.setVisibility(View.GONE);
        } else {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.llAnswer.setVisibility(View.GONE);
        }
        holder.tvQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All flags are cleared first so that at most one answer is open after a tap.
                // Tapping the question that is already open leaves it open.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setShown(false);
                }
                list.get(position).setShown(true);
                // A full rebind is used because the tap may close a row at any other position. It
                // also refreshes the position captured in each row's listener.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView tvQuestion, tvAnswer;
        LinearLayout llAnswer;
        ImageView imgArrow;


        public CustomViewHolder(View itemView) {
            super(itemView);
            llAnswer = itemView.findViewById(R.id.ll_answer);
            tvAnswer = itemView.findViewById(R.id.tv_answer);
            tvQuestion = itemView.findViewById(R.id.tv_ques);
            imgArrow = itemView.findViewById(R.id.img_arrow);

        }
    }
}
