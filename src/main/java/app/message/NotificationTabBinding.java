package app.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cynoria.message.R;

/**
 * Views of fragment_notification_tab: one summary row per notification type (1 official
 * notifications, 2 system secretary, 3 moment messages), each with its latest content, time and
 * unread badge.
 */
public final class NotificationTabBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final TextView contentText1;
    public final TextView contentText2;
    public final TextView contentText3;
    public final TextView timeText1;
    public final TextView timeText2;
    public final TextView timeText3;
    public final TextView unreadBadge1;
    public final TextView unreadBadge2;
    public final TextView unreadBadge3;

    public NotificationTabBinding(View view) {
        root = (LinearLayout) view;
        row1 = view.findViewById(R.id.ll_official_notification);
        contentText1 = view.findViewById(R.id.tv_last_official_notification_content);
        timeText1 = view.findViewById(R.id.tv_last_official_notification_time);
        unreadBadge1 = view.findViewById(R.id.tv_official_notification_count);
        row2 = view.findViewById(R.id.ll_sys_msg);
        contentText2 = view.findViewById(R.id.tv_last__sys_msg_content);
        timeText2 = view.findViewById(R.id.tv_last_sys_msg_time);
        unreadBadge2 = view.findViewById(R.id.tv_sys_msg_count);
        row3 = view.findViewById(R.id.ll_dynamic_msg);
        contentText3 = view.findViewById(R.id.tv_last_dynamic_msg_content);
        timeText3 = view.findViewById(R.id.tv_last_dynamic_msg_time);
        unreadBadge3 = view.findViewById(R.id.tv_dynamic_msg_count);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
