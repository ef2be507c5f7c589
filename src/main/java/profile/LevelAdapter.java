/*
 * Binds a list of level entries to rows. Each row shows "Lv." plus the level, an icon loaded with
 * Glide when an icon address is present, and the experience figure. A missing level or experience
 * value is shown as "0".
 */
package profile;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynoria.user.entity.LevelInfo;

import java.util.List;
import java.util.Objects;

import app.dao.MultiBinder;

public final class LevelAdapter extends RecyclerView.Adapter<LevelViewHolder> {

    /**
     * Assigned from outside and may be null; getItemCount then reports 0, so no row is bound.
     */
    public List<LevelInfo.LevelItem> levels;


    @Override
    public final int getItemCount() {
        return levels == null ? 0 : levels.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull LevelViewHolder holder, int position) {
        // Skips positions outside the current list; a null list never reaches this check, because
        // getItemCount returns 0 for it.
        if (position < 0 || position >= levels.size()) {
            return;
        }
        LevelInfo.LevelItem data = levels.get(position);
        // Example: level 7 is shown as "Lv.7" and a null level as "Lv.0"; a null experience value
        // likewise becomes "0".
        if (data != null) {
            ((TextView)holder.itemBinding.value).setText("Lv." + (null != data.getLevel() ? (data.getLevel()) : "0"));
            // The image request is skipped for a null or empty icon, leaving the ImageView as it
            // was.
            if (!TextUtils.isEmpty(data.getIcon()) && !Objects.equals(data.getIcon(), "")) {
                RequestManager requests = Glide.with(((LinearLayout) holder.itemBinding.context).getContext());
                requests.load(data.getIcon()).into(((ImageView)holder.itemBinding.file));
            }
            ((TextView) holder.itemBinding.extra).setText(null != data.getExpNum() ? (data.getExpNum()) : "0");
        }

    }
    @NonNull
    @Override
    public final LevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder's binding is stored right after construction because onBindViewHolder reads
        // all the row's views through itemBinding.
        LevelViewHolder viewHolder = null;
        if (parent.getContext() == null) {
            MultiBinder binding = MultiBinder.inflate(LayoutInflater.from(parent.getContext()), parent);
            viewHolder = new LevelViewHolder((LinearLayout) binding.context);
            viewHolder.itemBinding = binding;
        } else {
            MultiBinder bind = MultiBinder.inflate(LayoutInflater.from(parent.getContext()), parent);
            viewHolder = new LevelViewHolder((LinearLayout) bind.context);
            viewHolder.itemBinding = bind;
        }
        return viewHolder;
    }
}
