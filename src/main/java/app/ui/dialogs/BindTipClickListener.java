/*
 * Resets the relationship-binding dialog to its invite-code entry state when clicked. Every mode
 * runs the same steps: restore the tips text and colour, show the invite-code layout and nextText,
 * hide rootLayout and the bind-button layout, and clear the input.
 */
package app.ui.dialogs;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.DialogBindRelationshipBinding;

public final class BindTipClickListener implements View.OnClickListener {
    /**
     * Stored but does not change the outcome, since both branches perform identical steps.
     */
    public final int mode;
    public final DialogBindRelationshipBinding holder;
    public BindTipClickListener(DialogBindRelationshipBinding holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                ((TextView) holder.tipsText).setText("绑定成功后，系统将赠送该好友您充值金额的4%积分，积分可以提现哦~");
                // Reapplying the text colour along with the text returns the tip to this exact
                // look, whatever colour it had before.
                int colorInt = Color.parseColor("#333333");
                ((TextView) holder.tipsText).setTextColor(colorInt);
                ((LinearLayout) holder.inviteCodeLayout).setVisibility(View.VISIBLE);
                holder.nextText.setVisibility(View.VISIBLE);
                holder.rootLayout.setVisibility(View.GONE);
                ((LinearLayout) holder.bindButtonLayout).setVisibility(View.GONE);
                ((EditText) holder.inviteCodeInput).setText("");
                break;
            default:
                ((TextView) holder.tipsText).setText("绑定成功后，系统将赠送该好友您充值金额的4%积分，积分可以提现哦~");
                colorInt = Color.parseColor("#333333");
                ((TextView) holder.tipsText).setTextColor(colorInt);
                ((LinearLayout) holder.inviteCodeLayout).setVisibility(View.VISIBLE);
                holder.nextText.setVisibility(View.VISIBLE);
                holder.rootLayout.setVisibility(View.GONE);
                ((LinearLayout) holder.bindButtonLayout).setVisibility(View.GONE);
                ((EditText) holder.inviteCodeInput).setText("");
                break;
        }
    }
}
