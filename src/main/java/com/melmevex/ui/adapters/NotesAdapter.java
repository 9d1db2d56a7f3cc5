/*
 * Shows notes as rows of title, text and date, and hands a tapped note to the listener. setData
 * replaces the held list with the caller's list object and redraws all rows. setListener must be
 * called before any row is tapped, since a click calls the listener with no null check.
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
import com.melmevex.model.NoteModel;

import java.util.ArrayList;
import java.util.List;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.CustomViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private List<NoteModel> list = new ArrayList<>();
    private OnItemClickListener mCallback;

    public NotesAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.notes_item, parent, false);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final NotesAdapter.CustomViewHolder holder, final int position) {
        final NoteModel model = list.get(position);
        holder.tvTitle.setText(model.getTitle());
        holder.tvDetails.setText(model.getNotes());
        holder.tvDate.setText(model.getDate());

        // The click goes on the foreground layout and passes along the note bound to this row; a
        // rebind replaces the listener.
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

    public void setData(List<NoteModel> list) {
        // The list is taken as the caller's object, not copied, and every row is redrawn.
        this.list = list;
        notifyDataSetChanged();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout viewBackground, viewForeground;
        TextView tvTitle, tvDate, tvDetails;

        public CustomViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDate = view.findViewById(R.id.tv_date);
            tvDetails = view.findViewById(R.id.tv_details);
            viewForeground = view.findViewById(R.id.view_foreground);
        }
    }

    public void setListener(OnItemClickListener callback) {
        this.mCallback = callback;
    }

    /**
     * Receives the note of the tapped row.
     */
    public interface OnItemClickListener {
        void onClick(NoteModel model);
    }
}
