/*
 * Routes clicks from several screens through one View.OnClickListener and picks the action from
 * the kind fixed at construction. Each branch casts target and data to the types its kind expects,
 * so a listener built with a mismatched pair fails with ClassCastException on the first click.
 * Kinds 0 to 2 treat target as a Dialog and dismiss it. Kind 2 is the shared button handler that
 * SimpleDialogConfig attaches to both its buttons, kind 3 opens the offline map city dialog, and
 * any other kind starts video playback for a moment.
 */
package app.media;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.cynoria.common.R;
import com.cynoria.common.ReportActivity;
import com.cynoria.common.VideoViewActivity;
import com.cynoria.moments.entity.Moments;
import com.cynoria.user.activity.EditUserInfoActivity;
import com.cynoria.user.activity.EditUserInfoCallback;

import app.map.OfflineMapController;
import app.map.OfflineMapDialog;
import app.map.OfflineMapHost;
import app.moments.adapter.MomentHolder;
import app.moments.adapter.MomentsAdapter;
import app.moments.adapter.VideoMomentHolder;
import app.moments.menu.MomentsActionArgs;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Object the action works on: a Dialog for kinds 0 to 2, an OfflineMapHost for kind 3 and a
     * VideoMomentHolder otherwise.
     */
    public final Object target;
    public final int kind;
    /**
     * Per-kind payload: MomentsActionArgs, EditUserInfoCallback, SimpleDialogConfig,
     * OfflineMapCity, or for the video kind the View whose context starts the activity.
     */
    public final Object data;

    public ClickDispatcher(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TextView textView = (TextView) view;
                MomentsActionArgs momentsActionArgs = (MomentsActionArgs) data;
                textView.getText().toString();
                // The tag holds the string resource id of the item's label, so the action is
                // chosen by resource id, not by the shown text. Tags other than delete and report
                // only close the menu.
                int tag = (Integer) view.getTag();
                Moments moments = (Moments) momentsActionArgs.moments;
                MomentHolder momentHolder = (MomentHolder) momentsActionArgs.holder;
                if (tag == R.string.delete) {
                    ((MomentsAdapter) momentsActionArgs.adapter).showDeleteDialog(momentHolder.itemView.getContext(), moments.getId(), momentsActionArgs.position);
                } else if (tag == R.string.report) {
                    // Report opens ReportActivity with businessType 2 and the moment id as
                    // businessId.
                    Intent intent = new Intent(momentHolder.itemView.getContext(), ReportActivity.class);
                    intent.putExtra("businessType", 2);
                    intent.putExtra("businessId", moments.getId());
                    momentHolder.itemView.getContext().startActivity(intent);
                }
                ((Dialog) target).dismiss();
                return;
            }
            case 1: {
                TextView nameView = (TextView) view;
                EditUserInfoCallback editUserInfoCallback = (EditUserInfoCallback) data;
                String genderLabel = nameView.getText().toString();
                EditUserInfoActivity editUserInfoActivity = editUserInfoCallback.activity;
                // Maps the picked label to a gender code: "男" gives 1, "女" gives 2 and any other
                // label gives 3. The label text is also copied into the profile field, and the
                // save button is shown.
                boolean isMale = genderLabel.equals("男");
                int gender = 3;
                if (isMale) {
                    gender = 1;
                } else if (genderLabel.equals("女")) {
                    gender = 2;
                }
                editUserInfoActivity.user.setGender(gender);
                ((TextView) editUserInfoActivity.binding.imageFive).setText(genderLabel);
                editUserInfoActivity.showSaveButton();
                ((Dialog) target).dismiss();
                return;
            }
            case 2: {
                int id = view.getId();
                int confirmId = R.id.btn_confirm;
                Dialog dialog = (Dialog) this.target;
                SimpleDialogConfig simpleDialogConfig = (SimpleDialogConfig) this.data;
                // Only the confirm id counts as confirm; any other view wired to this listener,
                // such as the cancel button, takes the cancel path below.
                if (id == confirmId) {
                    ConfirmListener confirmListener = (ConfirmListener) simpleDialogConfig.type;
                    if (confirmListener != null) {
                        // The dialog is dismissed before onConfirmClick runs, and the callback
                        // always receives an empty string as its text.
                        dialog.dismiss();
                        confirmListener.onConfirmClick(dialog, "");
                        return;
                    } else {
                        dialog.dismiss();
                        return;
                    }
                }
                dialog.dismiss();
                ConfirmListener confirmListener = (ConfirmListener) simpleDialogConfig.type;
                // Cancel is reported only to listeners that also implement ConfirmCancelListener;
                // a plain ConfirmListener or null just closes the dialog.
                if (confirmListener instanceof ConfirmCancelListener) {
                    ((ConfirmCancelListener) confirmListener).onCancelClick();
                    return;
                }
                return;
            }
            case 3: {
                OfflineMapController offlineMapController = ((OfflineMapHost) target).controller;
                OfflineMapCity offlineMapCity = (OfflineMapCity) data;
                offlineMapController.getClass();
                try {
                    // The city dialog is created once per controller and reused, with only its
                    // city updated on later clicks; any exception here is printed and swallowed.
                    if (offlineMapController.dialog == null) {
                        offlineMapController.dialog = new OfflineMapDialog(offlineMapController.context, offlineMapController.options);
                    }
                    offlineMapController.dialog.setCity(offlineMapCity.h, offlineMapCity.a);
                    offlineMapController.dialog.show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                VideoMomentHolder videoMomentHolder = (VideoMomentHolder) target;
                // The moment is looked up by the holder's layout position at click time, so it
                // matches the row even after items above it have moved.
                Moments moment = (Moments) videoMomentHolder.adapter.moments.get(videoMomentHolder.getLayoutPosition());
                View contextView = (View) data;
                Intent intent = new Intent(contextView.getContext(), VideoViewActivity.class);
                intent.putExtra("videoUrl", moment.getVideoLink());
                contextView.getContext().startActivity(intent);
                return;
            }
        }
    }

    public ClickDispatcher(Object data, Dialog dialog, int type) {
        this.kind = type;
        this.data = data;
        this.target = dialog;
    }

    /**
     * Always builds the kind 2 simple-dialog handler.
     */
    public ClickDispatcher(SimpleDialogConfig config, Dialog dialog, TextView textView) {
        this.kind = 2;
        this.data = config;
        this.target = dialog;
    }
}
