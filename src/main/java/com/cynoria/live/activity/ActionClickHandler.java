/*
 * Routes a click by its action code. Codes 0 and 1 pass the PK request dialog's timer, dialog,
 * extra value and user to static LiveAnchorActivity handlers. Any other code opens a bottom-sheet
 * menu for one moment; the moments constructor always produces that case. The untyped target,
 * payload and holder fields hold different types depending on which constructor built the handler,
 * and onClick casts them back by action code, so a mismatched action throws ClassCastException on
 * click.
 */
package com.cynoria.live.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.ClickDispatcher;
import app.media.DismissClickListener;
import app.moments.menu.MomentsActionArgs;
import app.moments.adapter.MomentHolder;
import app.moments.adapter.MomentsAdapter;
import util.DensityUtil;

import com.cynoria.common.R;
import com.cynoria.common.entity.User;
import com.cynoria.moments.entity.Moments;

import java.util.Objects;

public final class ActionClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;
    public final Object holder;
    /**
     * Passed unchanged to the PK handlers; in the moments branch it becomes the item position
     * stored in MomentsActionArgs.
     */
    public final int extra;
    public final User user;

    /**
     * The action passed here must be 0 or 1, since any other value reaches the moments branch and
     * its casts to MomentsAdapter and MomentHolder.
     */
    public ActionClickHandler(LiveAnchorActivity owner, CountDownTimer timer, Dialog dialog, int extra, User user, int action) {
        this.action = action;
        this.target = owner;
        this.payload = timer;
        this.holder = dialog;
        this.extra = extra;
        this.user = user;
    }

    public ActionClickHandler(MomentsAdapter owner, User user, Moments moments, MomentHolder holder, int extra) {
        this.action = 2;
        this.target = owner;
        this.user = user;
        this.payload = moments;
        this.holder = holder;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                LiveAnchorActivity.handlePkRequestAgree((LiveAnchorActivity) target, (CountDownTimer) payload, (Dialog) holder, extra, user, view);
                break;
            case 1:
                LiveAnchorActivity.handlePkRequestDialogClick((LiveAnchorActivity) target, (CountDownTimer) payload, (Dialog) holder, extra, user, view);
                break;
            default:
                // Bottom sheet for a moment: report, plus delete when it is the user's own post
                MomentsAdapter adapter = (MomentsAdapter) target;
                Integer[] opt = {R.string.report};
                // Delete is added only when a user is given and their id equals the moment's user
                // id, and Objects.equals also counts two null ids as a match. For example, a user
                // viewing their own post gets two rows, report then delete.
                if (user != null && Objects.equals(user.getId(), ((Moments) payload).getUserId())) {
                    opt = new Integer[]{R.string.report, R.string.delete};
                }

                MomentHolder holder = (MomentHolder) this.holder;
                Context context = holder.itemView.getContext();
                int position = extra;

                MomentsActionArgs args = new MomentsActionArgs();
                args.adapter = adapter;
                args.holder = holder;
                args.moments = (Moments) payload;
                args.position = position;

                // The content view must be set before findViewById can find container and
                // btn_cancel below.
                Dialog dialog = new Dialog(context, R.style.dialog);
                dialog.setContentView(R.layout.dialog_string_array);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                Window window = dialog.getWindow();
                window.setWindowAnimations(R.style.bottomToTopAnim);
                // Full width, content height and bottom gravity pin the dialog to the bottom edge,
                // where the animation set above slides it in.
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
                LinearLayout container = dialog.findViewById(R.id.container);

                // Every row shares this one listener, so the tag set on each row, its string
                // resource id, is what tells the rows apart when the clicked view arrives.
                OnClickListener click = new ClickDispatcher(0, dialog, args);
                for (int i = 0, l = opt.length; i < l; i++) {
                    TextView t = new TextView(context);
                    // Row height is 50dp converted to pixels for this display's density.
                    int h = DensityUtil.dp2px(context, 50f);
                    ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
                    t.setLayoutParams(lp);
                    t.setTextColor(0xff323232);
                    t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    t.setGravity(Gravity.CENTER);
                    t.setText(opt[i]);
                    t.setTag(opt[i]);
                    t.setOnClickListener(click);
                    container.addView(t);
                    // A 1dp divider goes between rows but never after the last one: with two
                    // options one divider follows row 0, and with report alone there is none.
                    if (i != l - 1) {
                        View grayLine = new View(context);
                        int hs = DensityUtil.dp2px(context, 1f);
                        ViewGroup.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hs);
                        grayLine.setLayoutParams(lp2);
                        grayLine.setBackgroundColor(0xfff5f5f5);
                        container.addView(grayLine);
                    }
                }

                // Cancel closes the dialog through DismissClickListener; back presses and outside
                // touches also dismiss it, per the flags above.
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener(dialog, 0));
                dialog.show();
                break;
        }
    }
}
