/*
 * Adapter for a list of teenage-mode groups, where each row shows the group's name above a nested
 * two-column grid of its items. Rows are inflated from item_teenage_list and bound through an
 * EditTextHolder that the adapter stores on each TeenageViewHolder. On bind, the nested grid gets
 * a fresh layout manager and a TeenageAdapter filled with the group's item list.
 */
package com.cynoria.user.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynoria.user.R$id;
import com.cynoria.user.R$layout;
import com.cynoria.user.entity.Teenage;

import holder.EditTextHolder;

import java.util.ArrayList;

public final class TeenageListAdapter extends RecyclerView.Adapter {
    public final TeenageModeActivity activity;
    /**
     * Must hold only Teenage objects, since onBindViewHolder casts each one.
     */
    public ArrayList items = new ArrayList();

    public TeenageListAdapter(TeenageModeActivity teenageModeActivity) {
        super();
        this.activity = teenageModeActivity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TeenageViewHolder teenageViewHolder = (TeenageViewHolder) viewHolder;
        Teenage teenage = (Teenage) this.items.get(position);
        ((TextView) teenageViewHolder.binding.secondaryView).setText(teenage.getName());
        EditTextHolder editTextHolder = teenageViewHolder.binding;
        ((RecyclerView) editTextHolder.primaryView).setLayoutManager(new GridLayoutManager(this.activity, 2));
        TeenageAdapter teenageAdapter = new TeenageAdapter();
        teenageAdapter.items = new ArrayList();
        teenageAdapter.itemWidth = 0;
        RecyclerView recyclerView = (RecyclerView) editTextHolder.primaryView;
        recyclerView.setAdapter(teenageAdapter);
        // The item list is assigned after setAdapter, so notifyDataSetChanged is what makes the
        // nested list draw it.
        teenageAdapter.items = teenage.getItemList();
        teenageAdapter.notifyDataSetChanged();
        // Decorations stay on a recycled RecyclerView, so the count check adds the spacing only
        // once; without it, every rebind would stack another offset.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R$layout.item_teenage_list, viewGroup, false);
        // viewId always holds the id currently being looked up, so the exception below names the first
        // view the layout lacks.
        int viewId = R$id.rv_teenage_item;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(itemView, viewId);
        if (recyclerView != null) {
            viewId = R$id.tv_teenage_item_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, viewId);
            if (textView != null) {
                // Both lookups must succeed before the binding is built, and the root is cast to
                // LinearLayout, so the layout's root must be one.
                EditTextHolder editTextHolder = new EditTextHolder((LinearLayout) itemView, recyclerView, textView, 7, false);
                TeenageViewHolder teenageViewHolder = new TeenageViewHolder((LinearLayout) itemView);
                teenageViewHolder.binding = editTextHolder;
                return teenageViewHolder;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
    }
}
