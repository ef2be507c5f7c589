package app.moments.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cynoria.moments.R;

import java.util.ArrayList;

import app.map.TaggedWrapper;

/**
 * The picked images of a new moment, three to a row, each with a delete icon; while fewer than 9
 * are held a last "add" tile opens the image picker again (PickImageClickListener). wrapper
 * carries the MomentPostActivity.
 */
public final class ImageAdapter extends RecyclerView.Adapter {
    public static final int MAX_IMAGES = 9;
    public ArrayList items;
    public TaggedWrapper wrapper;

    @Override
    public int getItemCount() {
        return items.size() < MAX_IMAGES ? items.size() + 1 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment_preview_image, parent, false);
        return new MediaItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MediaItemHolder holder = (MediaItemHolder) viewHolder;
        if (position == items.size()) {
            holder.image.setImageResource(R.mipmap.icon_add_image);
            holder.deleteIcon.setVisibility(View.GONE);
            holder.image.setOnClickListener(new PickImageClickListener(this));
            return;
        }
        Glide.with(holder.image.getContext()).load((Uri) items.get(position)).centerCrop().into(holder.image);
        holder.deleteIcon.setVisibility(View.VISIBLE);
        holder.image.setOnClickListener(new PickImageClickListener(this, position));
        // Any kind other than 0-3 removes the image at position from the post.
        holder.deleteIcon.setOnClickListener(new androidx.navigation.PositionClickListener(position, 4, this));
    }
}
