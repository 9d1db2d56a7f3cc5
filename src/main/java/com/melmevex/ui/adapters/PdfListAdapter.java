/*
 * Shows a list of PDF entries as rows of title, date and size, and passes the tapped row's URI
 * string to one listener. The owner calls setData to put in a new list, which redraws every row.
 * It calls setListener to register the click target, and must do so before any row can be tapped,
 * because the click handler calls that listener directly.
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
import com.melmevex.model.PdfModel;

import java.util.ArrayList;
import java.util.List;

public class PdfListAdapter extends RecyclerView.Adapter<PdfListAdapter.CustomViewHolder>{

    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 until setData is first called.
     */
    private List<PdfModel> list = new ArrayList<>();
    private ItemClickListener mCallback;

    public PdfListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pdf_list_item, null, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        final PdfModel model = list.get(position);
        holder.tvTitle.setText(model.getTitle());
        holder.tvDate.setText(model.getDate());
        holder.tvSize.setText(model.getSize());

        // The listener is set again on each bind, so a recycled row reports the URI of the item it
        // now shows, not its earlier one.
        holder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mCallback.onClick(model.getUri());
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes the caller makes
     * appear only after another notify.
     */
    public void setData(List<PdfModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDate, tvSize;
        RelativeLayout rlContent;
        public CustomViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvSize = itemView.findViewById(R.id.tv_size);
            rlContent = itemView.findViewById(R.id.rl_content);

        }
    }

    public void setListener(ItemClickListener callBack) {
        this.mCallback = callBack;
    }

    public interface ItemClickListener {
        public void onClick(String uri);
    }
}
