/*
 * Shows a list of games as icon-and-name rows. A tap on a row's game_layout is reported, with the
 * Game and its position, to an optional OnItemClickListener.
 */
package com.cynoria.live.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import image.GlideHelper;
import app.listener.OnItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.live.R;
import com.cynoria.live.entity.Game;

import java.util.List;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGameIcon;
        TextView tvGameName;
        LinearLayout gameLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivGameIcon = itemView.findViewById(R.id.iv_game_icon);
            tvGameName = itemView.findViewById(R.id.tv_game_name);
            gameLayout = itemView.findViewById(R.id.game_layout);
        }
    }

    private List<Game> mGameList;

    /**
     * The list is kept as given, and getItemCount reads its size directly, so it must not be null.
     */
    public GameAdapter(List<Game> gameList) {
        this.mGameList = gameList;
    }

    @Override
    public int getItemCount() {
        return mGameList.size();
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 绑定数据...
        if (mGameList == null || mGameList.isEmpty()) {
            // Returns early on a null or empty list, leaving the row unbound.
            return;
        }
        ((RequestBuilder) GlideHelper.applyOptions(Glide.with(holder.itemView.getContext()).load(mGameList.get(position).getIcon()), true))
                .into(holder.ivGameIcon);
        holder.tvGameName.setText(mGameList.get(position).getName());
        // The listener sits on game_layout rather than on the icon or name views.
        holder.gameLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The item is looked up at tap time using the position captured at bind time.
                    // Nothing happens when no listener is set.
                    mOnItemClickListener.onItemClick(mGameList.get(position), position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated from item_game with attachToRoot false, so RecyclerView can add the view
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game, parent, false);
        return new ViewHolder(itemView);
    }
}
