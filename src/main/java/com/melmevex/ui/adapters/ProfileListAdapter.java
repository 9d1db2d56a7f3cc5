/*
 * Lists credit profiles with a name, a type label and a check mark, and lets the user pick one as
 * the current profile. Tapping a check mark first clears the checked flag on every listed profile
 * and then sets it on the tapped one, all inside Realm transactions. It then saves that profile's
 * currency and id through SessionManager and redraws all rows, so only the chosen row shows the
 * check. The list comes from setData.
 */
package com.melmevex.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.MelmeVexApplication;
import com.melmevex.R;
import com.melmevex.model.CreditProfileModel;
import com.melmevex.util.SessionManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ProfileListAdapter extends RecyclerView.Adapter<ProfileListAdapter.CustomViewHolder>{

    private Context mContext;
    private List<CreditProfileModel> list = new ArrayList<>();
    private ItemClickListener mCallback;
    private String type;

    public ProfileListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.profile_list_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        final CreditProfileModel model = list.get(position);
        holder.tvName.setText(model.getName());
        holder.tvType.setText(model.getType());

       // The check icon follows the model's flag on every bind, so a recycled row never keeps the
       // previous item's icon.
       if (model.isChecked()) {
          holder.imgCheck.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_check));
       } else {
           holder.imgCheck.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_uncheck));
       }

        // Any type other than "personal" (compared ignoring case) gets the business icon and
        // orange; for example "Personal" shows as personal, while "Business" or "other" show as
        // business. getType must not be null here, or equalsIgnoreCase throws.
        if (model.getType().equalsIgnoreCase("personal")) {
            holder.imgProfile.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.personal_account));
            // MULTIPLY tints the drawable with the color. Icon and label color are set in both
            // branches, so a recycled row takes this row's colors.
            holder.imgProfile.setColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
            holder.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            holder.imgProfile.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.business_account));
            holder.imgProfile.setColorFilter(ContextCompat.getColor(mContext, R.color.colorOrange), android.graphics.PorterDuff.Mode.MULTIPLY);
            holder.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.colorOrange));
        }

        holder.imgCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Realm needs writes to its managed objects to happen inside a transaction. Each
                // step below opens one only if none is already open, then commits it.
                Realm realm = MelmeVexApplication.getRealm();
                // Each item is unchecked in its own commit before the tapped one is checked, so
                // after a tap only that profile stays checked in this list.
                for (int i = 0; i < list.size(); i++) {
                    if (!realm.isInTransaction()) {
                        realm.beginTransaction();
                    }
                    list.get(i).setChecked(false);
                    realm.commitTransaction();
                }
                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                }
                model.setChecked(true);
                realm.commitTransaction();
                // The chosen profile's currency and id are stored in SessionManager only after the
                // flag changes are committed.
                SessionManager.setCurrency(model.getCurrncy());
                SessionManager.setCreditProfileId(model.getId());
                // A full refresh is needed because any row's check icon may have changed.
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<CreditProfileModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvType;
        ImageView imgCheck, imgProfile;
        public CustomViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvType = itemView.findViewById(R.id.tv_type);
            imgCheck = itemView.findViewById(R.id.img_check);
            imgProfile = itemView.findViewById(R.id.img_profile);
        }
    }

    public void setListener(ItemClickListener callBack) {
        this.mCallback = callBack;
    }

    public interface ItemClickListener {
        public void onClick(CreditProfileModel profile);
    }

}
