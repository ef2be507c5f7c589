/*
 * Builds the account-security screen: getViewBinding inflates the layout, checks that every
 * required child view exists and keeps them in an UploadQuotaBinding, and onCreateNew enables
 * edge-to-edge drawing, sets the title and gives four rows their own AccountSecureClickListener,
 * told apart by an index from 0 to 3. getInitData requests default info, shows a progress dialog
 * while invite statistics load asynchronously through InviteApi into a CardUseCallback, and
 * registers the activity-result launcher. The shared binding field must be set before onCreateNew
 * runs.
 */
package com.cynoria.user.activity.secure;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import api.InviteApi;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;
import com.cynoria.user.entity.InviteStatistics;

import app.download.ActionDispatcher;

import user.secure.listeners.AccountSecureResultCallback;
import user.secure.listeners.AccountSecureClickListener;

import app.map.MultiHolder;

import app.media.CardUseCallback;

import app.tasks.UploadQuotaBinding;

import app.utils.MiscUtils;

public class AccountSecureActivity extends BaseActivity {


    public static final int defaultValue = 0;
    /**
     * Null until getInitData registers it; the result of any launch goes to
     * AccountSecureResultCallback.
     */
    public ActivityResultLauncher activityLauncher;
    /**
     * Set only by getViewBinding; onCreateNew dereferences it, so using it before getViewBinding
     * returns throws a NullPointerException.
     */
    public UploadQuotaBinding binding;

    public InviteStatistics inviteStatistics;
    @Override
    public final void getInitData() {
        MiscUtils.requestDefaultInfo(this,new ActionDispatcher(9,this));

        InviteApi inviteApi = ApiManager.getApiService(this, InviteApi.class);
        // The dialog goes up before the call is queued so it covers the whole request; enqueue
        // returns at once and the reply arrives later on CardUseCallback.
        showProgressDialog(this, "加载中...");
        inviteApi.getInviteStatistics().enqueue(new CardUseCallback(this,this,19));

        // AndroidX accepts this registration only before the activity reaches STARTED, so it must
        // stay in code that runs during creation.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new AccountSecureResultCallback(this));
    }

    @Override
    public final ViewBinding getViewBinding() {
        // Each check below sets id before its lookup, so when a lookup returns null, id still
        // holds that view; for example, if ll_edit_phone is absent the chain stops there and the
        // exception names ll_edit_phone.
        View root = getLayoutInflater().inflate(R.layout.activity_account_secure, null, false);
        int id = R.id.include_title;
        View titleView = ViewBindings.findChildViewById(root, id);
        if (titleView != null) {
            // The title view is required but only handed to MultiHolder.bind; it is not kept in
            // the binding.
            MultiHolder.bind(titleView);
            id = R.id.ll_account_logout;
            LinearLayout llAccountLogout = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (llAccountLogout != null) {
                id = R.id.ll_bind_relation;
                LinearLayout llBindRelation = (LinearLayout) ViewBindings.findChildViewById(root, id);
                if (llBindRelation != null) {
                    id = R.id.ll_edit_phone;
                    LinearLayout llEditPhone = (LinearLayout) ViewBindings.findChildViewById(root, id);
                    if (llEditPhone != null) {
                        id = R.id.ll_real_name_auth;
                        LinearLayout llRealNameAuth = (LinearLayout) ViewBindings.findChildViewById(root, id);
                        if (llRealNameAuth != null) {
                            id = R.id.ll_set_password;
                            LinearLayout llSetPassword = (LinearLayout) ViewBindings.findChildViewById(root, id);
                            if (llSetPassword != null) {
                                id = R.id.tv_bind_relation_state;
                                TextView tvBindRelationState = (TextView) ViewBindings.findChildViewById(root, id);
                                if (tvBindRelationState != null) {
                                    id = R.id.tv_phone;
                                    TextView tvPhone = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (tvPhone != null) {
                                        id = R.id.tv_real_name_auth_state;
                                        TextView tvRealNameAuthState = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (tvRealNameAuthState != null) {
                                            // The root is cast to LinearLayout, so the layout's
                                            // top element must be one; the binding is stored and
                                            // returned in one step.
                                            return binding = new UploadQuotaBinding((LinearLayout) root, llAccountLogout,
                                                    llBindRelation, llEditPhone, llRealNameAuth, llSetPassword,
                                                    tvBindRelationState, tvPhone, tvRealNameAuthState, 1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.my_more_service_menu_account_secure));
        ((LinearLayout) binding.middleView).setOnClickListener(new AccountSecureClickListener(this,0));
        ((LinearLayout) binding.prefs).setOnClickListener(new AccountSecureClickListener(this,1));
        ((LinearLayout) binding.lastView).setOnClickListener(new AccountSecureClickListener(this,2));
        ((LinearLayout) binding.uploadState).setOnClickListener(new AccountSecureClickListener(this,3));
    }

}
