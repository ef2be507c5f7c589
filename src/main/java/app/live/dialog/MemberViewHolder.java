/*
 * Row holder for MemberAdapter; binding starts null and is filled by onCreateViewHolder right
 * after construction, before any bind.
 */
package app.live.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.live.databinding.ItemLiveMemberManageBinding;

public final class MemberViewHolder extends RecyclerView.ViewHolder {
    public ItemLiveMemberManageBinding binding;

    public MemberViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
