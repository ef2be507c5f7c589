/*
 * Holds a moment-notification row; the adapter assigns its binding right after construction, so it
 * is null until then.
 */
package app.message.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks.UploadQuotaBinding;

public final class MomentViewHolder extends RecyclerView.ViewHolder {

    public UploadQuotaBinding views;

    public MomentViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
