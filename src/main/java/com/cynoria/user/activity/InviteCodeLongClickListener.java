/*
 * Copies the invite reward screen's invite code to the system clipboard on a long press and shows
 * a toast confirming the copy.
 */
package com.cynoria.user.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import app.mapengine.MapEngineUtils;

public final class InviteCodeLongClickListener implements View.OnLongClickListener {
   public final InviteRewardActivity activity;

   public InviteCodeLongClickListener(InviteRewardActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onLongClick(View view) {
      int defaultValue = InviteRewardActivity.defaultValue;
      InviteRewardActivity activity = this.activity;
      ((ClipboardManager) view.getContext().getSystemService("clipboard"))
            .setPrimaryClip(ClipData.newPlainText("text", activity.inviteCode));
      MapEngineUtils.showToast(view.getContext(), "复制成功！");
      // Returning true consumes the long press, so no click or context menu follows it.
      return true;
   }
}
