/*
 * Binds a list of LevelInfo level items, with each row showing Lv. plus the level, an icon loaded
 * by Glide, and the experience number.
 */
package profile;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.user.entity.LevelInfo;

import java.util.List;

import app.dao.MultiBinder;

public final class WealthLevelAdapter extends RecyclerView.Adapter {
    /**
     * Null means zero rows; assigning this field does not notify the adapter, so the rows change
     * only after the adapter is notified.
     */
    public List levels;

    @Override
    public final int getItemCount() {
        List levels = this.levels;
        return levels != null ? levels.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LevelHolder levelHolder = (LevelHolder) holder;
        LevelInfo.LevelItem item = (LevelInfo.LevelItem) this.levels.get(position);
        ((TextView) levelHolder.binding.value).setText("Lv." + item.getLevel());
        RequestBuilder request = Glide.with(levelHolder.itemView.getContext()).load(item.getIcon());
        MultiBinder binding = levelHolder.binding;
        request.into((ImageView) binding.file);
        String expNum = String.valueOf(item.getExpNum());
        TextView expText = (TextView) binding.extra;
        expText.setText(expNum);
        ((TextView) binding.value).setBackgroundColor(-1);
        expText.setBackgroundColor(-1);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MultiBinder binding = MultiBinder.inflate(LayoutInflater.from(parent.getContext()), parent);
        // The row's root view is the binder's context field, a LinearLayout.
        LevelHolder holder = new LevelHolder((LinearLayout) binding.context);
        holder.binding = binding;
        return holder;
    }
}
