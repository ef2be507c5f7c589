/*
 * Click handler shared by two buttons of the comment list dialog, chosen by mode: mode 0 closes
 * the dialog, and any other mode opens a reply dialog for a new top-level comment on the same
 * moment.
 */
package app.comment;

import android.view.View;

import app.map.DeviceVerifier;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final CommentListDialogFragment fragment;

    public ActionClickListener(CommentListDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.dismiss();
                return;
            default:
                CommentListDialogFragment fragment = this.fragment;
                // Null comment id, parent id and nickname leave the reply dialog with no target
                // comment and no @nickname hint.
                CommentReplyDialogFragment dialog = CommentReplyDialogFragment.newInstance(fragment.momentId, null, null, null);
                // The list fragment goes into DeviceVerifier with mode 3 as the dialog's submit
                // listener.
                dialog.submitListener = new DeviceVerifier(3, fragment);
                dialog.show(fragment.requireActivity().getSupportFragmentManager(), "CommentReplyDialogFragment");
                return;
        }
    }
}
