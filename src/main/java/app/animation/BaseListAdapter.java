package app.animation;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of the list adapters that hold their items as one list. Subclasses create rows with the
 * context and bind each row with its item (null for a row past the end of the items).
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> items = new ArrayList<>();
    private Context context;
    @Nullable
    private ChangeListener onItemClickListener;
    private final SparseArray<SelectionListener> childClickListeners = new SparseArray<>();

    @NonNull
    public abstract VH onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(@NonNull VH holder, int position, @Nullable T item);

    /**
     * The number of rows shown for the items; by default one row per item.
     */
    public int getItemCount(@NonNull List<? extends T> items) {
        return items.size();
    }

    @Override
    public final int getItemCount() {
        return getItemCount(items);
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * The item of the row, or null for a row past the end of the items.
     */
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * Replaces the items and redraws every row; null means no items.
     */
    public void submitList(@Nullable List<T> list) {
        items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * Appends items after the current ones, e.g. the next page of a list.
     */
    public void addAll(@NonNull Collection<? extends T> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    /**
     * Told (with this adapter and the row's position) when a row is tapped; null removes it.
     */
    public void setOnItemClickListener(@Nullable ChangeListener listener) {
        onItemClickListener = listener;
        notifyDataSetChanged();
    }

    /**
     * Told (with this adapter and the row's position) when the view with viewId inside a row is
     * tapped. One listener per view id; a later one replaces the earlier.
     */
    public void addOnItemChildClickListener(int viewId, @NonNull SelectionListener listener) {
        childClickListeners.put(viewId, listener);
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent.getContext(), parent, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        // The position is read when the tap happens, so rows moved since binding report their
        // current place.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                if (at != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onEntranceChanged(this, at);
                }
            });
        }
        for (int i = 0; i < childClickListeners.size(); i++) {
            SelectionListener listener = childClickListeners.valueAt(i);
            View child = holder.itemView.findViewById(childClickListeners.keyAt(i));
            if (child != null) {
                child.setOnClickListener(v -> {
                    int at = holder.getBindingAdapterPosition();
                    if (at != RecyclerView.NO_POSITION) {
                        listener.onEntranceSelected(this, at);
                    }
                });
            }
        }
        onBindViewHolder(holder, position, getItem(position));
    }
}
