/*
 * Row holder for system-secretary messages; NotificationAdapter sets its binding after
 * construction and reads it during bind.
 */
package app.message.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ItemPropBinding;

public final class SecretaryViewHolder extends RecyclerView.ViewHolder {

    public ItemPropBinding views;

    public SecretaryViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
