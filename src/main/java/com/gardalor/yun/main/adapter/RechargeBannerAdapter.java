/*
 * Feeds a RecyclerView with one item per recharge level, showing the level's bg_img_02 image,
 * title, three note lines and price. The holder looks up its six views once when it is created.
 * Binding only copies the level at the given position into them. The list given to the constructor
 * is read for both the item count and the content.
 */
package com.gardalor.yun.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.RechargeInfoDTO;
import com.bumptech.glide.Glide;

import java.util.List;

public class RechargeBannerAdapter extends RecyclerView.Adapter<RechargeBannerAdapter.BannerViewHolder> {
    private Context context;
    private List<RechargeInfoDTO.DataBean.LevelBean> levels;

    public RechargeBannerAdapter(Context context, List<RechargeInfoDTO.DataBean.LevelBean> levels) {
        this.context = context;
        this.levels = levels;
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        Glide.with(context).load(levels.get(position).getBg_img_02()).into(holder.image);
        holder.title.setText(levels.get(position).getTitle());
        holder.note01.setText(levels.get(position).getNote_01());
        holder.note02.setText(levels.get(position).getNote_02());
        holder.note03.setText(levels.get(position).getNote_03());
        holder.price.setText(levels.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    @NonNull
    @Override
    public RechargeBannerAdapter.BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because the RecyclerView adds the item view
        // itself. Passing the parent still lets the layout's root params apply.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_banner_item, parent, false));
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title, note01, note02, note03, price;


        /**
         * Each child view is found once here, so onBindViewHolder can set values without repeated
         * findViewById lookups.
         */
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.image);
            this.title = itemView.findViewById(R.id.tv_title);
            this.note01 = itemView.findViewById(R.id.tv_note_01);
            this.note02 = itemView.findViewById(R.id.tv_note_02);
            this.note03 = itemView.findViewById(R.id.tv_note_03);
            this.price = itemView.findViewById(R.id.tv_price);
        }
    }
}
