package com.melmevex.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.R;
import com.melmevex.model.FilterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists filter categories, each with a check icon, and never lets the last checked category be
 * unchecked. The owner is told through ChangeCheckCallback when every row becomes checked, or
 * stops being checked.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.CustomViewHolder> {

    private Context mContext;
    private Activity mActivity;
    private List<FilterModel.Datum> list = new ArrayList<>();
    private ChangeCheckCallback mCallBack;

    public FilterAdapter(Context mContext, Activity mActivity, List<FilterModel.Datum> list) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.list = list;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.filter_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, int position) {
        // The click listener captures this item. Each rebind replaces the listener, so a click
        // always acts on the item last bound to the row.
        FilterModel.Datum model = list.get(position);

        holder.tvTitle.setText(model.getTitle());
        if (model.getCheck()) {
            holder.imgCheck.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_check));
        } else {
            holder.imgCheck.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_uncheck));
        }

        holder.llItemWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before unchecking, every checked item is counted. The only checked item cannot
                // be unchecked, so at least one category always stays selected.
                if (model.getCheck()) {
                    int count = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getCheck()) {
                            count++;
                        }
                    }
                    if (count <= 1) {
                        Toast.makeText(mContext, "Please select atleast one category for filter.", Toast.LENGTH_LONG).show();
                    } else {
                        // The count is taken before unchecking, so a full count here means the
                        // list stops being all checked, and the owner gets false.
                        if (count == list.size()) {
                            mCallBack.setCheck(false);
                        }
                        model.setCheck(false);
                    }
                } else {
                    model.setCheck(true);
                    // The item is checked before counting. The loop stops at the first unchecked
                    // item, so count is the length of the leading run of checked items, which
                    // reaches the list size only when every item is checked.
                    int count = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getCheck()) {
                            count++;
                        } else {
                            break;
                        }
                    }

                    if (count == list.size()) {
                        mCallBack.setCheck(true);
                    }
                }

                // A full refresh redraws every row's icon after the change.
                FilterAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public void setListener(ChangeCheckCallback mCallBack) {
        this.mCallBack = mCallBack;
    }

    //this method returns the size of the list
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private ImageView imgCheck;
        private LinearLayout llItemWrapper;

        public CustomViewHolder(View view) {
            super(view);

            tvTitle = view.findViewById(R.id.tv_title);
            imgCheck = view.findViewById(R.id.img_check);
            llItemWrapper = view.findViewById(R.id.ll_itemwrapper);
        }
    }

    /**
     * Returns the ids of checked items joined by commas, e.g. "3,7". Returns an empty string when
     * nothing is checked. The trailing comma is cut only when at least one id was added.
     */
    public String getCheckData() {
        String ids = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCheck())
                ids = ids + list.get(i).getId() + ",";
        }
        if (!ids.isEmpty())
            ids = ids.substring(0, ids.length() - 1);

        return ids;
    }

    /**
     * Sets every item to the same state and redraws. ChangeCheckCallback is not called from here.
     */
    public void checkAll(boolean check) {
        if (check) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setCheck(true);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    public interface ChangeCheckCallback {
        public void setCheck(boolean check);
    }
}
