/*
 * Shows a list of radio stations in a RecyclerView, each row with the station's address, name,
 * logo and a play or pause icon. The icon comes from the station's playing flag, and those flags
 * are the only state that drives it. The adapter keeps the list it is given by reference, so the
 * flags it sets are visible to that list's other holders. Tapping a row marks that station alone
 * as playing, redraws every row and passes the station to the listener set through
 * setItemListener, which must be set before any row is tapped.
 */
package com.melmevex.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.R;
import com.melmevex.http.model.RadioResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.CustomViewHolder> {
    

    /**
     * Replaced by the list passed to the constructor or setData, so later changes to that list
     * show up on the next refresh.
     */
    public List<RadioResponse> list = new ArrayList<>();

    public OnitemClick mCallBack;



    public RadioAdapter(List<RadioResponse> list) {
        this.list=list;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.radio_item, viewGroup,false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder viewHolder, final int position) {
        RadioResponse radioResponse = list.get(position);
        viewHolder.tvAddress.setText(radioResponse.getAddress());
        viewHolder.tvStationName.setText(radioResponse.getName());
        if (radioResponse.isPlaying()) {
            viewHolder.imgPlay.setImageDrawable(viewHolder.imgPlay.getContext().getDrawable(R.drawable.ic_pause));
        }
        else {
            viewHolder.imgPlay.setImageDrawable(viewHolder.imgPlay.getContext().getDrawable(R.drawable.ic_play));
        }
        // A logo is loaded only for a non-empty URL; Picasso shows the bundled icon while loading
        // and if the load fails.
        if (radioResponse.getLogo()!=null && !radioResponse.getLogo().isEmpty()) {
            Picasso.with(viewHolder.tvAddress.getContext()).load(radioResponse.getLogo()).error(R.drawable.icon).placeholder(R.drawable.icon).into(viewHolder.imgLogo);

        }
        viewHolder.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first keeps at most one station playing: tapping row 2 while
                // row 0 plays leaves only row 2 true.
                for (int i=0;i<list.size();i++) {
                    list.get(i).setPlaying(false);
                }
                list.get(position).setPlaying(true);
                // A full refresh is used because the row that was playing before can be anywhere
                // in the list and must switch back to the play icon.
                notifyDataSetChanged();
                mCallBack.onClick(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Sets one flag without clearing the others, so several rows can show the pause icon at once.
     */
    public void setPlay(int position) {
        list.get(position).setPlaying(true);
        notifyDataSetChanged();
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlMain;
        
        ImageView imgPlay;
        ImageView imgLogo;
        TextView tvStationName,tvAddress;

        
        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            rlMain=itemView.findViewById(R.id.rl_main);
            imgPlay=itemView.findViewById(R.id.img_play);
            imgLogo=itemView.findViewById(R.id.img_logo);
            tvStationName=itemView.findViewById(R.id.tvStationName);
            tvAddress=itemView.findViewById(R.id.tv_address);
            
            
        }
    }

    public void setItemListener(OnitemClick radioClick) {
        mCallBack=radioClick;
    }


    /**
     * Receives the tapped station after its playing flag has already been set.
     */
    public interface OnitemClick{
        void onClick(RadioResponse radioResponse);
    }

    public void setData(List<RadioResponse> list) {
        this.list=list;
        notifyDataSetChanged();
    }

    /**
     * After this, every row shows the play icon.
     */
    public void stopRadio() {
        for (int i=0;i<list.size();i++) {
            list.get(i).setPlaying(false);
        }
        notifyDataSetChanged();

    }

    /**
     * Matches by reference identity, so an equal but separate object marks nothing as playing; no
     * refresh is triggered, so icons change only when the adapter is next redrawn.
     */
    public void play(RadioResponse mAudioUrl) {
        for (int i=0;i<list.size();i++) {
            if (mAudioUrl==list.get(i)) {
                list.get(i).setPlaying(true);
            }
            else {
                list.get(i).setPlaying(false);
            }

        }

    }
}
