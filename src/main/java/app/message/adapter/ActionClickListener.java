/*
 * Sends a click to one of two adapters, chosen by the mode fixed at construction. Notification
 * like clicks go to NotificationAdapter.toggleLike with the stored position, sender info and
 * context. Moment clicks open MomentsAdapter's delete dialog for the stored moment's id. The
 * adapter, payload and extra argument are kept as general types and cast back in onClick, so each
 * mode works only when its matching constructor built the listener.
 */
package app.message.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.message.entity.SenderInfo;
import com.cynoria.moments.entity.Moments;

import app.moments.adapter.MomentHolder;
import app.moments.adapter.MomentsAdapter;

public final class ActionClickListener implements View.OnClickListener {

    // 0 and 1 toggle a like in a notification, anything else acts on a moment
    public final int             mode;
    public final RecyclerView.Adapter owner;
    public final int             position;
    public final Object          payload;
    public final Object          varargs;

    /**
     * Fixes mode at 2 so onClick takes the default branch. The holder's item view supplies the
     * dialog context.
     */
    public ActionClickListener(MomentsAdapter adapter,MomentHolder holder, Moments dataListBean,int pos) {
        this.mode    = 2;
        this.owner   = adapter;
        this.payload = holder;
        this.varargs = dataListBean;
        this.position = pos;
    }

   

    /**
     * sideIndex becomes the mode, so callers must pass 0 or 1; any other value takes the moment
     * branch, whose casts need moment objects.
     */
    public ActionClickListener(NotificationAdapter notificationAdapter, int position, SenderInfo info, Context finalContext, int sideIndex) {
        this.mode = sideIndex;
        this.owner = notificationAdapter;
        this.position = position;
        this.payload = info;
        this.varargs = finalContext;
    }

    @Override
    public void onClick(View view) {
        switch (mode){
            case 0:
                ((NotificationAdapter) owner).toggleLike(position,(SenderInfo) payload, (Context)varargs);
                break;
            case 1:
                ((NotificationAdapter) owner).toggleLike(position,(SenderInfo) payload, (Context)varargs);
                break;
            default:
                MomentHolder momentHolder = (MomentHolder) payload;
                ((MomentsAdapter)owner).showDeleteDialog(momentHolder.itemView.getContext(), ((Moments)varargs).getId(),position);
                break;
        }
    }
}
