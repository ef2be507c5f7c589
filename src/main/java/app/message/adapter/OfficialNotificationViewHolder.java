/*
 * Row holder for official notices; NotificationAdapter sets its binding right after construction
 * and reads it on each bind.
 */
package app.message.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.BillItemBinding;

public final class OfficialNotificationViewHolder extends RecyclerView.ViewHolder {

    public BillItemBinding views;

    public OfficialNotificationViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
