/*
 * Shows each institution entry of a list as one text row and, when that text is tapped, opens the
 * institution details screen for that entry. The constructor keeps the caller's list object
 * itself, so row count and texts follow that list, but nothing here tells the view when it
 * changes.
 */
package com.melmevex.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.R;
import com.melmevex.model.InstitutionsModel.InstChild;
import com.melmevex.ui.activity.InstitutionDetalsActivity;

import java.util.ArrayList;
import java.util.List;

public class InstitutionsChildAdapter extends RecyclerView.Adapter<InstitutionsChildAdapter.CustomViewHolder> {

    /**
     * Used only to inflate rows; screens are started through mActivity, which also applies the
     * slide transition.
     */
    private Context mContext;
    private Activity mActivity;
    private List<InstChild> list = new ArrayList<>();

    public InstitutionsChildAdapter(Context context, Activity activity, List<InstChild> list) {
        this.mContext = context;
        this.mActivity = activity;
        this.list = list;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.institution_child_item, parent, false);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final InstitutionsChildAdapter.CustomViewHolder holder, final int position) {
        // The listener made below holds this entry, and each rebind of a recycled holder sets a
        // new listener, so a row never opens an entry it no longer shows.
        final InstChild model = list.get(position);
        holder.tvTitle.setText(model.getValue());
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "from" is fixed to "home_search", while id and value name the tapped institution
                // for the details screen.
                mActivity.startActivity(new Intent(mActivity, InstitutionDetalsActivity.class)
                        .putExtra("from", "home_search")
                        .putExtra("instnameid", model.getId())
                        .putExtra("instvalue", model.getValue()));
                // Called right after startActivity, as the transition must be, so the new screen
                // slides in from the left.
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class, which gives every row view type 0, so all rows share one
        // layout.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // The base class returns RecyclerView.NO_ID, and stable ids are never enabled here.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private LinearLayout ll_itemwrapper;

        public CustomViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            ll_itemwrapper = view.findViewById(R.id.ll_itemwrapper);
        }
    }

}
