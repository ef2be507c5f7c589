package app.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;
import com.cynoria.user.activity.FamilyMemberRefreshListener;

import api.FamilyApi;

/**
 * Bottom sheet of one family member (from the member list's "manage" button): kick the anchor out
 * of the family, or grant / cancel the family role (roleStatus 0 has none yet). Each action goes
 * to the server with the member's id; LiveClickListener reports the answer and, on success,
 * reloads the member list through callback.
 */
public final class FamilyMemberManageDialog extends DialogFragment {
    public final FragmentActivity activity;
    public final Long anchorId;
    public final int roleStatus;
    public final FamilyMemberRefreshListener callback;
    public final FamilyApi familyApi;
    public final Context context;

    public FamilyMemberManageDialog(FragmentActivity activity, Long anchorId, int roleStatus, FamilyMemberRefreshListener callback) {
        this.activity = activity;
        this.anchorId = anchorId;
        this.roleStatus = roleStatus;
        this.callback = callback;
        this.context = activity;
        this.familyApi = ApiManager.getApiService(activity, FamilyApi.class);
    }

    // The system re-creates a shown dialog through this (before any context, so no API client is
    // built); onCreate closes such a copy.
    public FamilyMemberManageDialog() {
        this.activity = null;
        this.anchorId = null;
        this.roleStatus = 0;
        this.callback = null;
        this.context = null;
        this.familyApi = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy re-created by the system has lost the member and the callback it was opened for.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_family_member_manage, container, false);
        int id = R.id.iv_close;
        ImageView close = ViewBindings.findChildViewById(view, id);
        if (close != null) {
            id = R.id.tv_kick_anchor;
            TextView kick = ViewBindings.findChildViewById(view, id);
            if (kick != null) {
                id = R.id.tv_anchor_role;
                TextView role = ViewBindings.findChildViewById(view, id);
                if (role != null) {
                    ParamsMap params = new ParamsMap();
                    params.put("anchorUserId", anchorId);
                    role.setText(roleStatus == 0 ? R.string.set_anchor_role : R.string.cancel_anchor_role);
                    kick.setOnClickListener(new ActionClickListener(this, params, 0));
                    role.setOnClickListener(new ActionClickListener(this, params, 1));
                    close.setOnClickListener(new androidx.navigation.ScreenClickListener(26, this));
                    return view;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
            window.setBackgroundDrawableResource(R.drawable.dialog_white_top_round);
        }
    }
}
